package co.belvirex.app.utils.helpers

import co.belvirex.app.BuildConfig

/**
 * Exposes the build configuration values of the app.
 */
class BuildConfigUtil {

    /**
     * Returns `true` if the build type is "debug", `false` otherwise.
     */
    var isDebugBuild: Boolean = BuildConfig.DEBUG
        /**
         * The setter is private, so callers can read this flag but never change it. It starts from
         * BuildConfig.DEBUG.
         */
        private set

    /**
     * The OneLink URL for AppsFlyer.
     */
    val appsFlyerOneLinkUrl: String = ""

    /**
     * A flag indicating whether AppsFlyer is enabled.
     */
    val isAppsFlyerEnabled: Boolean = BuildConfig.APPSFLYER_ENABLED

    /**
     * The development key for AppsFlyer.
     */
    val appsFlyerDevKey: String = ""

    /**
     * A flag indicating whether Iterable is enabled.
     */
    val isIterableEnabled: Boolean = BuildConfig.ITERABLE_ENABLED

    /**
     * The API key for Iterable.
     */
    val iterableApiKey: String = ""

    /**
     * The scheme for Sailthru email links.
     */
    val sailthruScheme: String = "link.shop.example"

    /**
     * The store domain.
     */
    val storeDomain: String = "www.shop.example"

    /**
     * A flag indicating whether this is a Belvirex production build.
     */
    val isBelvirexProd: Boolean = true

    /**
     * A fixed literal, not read from BuildConfig like the flags above, so it stays the same for
     * every build type.
     */
    val appStoreVersion: String = "1 (111)"

    /**
     * The belvirex api base url, without the trailing "api/" segment.
     */
    val mobileBelvirexUrl: String = "https://api.vendor.example/api/".removeSuffix("api/")

    /**
     * The package id.
     */
    val packageId: String = "co.belvirex.app.id_YOUR_APP_ID"

    /**
     * The app id.
     */
    val appId: String = "YOUR_APP_ID"
}
