// The stand-in server's part for the report server (see StandInServer): it takes the event and
// behaviour batches and serves the configs the SDK's loaders ask for (einit, jinit, ibu), in the
// form they parse: {"ret":200,"data":{...}}.
package standin

import org.json.JSONObject

object ReportRoutes {

    /** While true, the event and behaviour uploads answer HTTP 500 (a test's switch). */
    @Volatile
    var failing = false

    /** How many config requests still answer ret 500 before the config is served (a test's switch). */
    @Volatile
    var configFailures = 0

    /** The einit config: no jkey, so the SDK polls jinit for AppLog. */
    var einit = JSONObject().put("jkey", "").put("channel", "standin")

    /** The jinit config: start AppLog with this key. */
    var jinit = JSONObject().put("code", 1).put("jappkey", "standin-applog")

    var ibu = JSONObject().put("result", 1).put("iss", 0)

    private fun batch() = if (failing) StandInServer.Answer(500, "{}") else StandInServer.Answer(200, "{}")

    private fun config(data: JSONObject): StandInServer.Answer =
        if (configFailures > 0) {
            configFailures--
            StandInServer.Answer(200, JSONObject().put("ret", 500).toString())
        } else StandInServer.Answer(200, JSONObject().put("ret", 200).put("data", data).toString())

    val routes = listOf(
        StandInServer.Route("/adtrack") { batch() },
        StandInServer.Route("/behavior") { batch() },
        StandInServer.Route("/einit") { config(einit) },
        StandInServer.Route("/jinit") { config(jinit) },
        StandInServer.Route("/ibu") { config(ibu) },
    )

    /** Sets the app's report and behaviour URL settings to the stand-in server. */
    fun pointApp(url: String) {
        val base = url.trimEnd('/')
        System.setProperty("app.report.url", base)
        System.setProperty("app.behavior.url", "$base/behavior")
    }
}
