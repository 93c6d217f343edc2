/*
 * Declares an empty interface; implementing it adds no methods at all.
 */
package app.onboarding;

public interface OnboardingCallback {}
