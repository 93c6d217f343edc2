/*
 * An empty interface; implementers take on no methods or fields.
 */
package app.onboarding;

public interface OnboardingObserver {}
