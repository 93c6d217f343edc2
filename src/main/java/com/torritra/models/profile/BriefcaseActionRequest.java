package com.torritra.models.profile;

/** A briefcase file action ("ADD", "REMOVE") or a download: the file and what it belongs to. */
public class BriefcaseActionRequest {
    private String action;
    private String filename;
    private String realFilename;
    private String typeId;
    private String type;

    public BriefcaseActionRequest() {
    }

    public BriefcaseActionRequest(String action, String filename, String realFilename, String typeId, String type) {
        this.action = action;
        this.filename = filename;
        this.realFilename = realFilename;
        this.typeId = typeId;
        this.type = type;
    }
}
