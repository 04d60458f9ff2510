/*
 * Runs the start-up steps in sequence, each awaited before the next, and marks the app initialized
 * only when all of them succeed.
 */
package co.belvirex.app.utils.repositories.startup

import co.belvirex.app.utils.apiservices.BackendService
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.utilities.Logger

/**
 * The app's start-up: the merchant settings of the current app, then the app config, then the
 * subscription products. isInitialized is false from the start until all of them are done.
 */
object AppStartUpRepository {

    /**
     * Volatile, so a thread other than the one running start sees the latest value.
     */
    @Volatile
    var isInitialized = false
        private set

    suspend fun start() {
        // Reset first, so a repeated start reports not initialized while it runs.
        isInitialized = false
        // This call is outside the try, so an exception from it reaches the caller.
        val appId = AppSwitchRepository().getCurrentAppId()
        try {
            val backend = RetrofitHelper.create(BackendService::class.java, RetrofitHelper.BACKEND, BuildConfigUtil().mobileBelvirexUrl)
            BelvirexConfiguration.settings = backend.getSettings(appId)
            AppConfigRepository.initializeApp(appId)
            SubscriptionProductsRepository.init()
            isInitialized = true
        } catch (exception: Exception) {
            // An exception in any step stops the remaining steps and leaves isInitialized false.
            Logger.logError(Logger.getTAG(this), "App start-up failed", exception)
        }
    }
}
