package app.onboarding;

public interface OnboardingListener2 {}
