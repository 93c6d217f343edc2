/*
 * A speaker attached to an agenda entry. It is Serializable because AgendaItemItem's speakers list
 * needs this for that entry to serialize.
 */
package com.torritra.models.session

import java.io.Serializable

class SpeakersItem(
    var profileImg: String? = null,
    var shortDescription: String? = null,
    var name: String? = null,
    var organiserId: String? = null,
    var id: String? = null,
    var agendaId: String? = null,
    var isBookmark: Boolean? = null,
    var dominantColor: String? = null
) : Serializable
