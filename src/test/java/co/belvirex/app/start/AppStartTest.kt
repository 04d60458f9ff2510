package co.belvirex.app.start

import co.belvirex.app.StandIn
import co.belvirex.app.modules.home.HomeActivity
import co.belvirex.commondomain.global.BelvirexConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startUpLoadsSettingsAndHomeShowsSearch() {
        StandIn.startApp()
        assertEquals("#E65100", BelvirexConfiguration.merchantThemeAccent)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StandIn.awaitMain { true }
        assertTrue(activity.binding.startNavItemIcon.isShown)
    }
}
