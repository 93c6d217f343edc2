package com.torritra.models.onboarding

/** A time zone the user can pick: its id ([name]) and the text shown for it ([description]). */
class Timezone(
    var name: String? = null,
    var description: String? = null
)
