/*
 * The event's state: identity, settings, images, member groups, mobile and web tabs, sponsor
 * banners and a set of flags. Mobile and web tabs come as separate lists, and web tabs carry extra
 * visibility and subsection data. Flags such as isPhysicalMeet and isLookingForMandatory are
 * strings, not booleans, so callers compare their text. Every field is a nullable reference.
 */
package com.torritra.models.statecall;

import java.util.List;

public class StateCallResponse {
    private String eventId;
    private String eventName;
    private EventSettings eventSettings;
    private List<EventDataItem> eventData;
    private List<MemberGroupItem> memberGroup;
    private List<MobileTabItem> mobileTab;
    /**
     * Typed as the subclass, so each entry also exposes MobileTabItem's fields.
     */
    private List<WebTabItem> webTab;
    private String isPhysicalMeet;
    private String eventType;
    /** "YES" when the event opens with its welcome video. */
    private String showWelcomeVideo;
    private String previewData;
    private String isLookingForMandatory;
    private List<SponsorAdItem> sponsorAds;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public EventSettings getEventSettings() {
        return eventSettings;
    }

    public List<EventDataItem> getEventData() {
        return eventData;
    }

    public List<MemberGroupItem> getMemberGroup() {
        return memberGroup;
    }

    public List<MobileTabItem> getMobileTab() {
        return mobileTab;
    }

    public List<WebTabItem> getWebTab() {
        return webTab;
    }

    public String isPhysicalMeet() {
        return isPhysicalMeet;
    }

    public String getEventType() {
        return eventType;
    }

    public String getShowWelcomeVideo() {
        return showWelcomeVideo;
    }

    public String getPreviewData() {
        return previewData;
    }

    public String isLookingForMandatory() {
        return isLookingForMandatory;
    }

    public List<SponsorAdItem> getSponsorAds() {
        return sponsorAds;
    }
}
