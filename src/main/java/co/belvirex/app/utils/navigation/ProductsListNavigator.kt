/*
 * Opens the products list screen with an explicit intent, for a collection or a search query. Both
 * default to null and are put as extras anyway, next to the source's enum name.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.app.search.modules.productsList.ProductsListActivity
import co.belvirex.commondomain.commerce.BelvirexCollection
import com.belvirex.tracker.events.CollectionViewSource

/**
 * Holds no state, so every instance behaves the same.
 */
class ProductsListNavigator {

    fun openProductsListActivity(
        context: Context,
        source: CollectionViewSource,
        collection: BelvirexCollection? = null,
        searchQuery: String? = null,
    ) {
        context.startActivity(
            Intent(context, ProductsListActivity::class.java)
                .putExtra(ProductsListActivity.EXTRA_SOURCE, source.name)
                .putExtra(ProductsListActivity.EXTRA_COLLECTION, collection)
                .putExtra(ProductsListActivity.EXTRA_SEARCH_QUERY, searchQuery)
        )
    }
}
