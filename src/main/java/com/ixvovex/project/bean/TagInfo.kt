/*
 * A tag with fixed id and name; its mutable isSelect flag counts in equals and hashCode.
 */
package com.ixvovex.project.bean

data class TagInfo(
    val id: Int = 0,
    val name: String = "",
    var isSelect: Boolean = false
)
