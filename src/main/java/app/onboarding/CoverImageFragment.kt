package app.onboarding

import androidx.fragment.app.Fragment

/** The cover-image step of the profile: picks a template or uploads a picture, previewed full screen. */
abstract class CoverImageFragment : Fragment()
