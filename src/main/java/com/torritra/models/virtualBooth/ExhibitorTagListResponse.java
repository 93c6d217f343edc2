/*
 * Holds the tags as plain strings; the list is null until filled.
 */
package com.torritra.models.virtualBooth;

import java.util.List;

/** The event's exhibitor tags. */
public class ExhibitorTagListResponse {
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
