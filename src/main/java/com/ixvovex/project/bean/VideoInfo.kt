/*
 * Holds one video record as mutable fields with defaults, and derives three display strings from
 * its counters, each switching to 万 units with one decimal above 10000.
 */
package com.ixvovex.project.bean

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class VideoInfo(
    var actor: MutableList<ActorInfo> = arrayListOf(),
    var collection: Int = 0,
    var comment: Int = 0,
    var watching_count: Long = 0,
    var count: Long = 0,
    var cover: String = "",
    var desc: String = "",
    var id: Int = 0,
    var is_thumb: Int = 0,
    var is_watching: Int = 0,
    var name: String = "",
    var number: Int = 1,
    var playlet_id: Int = 0,
    var chapter_id: Int = 0,
    var ranking_hot: Int = 0,
    var recommend_flag: String = "",
    var sum: Int = 0,
    var tags: MutableList<TagInfo> = arrayListOf(),
    var thumbs: Long = 0,
    var video_url: String = "",
    var video_id: String = "",
    var play_auth_token: String = "",
    var isClear: Boolean = false,
    var speedInfo: SpeedInfo = SpeedInfo(),
        //备案编号
        var beian: String = ""
){
    /**
     * 观看次数，超过一万时以“万”为单位保留一位小数显示
     */
    val watchingCount: String get() {
        // The test is strictly greater, so exactly 10000 prints "10000", while 15300 gives 1.53
        // and prints "1.5万"; String.format uses the default locale's decimal separator.
        return if (watching_count > 10000) {
            String.format("%.1f", watching_count / 10000.0) + "万"
        } else watching_count.toString()
    }

    /**
     * Applies the same 万 rule to count.
     */
    val count_2: String get() {
        return if (count > 10000) {
            String.format("%.1f", count / 10000.0) + "万"
        } else count.toString()
    }

    /**
     * Applies the same 万 rule to thumbs.
     */
    val likes: String get() {
        return if (thumbs > 10000) {
            String.format("%.1f", thumbs / 10000.0) + "万"
        } else thumbs.toString()
    }

}
