/*
 * An interface without members; it requires nothing from its implementing classes.
 */
package app.onboarding;

public interface OnboardingHandler {}
