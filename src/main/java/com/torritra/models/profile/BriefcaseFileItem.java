/*
 * Describes one briefcase file: its filename and realFilename, its type, type id and type name,
 * its briefcase type, and two text flags. isHidden and isActive return Strings, not booleans. The
 * filename, realFilename, typeId and type values line up with BriefcaseActionRequest's constructor
 * arguments.
 */
package com.torritra.models.profile;

public class BriefcaseFileItem {
    private String filename;
    private String realFilename;
    private String typeId;
    private String briefcaseType;
    private String isHidden;
    private String isActive;
    private String type;
    private String typeName;

    public String getFilename() {
        return filename;
    }

    public String getRealFilename() {
        return realFilename;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getBriefcaseType() {
        return briefcaseType;
    }

    public String isHidden() {
        return isHidden;
    }

    public String isActive() {
        return isActive;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
