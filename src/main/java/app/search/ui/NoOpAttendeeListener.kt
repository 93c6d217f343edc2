package app.search.ui

import app.adapters.AttendeeAdapter

/** The listener the search hands its attendee rows; the rows call nothing on it. */
class NoOpAttendeeListener : AttendeeAdapter.Listener
