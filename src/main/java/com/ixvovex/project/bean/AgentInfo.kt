/*
 * Holds one agent record; every Int field defaults to -1 and every String to empty, so partial
 * data still builds an instance.
 */
package com.ixvovex.project.bean

data class AgentInfo(
    val id :Int = -1,
    val mobile :String = "",
    val status :String = "",
    val username :String = "",
    val agent_id :Int = -1,
    val amount :String = "",
    val city :String = "",
    val code :String = "",
    val level :Int = -1,
    val name :String = "",
    val realname :String = "",
    val short_name :String = "",
    val level_txt :String = "",
    val total :Int = -1
)
