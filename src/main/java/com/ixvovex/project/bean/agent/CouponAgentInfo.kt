/*
 * Carries one agent coupon entry, plus a selection flag and a count, and writes itself to an
 * Android Parcel by hand. writeToParcel and createFromParcel must list the fields in the same
 * order and with the same types.
 */
package com.ixvovex.project.bean.agent

import android.os.Parcel
import android.os.Parcelable

data class CouponAgentInfo(
    var coupon_vip_agent_id: Int = 0,
    var name: String,
    var price: String,
    var stock: Int,
    var stock_sent: Int,
    var template_id: Int,
    var vip_days: Int,
    var isSelected: Boolean = false,
    var coupon_count: Int = 0
) : Parcelable {

    /**
     * isSelected is written as an Int, 1 or 0, because the reader decodes it with readInt(); any
     * field added here must also be read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coupon_vip_agent_id)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeInt(stock)
        parcel.writeInt(stock_sent)
        parcel.writeInt(template_id)
        parcel.writeInt(vip_days)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(coupon_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponAgentInfo> {
        override fun createFromParcel(parcel: Parcel): CouponAgentInfo {
            // Any nonzero Int reads back as isSelected true, and the !! throws if either string
            // comes back null.
            return CouponAgentInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CouponAgentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
