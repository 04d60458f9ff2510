/*
 * A Retrofit interface for the backend's per-app settings and app config, both addressed by the
 * app id in the path.
 */
package co.belvirex.app.utils.apiservices

import co.belvirex.app.models.settings.MerchantSettings
import co.belvirex.commondomain.appconfig.AppConfigResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The app's backend: the merchant settings and the app config of an app id.
 */
interface BackendService {

    /**
     * Returns the parsed body directly, so with Retrofit a non-success response is thrown as an
     * exception.
     */
    @GET("apps/{appId}/settings")
    suspend fun getSettings(@Path("appId") appId: String): MerchantSettings

    /**
     * Wrapped in Response, so the caller sees the status code and handles failures itself instead
     * of catching an exception.
     */
    @GET("apps/{appId}/app-config")
    suspend fun getAppConfig(@Path("appId") appId: String): Response<AppConfigResponse>
}
