package com.ixvovex.project.bean

/**
 *Describe 演员信息
 */
data class ActorInfo(val realname: String, val id :Int, val avatar :String)
