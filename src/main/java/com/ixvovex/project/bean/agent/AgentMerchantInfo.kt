/*
 * Describes one merchant and turns its status string into a label, a text color and a background
 * drawable. The three getters branch on the same status values, so a new status needs a case in
 * each.
 */
package com.ixvovex.project.bean.agent

import android.graphics.Color
import top.renvaza.duanju.R

data class AgentMerchantInfo(
    val merchant_id: Int,
    val address: String,
    val income: String,
    val level: Float,
    val logo_image: String?,
    val member_count: Int,
    val name: String,
    val status: String,
    val tel: String
) {

    fun getStatusText(): String {
        return when (status) {
            "auditing" -> "待审核"
            "normal" -> "已通过"
            "hidden" -> "未通过"
            else -> "未知"
        }
    }

    fun getStatusColor(): Int {
        return when (status) {
            "auditing" -> Color.parseColor("#FFFFA82E")
            "normal" -> Color.parseColor("#FF0DB504")
            "hidden" -> Color.parseColor("#FFA7A7A7")
            else -> Color.parseColor("#ffffff")
        }
    }

    /**
     * Only "auditing" and "hidden" get their own drawable; "normal" and any unknown status share
     * the else background.
     */
    fun getStatusBg() : Int {
        return when (status) {
            "auditing" -> R.drawable.shape_rt_lb_fff5e7
            "hidden" -> R.drawable.shape_rt_lb_f0
            else -> R.drawable.shape_rt_lb_e8ffe7
        }
    }


}
