/*
 * Each screen action runs as a coroutine in viewModelScope, so pending requests stop when the
 * ViewModel is cleared. Most methods pass one of the public StateLiveData fields to VideoRepo for
 * the result to arrive in. Search is handled differently: it takes the returned result, adds
 * highlighted text to each item, and only then posts the result to searchLD.
 */
package com.ixvovex.project.viewmodel

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.DramaListInfo
import com.ixvovex.project.bean.SearchInfo
import com.ixvovex.project.bean.ShareInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.VideoRepo
import com.ixvovex.project.util.StringUtil
import kotlinx.coroutines.launch

class VideoViewModel: BaseViewModel() {

    private val videoRepo = VideoRepo()

    val dramaListLD = StateLiveData<List<DramaListInfo>>()
    val recommendListLD = StateLiveData<BasePage<VideoInfo>>()

    val thumbLD = StateLiveData<String>()
    val bingeRecordLD = StateLiveData<String>()
    val historyRecordLD = StateLiveData<String>()
    val searchLD = StateLiveData<BasePage<SearchInfo>>()
    val theaterShareLD = StateLiveData<ShareInfo>()

    fun dramaList() {
        viewModelScope.launch {
            videoRepo.dramaList(dramaListLD)
        }
    }

    fun getRecommendList(page: Int = 1) {
        viewModelScope.launch {
            videoRepo.playletRecommend(page, recommendListLD)
        }
    }

    // isThumb is the current state: an existing like is cancelled, otherwise one is added
    fun thumb(playlet_id: Int, chapter_id: Int = 1, number: Int, isThumb: Boolean) {
        // Adding and cancelling a like both report into thumbLD. Because chapter_id has a default
        // and comes before number, a caller that leaves out chapter_id must pass number by name.
        viewModelScope.launch {
            if(isThumb){
                videoRepo.thumbCancel(playlet_id, chapter_id, number, thumbLD)
            }else{
                videoRepo.thumbDo(playlet_id, chapter_id, number, thumbLD)
            }
        }
    }

    // isWatching is the current state: an existing binge record is cancelled, otherwise one is added
    fun bingeRecord(playlet_id: Int, chapter_id: Int=1, number: Int, isWatching: Boolean) {
        viewModelScope.launch {
            if(isWatching){
                videoRepo.bingeCancel(playlet_id, chapter_id, number, bingeRecordLD)
            }else{
                videoRepo.bingeRecord(playlet_id, chapter_id, number, bingeRecordLD)
            }
        }
    }

    fun historyRecord(playlet_id: Int, chapter_id: Int=1, number: Int) {
        viewModelScope.launch {
            videoRepo.historyRecord(playlet_id, chapter_id, number, historyRecordLD)
        }
    }

    fun searchQuery(keyword: String, page: Int=1) {
        viewModelScope.launch {
            // searchLD is not passed to the repository. The result comes back here and is posted
            // to searchLD only after the spans are set.
            val searchLiveData = StateLiveData<BasePage<SearchInfo>>()
            val result = videoRepo.searchQuery(keyword, (page), searchLiveData)
            // If the request fails or the page has no list, nothing is posted, and searchLD keeps
            // its previous value.
            if(result.isSuccess()){
                val spanColor = Color.parseColor("#FF94B8")
                val keywordList = listOf(keyword)
                result.data?.data?.let { list ->
                    list.forEach {
                        // The spans are set in place on each item, marking the one keyword in the
                        // parsed color. The same result object is then posted.
                        it.descSpan = StringUtil.highlightKeywords(it.desc, keywordList, spanColor)
                        it.nameSpan = StringUtil.highlightKeywords(it.name, keywordList, spanColor)
                    }
                    searchLD.postValue(result)
                }
            }
        }
    }

    fun theaterShare(playlet_id: Int, number: Int=1) {
        viewModelScope.launch {
            // Unlike the other calls, this one converts the ids to strings before passing them on.
            videoRepo.theaterShare(playlet_id.toString(), number.toString(), theaterShareLD)
        }
    }
}
