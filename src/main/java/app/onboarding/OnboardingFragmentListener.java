/*
 * Declares an interface with no methods, so implementing it costs nothing.
 */
package app.onboarding;

public interface OnboardingFragmentListener {}
