// Stand-in for the Bloomreach (Exponea) SDK (not served by the registry): the UTM data of a
// push campaign.
package com.exponea.sdk.models

import android.os.Parcel
import android.os.Parcelable

data class CampaignData(
    val source: String? = null,
    val campaign: String? = null,
    val medium: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(campaign)
        parcel.writeString(medium)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CampaignData> {
        override fun createFromParcel(parcel: Parcel) =
            CampaignData(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CampaignData?> = arrayOfNulls(size)
    }
}
