/*
 * Holds a thumb and an orignal picture value. Each is a String with its own getter and setter, and
 * either may be null.
 */
package com.torritra.models.onboarding;

public class ProfilePictures {
    private String thumb;
    private String orignal;

    public String getThumb() {
        return thumb;
    }

    public String getOrignal() {
        return orignal;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setOrignal(String orignal) {
        this.orignal = orignal;
    }
}
