/*
 * An interface declaring nothing; implementing it requires no methods at all.
 */
package app.onboarding;

public interface OnboardingSwitcher {}
