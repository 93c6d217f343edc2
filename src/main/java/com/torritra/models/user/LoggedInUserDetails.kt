package com.torritra.models.user

/** A user signed in to the event, as the view-all screen's user sheet lists them. */
class LoggedInUserDetails(
    var id: String? = null,
    var name: String? = null,
    var designation: String? = null,
    var organisationName: String? = null
)
