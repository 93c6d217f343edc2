package com.torritra.models.onboarding

class ProfileUpdateRequest(
    var lookingfor: String? = null,
    var offering: String? = null
) {
    /** The profile picture (original and thumb file names) to keep; left out of the request when null. */
    var profilePictures: ProfilePictures? = null

    /** What the onboarding steps send: the interests picked, the fields filled, the LinkedIn link, and the step done. */
    var intrests: List<String>? = null
    var userProfileFields: List<UserProfileFieldsItem>? = null
    var linkdinUrl: String? = null
    var onboardingDone: String? = null
    var coverImage: String? = null
    var coverImageType: String? = null
}
