package profile;

public interface ProfileListener {}
