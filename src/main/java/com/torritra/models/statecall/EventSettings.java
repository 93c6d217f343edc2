/*
 * Event-wide display settings from the state call: a time zone, powered-by and navigation-logo
 * flags as nullable Integers, and a show-date flag as a String.
 */
package com.torritra.models.statecall;

public class EventSettings {
    private Timezone timezone;
    private Integer isPoweredBy;
    private Integer enableEventLogoInNavigation;
    private String isShowEventDate;

    public Timezone getTimezone() {
        return timezone;
    }

    public Integer isPoweredBy() {
        return isPoweredBy;
    }

    public Integer getEnableEventLogoInNavigation() {
        return enableEventLogoInNavigation;
    }

    public String isShowEventDate() {
        return isShowEventDate;
    }
}
