/*
 * Declares a memberless interface; implementers need to provide no methods at all.
 */
package app.onboarding;

public interface OnboardingDialog {}
