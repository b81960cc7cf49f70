/*
 * Builds query maps for theater video lists and passes each service call, wrapped in a lambda, to
 * the inherited executeResp. The list methods report only through the caller's StateLiveData.
 * tagsRecommend instead returns the BaseResp that executeResp yields.
 */
package com.ixvovex.project.repository

import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.TagInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData

class TheaterRepo : BaseRepository() {
    suspend fun tagsRecommend(): BaseResp<List<TagInfo>> {
        // The StateLiveData passed here is a fresh one that no caller holds, so the tags reach the
        // caller only through the returned BaseResp.
        return executeResp({ service.tagsRecommend() }, StateLiveData())
    }

    suspend fun theaterRecommend(
        page: Int,
        tag_id: Int,
        stateLiveData: StateLiveData<BasePage<VideoInfo>>
    ) {
        // Each call builds a new map, so requests stay separate. For example, page 2 with tag_id 5
        // sends {page=2, tag_id=5}.
        val params = HashMap<String, Any>()
        params["page"] = page
        params["tag_id"] = tag_id
        executeResp({ service.theaterRecommend(params) }, stateLiveData)
    }

    suspend fun theaterNew(
        page: Int,
        stateLiveData: StateLiveData<BasePage<VideoInfo>>
    ) {
        val params = HashMap<String, Any>()
        params["page"] = page
        executeResp({ service.theaterNew(params) }, stateLiveData)
    }

    suspend fun theaterHot(
        page: Int,
        stateLiveData: StateLiveData<BasePage<VideoInfo>>
    ) {
        val params = HashMap<String, Any>()
        params["page"] = page
        executeResp({ service.theaterHot(params) }, stateLiveData)
    }

    suspend fun firstLook(
        page: Int,
        stateLiveData: StateLiveData<BasePage<VideoInfo>>
    ) {
        val params = HashMap<String, Any>()
        params["page"] = page
        // Only page is sent here, and the call goes to the theaterVIP endpoint.
        executeResp({ service.theaterVIP(params) }, stateLiveData)
    }

}
