/*
 * Pairs an Equalizer preset and its display title with optional custom points and a resource id,
 * and makes the pair Parcelable by hand. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package com.wl.earbuds_one.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.wl.earbuds_one.data.model.eumn.Equalizer

data class EqualizerData(
    var title: String,
    val equalizer: Equalizer,
    var equalizerPoint: EqualizerPoint?,
    val resId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString().let { Equalizer.valueOf(it!!) },
        parcel.readInt().let { if (it == 0) null else EqualizerPoint.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The preset is stored by enum name, so valueOf throws on read if that name no longer
        // exists.
        parcel.writeString(equalizer.name)
        if (equalizerPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            equalizerPoint!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(resId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EqualizerData> {
            override fun createFromParcel(parcel: Parcel): EqualizerData {
                return EqualizerData(parcel)
            }

            override fun newArray(size: Int): Array<EqualizerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
