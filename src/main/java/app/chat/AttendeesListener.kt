package app.chat

import app.adapters.AttendeeAdapter

/** The attendees page's listener on its rows; the rows call nothing on it. */
class AttendeesListener(val fragment: AttendeesFragment) : AttendeeAdapter.Listener
