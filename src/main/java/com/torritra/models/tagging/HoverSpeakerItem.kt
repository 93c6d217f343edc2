/*
 * Because it is a data class, equals and hashCode compare all four strings. It is made Parcelable
 * by hand, writing and reading id, name, profileImg and shortDescription as strings in that one
 * order.
 */
package com.torritra.models.tagging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A speaker of the session shown in a tagged-session hover card. */
data class HoverSpeakerItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("profileImg")
    val profileImg: String? = null,
    @SerializedName("shortDescription")
    val shortDescription: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel wrote them; reordering either side swaps
     * values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(profileImg)
        parcel.writeString(shortDescription)
    }

    /**
     * Named CREATOR, as Android requires for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<HoverSpeakerItem> {
        override fun createFromParcel(parcel: Parcel): HoverSpeakerItem = HoverSpeakerItem(parcel)

        override fun newArray(size: Int): Array<HoverSpeakerItem?> = arrayOfNulls(size)
    }
}
