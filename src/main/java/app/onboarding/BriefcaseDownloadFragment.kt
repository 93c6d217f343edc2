package app.onboarding

import androidx.fragment.app.Fragment

/** The briefcase page that downloads a file and opens it, as the shared observers do. */
abstract class BriefcaseDownloadFragment : Fragment()
