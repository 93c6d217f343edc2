/*
 * Holds one file value for a briefcase download, which can be read and replaced.
 */
package com.torritra.models.profile;

public class BriefcaseFileDownloadResponse {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
