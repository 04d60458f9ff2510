/*
 * Checks the products that ProductRecommendationsFeatureImpl recommends for one shoe. After
 * StandIn.startApp the titles are expected in this fixed order. After StandIn.pointApp with no
 * integrations enabled, the list is expected to be empty. Each call builds the feature again with
 * empty Dependencies.
 */
package co.belvirex.app.productrecommendations

import co.belvirex.app.StandIn
import co.belvirex.app.productrecommendations.di.ProductRecommendationsFeatureImpl
import co.belvirex.app.subscriptions.useIntegrations
import com.shopify.buy3.Storefront
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductRecommendationsTest {
    private val shoe = Storefront.Product("gid://shopify/Product/1001")

    private fun recommended() = runBlocking {
        ProductRecommendationsFeatureImpl.get(object : ProductRecommendationsFeatureImpl.Dependencies {}).getRecommendedProducts(shoe)
    }

    @Test
    fun nostoRelatedProductsFromCatalog() {
        StandIn.startApp()
        assertEquals(listOf("City Walker Shoe", "Canvas Sneaker", "Hiking Boot", "Sandal Breeze", "Sport Cap"), recommended().map { it.title })
    }

    @Test
    fun noneWhileNostoIsOff() {
        StandIn.pointApp()
        // With no names given, the settings hold an empty integrations list, so no integration is
        // enabled.
        useIntegrations()
        assertEquals(listOf<Storefront.Product>(), recommended())
    }
}
