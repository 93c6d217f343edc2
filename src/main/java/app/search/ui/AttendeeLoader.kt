package app.search.ui

/** The listener the search hands its attendee rows; the rows call nothing on it. */
class AttendeeLoader
