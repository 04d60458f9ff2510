/*
 * Lists the shop's products that have selling plans as subscription products, keyed by raw product
 * id, with their plan names. The companion checks whether Shopify subscriptions are enabled in the
 * settings.
 */
package co.belvirex.app.utils.dataSources.shopify.subscription

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.subscriptions.SubscriptionProduct
import co.belvirex.app.utils.dataSources.shopify.shopifyClient
import co.belvirex.app.utils.dataSources.subscription.SubscriptionProductsDataSourceInterface
import co.belvirex.commondomain.integrations.IntegrationValues
import co.belvirex.datamodel.helpers.RawIdHelper

/**
 * Shopify's own subscriptions: the shop's products that have selling plans.
 */
class ShopifySubscriptionProductsDataSource : SubscriptionProductsDataSourceInterface {

    /**
     * Unlike the product lookups, this call does not switch to the IO dispatcher, so it runs on
     * the caller's dispatcher.
     */
    override suspend fun fetchSubscriptionProducts(appId: String): List<SubscriptionProduct> =
        shopifyClient.productsWithSellingPlans().map { product ->
            SubscriptionProduct(RawIdHelper.rawId(product), product.title, product.sellingPlans.map { it.name })
        }

    companion object {
        /**
         * Checked again against the current settings on every read.
         */
        val isEnabled: Boolean
            get() = IntegrationHelper.getIntegrationIfEnabled(IntegrationValues.SHOPIFY_SUBSCRIPTIONS) != null
    }
}
