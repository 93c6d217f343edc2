/*
 * Pairs a cover image name with an isTemplateType text value. Only the constructor sets them, and
 * there are no setters. Despite the is prefix, isTemplateType returns the stored String.
 */
package com.torritra.models.onboarding;

public class CoverImage {
    private String name;
    private String isTemplateType;

    public CoverImage(String name, String isTemplateType) {
        this.name = name;
        this.isTemplateType = isTemplateType;
    }

    public String getName() {
        return name;
    }

    public String isTemplateType() {
        return isTemplateType;
    }
}
