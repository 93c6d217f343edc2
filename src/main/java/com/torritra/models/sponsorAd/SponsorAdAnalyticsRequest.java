package com.torritra.models.sponsorAd;

/** A sponsor banner's analytics record. */
public class SponsorAdAnalyticsRequest {
}
