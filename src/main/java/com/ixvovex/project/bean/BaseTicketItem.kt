/*
 * Wraps a TicketInfo as a multi-type list entry, optionally carrying used or unused consumption
 * details with it.
 */
package com.ixvovex.project.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *Describe 工单列表元素
 */
class BaseTicketItem(override val itemType: Int, val data :TicketInfo,
                     val unUsed: MyConsumptionUnUsedInfo? = null, val used: MyConsumptionUsedInfo? = null) :MultiItemEntity{
    /**
     * Values callers can pass as itemType.
     */
    companion object {
        const val FIRST_TYPE :Int = 1
        const val SECOND_TYPE :Int = 2
    }
}
