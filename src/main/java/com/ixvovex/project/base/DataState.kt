package com.ixvovex.project.base

/**
 *  带状态的数据结构
 */
enum class DataState {
    STATE_LOADING,          //开始执行http请求
    STATE_SUCCESS,          //正常返回结果成功状态
    STATE_COMPLETED,        //返回数据分页完结
    STATE_EMPTY,            //数据空状态
    STATE_FAILED,           //失败状态
    STATE_ERROR              //错误状态
}
