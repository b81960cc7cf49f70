/*
 * Immutable agent record; all eleven constructor fields are required, and amount and status are
 * kept as strings.
 */
package com.ixvovex.project.bean.event

data class AgentInfo(
    val agent_id: Int,
    val amount: String,
    val city: String,
    val code: String,
    val level: Int,
    val mobile: String,
    val name: String,
    val realname: String,
    val short_name: String,
    val status: String,
    val total: Int
)
