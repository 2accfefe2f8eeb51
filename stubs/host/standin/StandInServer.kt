// Stand-in for the servers this app talks to and that can't be had here: the login server
// (LoginRoutes), the team server (TeamRoutes) and the report server (ReportRoutes). One JDK HTTP
// server on 127.0.0.1 at a free port, started by the tests and the start command; it keeps every
// call it gets, so a run can read back what the app sent.
package standin

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

object StandInServer {

    /** One call as the server got it. */
    class Call(val method: String, val path: String, val query: String, val body: String)

    class Answer(val status: Int, val body: String)

    /** A path prefix and what answers it. */
    class Route(val prefix: String, val answer: (Call) -> Answer)

    val received = CopyOnWriteArrayList<Call>()

    private var server: HttpServer? = null

    /** Where the server listens, once started. */
    var url = ""
        private set

    /** Starts the server once and points the app's base URLs (settings, see each routes file) at it. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val routes = LoginRoutes.routes + TeamRoutes.routes + ReportRoutes.routes
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val call = Call(
                        exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.rawQuery.orEmpty(),
                        exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                    )
                    received += call
                    val answer = routes.firstOrNull { call.path.startsWith(it.prefix) }?.answer?.invoke(call)
                        ?: Answer(404, "{}")
                    val bytes = answer.body.toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                    exchange.sendResponseHeaders(answer.status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
                    exchange.responseBody.use { it.write(bytes) }
                }
                start()
            }
            url = "http://127.0.0.1:${server!!.address.port}/"
        }
        LoginRoutes.pointApp(url)
        TeamRoutes.pointApp(url)
        ReportRoutes.pointApp(url)
        return url
    }
}
