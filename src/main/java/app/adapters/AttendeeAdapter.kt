package app.adapters

import com.torritra.models.chat.Attendees

class AttendeeAdapter(attendees: List<Attendees>) : TextRowAdapter<Attendees>(attendees, { it.name })
