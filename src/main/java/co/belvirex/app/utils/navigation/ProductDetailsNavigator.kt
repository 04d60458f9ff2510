/*
 * Builds product-detail intents addressed to this app's package, and before each one records the
 * product in a recently viewed list kept through PreferencesHelper. Both public entry points share
 * productDetailsIntent; only openProductDetails also adds the variant extra and starts the
 * activity.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.datamodel.helpers.RawIdHelper
import com.belvirex.tracker.events.ProductViewSource
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront

/**
 * Opens product details, and keeps the products opened through it as the recently viewed ones.
 */
object ProductDetailsNavigator {
    const val EXTRA_PRODUCT_ID = "product_id"
    const val EXTRA_VARIANT_ID = "variant_id"
    const val EXTRA_SOURCE = "source"
    const val EXTRA_COLLECTION_ID = "collection_id"
    const val EXTRA_COLLECTION_TITLE = "collection_title"
    const val EXTRA_IS_PLUS_SIZE = "is_plus_size"

    private const val RECENTLY_VIEWED_KEY = "recently_viewed"
    /**
     * When a new entry is added, entries beyond this count are dropped from the old end.
     */
    private const val RECENTLY_VIEWED_MAX = 10

    /** A product opened with its variant, by raw product id. */
    data class RecentlyViewed(val productRawId: String, val variantId: String?)

    fun openProductDetails(
        context: Context,
        product: Storefront.Product,
        source: ProductViewSource,
        variantId: String?,
        collectionId: String?,
        collectionTitle: String?,
    ) {
        /**
         * The product is recorded before the activity starts, together with the variant that was
         * opened.
         */
        addRecentlyViewed(RecentlyViewed(RawIdHelper.rawId(product), variantId))
        val intent = productDetailsIntent(context.packageName, source, product, collectionId, collectionTitle, false)
        context.startActivity(intent.putExtra(EXTRA_VARIANT_ID, variantId))
    }

    fun getProductDetailsActivityIntent(
        appPackageName: String,
        source: ProductViewSource,
        product: Storefront.Product,
        collectionRawId: String?,
        collectionTitle: String?,
        isPlusSize: Boolean,
    ): Intent {
        // Building this intent already records the product, with no variant, whether or not the
        // caller starts it.
        addRecentlyViewed(RecentlyViewed(RawIdHelper.rawId(product), null))
        return productDetailsIntent(appPackageName, source, product, collectionRawId, collectionTitle, isPlusSize)
    }

    /** The details intent of a tapped product, from what the product was shown with. */
    fun getProductDetailsActivityIntent(appPackageName: String, params: ProductWithIntentParams): Intent =
        getProductDetailsActivityIntent(
            appPackageName, params.source, params.product, params.collectionRawId, params.collectionTitle, params.isPlusSize
        )

    /**
     * The product extra carries the Storefront id, while the recently viewed list is keyed by the
     * raw id.
     */
    private fun productDetailsIntent(
        appPackageName: String,
        source: ProductViewSource,
        product: Storefront.Product,
        collectionId: String?,
        collectionTitle: String?,
        isPlusSize: Boolean,
    ): Intent =
        AddressableActivities.PRODUCT_DETAILS_ACTIVITY.getIntentFor(appPackageName)
            .putExtra(EXTRA_PRODUCT_ID, product.id)
            .putExtra(EXTRA_SOURCE, source.name)
            .putExtra(EXTRA_COLLECTION_ID, collectionId)
            .putExtra(EXTRA_COLLECTION_TITLE, collectionTitle)
            .putExtra(EXTRA_IS_PLUS_SIZE, isPlusSize)

    /** Newest first. */
    fun getRecentlyViewed(): List<RecentlyViewed> =
        PreferencesHelper.getInstance().getObject(RECENTLY_VIEWED_KEY, object : TypeToken<List<RecentlyViewed>>() {}.type)
            ?: emptyList()

    private fun addRecentlyViewed(item: RecentlyViewed) {
        // Example: with [A, B, C] stored, adding B gives [B, A, C]; with ten entries stored, an
        // eleventh distinct product pushes the oldest off once take applies.
        val items = listOf(item) + getRecentlyViewed().filter { it.productRawId != item.productRawId }
        // putObject stores the list as JSON, which getRecentlyViewed reads back through its
        // TypeToken; nothing stored yet reads as an empty list.
        PreferencesHelper.getInstance().putObject(RECENTLY_VIEWED_KEY, items.take(RECENTLY_VIEWED_MAX))
    }
}
