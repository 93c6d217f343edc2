package com.torritra.models.onboarding

class ProfileUpdateRequest(
    var lookingfor: String? = null,
    var offering: String? = null
)
