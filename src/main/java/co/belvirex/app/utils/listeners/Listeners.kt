/*
 * Callback interfaces for taps on products, one with intent parameters and one with a variant id
 * and view source, and for the search screen's lifecycle.
 */
package co.belvirex.app.utils.listeners

import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.belvirex.tracker.events.ProductViewSource

interface ItemsClickListener {
    fun onProductClicked(productWithIntentParams: ProductWithIntentParams)
}

interface ProductWithVariantIdListener {
    fun onProductClicked(productWithVariantId: ProductWithVariantId, source: ProductViewSource)
}

/**
 * Implemented by an activity that hosts the search screen.
 */
interface SearchListener {
    fun onSearchView()
    fun onSearchDestroyed()
}
