/*
 * Keeps an in-memory list of subscription products and answers lookups against it by raw product
 * id. The data source is chosen lazily on first use: the Shopify source if its flag is on,
 * otherwise Recharge if enabled, otherwise none. init moves to ioDispatcher and loads the list for
 * the current app id. Both isEnabled flags and every lookup depend on that choice and that list,
 * so lookups before init find nothing.
 */
package co.belvirex.app.utils.repositories.subscriptions

import co.belvirex.app.models.subscriptions.SubscriptionProduct
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSource
import co.belvirex.app.utils.dataSources.shopify.subscription.ShopifySubscriptionProductsDataSource
import co.belvirex.app.utils.dataSources.subscription.SubscriptionProductsDataSourceInterface
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.utilities.Logger

import com.shopify.buy3.Storefront

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SubscriptionProductsRepository : SubscriptionProductsRepositoryInterface {

    /**
     * Cached once created; while createDataSource yields null, each access tries to create it
     * again.
     */
    private var dataSource: SubscriptionProductsDataSourceInterface? = null

    /**
     * Read when init is called, so a replacement only affects later calls.
     */
    var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override var products: List<SubscriptionProduct> = listOf()

    override val isEnabled: Boolean
        get() = getDataSource() != null

    override val supportsShopifySubscriptions: Boolean
        get() = isEnabled && getDataSource() is ShopifySubscriptionProductsDataSource

    override suspend fun init() = withContext(ioDispatcher) {
        fetchSubscriptionProducts()
    }

    override fun checkSubscribable(product: Storefront.Product): SubscriptionProduct? {
        return getProduct(RawIdHelper.rawId(product))
    }

    override fun getProduct(productRawId: String): SubscriptionProduct? {
        // Linear scan returning the first match; null when the id is absent or the list is still
        // empty.
        return products.find { it.id == productRawId }
    }

    // Internal functions

    internal suspend fun fetchSubscriptionProducts() {
        try {
            // A missing data source or a null result leaves the current list untouched.
            getDataSource()?.fetchSubscriptionProducts(AppSwitchRepository().getCurrentAppId())
                ?.run {
                    products = this
                }
        } catch (e: Exception) {
            // On failure the error is logged and the previously loaded products stay in place.
            Logger.logError("fetchRechargeProducts", e.message)
        }
    }

    // Private functions

    private fun getDataSource(): SubscriptionProductsDataSourceInterface? {
        if (dataSource == null) {
            dataSource = createDataSource()
        }

        return dataSource
    }

    private fun createDataSource(): SubscriptionProductsDataSourceInterface? {
        return when {
            ShopifySubscriptionProductsDataSource.isEnabled -> ShopifySubscriptionProductsDataSource()
            RechargeDataSource.isEnabled -> RechargeDataSource
            else -> null
        }
    }

}
