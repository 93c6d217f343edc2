/*
 * One agenda entry; every property is nullable with a null default, so any value left unset stays
 * null, and the class is Java Serializable.
 */
package com.torritra.models.session

import com.torritra.models.virtualBooth.BravanoItem
import java.io.Serializable

class AgendaItemItem(
    var registrationLimit: String? = null,
    var isRegistered: String? = null,
    var agendaInfo: AgendaInfo? = null,
    var registrationStatus: String? = null,
    var speakers: List<SpeakersItem>? = null,
    var isRegistrationUnlimited: String? = null,
    var bravano: List<BravanoItem>? = null,
    var name: String? = null,
    var id: Int? = null
) : Serializable {
    fun getAgendaId(): Int? = id
}
