package com.torritra.models.meeting

/** One of the user's meetings: its title or message, its status and the member it is with. */
class MeetingItem(
    var id: String? = null,
    var title: String? = null,
    var message: String? = null,
    var status: String? = null,
    var targetUser: TargetUser? = null,
)

/** The member a meeting is with. */
class TargetUser(var id: String? = null, var firstName: String? = null, var lastName: String? = null)
