/*
 * Declares no fields, so it keeps nothing from the response it is built from.
 */
package com.torritra.models.tagging;

public class TagSettingsResponse {
}
