package com.torritra.models.analytics;

/** An analytics record the app sends about the user's actions. */
public class AnalyticsRequest {
}
