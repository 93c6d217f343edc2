package app.schedule

import androidx.fragment.app.Fragment

/** The event's schedule, whose errors the shared observers show. */
abstract class ScheduleFragment : Fragment()
