/*
 * Tests how SubscriptionProductsRepository loads subscribable products from the enabled
 * integrations. useIntegrations replaces the global settings with MerchantSettings holding one
 * enabled integration per name, each with the same placeholder credentials. The repository is an
 * object whose state outlives a single test. For that reason the @Before step clears its static
 * dataSource field and its products, so every test starts with no source chosen.
 */
package co.belvirex.app.subscriptions

import co.belvirex.app.StandIn
import co.belvirex.app.models.settings.MerchantSettings
import co.belvirex.app.models.subscriptions.SubscriptionProduct
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepository as Repo
import co.belvirex.commondomain.global.BelvirexConfiguration
import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

fun useIntegrations(vararg names: String) {
    BelvirexConfiguration.settings = MerchantSettings(integrations = names.map {
        JsonParser.parseString("""{"name":"$it","enabled":true,"apiToken":"t","apiKey":"k"}""").asJsonObject
    })
}

@RunWith(RobolectricTestRunner::class)
class SubscriptionProductsTest {

    @Before
    fun forgetSource() {
        // dataSource is private and static, so it is reached by reflection and set to null.
        Repo.javaClass.getDeclaredField("dataSource").run { isAccessible = true; set(null, null) }
        Repo.products = listOf()
    }

    @Test
    fun startUpLoadsRechargeProducts() {
        StandIn.startApp()
        assertEquals(listOf("1006", "1007", "1009"), Repo.products.map { it.id })
        // Product 1006 is expected to be subscribable with one plan, and with Recharge alone,
        // Shopify subscriptions are not supported.
        assertEquals(listOf("Deliver every month"), Repo.checkSubscribable(Storefront.Product("gid://shopify/Product/1006"))?.planNames)
        assertFalse(Repo.supportsShopifySubscriptions)
    }

    @Test
    fun shopifySellingPlansTakePrecedence() {
        // With both integrations enabled, init is expected to use Shopify selling plans and still
        // find product 1007.
        useIntegrations("recharge", "shopify-subscriptions")
        runBlocking { Repo.init() }
        assertTrue(Repo.supportsShopifySubscriptions)
        assertEquals("Wool Socks", Repo.getProduct("1007")?.title)
    }

    @Test
    fun noSourceOrFailingFetchKeepsProducts() {
        useIntegrations()
        runBlocking { Repo.init() }
        assertFalse(Repo.isEnabled)
        useIntegrations("recharge")
        PreferencesHelper.getInstance().putString("base_url_recharge", StandIn.server.baseUrl("none"))
        val kept = listOf(SubscriptionProduct("1", "", listOf()))
        Repo.products = kept
        runBlocking { Repo.init() }
        // After the failed Recharge fetch, products must be the very same list object, and the
        // failure must be logged under fetchRechargeProducts.
        assertSame(kept, Repo.products)
        assertFalse(ShadowLog.getLogsForTag("fetchRechargeProducts").isEmpty())
    }
}
