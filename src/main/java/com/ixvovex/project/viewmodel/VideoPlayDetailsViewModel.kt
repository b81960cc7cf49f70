/*
 * Fetches playlet details through VideoRepo into playletDetailLD and toggles whether the playlet
 * is followed. A new label is posted to bingeRecordLD only when the repository call succeeds, and
 * bingeRecord needs playletDetail to have delivered a value first.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.TheaterPlayInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.VideoRepo
import kotlinx.coroutines.launch

class VideoPlayDetailsViewModel : BaseViewModel(){

    private val videoRepo = VideoRepo()

    val playletDetailLD = StateLiveData<TheaterPlayInfo>()
    val bingeRecordLD = MutableLiveData<String>()

    fun playletDetail(number: Int = 1,playlet_id: Int) {
        viewModelScope.launch {
            videoRepo.playletDetail(number,playlet_id,playletDetailLD)
        }
    }

    fun bingeRecord(playlet_id: Int, chapter_id: Int = 0, number: Int,isWatching:Boolean) {
        // Does nothing until playletDetailLD holds a value.
        playletDetailLD.value?.let {
            viewModelScope.launch {
                // Repository errors for this call go to this local LiveData, which nothing here
                // observes.
                val errorLD = StateLiveData<String>()
                // When not watching, the follow is recorded; when watching, it is cancelled.
                if (!isWatching){
                    if(videoRepo.bingeRecord(playlet_id, chapter_id, number,errorLD).isSuccess()){
                        bingeRecordLD.postValue("已追")
                    }
                }else{
                    if(videoRepo.bingeCancel(playlet_id, chapter_id, number,errorLD).isSuccess()){
                        bingeRecordLD.postValue("追剧")
                    }
                }
            }
        }
    }
}
