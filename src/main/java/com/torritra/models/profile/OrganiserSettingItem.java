/*
 * Holds two Integer flags, isDesktop and isEmail, for one community functionality type id. The
 * getters return the raw numbers, which may be null.
 */
package com.torritra.models.profile;

public class OrganiserSettingItem {
    private Integer isDesktop;
    private Integer isEmail;
    private Integer communityFunctionalityTypeId;

    public Integer isDesktop() {
        return isDesktop;
    }

    public Integer isEmail() {
        return isEmail;
    }

    public Integer getCommunityFunctionalityTypeId() {
        return communityFunctionalityTypeId;
    }
}
