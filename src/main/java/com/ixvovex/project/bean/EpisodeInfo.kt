package com.ixvovex.project.bean

data class EpisodeInfo(var episodeId: Int = 0,var episodeStart: Int = 0,var episodeEnd: Int = 0,var isSelected: Boolean = false) {
    /**
     * Not a constructor property, so equals, hashCode and copy ignore it; copies lose the name.
     */
    private var _episodeName: String = ""

    // Falls back to the episode range when no name is set
    var episodeName: String
        get() {
            return _episodeName.ifEmpty { "${episodeStart} - ${episodeEnd}" }
        }
        set(value) {
            _episodeName = value
        }
}
