package co.belvirex.app.di

import co.belvirex.app.ViewModelFactory
import co.belvirex.app.di.app.*
import co.belvirex.app.loyalty.modules.myrewards.MyRewardsViewModel
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @Test
    fun providersHandOutSharedObjects() {
        mapOf(
            AppModule_Companion_ProvidesBelvirexUserRepositoryFactory.create() to BelvirexUserRepository,
            AppModule_Companion_ProvidesCartRepositoryFactory.create() to CartRepository,
            AppModule_Companion_ProvidesCheckoutRepositoryFactory.create() to CheckoutRepository,
            AppModule_Companion_ProvidesUserRepositoryFactory.create() to UserRepository,
        ).forEach { (factory, shared) -> assertSame(shared, factory.get()) }
        assertThrows(IllegalArgumentException::class.java) { ViewModelFactory(mapOf()).create(MyRewardsViewModel::class.java) }
    }

    @Test
    fun applicationStartsBugsnag() {
        var event: Event? = null
        Bugsnag.notify(Exception()) { event = it; false }
        val e = event!!
        val app = mapOf("appId" to "YOUR_APP_ID", "name" to "Belvirex Shop", "internalVersion" to "1", "appStoreVersion" to "1 (111)")
        assertEquals(app, e.getMetadata("Belvirex App"))
        assertEquals(listOf("1", 111, true), listOf(e.app.version, e.app.versionCode, e.errors[0].stacktrace[0].inProject))
    }
}
