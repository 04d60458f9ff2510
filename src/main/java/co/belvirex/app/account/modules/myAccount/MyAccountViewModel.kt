/*
 * Backs the my-account screen: getUserInfo fills the menu options from the settings and refreshes
 * the customer behind a progress flag, onResume rebuilds the recently viewed list, and menu clicks
 * become SingleLiveEvent emissions that the screen observes to navigate. Its coroutines run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package co.belvirex.app.account.modules.myAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepository
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.commonandroid.SingleLiveEvent
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.datamodel.helpers.RawIdHelper
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

class MyAccountViewModel(
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val productsDataSource: ProductsDataSourceInterface = ShopifyProductsDataSource,
    private val subscriptionProductsRepository: SubscriptionProductsRepositoryInterface = SubscriptionProductsRepository,
) : ViewModel() {

    /**
     * This is the repository's own user LiveData, so any change to the stored customer reaches
     * this screen.
     */
    val customerLiveData: LiveData<Storefront.Customer?> = userRepository.userLiveData

    private val mutableProgressLiveData = MutableLiveData(false)
    val progressLiveData: LiveData<Boolean> = mutableProgressLiveData

    private val mutableRecentlyViewedItemsLiveData = MutableLiveData<List<ProductWithVariantId>>()
    val recentlyViewedItemsLiveData: LiveData<List<ProductWithVariantId>> = mutableRecentlyViewedItemsLiveData

    private val mutableShowEmptyRecentlyViewedView = MutableLiveData<Boolean>()
    val showEmptyRecentlyViewedView: LiveData<Boolean> = mutableShowEmptyRecentlyViewedView

    private val mutableAccountMenuOptionsLiveData = MutableLiveData<List<AccountMenuOption>>()
    val accountMenuOptionsLiveData: LiveData<List<AccountMenuOption>> = mutableAccountMenuOptionsLiveData

    val showMyLoyaltyRewards = SingleLiveEvent<Unit>()
    val showProductDetailsLiveEvent = SingleLiveEvent<ProductWithIntentParams>()
    val showSubscriptionsOnWebLiveEvent = SingleLiveEvent<String>()
    val showMyOrdersLiveEvent = SingleLiveEvent<Unit>()
    val showMyWishlistsLiveEvent = SingleLiveEvent<Unit>()
    val showContactSharingLiveEvent = SingleLiveEvent<Unit>()
    val showMySubscriptionsLiveEvent = SingleLiveEvent<Unit>()

    /**
     * A getter, so each use reads the current BelvirexConfiguration settings.
     */
    private val settings get() = BelvirexConfiguration.settings

    fun getUserInfo() {
        // Null becomes an empty list, so the menu then shows no rows.
        mutableAccountMenuOptionsLiveData.value = settings.accountMenuOptions.orEmpty()
        // Set before launching so that the indicator shows at once; the coroutine clears it after
        // fetchUser returns.
        mutableProgressLiveData.value = true
        viewModelScope.launch {
            userRepository.fetchUser()
            mutableProgressLiveData.value = false
        }
    }

    /**
     * Reloads the recently viewed products, as the details screen may have added one.
     */
    fun onResume() {
        // Keeps the stored order and fetches all the products in one batch, without full product
        // data.
        viewModelScope.launch {
            val recentlyViewed = ProductDetailsNavigator.getRecentlyViewed()
            // Keyed by raw ID so that each stored entry can find its product; if two results share
            // a raw ID, the later one wins.
            val products = productsDataSource.findProductsById(
                recentlyViewed.map { RawIdHelper.toProductId(it.productRawId) },
                fetchFullProduct = false
            ).associateBy { RawIdHelper.rawId(it) }
            // Entries whose product did not come back are dropped: stored A, B, C with only A and
            // C found yield A then C, each with its saved variant ID.
            val items = recentlyViewed.mapNotNull { item ->
                products[item.productRawId]?.let { ProductWithVariantId(it, item.variantId) }
            }
            mutableRecentlyViewedItemsLiveData.value = items
            // True whenever nothing could be shown, including when every lookup missed.
            mutableShowEmptyRecentlyViewedView.value = items.isEmpty()
        }
    }

    /**
     * Subscriptions open in the app with Shopify's subscriptions, else on the subscriptions portal.
     */
    fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption) {
        when (accountMenuOption) {
            AccountMenuOption.MY_ORDERS -> showMyOrdersLiveEvent.value = Unit
            AccountMenuOption.MY_WISHLISTS -> showMyWishlistsLiveEvent.value = Unit
            AccountMenuOption.CONTACT_SHARING -> showContactSharingLiveEvent.value = Unit
            AccountMenuOption.MY_LOYALTY_REWARDS -> showMyLoyaltyRewards.value = Unit
            AccountMenuOption.MY_SUBSCRIPTIONS -> {
                // Example: with Shopify subscriptions supported, or with no portal URL set, the
                // in-app screen opens; only when neither holds does the URL go to the web event.
                val portalUrl = settings.subscriptionsPortalUrl
                if (subscriptionProductsRepository.supportsShopifySubscriptions || portalUrl == null) {
                    showMySubscriptionsLiveEvent.value = Unit
                } else {
                    showSubscriptionsOnWebLiveEvent.value = portalUrl
                }
            }
            AccountMenuOption.GIFT_CARD -> showGiftCard()
        }
    }

    private fun showGiftCard() {
        // If no gift card product is configured, the click does nothing.
        val productId = settings.giftCardProductId ?: return
        viewModelScope.launch {
            // Loads full product data this time, since the result opens the details screen; if
            // nothing is found, no event fires.
            productsDataSource.findProductsById(listOf(RawIdHelper.toProductId(productId)), fetchFullProduct = true)
                .firstOrNull()
                ?.let { showProductDetailsLiveEvent.value = ProductWithIntentParams(it, ProductViewSource.account_menu) }
        }
    }
}
