/*
 * Holds a user's profile: names, designation, organisation, about text, cover image and its type,
 * looking-for and offering text, social links, website, country, interests, profile pictures and
 * custom fields. Most text fields have both a getter and a setter, so the object can be loaded,
 * edited in place and read back. The country, profile pictures and custom fields have getters
 * only. Every field is a reference type and stays null until assigned.
 */
package com.torritra.models.onboarding;

import java.util.List;

public class ProfileSettingResponse {
    private String industry;
    private String firstName;
    private String lastName;
    private String designation;
    private String organisationName;
    private String about;
    /**
     * setCoverImage does not touch coverImageType, so a caller replacing the image must also set
     * the type if it changes.
     */
    private String coverImage;
    private String coverImageType;
    /**
     * Looking-for and offering are each a single String, not a list like intrests.
     */
    private String lookingfor;
    private String offering;
    private String facebookUrl;
    private String linkdinUrl;
    private String twitterUrl;
    private String instagramLink;
    private String website;
    /**
     * There is no setter, so edits made through this object cannot change the country it carries.
     */
    private String country;
    /**
     * setIntrests stores the given list reference as it is, so later changes to that list show
     * through getIntrests.
     */
    private List<String> intrests;
    private ProfilePictures profilePictures;
    /**
     * Holds the custom profile fields. The list itself has no setter, but each item's value can be
     * changed through its own setFieldValue.
     */
    private List<UserProfileFieldsItem> userProfileFields;

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImageType() {
        return coverImageType;
    }

    public void setCoverImageType(String coverImageType) {
        this.coverImageType = coverImageType;
    }

    public String getLookingfor() {
        return lookingfor;
    }

    public void setLookingfor(String lookingfor) {
        this.lookingfor = lookingfor;
    }

    public String getOffering() {
        return offering;
    }

    public void setOffering(String offering) {
        this.offering = offering;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getLinkdinUrl() {
        return linkdinUrl;
    }

    public void setLinkdinUrl(String linkdinUrl) {
        this.linkdinUrl = linkdinUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public void setInstagramLink(String instagramLink) {
        this.instagramLink = instagramLink;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCountry() {
        return country;
    }

    public List<String> getIntrests() {
        return intrests;
    }

    public void setIntrests(List<String> intrests) {
        this.intrests = intrests;
    }

    public ProfilePictures getProfilePictures() {
        return profilePictures;
    }

    public List<UserProfileFieldsItem> getUserProfileFields() {
        return userProfileFields;
    }
}
