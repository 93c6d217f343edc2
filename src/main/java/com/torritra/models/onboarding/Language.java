package com.torritra.models.onboarding;

/** A language the user can pick for the event's content. */
public class Language {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
