/*
 * Loads theater data through TheaterRepo in viewModelScope coroutines and exposes it as LiveData.
 * Recommended tags are fetched first, and on success the first tag is marked selected and its
 * first page of recommended videos is requested. The recommended, new, ranking and first-look
 * lists all share the single theaterLD, so observers cannot tell which tab a result belongs to.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.TagInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.TheaterRepo
import kotlinx.coroutines.launch

class TheaterViewModel : BaseViewModel() {
    private val theaterRepo: TheaterRepo = TheaterRepo()

    /**
     * 推荐分类
     */
    val tagsRecommendLD: MutableLiveData<List<TagInfo>> = MutableLiveData()
    fun getRecommendList() {
        viewModelScope.launch {
            val res = theaterRepo.tagsRecommend()
            if (res.isSuccess()) {
                tagsRecommendLD.postValue(res.data)
                // Only the first tag is used: an empty or null list selects nothing and loads no
                // videos.
                res.data?.firstOrNull()?.let {
                    it.isSelect = true
                    getTheaterRecommend(it.id,1)
                }
            }
        }
    }

    val theaterLD: StateLiveData<BasePage<VideoInfo>> = StateLiveData()
    /**
     * A tagStr that matches none of the four labels, including the empty default, launches no
     * request.
     */
    fun getTheaterList(tagStr: String="", tag_id: Int =0,page: Int = 1) {
        // every tab loads the given page; only the recommend tab filters by tag
        when (tagStr) {
            "推荐" -> getTheaterRecommend(tag_id, page)
            "新剧" -> getTheaterNew(page)
            "排行榜" -> getTheaterHot(page)
            "抢先看" -> getFirstLook(page)
        }
    }

    private fun getTheaterRecommend(tag_id: Int, page:Int =1) {
        viewModelScope.launch {
            // The repository fills theaterLD itself rather than returning data, and takes page
            // before tag_id, the reverse of this method's parameter order.
            theaterRepo.theaterRecommend(page,tag_id, theaterLD)
        }
    }

    private fun getTheaterNew(page: Int = 1) {
        viewModelScope.launch {
            theaterRepo.theaterNew(page, theaterLD)
        }
    }
    private fun getTheaterHot(page: Int = 1) {
        viewModelScope.launch {
            theaterRepo.theaterHot(page, theaterLD)
        }
    }

    private fun getFirstLook(page: Int =1) {
        viewModelScope.launch {
            theaterRepo.firstLook(page, theaterLD)
        }
    }
}
