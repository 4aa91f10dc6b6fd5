/*
 * Carries a product's identity, price, names and stock and option flags for a card, with
 * Parcelable written by hand. writeToParcel writes the fields in a fixed order and CREATOR reads
 * them back in that same order.
 */
package com.lansafen.mobile.features.product_card.vm

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so it can travel in a Bundle or saved state (written by hand: the build has no
 * parcelize compiler plugin).
 */
data class ProductCardData(
    val id: String,
    val sku: String,
    val price: Double,
    val name: String,
    val categoryName: String,
    val brandName: String,
    val isInStock: Boolean,
    val hasOptions: Boolean,
    val hasCustomOptions: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel exactly. A field added or
     * moved on one side only shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sku)
        parcel.writeDouble(price)
        parcel.writeString(name)
        parcel.writeString(categoryName)
        parcel.writeString(brandName)
        // Booleans are written as 1 or 0. The reader treats only 1 as true, so any other stored
        // int reads back as false.
        parcel.writeInt(if (isInStock) 1 else 0)
        parcel.writeInt(if (hasOptions) 1 else 0)
        parcel.writeInt(if (hasCustomOptions) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProductCardData> {
        /**
         * readString can return null; orEmpty turns that into an empty string, so a null id or
         * name never reaches the non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): ProductCardData = ProductCardData(
            id = parcel.readString().orEmpty(),
            sku = parcel.readString().orEmpty(),
            price = parcel.readDouble(),
            name = parcel.readString().orEmpty(),
            categoryName = parcel.readString().orEmpty(),
            brandName = parcel.readString().orEmpty(),
            isInStock = parcel.readInt() == 1,
            hasOptions = parcel.readInt() == 1,
            hasCustomOptions = parcel.readInt() == 1,
        )

        override fun newArray(size: Int): Array<ProductCardData?> = arrayOfNulls(size)
    }
}
