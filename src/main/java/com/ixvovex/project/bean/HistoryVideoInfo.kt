/*
 * Immutable record with no defaults, so every field must be given at construction.
 */
package com.ixvovex.project.bean

data class HistoryVideoInfo(val chapter_id: Int, val create_time: Int, val id: Int, val number: Int, val cover: String, val playlet_id: Int, val playlet_name: String, val user_id: Int)
