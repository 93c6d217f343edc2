/*
 * An interface with no members, so any class may implement it.
 */
package app.onboarding;

public interface OnboardingClicker {}
