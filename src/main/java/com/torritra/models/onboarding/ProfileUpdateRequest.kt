package com.torritra.models.onboarding

class ProfileUpdateRequest(
    var lookingfor: String? = null,
    var offering: String? = null
) {
    /** The profile picture (original and thumb file names) to keep; left out of the request when null. */
    var profilePictures: ProfilePictures? = null
}
