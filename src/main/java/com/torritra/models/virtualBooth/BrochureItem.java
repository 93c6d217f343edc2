package com.torritra.models.virtualBooth;

/** An exhibitor's brochure: its stored and its original name, its format, and whether it is in the briefcase ("YES"/"NO"). */
public class BrochureItem {
    private String filename;
    private String real_filename;
    private String format;
    private String inBriefcase;

    public String getFilename() {
        return filename;
    }

    public String getReal_filename() {
        return real_filename;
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
