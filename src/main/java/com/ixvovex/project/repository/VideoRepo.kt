/*
 * Builds request parameter maps for drama video endpoints and sends them through the `service`
 * inherited from BaseRepository. Most maps carry the user id stored in SPUtils under
 * "sp_key_user_id". Most calls go through executeResp, which feeds a StateLiveData; theaterPlay,
 * theaterPlayAuth and the overloads without a StateLiveData call `service` directly. A successful
 * like, follow or history write posts a MessageEvent on the default EventBus. Loading page 1 of
 * recommendations, or episode 1 of a drama, also writes a history record through historyRecord.
 */
package com.ixvovex.project.repository

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.DramaListInfo
import com.ixvovex.project.bean.PlayAuthInfo
import com.ixvovex.project.bean.SearchInfo
import com.ixvovex.project.bean.ShareInfo
import com.ixvovex.project.bean.TheaterPlayInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.bean.event.MessageEvent
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData
import org.greenrobot.eventbus.EventBus

class VideoRepo : BaseRepository() {

    //剧目推荐列表
    suspend fun playletRecommend(page: Int, stateLiveData: StateLiveData<BasePage<VideoInfo>>) {
        val params: HashMap<String, Any> = HashMap()
        // The user id is read again on every call, so a change in the stored id applies to the
        // next request.
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        executeResp({
            service.playletRecommend(page, params).apply {
                //缓存最新一集
                if (isSuccess()) {
                    data?.let {
                        // Only page 1 with a non-empty list records history. The first item counts
                        // as the latest episode, and its `id` is passed as chapter_id. For
                        // example, a first item with id 57 and number 3 records chapter 57,
                        // episode 3.
                        if (page == 1 && !it.data.isNullOrEmpty()) {
                            // This runs inside the request lambda with historyRecord's default
                            // StateLiveData. The history write therefore finishes before
                            // executeResp handles the recommendation response, and no observer
                            // sees the history write's own result.
                            historyRecord(
                                playlet_id = it.data[0].playlet_id,
                                chapter_id = it.data[0].id,
                                number = it.data[0].number
                            )
                        }
                    }
                }
            }
        }, stateLiveData)
    }

    //剧集列表
    suspend fun theaterPlay(
        number: Int,
        playlet_id: Int,
        stateLiveData: MutableLiveData<List<VideoInfo>>
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["number"] = number
        params["playlet_id"] = playlet_id
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        // Here `service` is called without executeResp. A failed response returns without posting
        // anything, so the observer keeps its previous list. An exception thrown by the call goes
        // to the caller.
        val result = service.theaterPlay(params)
        if (!result.isSuccess()) return

        // History is recorded only when the caller asked for episode 1. The request number is
        // used, and the chapter id comes from the first list item.
        if (number == 1 && result.data!!.list.isNotEmpty()) {
            historyRecord(
                playlet_id = playlet_id,
                chapter_id = result.data!!.list[0].chapter_id,
                number = number
            )
        }
        // The drama-level fields from the response are copied onto each episode, so each VideoInfo
        // carries the drama name, cover, counts and watch state. Each item gets its own mutable
        // copy of tags.
        result.data!!.list.forEach {
            it.playlet_id = playlet_id
            it.name = result.data!!.name
            it.cover = result.data!!.cover
            it.tags = result.data!!.tags.toMutableList()
            it.desc = result.data!!.desc
            it.thumbs = result.data!!.thumbs
            it.sum = result.data!!.sum
            it.is_watching = result.data!!.is_watching
            it.watching_count = result.data!!.watching_count
            it.count = result.data!!.count
            it.beian = result.data!!.beian
            it.play_auth_token = it.play_auth_token
        }
        // postValue lets this run off the main thread. If several posts happen before delivery,
        // LiveData delivers only the last one.
        stateLiveData.postValue(result.data!!.list)
    }

    /**
     * Sends the same request as theaterPlay, but hands the whole TheaterPlayInfo to executeResp
     * unchanged. It records no history and copies no fields onto episodes.
     */
    suspend fun playletDetail(
        number: Int,
        playlet_id: Int,
        stateLiveData: StateLiveData<TheaterPlayInfo>
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["number"] = number
        params["playlet_id"] = playlet_id
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        executeResp({ service.theaterPlay(params) }, stateLiveData)
    }


    //点赞
    suspend fun thumbDo(
        playlet_id: Int,
        chapter_id: Int = 1,
        number: Int,
        stateLiveData: StateLiveData<String>
    ) {
        // chapter_id defaults to 1 when the caller omits it.
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["chapter_id"] = chapter_id
        params["number"] = number
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        executeResp({
            service.thumbDo(params)
                .apply {
                    if (isSuccess()) {
                        // Both liking and unliking post VIDEO_LIKE, so subscribers get the same
                        // event type for either change.
                        EventBus.getDefault().post(MessageEvent(MessageEvent.VIDEO_LIKE))
                    }
                }
        }, stateLiveData)
    }


