/*
 * Declares an empty interface that any class can implement without changes.
 */
package app.onboarding;

public interface OnboardingHolder {}
