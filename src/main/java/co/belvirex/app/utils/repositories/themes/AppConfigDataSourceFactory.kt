/*
 * Fetches the app config through the backend Retrofit service; the factory returns a new backend
 * data source each time it is asked.
 */
package co.belvirex.app.utils.repositories.themes

import co.belvirex.app.utils.apiservices.BackendService
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.commondomain.appconfig.AppConfigResponse

interface AppConfigDataSourceInterface {
    suspend fun fetchAppConfig(appId: String): AppConfigResponse?
}

/**
 * The app config of an app id, from the app's backend; null when it has none.
 */
class BackendAppConfigDataSource(
    private val backendService: BackendService =
        RetrofitHelper.create(BackendService::class.java, RetrofitHelper.BACKEND, BuildConfigUtil().mobileBelvirexUrl)
) : AppConfigDataSourceInterface {

    /**
     * A non-success status gives null, and so does a successful response with no body; network
     * exceptions are not caught here.
     */
    override suspend fun fetchAppConfig(appId: String): AppConfigResponse? =
        backendService.getAppConfig(appId).takeIf { it.isSuccessful }?.body()
}

object AppConfigDataSourceFactory {
    fun getDataSource(): AppConfigDataSourceInterface = BackendAppConfigDataSource()
}
