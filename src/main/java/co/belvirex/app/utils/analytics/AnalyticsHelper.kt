/*
 * Writes analytics events as info lines in the log, through a logger that can be swapped, for
 * example in tests.
 */
package co.belvirex.app.utils.analytics

import co.belvirex.utilities.LogInterface
import co.belvirex.utilities.Logger
import com.belvirex.tracker.events.SearchType
import com.shopify.buy3.Storefront

interface AnalyticsInterface {
    fun logProductSelectedAfterSearch(product: Storefront.Product, searchType: SearchType?)
}

/**
 * Analytics events; they go to the log.
 */
class AnalyticsHelper(private val logger: LogInterface = Logger) : AnalyticsInterface {

    override fun logProductSelectedAfterSearch(product: Storefront.Product, searchType: SearchType?) {
        // The search type is written in its text form, or as null when it is not known.
        logger.logInfo(TAG, "product_selected_after_search product=${product.id} searchType=$searchType")
    }

    companion object {
        private const val TAG = "Analytics"

        /**
         * Gives a helper that uses the default Logger.
         */
        fun newInstance(): AnalyticsHelper = AnalyticsHelper()
    }
}
