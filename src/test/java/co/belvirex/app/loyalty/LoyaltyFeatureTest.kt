package co.belvirex.app.loyalty

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.belvirex.app.R
import co.belvirex.app.StandIn
import co.belvirex.app.di.dynamicfeatures.interfaces.LoyaltyFeatureInterface
import co.belvirex.app.loyalty.models.LoyaltyInfo
import co.belvirex.app.loyalty.modules.InternalLoyaltyFeature
import co.belvirex.app.loyalty.modules.LoyaltyFeatureImpl
import co.belvirex.app.loyalty.modules.myrewards.MyRewardsViewModel
import co.belvirex.app.loyalty.modules.myrewardsdialog.MyRewardsDialogViewModel
import co.belvirex.app.loyalty.utils.datasources.*
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.subscriptions.useIntegrations
import co.belvirex.app.utils.dataSources.shopify.customer.ShopifyCustomerDataSource
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyFeatureTest {
    private val deps = object : LoyaltyFeatureInterface.Dependencies {}

    @Before
    fun start() = StandIn.startApp()

    private fun signIn(email: String?) {
        runBlocking { if (email == null) UserRepository.fetchUser() else UserRepository.signIn(email) }
        StandIn.awaitMain { UserRepository.userLiveData.value?.email == email }
    }

    @Test
    fun dialogShowsCustomersPointsAndRewards() {
        signIn("ada@shop.example")
        val feature = LoyaltyFeatureImpl.get(deps)
        val factory = feature.viewModelFactory()
        assertSame(feature.loyaltyRepository, factory.create(MyRewardsViewModel::class.java).loyaltyRepository)
        assertSame(feature.loyaltyRepository, factory.create(MyRewardsDialogViewModel::class.java).loyaltyRepository)
        val dialog = feature.getMyRewardsDialogFragment()
        dialog.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, null)
        val text = { id: Int -> dialog.view?.findViewById<TextView>(id)?.text.toString() }
        StandIn.awaitMain { text(R.id.balanceTextView) == "1200 points" }
        assertEquals("\$5 off\nFree shipping", text(R.id.rewardsTextView))
    }

    @Test
    fun providerPriorityAndAnswerShapes() {
        signIn("ada@shop.example")
        listOf(
            LoyaltySmileDataSource to arrayOf("smile-enterprise", "swell", "lion"),
            LoyaltySwellDataSource to arrayOf("swell", "lion"),
            LoyaltyLionDataSource to arrayOf("lion"),
        ).forEach { (source, names) ->
            useIntegrations(*names)
            assertSame(source, with(InternalLoyaltyFeature) { providesLoyaltyDataSource(providesLoyaltyIntegration(IntegrationHelper)) })
            val info = runBlocking { LoyaltyFeatureImpl.get(deps).loyaltyRepository.fetchLoyaltyInfo() }
            assertEquals(LoyaltyInfo(1200, listOf("\$5 off", "Free shipping")), info)
        }
    }

    @Test
    fun noProviderOrNoCustomerIsSaid() {
        signIn(null)
        listOf(arrayOf<String>() to "Rewards aren't available", arrayOf("lion") to "Sign in to see your rewards").forEach { (names, said) ->
            useIntegrations(*names)
            val viewModel = LoyaltyFeatureImpl.get(deps).viewModelFactory().create(MyRewardsDialogViewModel::class.java)
            viewModel.loadRewards()
            StandIn.awaitMain { viewModel.balanceLiveData.value == said }
        }
        val token = runBlocking { ShopifyCustomerDataSource.createAccessToken("ada@shop.example") }
        PreferencesHelper.getInstance().putString("customer_access_token", token)
        val viewModel = LoyaltyFeatureImpl.get(deps).viewModelFactory().create(MyRewardsDialogViewModel::class.java)
        viewModel.loadRewards()
        StandIn.awaitMain { viewModel.balanceLiveData.value == "1200 points" }
    }
}
