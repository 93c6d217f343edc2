/*
 * Holds one note's text, its note type and its notedId. All three are Strings with getters only.
 */
package com.torritra.models.profile;

public class BriefcaseNote {
    private String notes;
    private String noteType;
    private String notedId;

    public String getNotes() {
        return notes;
    }

    public String getNoteType() {
        return noteType;
    }

    public String getNotedId() {
        return notedId;
    }
}
