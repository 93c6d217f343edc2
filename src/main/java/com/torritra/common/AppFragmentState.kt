package com.torritra.common

/** The pages a FragmentHost can show. */
enum class AppFragmentState { POST_CONTEST, EXHIBITOR_CENTRAL, PROFILE_FRAGMENT }
