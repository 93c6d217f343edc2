/*
 * Wraps one link string, read through its single getter.
 */
package com.torritra.models.profile;

public class LegalLink {
    private String link;

    public String getLink() {
        return link;
    }
}
