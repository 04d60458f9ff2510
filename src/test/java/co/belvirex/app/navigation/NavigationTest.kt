/*
 * Robolectric tests for three parts of navigation: GenericNavigator turning Destinations into
 * started activities and building the generic nav graph, AppConfigRepository mapping paths to
 * routes and building HomeUIState, and CartIconDrawableHelper layering the cart icon. The state
 * helper runs AppConfigRepository.initializeApp and then reads the state it posted to its
 * LiveData. The icon helper gives CartIconDrawableHelper a configuration and a repository built
 * inline, so each icon fallback case can be set up without the app's settings.
 * BelvirexConfiguration.settings is global, so the home-state test saves it before replacing it
 * and puts it back before the later calls.
 */
package co.belvirex.app.navigation

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import co.belvirex.app.R
import co.belvirex.app.StandIn
import co.belvirex.app.models.settings.AppSettings
import co.belvirex.app.models.settings.MerchantSettings
import co.belvirex.app.modules.generic.GenericActivity
import co.belvirex.app.search.modules.search.SearchFragment
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.app.utils.helpers.CartIconDrawableHelper
import co.belvirex.app.utils.navigation.GenericNavigator
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commonuicompose.state.BottomNavBarUIState
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.commonuicompose.state.TitleBarUIState
import co.belvirex.commonuicompose.theme.BelvirexComponents
import co.belvirex.commonuicompose.theme.BottomNavBarComponent
import co.belvirex.commonuicompose.ui.Screen
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun destinationsOpenWebViewOrGenericScreenWhoseGraphHoldsMenuIds() {
        StandIn.startApp()
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call navigates from the plain activity and returns the intent it started, or null
        // when none was started. nextStartedActivity removes the intent it returns, so each
        // Destination is checked on its own.
        val open = { d: Destination -> GenericNavigator.navigateToDestination(context, d); shadowOf(context).nextStartedActivity }
        // A WEB destination with no URL is expected to start nothing at all.
        assertEquals(null, open(Destination(Type.WEB)))
        // With a URL, the started intent is expected to carry it under the "url" extra.
        assertEquals("https://a.example", open(Destination(Type.WEB, "https://a.example")).getStringExtra("url"))
        // The intent started for INTERNAL "/search" is replayed into a real GenericActivity, so
        // the test can check which fragment its nav host shows.
        val generic = Robolectric.buildActivity(GenericActivity::class.java, open(Destination(Type.INTERNAL, "/search")))
        val host = generic.setup().get().supportFragmentManager.findFragmentById(R.id.genericNavHost) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SearchFragment)
        // The graph is rebuilt with "account" as its start. The sign-in route must declare its
        // "source" argument, and menuDestinationIdMap must map each MenuDestination to the id of
        // the node that has the matching route.
        GenericNavigator.initializeNavGraph(host.navController, "account")
        val g = host.navController.graph
        assertTrue("source" in g.findNode("sign-in?source={source}")!!.arguments)
        val ids = mapOf(MenuDestination.MY_ACCOUNT to g.findNode("account")!!.id, MenuDestination.SEARCH to g.findNode("search")!!.id)
        assertEquals(ids, GenericNavigator.menuDestinationIdMap)
    }

    @Test
    fun toNavRouteMapsKnownPathsOnly() = with(AppConfigRepository) {
        // The leading slash is dropped, "wishlist" maps to the plural route, and a path with no
        // known route gives null.
        assertEquals(listOf("cart", "wishlists", null), listOf("/cart", "wishlist", "/store-locator").map { it.toNavRoute() })
    }

    /**
     * Runs initializeApp to completion and calls awaitMain with a condition that is already true
     * before reading the posted state. The !! fails the test if no state was posted.
     */
    private fun state(appId: String): HomeUIState {
        runBlocking { AppConfigRepository.initializeApp(appId) }
        StandIn.awaitMain { true }
        return AppConfigRepository.homeUIStateLiveData.value!!
    }

    @Test
    fun initializeAppBuildsHomeStateFromConfigOrDefaults() {
        StandIn.startApp()
        val settings = BelvirexConfiguration.settings
        BelvirexConfiguration.settings = MerchantSettings()
        // With empty MerchantSettings the state is expected to hold default components and neither
        // a title bar nor a bottom bar.
        assertEquals(HomeUIState(BelvirexComponents(), null, null), state("YOUR_APP_ID"))
        BelvirexConfiguration.settings = settings
        // An unknown app id is expected to fall back to these five default tabs, in this order.
        val tabs = state("NO_SUCH_APP").bottomNavBarUIState!!.screens
        assertEquals(listOf("home", "collections", "cart", "account", "search"), tabs.map { it.route })
        val s = state("YOUR_APP_ID")
        val (start, center) = s.titleBarUIState!!
        // For the configured app, the start item of the title bar is the account icon, a centre
        // item exists and navigateByBottomTab is true.
        assertEquals(R.drawable.menu_icon_account, (start as NavItemConfig.NavItemIcon).resourceId)
        assertTrue(center != null && s.navigateByBottomTab!!)
        // Stores, Alerts left out.
        assertEquals(listOf("Search", "Cart", "Account"), s.bottomNavBarUIState!!.screens.map { it.title })
        // Only tabActiveColor differs from a default BottomNavBarComponent, so this equality fails
        // if the config sets any other bottom-nav field.
        assertEquals(BottomNavBarComponent(tabActiveColor = androidx.compose.ui.graphics.Color(0xFFE65100)), s.components.bottomNav)
    }

    /**
     * Puts the cart in the start slot of the title bar with the bookmark icon, so the tests can
     * see when this source wins.
     */
    private val titleCart = TitleBarUIState(NavItemConfig.NavItemCart(null, R.drawable.menu_icon_bookmark), null, null)

    /**
     * The configuration has accent #00FF00 and an AppSettings cart icon name. The repository only
     * holds a HomeUIState with the given title bar and, when tab is not null, one bottom tab with
     * that route and the browse icon. initializeApp does nothing, so the helper sees only this
     * state.
     */
    private fun icon(bar: TitleBarUIState?, tab: String?, cartIcon: String? = null, count: Int = 3): LayerDrawable {
        val config = object : BelvirexConfigurationInterface {
            override val merchantThemeIcon = null
            override val merchantThemeAccent = "#00FF00"
            override val app = AppSettings(cartIcon)
        }
        val tabs = tab?.let { BottomNavBarUIState(listOf(Screen("", it, R.drawable.menu_icon_browse))) }
        val repository = object : AppConfigRepositoryInterface {
            override val homeUIStateLiveData = MutableLiveData(HomeUIState(BelvirexComponents(), bar, tabs))
            override suspend fun initializeApp(appId: String) = Unit
        }
        return CartIconDrawableHelper(config, repository).build(app, count)
    }

    /**
     * Gives the resource id that the first layer was inflated from, which tells which icon was
     * chosen.
     */
    private fun LayerDrawable.iconRes() = shadowOf(getDrawable(0)).createdFromResId

    @Test
    fun cartIconLayersFollowFallbackOrderWithAccentBadge() {
        // Worked order: a bottom tab routed "cart" wins and gives the browse icon. Without it, the
        // title-bar cart gives bookmark, ahead of the AppSettings name (account). With none of
        // these the bag icon is used.
        val d = icon(titleCart, "cart")
        assertEquals(R.drawable.menu_icon_browse, d.iconRes())
        // The layer that shows the product count is expected to be painted with the configured
        // accent colour.
        assertEquals(0xFF00FF00.toInt(), (d.findDrawableByLayerId(R.id.cartProductCount) as ShapeDrawable).paint.color)
        assertEquals(R.drawable.menu_icon_bookmark, icon(titleCart, "search", "menu-icon-account").iconRes())
        assertEquals(R.drawable.menu_icon_account, icon(titleCart, null, "menu-icon-account").iconRes())
        // With a count of 0, the second layer is expected to be a plain ColorDrawable instead of a
        // badge.
        val bag = icon(null, null, count = 0)
        assertEquals(R.drawable.menu_icon_bag, bag.iconRes())
        assertTrue(bag.getDrawable(1) is ColorDrawable)
    }

    @Test
    fun animateAddProductLeavesRestingIcon() {
        app.setTheme(R.style.Theme_Belvirex)
        val fab = FloatingActionButton(app)
        // Animates adding 2 products, then idles the main looper for 3 seconds so the animation
        // can run to its end. Only then are the height and insets of the second layer read.
        CartIconDrawableHelper().animateAddProduct(app, fab, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val d = fab.drawable as LayerDrawable
        assertEquals(listOf(14, 18, 0), listOf(d.getLayerHeight(1), d.getLayerInsetLeft(1), d.getLayerInsetTop(1)))
    }
}
