/*
 * Request fields for an app-update check; each one may be left null.
 */
package com.torritra.models.appupdate

class AppUpdateRequest(
    var appVersion: String? = null,
    var deviceType: String? = null,
    var eventId: String? = null,
    var organiserId: Int? = null
)
