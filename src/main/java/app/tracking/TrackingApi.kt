/*
 * Declares Retrofit suspend endpoints that POST a prebuilt request body to bulk upload paths, each
 * returning Response<NoResponse>. Callers must serialize the payload into the RequestBody
 * themselves, since it is sent as-is.
 */
package app.tracking

import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.NoResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingApi {
    @POST("app/detailedBuriedPoints/bulk")
    suspend fun uploadDetailedPoints(
        @Body requestBody: RequestBody
    ): Response<NoResponse>

    @POST("app/use/bulk")
    suspend fun uploadUsage(
        @Body requestBody: RequestBody
    ): Response<NoResponse>

    @POST("app/sdk/bulk")
    suspend fun uploadSdk(
        @Body requestBody: RequestBody
    ): Response<NoResponse>

    @POST("app/error/bulk")
    suspend fun uploadErrors(
        @Body requestBody: RequestBody
    ): Response<NoResponse>

    /**
     * Unlike the others, this path sits under dev/ rather than app/, yet it resolves against the
     * same base URL.
     */
    @POST("dev/log/bulk")
    suspend fun uploadDevLogs(
        @Body requestBody: RequestBody
    ): Response<NoResponse>
}
