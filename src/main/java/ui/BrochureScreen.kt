package ui

import androidx.fragment.app.Fragment

/** An exhibitor's brochures screen; analytics name brochure events after it. Its list comes with the booths area. */
abstract class BrochureScreen : Fragment()
