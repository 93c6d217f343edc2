/*
 * An empty interface, usable only as a type for other classes.
 */
package app.onboarding;

public interface OnboardingFilter {}
