// The stand-in server's part for the team server (see StandInServer).
package standin

object TeamRoutes {

    val routes = listOf<StandInServer.Route>()

    /** Sets the app's team base URL setting to the stand-in server. */
    fun pointApp(url: String) {
    }
}
