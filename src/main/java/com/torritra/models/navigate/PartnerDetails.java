/*
 * Holds a partner's id, name and profile image, plus three flags stored as Integer rather than
 * Boolean. The is-prefixed getters return the raw number, which may be null, so callers must
 * null-check it before comparing.
 */
package com.torritra.models.navigate;

public class PartnerDetails {
    private Integer eId;
    private String eName;
    private String eProfileImg;
    private Integer isPremium;
    private Integer isShowAnalytics;
    private Integer isManageProfile;

    public Integer getEId() {
        return eId;
    }

    public String getEName() {
        return eName;
    }

    public String getEProfileImg() {
        return eProfileImg;
    }

    public Integer isPremium() {
        return isPremium;
    }

    public Integer isShowAnalytics() {
        return isShowAnalytics;
    }

    public Integer isManageProfile() {
        return isManageProfile;
    }
}
