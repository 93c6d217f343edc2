/*
 * Carries just the module id from a bookmark-removal response.
 */
package com.torritra.models.virtualBooth;

public class ExhibitorRemoveBookmarkResponse {
    private String moduleId;

    public String getModuleId() {
        return moduleId;
    }
}
