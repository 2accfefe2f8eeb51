package locator

import android.app.Application
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service of a team-server interface. The base URL is the setting
 * app.team.url, read when the service is obtained, with the team server's own host as default.
 */
class ServiceLocator<T>(private val type: Class<T>) {

    fun service(): T = Retrofit.Builder()
        .baseUrl(System.getProperty("app.team.url") ?: "https://team.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    companion object {
        fun <T> obtain(app: Application, type: Class<T>): ServiceLocator<T> = ServiceLocator(type)
    }
}