    //取消点赞
    suspend fun thumbCancel(
        playlet_id: Int,
        chapter_id: Int = 1,
        number: Int,
        stateLiveData: StateLiveData<String>
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["chapter_id"] = chapter_id
        params["number"] = number
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        executeResp({
            service.thumbCancel(params).apply {
                if (isSuccess()) {
                    EventBus.getDefault().post(MessageEvent(MessageEvent.VIDEO_LIKE))
                }
            }
        }, stateLiveData)
    }

    //剧目追剧
    suspend fun bingeRecord(
        playlet_id: Int,
        chapter_id: Int = 1,
        number: Int,
        stateLiveData: StateLiveData<String>
    ): BaseResp<String> {
        // The response is both delivered to stateLiveData by executeResp and returned, so callers
        // can use either one.
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["chapter_id"] = chapter_id
        params["number"] = number
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        return executeResp({
            service.bingeRecord(params)
                .apply {
                    if (isSuccess()) {
                        EventBus.getDefault().post(MessageEvent(MessageEvent.VIDEO_COLLECT))
                    }
                }
        }, stateLiveData)
    }

    //剧目取消追剧
    suspend fun bingeCancel(
        playlet_id: Int,
        chapter_id: Int = 0,
        number: Int,
        stateLiveData: StateLiveData<String>
    ): BaseResp<String> {
        // This overload defaults chapter_id to 0, while the overload without a StateLiveData
        // defaults it to 1.
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["chapter_id"] = chapter_id
        params["number"] = number
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        return executeResp({
            service.bingeCancel(params)
                .apply {
                    if (isSuccess()) {
                        // VIDEO_COLLECT is posted for both follow and unfollow, matching
                        // bingeRecord.
                        EventBus.getDefault().post(MessageEvent(MessageEvent.VIDEO_COLLECT))
                    }
                }
        }, stateLiveData)
    }

    //分类列表
    suspend fun dramaList(stateLiveData: StateLiveData<List<DramaListInfo>>) {
        // No parameters are sent; executeResp passes the category list to stateLiveData.
        executeResp({ service.dramaList() }, stateLiveData)
    }

    //记录观看历史
    suspend fun historyRecord(
        playlet_id: Int,
        chapter_id: Int = 1,
        number: Int,
        stateLiveData: StateLiveData<String> = StateLiveData()
    ): BaseResp<String> {
        // When the caller omits stateLiveData, a fresh StateLiveData nobody observes is used, and
        // only the returned BaseResp and the EventBus event carry the outcome.
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["chapter_id"] = chapter_id
        params["number"] = number
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        return executeResp({
            service.historyRecord(params).apply {
                if (isSuccess()) {
                    // VIDEO_HISTORY is posted only when the server reports success.
                    EventBus.getDefault().post(MessageEvent(MessageEvent.VIDEO_HISTORY))
                }
            }
        }, stateLiveData)
    }


    /**
     * Unlike the StateLiveData overload, this sends the request directly. It posts no EventBus
     * event and skips executeResp, so the caller handles success and failure from the returned
     * BaseResp.
     */
    suspend fun bingeRecord(
        playlet_id: Int,
        chapter_id: Int = 1,
        number: Int
    ): BaseResp<String> {
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["chapter_id"] = chapter_id
        params["number"] = number
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        return service.bingeRecord(params)
    }

    /**
     * Same direct path as the bingeRecord overload above: no EventBus event, and chapter_id
     * defaults to 1.
     */
    suspend fun bingeCancel(
        playlet_id: Int,
        chapter_id: Int = 1,
        number: Int
    ): BaseResp<String> {
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["chapter_id"] = chapter_id
        params["number"] = number
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")

        return service.bingeCancel(params)
    }

    //搜索
    suspend fun searchQuery(
        keyword: String,
        page: Int = 1,
        stateLiveData: StateLiveData<BasePage<SearchInfo>>
    ): BaseResp<BasePage<SearchInfo>> {
        val params: HashMap<String, Any> = HashMap()
        // Search sends no user id, only the keyword and the page, which starts at 1.
        params["keyword"] = keyword
        params["page"] = page
        return executeResp({ service.searchQuery(params) }, stateLiveData)
    }

    //获取一个 播放凭证
    suspend fun theaterPlayAuth(video_id: String): BaseResp<PlayAuthInfo> {
        val params: HashMap<String, Any> = HashMap()
        // The video id is sent under the key "vid". The raw response is returned without
        // executeResp, so the caller checks success.
        params["vid"] = video_id
        return service.theaterPlayAuth(params)
    }

    /**
     * playlet_id and number are strings here, unlike the Int ids elsewhere, and the map has no
     * user id.
     */
    suspend fun theaterShare(
        playlet_id: String,
        number: String,
        stateLiveData: StateLiveData<ShareInfo>
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["playlet_id"] = playlet_id
        params["number"] = number
        executeResp({ service.theaterShare(params) }, stateLiveData)
    }
}
