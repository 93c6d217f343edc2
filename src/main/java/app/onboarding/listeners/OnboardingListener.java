/*
 * A marker interface that declares no methods for implementers to provide.
 */
package app.onboarding.listeners;

public interface OnboardingListener {}
