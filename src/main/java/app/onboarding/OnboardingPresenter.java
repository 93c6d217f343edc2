/*
 * Declares an interface without members, so it constrains no implementing class.
 */
package app.onboarding;

public interface OnboardingPresenter {}
