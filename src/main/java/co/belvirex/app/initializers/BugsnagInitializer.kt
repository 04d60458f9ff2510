/*
 * Starts Bugsnag crash reporting and attaches app identity and version metadata to every reported
 * error. init forwards the application context to configureBugsnag. That method loads the base
 * configuration, captures the app name, current app ID and version once, and registers an error
 * callback that copies them onto each event. It then sets the version fields and the project
 * packages, and starts Bugsnag last. An IllegalStateException anywhere in that sequence is
 * swallowed, so the app keeps running without error reporting.
 */
package co.belvirex.app.initializers

import android.app.Application
import android.content.Context
import co.belvirex.app.BuildConfig
import co.belvirex.app.R
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.commondomain.AppInitializer
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration

class BugsnagInitializer : AppInitializer {
    override fun init(application: Application) {
        configureBugsnag(application.applicationContext)
    }

    private fun configureBugsnag(context: Context) {

        // Configuration.load reads the base settings, including the API key, from the app
        // manifest.
        val config: Configuration = Configuration.load(context)

        // Add app ID and name to meta-data
        val name = ResourceRepository.getString(R.string.app_name)
        // These values are read once at start-up and captured by the callback, so a later change
        // of the current app ID will not show in reported events.
        val appId = AppSwitchRepository().getCurrentAppId()
        val internalVersion = BuildConfig.VERSION_NAME

        try {
            // Runs for every error before it is sent; returning true keeps the event, while false
            // would drop it.
            config.addOnError { event ->
                event.addMetadata(METADATA_SECTION, METADATA_KEY_APPID, appId)
                event.addMetadata(METADATA_SECTION, METADATA_KEY_NAME, name)
                event.addMetadata(METADATA_SECTION, METADATA_KEY_VERSION_INTERNAL, internalVersion)
                // Unlike the captured values above, this builds a new BuildConfigUtil and reads
                // the store version again on every event.
                event.addMetadata(METADATA_SECTION, METADATA_KEY_VERSION_APPSTORE, BuildConfigUtil().appStoreVersion)
                true
            }

            config.appVersion = BuildConfig.VERSION_NAME
            config.versionCode = BuildConfig.VERSION_CODE

            // Stack frames from these packages are marked as in-project, which affects how Bugsnag
            // groups and highlights errors.
            config.projectPackages = setOf(
                    PACKAGE_BELVIREX_APP,
                    PACKAGE_BELVIREX_TRACKER,
                    BuildConfig.APPLICATION_ID
            )

            // Must come after every config change, because Bugsnag reads the configuration when it
            // starts.
            Bugsnag.start(context, config)

        } catch (ex: IllegalStateException) {
            /** Failures while configuring or starting Bugsnag are ignored. */
        }
    }

    companion object {

        /**
         * The packages that hold our own code
         */
        const val PACKAGE_BELVIREX_APP = "co.belvirex.app"
        const val PACKAGE_BELVIREX_TRACKER = "com.belvirex.tracker"

        /**
         * All four keys are filed under this one metadata tab on each event.
         */
        const val METADATA_SECTION = "Belvirex App"
        const val METADATA_KEY_APPID = "appId"
        const val METADATA_KEY_VERSION_APPSTORE = "appStoreVersion"
        const val METADATA_KEY_NAME = "name"

        @Deprecated("This is now the same as developer version, but we should keep it around" +
                " until we no longer rely on this custom index in Bugsnag")
        const val METADATA_KEY_VERSION_INTERNAL = "internalVersion"
    }
}
