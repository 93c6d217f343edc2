/*
 * An empty interface that requires no methods of its implementers.
 */
package app.onboarding;

public interface OnboardingBinder {}
