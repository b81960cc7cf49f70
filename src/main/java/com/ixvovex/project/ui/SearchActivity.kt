/*
 * Runs a paged keyword search for playlets and shows the results in a RecyclerView. Three triggers
 * start a first-page search through getData: the search button, the keyboard search action, and a
 * text watcher that waits one second after typing stops. The adapter's load-more listener calls
 * getData(true) for the next page. getData checks the keyword, records it in searchString and
 * calls videoModel.searchQuery. Results come back through searchLD, where the observer replaces or
 * appends rows and adjusts the shared page counter.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.adapter.SearchAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.DataState
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.VideoViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.renvaza.duanju.R

class SearchActivity : BaseActivity() {
    val videoModel: VideoViewModel by lazy { VideoViewModel() }
    /**
     * The 1-based page last requested. getData increments it before a load-more request, and the
     * observer rolls it back if that request fails.
     */
    var page = 1
    private val mAdapter: SearchAdapter by lazy { SearchAdapter() }

    /**
     * The pending delayed search. Each text change cancels it before launching a new one, so only
     * the last edit within one second triggers a query.
     */
    private var searchJob: Job? = null
    /**
     * The keyword last sent. getData compares against it to skip repeating a first-page search,
     * and it is cleared only when a request fails.
     */
    var searchString = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        // The observer receives more than one post per request, so it acts only on success or on a
        // failure whose state includes STATE_COMPLETED.
        videoModel.searchLD.observe(this) {
            if (it.isSuccess()) {
                val pageData = it.getData()!!
                // The server's current_page decides between the two: page 1 replaces the whole
                // list, and a page such as 3 is appended below the existing rows.
                if (pageData.current_page == 1) {
                    mAdapter.setList(pageData.data)
                } else {
                    mAdapter.addData(pageData.data)
                }

                // With current_page 3 and total_page 3, loadMoreEnd stops further paging. With 2
                // of 3, loadMoreComplete lets the next scroll request page 3.
                if (pageData.current_page >= pageData.total_page) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (DataState.STATE_COMPLETED in it.dataState) {
                // A failed request (not the LOADING post before it) clears the recorded keyword so
                // the same search can be retried.
                searchString = ""
                // Only a failed load-more is rolled back. If page 3 fails, page returns to 2, so
                // the next load-more asks for 3 again. A failed first page leaves page at 1.
                if (page > 1) {
                    page--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }

        }
    }

    private fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar
            .titleBar(findViewById<LinearLayout>(R.id.ll_parent))
            .fitsSystemWindows(true)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        initList()
    }

    private fun initList() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.rv)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, VideoChooseActivity::class.java)
            // Opens VideoChooseActivity for the tapped row's playlet_id, with the fixed values 1
            // and 0 in the other two extras.
            intent.putExtra("intent_playlet_id", mAdapter.data[position].playlet_id)
            intent.putExtra("intent_key_number", 1)
            intent.putExtra("intent_chapter_id", 0)
            ActivityUtils.startActivity(intent)
        }

        // Load more is not offered when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }
        mRecyclerView.adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)

        // This is a single-column spacing decoration with 15dp gaps, matching the vertical
        // LinearLayoutManager.
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            GridSpacingItemDecoration(
                1,
                dp2px(15),
                dp2px(15),
                false
            )
        )
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.tv_search).click {
            page = 1
            KeyboardUtils.hideSoftInput(findViewById<TextView>(R.id.tv_search))
            getData()
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 取消上一个任务
                searchJob?.cancel()
                // 新建任务
                searchJob = lifecycleScope.launch {
                    // A blank keyword is skipped here without a message, whereas the button and
                    // the keyboard action reach getData and show the empty-input toast.
                    delay(1000) // 等待 1000ms
                    val keyword = s.toString()
                    if (keyword.isNotBlank()) {
                        page=1
                        // Because getData skips a keyword equal to searchString, pressing search
                        // after this delayed search has run does not query again.
                        getData()
                    }
                }
            }

            //也可以直接回车搜索
        })
        // Returning true consumes the search action; other actions fall through to the default
        // handling.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
                getData()
                return@setOnEditorActionListener true
            }
            false
        }


        findViewById<ImageView>(R.id.iv_back).click {
            finish()
        }
    }

    private fun getData(isLoadMore: Boolean = false) {
        if (isLoadMore) {
            // For example, page 2 becomes 3 before the request, and the observer undoes this if
            // the request fails.
            page++
        } else {
            page = 1
        }
        val string = findViewById<EditText>(R.id.et_search).text.toString()
        // Only a zero-length text is rejected here; a text of spaces passes and is sent as the
        // keyword.
        if (string.isEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
            return
        }
        // 相同关键字不重复搜索，加载更多除外
        if (!isLoadMore && searchString == string) return
        searchString = string
        videoModel.searchQuery(findViewById<EditText>(R.id.et_search).text.toString(), page)
    }

    override fun setContentLayout() = R.layout.activity_search
}
