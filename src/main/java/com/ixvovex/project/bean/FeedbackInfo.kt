/*
 * Every feedback field has a default, with id at -1 and a nullable tel.
 */
package com.ixvovex.project.bean

data class FeedbackInfo(val content: String = "", val create_time: String = "", val id: Int = -1, val images: String = "", val tel: String? = null, val type: Int = 0, val user_id: Int = 0)
