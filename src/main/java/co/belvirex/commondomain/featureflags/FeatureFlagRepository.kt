package co.belvirex.commondomain.featureflags

import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.utilities.extensions.kotlin.orFalse

/**
 * Feature flags from the merchant settings; a flag that is absent is off.
 */
object FeatureFlagRepository {

    private val flags get() = BelvirexConfiguration.settings.featureFlags

    fun isBottomNavEnabled(): Boolean = flags?.bottomNav.orFalse()

    fun isBarcodeScannerEnabled(): Boolean = flags?.barcodeScanner.orFalse()

    fun isPhotoSearchEnabled(): Boolean = flags?.photoSearch.orFalse()

    fun isProductsListSearchEnabled(): Boolean = flags?.productsListSearch.orFalse()
}
