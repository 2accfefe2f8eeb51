// The stand-in server's part for the report server (see StandInServer).
package standin

object ReportRoutes {

    val routes = listOf<StandInServer.Route>()

    /** Sets the app's report base URL setting to the stand-in server. */
    fun pointApp(url: String) {
    }
}
