package com.torritra.models.session;

/** A file attached to a session: its stored and its original name, its format, and whether it is in the briefcase ("YES"/"NO"). */
public class MultipleFileItemDetail {
    private String filename;
    private String realFilename;
    private String format;
    private String inBriefcase;

    public String getFilename() {
        return filename;
    }

    public String getRealFilename() {
        return realFilename;
    }

    public String getFormat() {
        return format;
    }

    public String isInBriefcase() {
        return inBriefcase;
    }

    public void setInBriefcase(String inBriefcase) {
        this.inBriefcase = inBriefcase;
    }
}
