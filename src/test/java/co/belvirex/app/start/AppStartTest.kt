/*
 * Starts HomeActivity on empty MerchantSettings after StandIn.pointApp, then waits until
 * AppStartUpRepository reports that it is initialized. The main nav host should sit on the search
 * route, the barcode and tab views should show, and the first layer of the cart icon should come
 * from the handcart drawable. Clicking the start icon, the end text and the cart should start
 * GenericActivity, WebViewActivity and CartActivity, while each view stays shown.
 */
package co.belvirex.app.start

import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import co.belvirex.app.R
import co.belvirex.app.StandIn
import co.belvirex.app.models.settings.MerchantSettings
import co.belvirex.app.modules.home.HomeActivity
import co.belvirex.app.utils.repositories.startup.AppStartUpRepository
import co.belvirex.commondomain.global.BelvirexConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startUpThenHomeShowsTitleBarCartAndSearch() {
        BelvirexConfiguration.settings = MerchantSettings()
        StandIn.pointApp()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StandIn.awaitMain { AppStartUpRepository.isInitialized }
        val nav = (home.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController
        assertEquals("search", nav.currentDestination?.route)
        assertTrue(home.findViewById<View>(R.id.barcodeScannerLayout).isShown && home.findViewById<View>(R.id.tabLayout).isShown)
        val b = home.binding
        val cart = (b.cartIconView.drawable as LayerDrawable).getDrawable(0)
        assertEquals(R.drawable.menu_icon_handcart, shadowOf(cart).createdFromResId)
        // Each entry pairs the view's visibility with the simple class name of the activity its
        // click started. The intent is read right after each click, so the three results cannot be
        // mixed up.
        val opened = listOf(b.startNavItemIcon, b.endNavItemText, b.cartIconView).map {
            it.performClick()
            "${it.isShown} " + shadowOf(home).nextStartedActivity.component?.className?.substringAfterLast('.')
        }
        assertEquals(listOf("true GenericActivity", "true WebViewActivity", "true CartActivity"), opened)
    }
}
