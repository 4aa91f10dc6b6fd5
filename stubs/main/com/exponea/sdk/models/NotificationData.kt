// Stand-in for the Bloomreach (Exponea) SDK (not served by the registry): the data of an opened
// push notification, which BloomreachOpenNotificationReceiver reads from the intent extra
// "NotificationData".
package com.exponea.sdk.models

import android.os.Parcel
import android.os.Parcelable

data class NotificationData(
    val attributes: HashMap<String, String> = hashMapOf(),
    val campaignData: CampaignData? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(attributes)
        parcel.writeParcelable(campaignData, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = NotificationData(
            attributes = parcel.readSerializable() as HashMap<String, String>,
            campaignData = parcel.readParcelable(CampaignData::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<NotificationData?> = arrayOfNulls(size)
    }
}
