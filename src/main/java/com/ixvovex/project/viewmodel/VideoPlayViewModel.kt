/*
 * Backs the video playback screen: each public method launches a coroutine in viewModelScope and
 * passes its request to one shared VideoRepo, which posts the outcome into the matching LiveData
 * that the UI observes. The calls are independent of each other and need no set order.
 * theaterPlayAuth alone builds its result here from the returned response.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.ShareInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.VideoRepo
import kotlinx.coroutines.launch

class VideoPlayViewModel : BaseViewModel() {

    private val videoRepo = VideoRepo()

    val theaterPlayLD = MutableLiveData<List<VideoInfo>>()

    val thumbLD = StateLiveData<String>()

    val historyRecordLD = StateLiveData<String>()

    /**
     * Carries "position" (Int) and "token" (the play auth token), posted together only by
     * theaterPlayAuth.
     */
    val tokenPlayLD = MutableLiveData<HashMap<String,Any>>()

    val bingeRecordLD = StateLiveData<String>()

    val theaterShareLD = StateLiveData<ShareInfo>()

    /**
     * Because number comes first with a default, a caller leaving it out must pass playlet_id by
     * name.
     */
    fun getTheaterPlay(number: Int=1,playlet_id: Int) {
        viewModelScope.launch {
           videoRepo.theaterPlay(number,playlet_id,theaterPlayLD)
        }
    }

    // isThumb is the current state: an existing like gets cancelled, otherwise one is added
    fun thumb(playlet_id: Int,chapter_id: Int = 1,number: Int,isThumb: Boolean) {
        // Adding and cancelling both post into thumbLD, so an observer cannot tell them apart by
        // the field alone.
        viewModelScope.launch {
            if (isThumb){
                videoRepo.thumbCancel(playlet_id,chapter_id,number,thumbLD)
            }else{
                videoRepo.thumbDo(playlet_id,chapter_id,number,thumbLD)
            }


        }
    }

    fun historyRecord(playlet_id: Int,chapter_id: Int = 1,number: Int) {
        viewModelScope.launch {
            videoRepo.historyRecord(playlet_id,chapter_id,number,historyRecordLD)
        }
    }

    fun theaterPlayAuth(video_id: String, position: Int) {
        // Position is never sent to the repo; it is only echoed into tokenPlayLD so the observer
        // can match the token to the item at that position.
        LogUtils.d("position:$position")
        viewModelScope.launch {
            val resp = videoRepo.theaterPlayAuth(video_id)
            // On a failed response nothing is posted, so tokenPlayLD keeps its previous value.
            if (resp.isSuccess()){
                val params =  HashMap<String,Any>()
                params["position"] = position
                params["token"] = resp.data!!.play_auth_token
                tokenPlayLD.postValue(params)
            }
        }
    }

    // isWatching is the current state: an existing record gets cancelled, otherwise one is added
    fun bingeRecord(playlet_id: Int,chapter_id: Int = 1,number: Int,isWatching: Boolean) {
        viewModelScope.launch {
            if (isWatching){
                videoRepo.bingeCancel(playlet_id,chapter_id,number,bingeRecordLD)
            }else{
                videoRepo.bingeRecord(playlet_id,chapter_id,number,bingeRecordLD)
            }

        }
    }

    fun theaterShare(playlet_id: Int,number: Int = 1){
        viewModelScope.launch {
            // The repo takes both ids as strings, so they are converted here.
            videoRepo.theaterShare(playlet_id.toString(),number.toString(),theaterShareLD)
        }
    }

}
