package app.onboarding;

public interface AttendeeProfileFragment {}
