package co.belvirex.app.account

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.StandIn
import co.belvirex.app.StandIn.awaitMain
import co.belvirex.app.models.settings.FeatureFlags
import co.belvirex.app.models.settings.MerchantSettings
import co.belvirex.app.modules.home.HomeActivity
import co.belvirex.app.signin.SignInFragment
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.commonui.enums.AddressableActivities.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAccountFragmentTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java)
    private val host get() = home.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
    private val route get() = host.navController.currentDestination?.route
    private val greeting get() = home.get().findViewById<TextView>(R.id.hiUserLabel)?.text.toString()

    private fun open(email: String? = null) {
        email?.let { runBlocking { UserRepository.signIn(it) } }
        home.setup().get().let { host.navController.navigate("account") }
    }

    private fun configure(settings: MerchantSettings) {
        BelvirexConfiguration.settings = settings
        runBlocking { AppConfigRepository.initializeApp("YOUR_APP_ID") }
    }

    private fun shown(id: Int) = home.get().findViewById<View>(id)!!.isShown

    private fun tap(title: String?, list: Int = R.id.accountMenuRecyclerView) = shadowOf(home.get()).run {
        home.get().findViewById<RecyclerView>(list)!!.children.first { title == null || (it as TextView).text == title }.performClick()
        awaitMain { peekNextStartedActivity() != null }
        nextStartedActivity
    }

    private fun assertOpens(address: AddressableActivities, title: String) =
        assertEquals(address.getIntentFor(home.get().packageName).component, tap(title).component)

    @Test
    fun signedInCustomerSeesGreetingMenuAndRecentlyViewedProduct() {
        StandIn.startApp()
        open("ada@shop.example")
        awaitMain { greeting == "Hi, Ada Lovelace" && !shown(R.id.progressIndicator) }
        assertOpens(PRODUCT_DETAILS_ACTIVITY, "Gift card")
        home.pause().resume()
        awaitMain { shown(R.id.recentlyViewedRecyclerView) }
        assertEquals("gid://shopify/Product/1010", tap(null, R.id.recentlyViewedRecyclerView).getStringExtra("product_id"))
    }

    @Test
    fun menuOptionsOpenTheirAddressesWithSubscriptionsOnTheWebOrInTheApp() {
        StandIn.startApp()
        open("alan@shop.example")
        awaitMain { shown(R.id.recentlyViewedEmptyStateView) && !shown(R.id.recentlyViewedRecyclerView) }
        mapOf(MY_ORDERS_ACTIVITY to "My orders", WISHLISTS_ACTIVITY to "My wishlists", REFERRAL_ACTIVITY to "Invite friends",
            MY_LOYALTY_REWARDS_ACTIVITY to "My rewards").forEach(::assertOpens)
        val settings = BelvirexConfiguration.settings
        assertEquals(settings.subscriptionsPortalUrl, tap("My subscriptions").getStringExtra("url"))
        BelvirexConfiguration.settings = settings.copy(subscriptionsPortalUrl = null)
        assertOpens(SUBSCRIPTIONS_ACTIVITY, "My subscriptions")
        BelvirexConfiguration.settings = settings
    }

    @Test
    fun loggedOutStaysWithoutBottomTabsElseSignsInThroughTheStandInScreen() {
        StandIn.startApp()
        val settings = BelvirexConfiguration.settings
        configure(settings.copy(featureFlags = FeatureFlags(bottomNav = false)))
        open()
        awaitMain { !shown(R.id.progressIndicator) }
        assertEquals("account", route)
        configure(settings)
        host.navController.navigate("account")
        awaitMain { route == "sign-in?source={source}" }
        val signIn = host.childFragmentManager.primaryNavigationFragment as SignInFragment
        assertEquals("account_page", signIn.requireArguments().getString("source"))
        signIn.emailEditText.setText("ada@shop.example")
        signIn.signInButton.performClick()
        awaitMain { route == "account" && greeting == "Hi, Ada Lovelace" }
    }

    @Test
    fun screenIsPoppedWhileStartUpIsNotFinished() {
        open()
        awaitMain { route == "search" }
    }
}
