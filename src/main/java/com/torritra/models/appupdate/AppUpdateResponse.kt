/*
 * Read-only answer about an update: availability, whether it is compulsory, the message, the
 * button title and the link.
 */
package com.torritra.models.appupdate

class AppUpdateResponse(
    val isUpateAvailable: Boolean? = null,
    val buttonTitle: String? = null,
    val message: String? = null,
    val compulsory: Boolean? = null,
    val link: String? = null
)
