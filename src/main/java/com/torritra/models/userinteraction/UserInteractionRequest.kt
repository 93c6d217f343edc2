/*
 * A user-interaction request: note type, ids, payload and a delete flag, all nullable.
 */
package com.torritra.models.userinteraction

class UserInteractionRequest(
    var noteType: String? = null,
    var uid: String? = null,
    var payload: String? = null,
    var isDelete: Boolean? = null,
    var attendeeUid: String? = null
)
