/*
 * Immutable holder of an id, a title and a list of VideoInfo entries.
 */
package com.ixvovex.project.bean

data class DramaListInfo(val id: Int, val list: List<VideoInfo>, val title: String)
