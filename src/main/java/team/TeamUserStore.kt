package team

import com.brarevo.zallevan.network.entity.TeamUserInfo

/** The last team user info the team server gave, for this process. */
object TeamUserStore {
    var info: TeamUserInfo? = null
        private set

    val isReady: Boolean get() = info != null

    fun store(info: TeamUserInfo?) {
        this.info = info
    }
}
