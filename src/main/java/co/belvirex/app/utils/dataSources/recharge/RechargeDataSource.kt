/*
 * Reads Recharge subscription products through Retrofit, using the token of the enabled Recharge
 * integration. It keeps only products that carry a Shopify product id.
 */
package co.belvirex.app.utils.dataSources.recharge

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.subscriptions.RechargeIntegration
import co.belvirex.app.models.subscriptions.SubscriptionProduct
import co.belvirex.app.utils.dataSources.subscription.SubscriptionProductsDataSourceInterface
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.commondomain.integrations.IntegrationValues
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET

/**
 * Recharge's subscription products, from its API with the integration's access token.
 */
object RechargeDataSource : SubscriptionProductsDataSourceInterface {

    private interface RechargeService {
        @GET("products")
        suspend fun getProducts(): RechargeProductsResponse
    }

    private class RechargeProductsResponse(val products: List<RechargeProduct>?)

    /**
     * JSON names are mapped with SerializedName; title has no annotation, so it is read from the
     * field of the same name.
     */
    private class RechargeProduct(
        @SerializedName("shopify_product_id") val shopifyProductId: String?,
        val title: String?,
        @SerializedName("plan_names") val planNames: List<String>?,
    )

    /**
     * Null when the Recharge integration is disabled or is not a RechargeIntegration.
     */
    private val integration: RechargeIntegration?
        get() = IntegrationHelper.getIntegrationIfEnabled(IntegrationValues.RECHARGE) as? RechargeIntegration

    val isEnabled: Boolean
        get() = integration != null

    override suspend fun fetchSubscriptionProducts(appId: String): List<SubscriptionProduct>? {
        // A service is created on every call, with the current token sent in a header. With no
        // integration, the header value is empty.
        val service = RetrofitHelper.create(
            RechargeService::class.java, RetrofitHelper.RECHARGE, "https://api.rechargeapps.com/",
            mapOf("X-Recharge-Access-Token" to integration?.apiToken.orEmpty())
        )
        // Products without a Shopify id are dropped, and a missing title or plan list becomes
        // empty. A missing products list gives null instead of an empty list.
        return service.getProducts().products?.mapNotNull { product ->
            product.shopifyProductId?.let { SubscriptionProduct(it, product.title.orEmpty(), product.planNames.orEmpty()) }
        }
    }
}
