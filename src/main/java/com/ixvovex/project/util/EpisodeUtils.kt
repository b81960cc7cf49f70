/*
 * Splits a series into fixed-size episode ranges for a selector and expands the selected range
 * into one item per episode. generateIntervals builds the ranges and chooseGenerateIntervals moves
 * the selection by list position. generateEpisodes reads the isSelected flags those two set, so it
 * must run after one of them.
 */
package com.ixvovex.project.util

import com.ixvovex.project.bean.EpisodeInfo

object EpisodeUtils {
    /**
     * 生成选集区间列表
     * @param totalEpisodes 总集数
     * @param itemsPerGroup 每区间集数（默认30）
     * @return 区间列表
     */
    fun generateIntervals(
        totalEpisodes: Int,
        selectedIntervalIndex: Int = 0,
        itemsPerGroup: Int = 30
    ): List<EpisodeInfo> {
        val intervals = mutableListOf<EpisodeInfo>()
        // Ceiling division: 65 episodes in groups of 30 gives 94 / 30 = 3 ranges (1-30, 31-60,
        // 61-65), while 0 episodes gives 0 and an empty list.
        var intervalCount = (totalEpisodes + itemsPerGroup - 1) / itemsPerGroup  // 计算需要多少个区间

        if (intervalCount <= 0) return intervals
        for (intervalIndex in 0 until intervalCount){
            // 计算当前区间的集数范围
            val startEpisode = intervalIndex * itemsPerGroup + 1
            val endEpisode = minOf(startEpisode + itemsPerGroup - 1, totalEpisodes)
            // Marks the range that contains episode number selectedIntervalIndex, so 45 marks
            // 31-60, and the default 0 marks none because ranges start at 1.
            val isSelected = startEpisode <= selectedIntervalIndex && selectedIntervalIndex <= endEpisode
            // 添加到区间列表
            intervals.add(EpisodeInfo(intervalIndex,startEpisode,endEpisode,isSelected))
        }

        return intervals
    }

    fun chooseGenerateIntervals(
        intervalEpisodes: MutableList<EpisodeInfo>,
        position: Int = 0
    ): List<EpisodeInfo> {
        // Changes the passed items in place and returns the same list; a position outside the list
        // clears every flag.
        intervalEpisodes.forEachIndexed { index, episodeInfo ->
            episodeInfo.isSelected = index == position
        }
        return intervalEpisodes
    }


    fun generateEpisodes(intervals: List<EpisodeInfo>,selectedEpisodeIndex: Int):List<EpisodeInfo>{
        val episodes = mutableListOf<EpisodeInfo>()
        intervals.filter { it.isSelected }
            .forEach {
                val startEpisode = it.episodeStart
                val endEpisode = it.episodeEnd
                // Each episode item uses its number as index and name, gets zeroed range fields,
                // and only number selectedEpisodeIndex is flagged.
                for (i in startEpisode..endEpisode){
                    episodes.add(EpisodeInfo(i,0,0,i == selectedEpisodeIndex).apply {
                        this.episodeName = "$i"
                    })
                }
            }
        return episodes
    }

}
