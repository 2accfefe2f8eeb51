// The stand-in server's part for the team server (see StandInServer): the user's team info, the
// team products and joining a team by its code, kept in memory. It starts with the teams and
// products of teams.json beside this file; the one user of this machine has no team until they
// join one.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.net.URLDecoder

object TeamRoutes {

    private val gson = Gson()

    private lateinit var data: JsonObject

    /** The team the user joined, or null. */
    private var joined: JsonObject? = null

    init {
        reset()
    }

    /** Back to the data file's teams, with the user in none. */
    @Synchronized
    fun reset() {
        data = gson.fromJson(File("stubs/host/standin/teams.json").readText(), JsonObject::class.java)
        joined = null
    }

    private fun ok(data: Any?) = StandInServer.Answer(200, gson.toJson(mapOf("code" to 0, "msg" to "", "data" to data)))

    private fun userInfo(): Map<String, Any?> {
        val team = joined
        return mapOf(
            "userInfo" to mapOf(
                "teamNickname" to data.get("nickname").asString,
                "teamVipExpireTime" to (team?.get("teamVipExpireTime")?.asLong ?: 0L),
                "avatar" to null,
            ),
            "teamInfo" to team,
        )
    }

    @Synchronized
    private fun join(call: StandInServer.Call): StandInServer.Answer {
        val code = call.body.split("&").map { it.split("=", limit = 2) }
            .firstOrNull { it[0] == "code" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
        val team = data.getAsJsonArray("teams").map { it.asJsonObject }.firstOrNull { it.get("teamCode").asString == code }
            ?: return StandInServer.Answer(200, gson.toJson(mapOf("code" to 1001, "msg" to "团队码不存在")))
        team.addProperty("memberCount", team.get("memberCount").asInt + 1)
        joined = team
        return ok(userInfo())
    }

    val routes = listOf(
        StandInServer.Route("/team/user/info") { synchronized(this) { ok(userInfo()) } },
        StandInServer.Route("/team/skus") { synchronized(this) { ok(data.getAsJsonArray("products")) } },
        StandInServer.Route("/team/join") { join(it) },
    )

    /** Sets the app's team base URL setting to the stand-in server. */
    fun pointApp(url: String) {
        System.setProperty("app.team.url", url)
    }
}
