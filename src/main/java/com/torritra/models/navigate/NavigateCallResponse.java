/*
 * Gathers what a navigation call returns: partner details, profile, user role, two visibility
 * flags and the community feature settings. Every member is a reference type, so any of them may
 * be null.
 */
package com.torritra.models.navigate;

public class NavigateCallResponse {
    private PartnerDetails partnerDetails;
    private Profile profile;
    private String userRole;
    private Boolean isGeneralSurveyVisible;
    private Boolean showOnboarding;
    private CommunityFunctionality communityFunctionality;

    public PartnerDetails getPartnerDetails() {
        return partnerDetails;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getUserRole() {
        return userRole;
    }

    /**
     * This getter is named with an is prefix but returns a boxed Boolean, so it can be null, and
     * unboxing it into a boolean then throws NullPointerException.
     */
    public Boolean isGeneralSurveyVisible() {
        return isGeneralSurveyVisible;
    }

    public Boolean getShowOnboarding() {
        return showOnboarding;
    }

    public CommunityFunctionality getCommunityFunctionality() {
        return communityFunctionality;
    }
}
