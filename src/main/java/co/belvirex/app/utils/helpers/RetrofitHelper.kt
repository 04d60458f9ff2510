/*
 * Each create call builds a new OkHttp client whose interceptor adds the given headers to every
 * request, then a Gson-backed Retrofit service at the resolved base URL.
 */
package co.belvirex.app.utils.helpers

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the remote APIs. Each API's base URL is a setting, the
 * preference "base_url_<api>", that falls back to the API's own address.
 */
object RetrofitHelper {

    const val BACKEND = "backend"
    const val SHOPIFY = "shopify"
    const val SEARCHSPRING = "searchspring"
    const val RECHARGE = "recharge"
    const val NOSTO = "nosto"
    const val PHOTO_SEARCH = "photo_search"

    /**
     * For api SHOPIFY the key is "base_url_shopify"; when nothing is stored under it, the default
     * is used.
     */
    fun getBaseUrl(api: String, defaultBaseUrl: String): String =
        PreferencesHelper.getInstance().getString("base_url_$api") ?: defaultBaseUrl

    /** headers go with every request, such as an API's key. */
    fun <T> create(service: Class<T>, api: String, defaultBaseUrl: String, headers: Map<String, String> = emptyMap()): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header replaces any value already set under that name rather than adding a
                // second one.
                headers.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
        // Retrofit rejects a base URL that doesn't end in a slash, whether it came from
        // preferences or from the default.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(api, defaultBaseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
