/*
 * Holds one session record that Gson fills from JSON through the SerializedName keys, and moves it
 * between Android components as a Parcelable. writeToParcel writes every property in constructor
 * order, and the Parcel constructor reads them back in that same order; CREATOR hands incoming
 * parcels to that constructor. Nullable Int and Boolean values go through the private helpers at
 * the end, which put a presence flag before the value. The speaker list adds a size and a flag per
 * element, and each element is written and read by HoverSpeakerItem's own parcel code.
 */
package com.torritra.models.tagging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null. The data class
 * equals, hashCode and copy cover every property listed here.
 */
data class EntityHoverSessionResponse(
    @SerializedName("player_type_id")
    val playerTypeId: Int? = null,
    @SerializedName("player_meta_data")
    val playerMetaData: Any? = null,
    @SerializedName("stream_type_id")
    val streamTypeId: Int? = null,
    @SerializedName("is_registred")
    val isRegistred: String? = null,
    @SerializedName("is_restricted")
    val isRestricted: Int? = null,
    @SerializedName("is_let_unregister")
    val isLetUnregister: Int? = null,
    @SerializedName("registration_status")
    val registrationStatus: String? = null,
    @SerializedName("player_meta_type_id")
    val playerMetaTypeId: Int? = null,
    @SerializedName("isActive")
    val isActive: Boolean? = null,
    @SerializedName("is_attendee_registration")
    val isAttendeeRegistration: Int? = null,
    @SerializedName("agendaImage")
    val agendaImage: String? = null,
    @SerializedName("pre_recorded_is_replay_video")
    val preRecordedIsReplayVideo: Int? = null,
    @SerializedName("feedId")
    val feedId: String? = null,
    @SerializedName("webinar_id")
    val webinarId: String? = null,
    @SerializedName("speakers")
    val speakers: List<HoverSpeakerItem?>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("isDisabled")
    val isDisabled: Boolean? = null,
    @SerializedName("hosting_properties")
    val hostingProperties: String? = null,
    @SerializedName("webinar_host_id")
    val webinarHostId: Int? = null,
    @SerializedName("registration_limit")
    val registrationLimit: Int? = null,
    @SerializedName("stream_link")
    val streamLink: String? = null,
    @SerializedName("is_waitlist_after_limit")
    val isWaitlistAfterLimit: Int? = null,
    @SerializedName("isRegistrationUnlimited")
    val isRegistrationUnlimited: Boolean? = null,
    @SerializedName("tags")
    val tags: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("is_waitlist_registration")
    val isWaitlistRegistration: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("language_meta_id")
    val languageMetaId: Int? = null,
    @SerializedName("rtmp_source_id")
    val rtmpSourceId: Int? = null,
    @SerializedName("stream_recording_link")
    val streamRecordingLink: String? = null,
    @SerializedName("isCepEnabled")
    val isCepEnabled: Int? = null,
    @SerializedName("is_self_hosted")
    val isSelfHosted: Int? = null,
    @SerializedName("meeting_id")
    val meetingId: String? = null,
    @SerializedName("is_stream")
    val isStream: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("is_registration_status_open")
    val isRegistrationStatusOpen: Int? = null,
    @SerializedName("agenda_track_id")
    val agendaTrackId: String? = null,
    @SerializedName("at_position")
    val atPosition: String? = null,
    @SerializedName("end_time_milli")
    val endTimeMilli: String? = null,
    @SerializedName("registration_start_time_milli")
    val registrationStartTimeMilli: String? = null,
    @SerializedName("agenda_date")
    val agendaDate: String? = null,
    @SerializedName("start_time_milli")
    val startTimeMilli: String? = null,
    @SerializedName("restricted_to_groups")
    val restrictedToGroups: String? = null,
    @SerializedName("track_name")
    val trackName: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("registration_end_time_milli")
    val registrationEndTimeMilli: String? = null,
    @SerializedName("agendaCepEligibilityId")
    val agendaCepEligibilityId: Any? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("is_featured")
    val isFeatured: Int? = null,
)  : Parcelable {
    // Arguments are positional, and each read must match the type and position of its write in
    // writeToParcel. When adding a property, insert it at the same place in both lists, or every
    // later value is decoded from the wrong bytes. playerMetaData and agendaCepEligibilityId use
    // readValue with this class's classloader, which rebuilds whatever type tag writeValue
    // recorded.
    constructor(parcel: Parcel) : this(
        parcel.readNullableInt(),
        parcel.readValue(EntityHoverSessionResponse::class.java.classLoader),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSpeakerList(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readString(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(EntityHoverSessionResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readNullableInt()
    )

    // Returns 0 because the written fields carry no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Strings rely on writeString and readString to carry null themselves, so they get no extra
    // flag. Int and Boolean values get the flag from the helpers below.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableInt(playerTypeId)
        parcel.writeValue(playerMetaData)
        parcel.writeNullableInt(streamTypeId)
        parcel.writeString(isRegistred)
        parcel.writeNullableInt(isRestricted)
        parcel.writeNullableInt(isLetUnregister)
        parcel.writeString(registrationStatus)
        parcel.writeNullableInt(playerMetaTypeId)
        parcel.writeNullableBoolean(isActive)
        parcel.writeNullableInt(isAttendeeRegistration)
        parcel.writeString(agendaImage)
        parcel.writeNullableInt(preRecordedIsReplayVideo)
        parcel.writeString(feedId)
        parcel.writeString(webinarId)
        // The list is copied to a local so the null check and the loop below work on the same
        // reference.
        val speakers = speakers
        // For a null list only the flag 0 is written. Otherwise the layout is 1, the size, and
        // then a flag per element followed by its fields. For example, [a, null] is written as 1,
        // 2, 1, <fields of a>, 0.
        if (speakers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(speakers.size)
            for (item in speakers) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The item gets the same flags. readSpeakerList rebuilds it with
                    // HoverSpeakerItem.CREATOR, so that class's write and read must agree for the
                    // rest of this parcel to stay aligned.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeNullableInt(id)
        parcel.writeNullableBoolean(isDisabled)
        parcel.writeString(hostingProperties)
        parcel.writeNullableInt(webinarHostId)
        parcel.writeNullableInt(registrationLimit)
        parcel.writeString(streamLink)
        parcel.writeNullableInt(isWaitlistAfterLimit)
        parcel.writeNullableBoolean(isRegistrationUnlimited)
        parcel.writeString(tags)
        parcel.writeString(startTime)
        parcel.writeNullableInt(isWaitlistRegistration)
        parcel.writeString(name)
        parcel.writeNullableInt(languageMetaId)
        parcel.writeNullableInt(rtmpSourceId)
        parcel.writeString(streamRecordingLink)
        parcel.writeNullableInt(isCepEnabled)
        parcel.writeNullableInt(isSelfHosted)
        parcel.writeString(meetingId)
        parcel.writeNullableInt(isStream)
        parcel.writeString(description)
        parcel.writeNullableInt(isRegistrationStatusOpen)
        parcel.writeString(agendaTrackId)
        parcel.writeString(atPosition)
        parcel.writeString(endTimeMilli)
        parcel.writeString(registrationStartTimeMilli)
        parcel.writeString(agendaDate)
        parcel.writeString(startTimeMilli)
        parcel.writeString(restrictedToGroups)
        parcel.writeString(trackName)
        parcel.writeString(endTime)
        parcel.writeString(registrationEndTimeMilli)
        // writeValue puts a type tag before the value, and the constructor's readValue call relies
        // on that tag.
        parcel.writeValue(agendaCepEligibilityId)
        parcel.writeString(location)
        parcel.writeNullableInt(isFeatured)
    }

    // Android looks up a static field named CREATOR to rebuild Parcelable objects. The companion
    // object's name provides that field.
    companion object CREATOR : Parcelable.Creator<EntityHoverSessionResponse> {
        override fun createFromParcel(parcel: Parcel): EntityHoverSessionResponse {
            return EntityHoverSessionResponse(parcel)
        }

        /**
         * Returns an array filled with nulls, which the framework uses when unparcelling arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<EntityHoverSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}

// Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value.
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * Reads a flag and then, only if the flag is nonzero, a value. Any nonzero value decodes as true,
 * although writeNullableBoolean only writes 1 or 0. For example, 1, 0 becomes false, while a lone
 * 0 becomes null and uses just one int.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

/**
 * Mirrors the speaker block in writeToParcel. A leading 0 means the whole list was null, and
 * nothing more is read for it.
 */
private fun Parcel.readSpeakerList(): List<HoverSpeakerItem?>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    // The size that was written is used as the initial capacity, and the loop reads exactly that
    // many element entries.
    val list = ArrayList<HoverSpeakerItem?>(size)
    for (i in 0 until size) {
        // Each element's flag decides between adding null and reading a HoverSpeakerItem in place,
        // so null entries stay in their original positions.
        list.add(if (readInt() == 0) null else HoverSpeakerItem.CREATOR.createFromParcel(this))
    }
    return list
}

/**
 * A null value takes one int slot (0), while a present value takes two (1, value). For example, 5
 * is written as 1, 5. This is why readNullableInt must check the flag before it reads a second
 * int.
 */
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * Uses the same flag scheme as writeNullableInt and stores the boolean as the int 1 or 0. For
 * example, true is written as 1, 1 and null as 0.
 */
private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}
