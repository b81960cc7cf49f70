/*
 * Holds one play's details, actors, tags and counters, with a mutable video list that callers may
 * change in place; only recommend_flag has a default value.
 */
package com.ixvovex.project.bean

data class TheaterPlayInfo(
    val actor: List<ActorInfo>,
    val collection: Int,
    val count: Long,
    val cover: String,
    val desc: String,
    val id: Int,
    val playlet_id: Int,
    val is_watching: Int,
    val list: MutableList<VideoInfo>,
    val name: String,
    val ranking_hot: Int,
    val recommend_flag: String = "",
    val sum: Int,
    val tags: List<TagInfo>,
    val thumbs: Long,
    val beian : String,
    val watching_count: Long,
)
