/*
 * Customer calls to the storefront client, each run on the IO dispatcher.
 */
package co.belvirex.app.utils.dataSources.shopify.customer

import co.belvirex.app.utils.dataSources.shopify.shopifyClient
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShopifyCustomerDataSource {

    suspend fun createAccessToken(email: String): String? = withContext(Dispatchers.IO) {
        shopifyClient.customerAccessTokenCreate(email)
    }

    /**
     * Takes a customer access token, such as one from createAccessToken.
     */
    suspend fun fetchCustomer(accessToken: String): Storefront.Customer? = withContext(Dispatchers.IO) {
        shopifyClient.customer(accessToken)
    }
}
