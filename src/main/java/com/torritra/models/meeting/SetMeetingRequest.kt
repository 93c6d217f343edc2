package com.torritra.models.meeting

/** A meeting invite as sent: its ISO start, its start and end in epoch milliseconds, the message and its slots. */
class SetMeetingRequest {
    var meetingDate: String? = null
    var meetingStartTime: Long? = null
    var meetingEndTime: Long? = null
    var message: String? = null
    var numberOfSlots: Int? = null
    var slotDuration: Int? = null
}
