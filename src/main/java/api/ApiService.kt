package api

import com.brarevo.zallevan.network.entity.TeamUserInfo
import com.tools.pay.entity.Sku
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The team server: the user's team info, the team products and joining a team by its code.
 * Its base URL is the setting app.team.url (see locator.ServiceLocator).
 */
interface ApiService {

    @GET("team/user/info")
    suspend fun fetch(): ApiResponse<TeamUserInfo>

    @GET("team/skus")
    suspend fun teamSkus(): ApiResponse<List<Sku>>

    @FormUrlEncoded
    @POST("team/join")
    suspend fun joinTeam(@Field("code") code: String): ApiResponse<TeamUserInfo>
}

/** The team server's answer: code 0 with data, or another code with a message. */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?)
