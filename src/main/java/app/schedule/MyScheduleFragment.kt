package app.schedule

import androidx.fragment.app.Fragment

/** The user's own schedule, whose calendar download the shared observers open. */
abstract class MyScheduleFragment : Fragment()
