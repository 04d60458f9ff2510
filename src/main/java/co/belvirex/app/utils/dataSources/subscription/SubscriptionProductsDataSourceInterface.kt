/*
 * Fetches an app's subscription products by app id in a coroutine; the result may be null.
 */
package co.belvirex.app.utils.dataSources.subscription

import co.belvirex.app.models.subscriptions.SubscriptionProduct

interface SubscriptionProductsDataSourceInterface {
    suspend fun fetchSubscriptionProducts(appId: String): List<SubscriptionProduct>?
}
