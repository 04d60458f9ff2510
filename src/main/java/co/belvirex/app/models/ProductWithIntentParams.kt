package co.belvirex.app.models

import co.belvirex.commondomain.commerce.BelvirexCollection
import com.belvirex.tracker.events.ProductViewSource
import com.belvirex.tracker.events.SearchType
import com.shopify.buy3.Storefront

/**
 * A product to open, with what its details screen is told about where it came from.
 */
data class ProductWithIntentParams(
    val product: Storefront.Product,
    val source: ProductViewSource,
    val collection: BelvirexCollection? = null,
    val searchTypeFromProductSource: SearchType? = null,
    val collectionRawId: String? = null,
    val collectionTitle: String? = null,
    val isPlusSize: Boolean = false,
)
