/*
 * Carries an integer type code, an optional message that defaults to empty, and an untyped
 * payload; the companion holds codes zero through five.
 */
package com.ixvovex.project.bean.event

data class MessageEvent(
    val type: Int,
    val message: String = "",
    val data: Any? = null
) {
    companion object {
        public val ROLE_UNBIND = 0
        public var ROLE_BIND = 1
        public var AGENT_EXPAND_SEARCH = 2
        public var VIDEO_HISTORY = 3
        public var VIDEO_COLLECT = 4
        public var VIDEO_LIKE = 5
    }

}
