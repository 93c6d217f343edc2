/*
 * An interface with no methods, usable only as a shared type.
 */
package app.onboarding;

public interface OnboardingLoader {}
