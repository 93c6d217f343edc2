/*
 * An empty interface that any class may implement without members.
 */
package app.onboarding;

public interface OnboardingSearch {}
