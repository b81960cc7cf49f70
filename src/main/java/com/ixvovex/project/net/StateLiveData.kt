package com.ixvovex.project.net

import androidx.lifecycle.MutableLiveData
import com.ixvovex.project.base.BaseResp

/** T 返回T,T为基类BaseResp返回类型 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
