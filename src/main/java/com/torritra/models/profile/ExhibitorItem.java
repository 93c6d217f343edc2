/*
 * Carries only the exhibitor's id string, read through one getter.
 */
package com.torritra.models.profile;

/** A bookmarked exhibitor. */
public class ExhibitorItem {
    private String id;

    public String getId() {
        return id;
    }
}
