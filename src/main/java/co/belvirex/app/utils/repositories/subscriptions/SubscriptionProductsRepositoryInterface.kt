/*
 * Holds the subscription products loaded by init, tells whether subscriptions are enabled, and
 * looks a product up by Storefront product or by raw id.
 */
package co.belvirex.app.utils.repositories.subscriptions

import co.belvirex.app.models.subscriptions.SubscriptionProduct
import com.shopify.buy3.Storefront

interface SubscriptionProductsRepositoryInterface {
    var products: List<SubscriptionProduct>
    val isEnabled: Boolean
    val supportsShopifySubscriptions: Boolean
    suspend fun init()
    fun checkSubscribable(product: Storefront.Product): SubscriptionProduct?
    fun getProduct(productRawId: String): SubscriptionProduct?
}
