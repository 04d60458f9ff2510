/*
 * Wraps one found product together with what is needed to open it from the results list.
 */
package co.belvirex.app.search.utils.pokos

import co.belvirex.app.models.ProductWithIntentParams

data class ProductSearchItem(val productWithIntentParams: ProductWithIntentParams)
