/*
 * Holds three lists of IndustryItem: industry, interests and lookingFor options. Because they
 * share one item type, each entry carries its own selected flag.
 */
package com.torritra.models.onboarding;

import java.util.List;

public class IndustryListResponse {
    private List<IndustryItem> industry;
    private List<IndustryItem> interests;
    private List<IndustryItem> lookingFor;

    public List<IndustryItem> getIndustry() {
        return industry;
    }

    public List<IndustryItem> getInterests() {
        return interests;
    }

    public List<IndustryItem> getLookingFor() {
        return lookingFor;
    }
}
