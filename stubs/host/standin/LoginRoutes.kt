// The stand-in server's part for the login server (see StandInServer).
package standin

object LoginRoutes {

    /** The code last sent by SMS, which the start command can type (`=@sms`). */
    @Volatile
    var lastSmsCode: String? = null

    val routes = listOf<StandInServer.Route>()

    /** Sets the app's login base URL setting to the stand-in server. */
    fun pointApp(url: String) {
    }
}
