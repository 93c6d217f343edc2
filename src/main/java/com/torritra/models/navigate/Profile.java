/*
 * Holds a user's profile settings: time format and zone, speaker, host and exhibitor ids, a QR
 * code hash, industry, interests, onboarding state, member group, and nested Offer and Look
 * values. Every field is boxed or an object, so any of them may be null.
 */
package com.torritra.models.navigate;

import java.util.List;

public class Profile {
    /**
     * This is a boxed Integer, so check it for null before unboxing it into an int.
     */
    private Integer timeFormat;
    private Integer speaker_id;
    private Integer host_id;
    private String qrCodeHash;
    private String timeZone;
    private String industry;
    private Offer offer;
    private Look look;
    private List<String> intrests;
    /**
     * Onboarding state is stored as text, not a boolean, so checks compare its value.
     */
    private String onboardingDone;
    private Integer exhibitorId;
    private String memberGroup;

    public Integer getTimeFormat() {
        return timeFormat;
    }

    public Integer getSpeaker_id() {
        return speaker_id;
    }

    public Integer getHost_id() {
        return host_id;
    }

    public String getQrCodeHash() {
        return qrCodeHash;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getIndustry() {
        return industry;
    }

    public Offer getOffer() {
        return offer;
    }

    public Look getLook() {
        return look;
    }

    public List<String> getIntrests() {
        return intrests;
    }

    public String getOnboardingDone() {
        return onboardingDone;
    }

    public Integer getExhibitorId() {
        return exhibitorId;
    }

    /** The id of the user's member group. */
    public String getMemberGroup() {
        return memberGroup;
    }
}
