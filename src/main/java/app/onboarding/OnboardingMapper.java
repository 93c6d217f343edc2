/*
 * Declares a memberless interface; implementing classes need to define no methods.
 */
package app.onboarding;

public interface OnboardingMapper {}
