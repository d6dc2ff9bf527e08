/*
 * Holds the seven gain values of a custom equalizer curve, each defaulting to 6, as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same point0-to-point6 order.
 * EqualizerData embeds these seven ints inline after its own presence flag.
 */
package com.wl.earbuds_one.data.model.entity

import android.os.Parcel
import android.os.Parcelable

data class EqualizerPoint(
    val point0: Int = 6,
    val point1: Int = 6,
    val point2: Int = 6,
    val point3: Int = 6,
    val point4: Int = 6,
    val point5: Int = 6,
    val point6: Int = 6,
) : Parcelable {

    /**
     * Builds a new mutable list in point order, so index 0 is point0 and index 6 is point6.
     * Editing the list leaves this object unchanged.
     */
    fun toList(): MutableList<Int> {
        return mutableListOf(
            point0,
            point1,
            point2,
            point3,
            point4,
            point5,
            point6
        )
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point0)
        parcel.writeInt(point1)
        parcel.writeInt(point2)
        parcel.writeInt(point3)
        parcel.writeInt(point4)
        parcel.writeInt(point5)
        parcel.writeInt(point6)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EqualizerPoint> {
        override fun createFromParcel(parcel: Parcel): EqualizerPoint {
            return EqualizerPoint(parcel)
        }

        override fun newArray(size: Int): Array<EqualizerPoint?> {
            return arrayOfNulls(size)
        }
    }
}
