package com.brarevo.zallevan.network.entity

/** The team server's user: their team profile, and their team when they have one. */
class TeamUserInfo(val userInfo: UserInfo?, val teamInfo: TeamInfo?) {

    /** teamVipExpireTime: -1 permanent, 0 none, otherwise epoch milliseconds. */
    class UserInfo(val teamNickname: String?, val teamVipExpireTime: Long, val avatar: String?)

    class TeamInfo(val teamName: String?, val teamCode: String?, val memberCount: Int)
}
