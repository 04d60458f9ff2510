/*
 * Shows the account screen: a greeting, a menu of account options and a list of recently viewed
 * products, each filled from MyAccountViewModel's LiveData. When the view is created it first
 * checks that app start-up has finished. If so, it registers observers, asks the view model for
 * user info and builds both lists; if not, it pops itself off the back stack. Menu taps go back
 * into the view model, which answers through events that open other activities, the wishlist,
 * product details or a web view. A second view model, shared with the host activity, reports login
 * state and can send the user to sign-in.
 */
package co.belvirex.app.account.modules.myAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.account.databinding.FragmentMyAccountBinding
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.account.utils.adapters.AccountMenuAdapter
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.account.utils.listeners.AccountMenuListener
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.adapters.ProductWithVariantAdapter
import co.belvirex.app.utils.extensions.startActivity
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.app.utils.navigation.WishlistNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commonandroid.setupSingleEventObserver
import co.belvirex.commonandroid.extensions.safeFindNavController
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commonui.enums.AddressableActivities
import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront
import com.belvirex.tracker.events.AccountCreateSource
import com.belvirex.tracker.events.ProductViewSource

class MyAccountFragment : BaseFragmentBinding<FragmentMyAccountBinding>(), AccountMenuListener {

    /**
     * Null when the fragment is detached or the host is not a BaseActivity.
     */
    private val baseActivity: BaseActivity? get() = activity as? BaseActivity

    private var recentlyViewedAdapter: ProductWithVariantAdapter? = null
    private var accountMenuAdapter: AccountMenuAdapter? = null

    /**
     * Created on first access, which happens in setupObservers during onViewCreated.
     */
    private val viewModel by lazy { createViewModel<MyAccountViewModel>() }

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance. It
     * is first accessed in setupAccountObservers, which runs only after baseActivity was non-null
     * in onViewCreated.
     */
    private val accountViewModel by viewModels<AccountViewModel>(
        ownerProducer = { baseActivity as AppCompatActivity },
        factoryProducer = { accountViewModelFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The comparison with true treats a null activity or repository as not initialized, so
        // either case takes the pop-back-stack branch.
        if (baseActivity?.appStartUpRepository?.isInitialized == true) {
            setupObservers()
            viewModel.getUserInfo()
            setupView()
            setupAccountObservers()
        } else {
            // App start-up is not finished, so leave this screen
            baseActivity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, while getUserInfo runs only when the view is
        // created.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Detaches the adapters before the view goes away, so the RecyclerViews release them; the
        // adapter fields stay set until setupRecyclerViews replaces them on the next view.
        binding.recentlyViewedRecyclerView.adapter = null
        binding.accountMenuRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupView() {
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        accountMenuAdapter = AccountMenuAdapter(this@MyAccountFragment).also {
            binding.accountMenuRecyclerView.adapter = it
        }
        // Each new view has its own RecyclerView, so one divider is added per view.
        binding.accountMenuRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            )
        )

        // Forwards the clicked product's variant id and source unchanged to the product screen.
        val productWithVariantIdListener = object : ProductWithVariantIdListener {
            override fun onProductClicked(productWithVariantId: ProductWithVariantId, source: ProductViewSource) {
                showProductWithVariantId(productWithVariantId, source)
            }
        }

        // Every click from this adapter reports account_recently_viewed_block as its source.
        recentlyViewedAdapter =
            ProductWithVariantAdapter(Glide.with(this), productWithVariantIdListener,  ProductViewSource.account_recently_viewed_block)

        binding.recentlyViewedRecyclerView.adapter = recentlyViewedAdapter
    }

    private fun setupObservers() {
        viewModel.apply {
            setupObserver(customerLiveData to ::customerObserver)
            setupObserver(progressLiveData to ::progressObserver)
            setupObserver(recentlyViewedItemsLiveData to ::recentlyViewedObserver)
            setupObserver(showEmptyRecentlyViewedView to ::showEmptyRecentlyViewedViewObserver)
            setupObserver(accountMenuOptionsLiveData to ::accountMenuOptionsObserver)
            // Single-event observers use lambdas that ignore the payload; the plain observers
            // receive the emitted value.
            setupSingleEventObserver(showMyLoyaltyRewards to { showMyLoyaltyRewardObserver() })
            setupObserver(showProductDetailsLiveEvent to ::showProductDetailsObserver)
            setupObserver(showSubscriptionsOnWebLiveEvent to ::showSubscriptionsOnWebObserver)
            setupSingleEventObserver(showMyOrdersLiveEvent to { showMyOrdersObserver() })
            setupSingleEventObserver(showMyWishlistsLiveEvent to { showMyWishlistsObserver() })
            setupSingleEventObserver(showContactSharingLiveEvent to { showContactSharingObserver() })
            setupSingleEventObserver(showMySubscriptionsLiveEvent to { showMySubscriptionsObserver() })
        }
    }

    private fun setupAccountObservers() {
        accountViewModel.apply {
            setupObserver(isLoggedInLiveData to ::isLoggedInObserver)
        }
    }

    private fun isLoggedInObserver(isLoggedIn: Boolean) {
        // A logged-out user is redirected only when the screen was reached through the bottom tab;
        // otherwise the screen stays as it is.
        if (!isLoggedIn && accountViewModel.navigateByBottomTab) {
            // Navigates by a route string that carries the sign-in source as a query parameter.
            safeFindNavController()?.navigate("sign-in?source=${AccountCreateSource.account_page}")
        }
    }

    private fun showProductWithVariantId(productWithVariantId: ProductWithVariantId, source: ProductViewSource) {
        showProductScreen(productWithVariantId.product, source, productWithVariantId.variantId)
    }

    /**
     * The defaults let the two callers pass different data. Recently viewed items pass a variantId
     * and no collection, so the collection id and title are both null. showProductDetailsObserver
     * passes a collection and no variant.
     */
    private fun showProductScreen(product: Storefront.Product, source: ProductViewSource, variantId: String? = null, collection: BelvirexCollection? = null) {
        ProductDetailsNavigator.openProductDetails(
            requireContext(),
            product,
            source,
            variantId,
            collection?.id,
            collection?.displayTitle
        )
    }

    private fun progressObserver(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
    }

    private fun customerObserver(customer: Storefront.Customer?) {
        // A null customer passes a null display name into the format string.
        binding.hiUserLabel.text = getString(R.string.account_welcome, customer?.displayName)
    }

    private fun recentlyViewedObserver(recentlyViewed: List<ProductWithVariantId>) {
        // The first list to arrive makes the section visible; bind gives the adapter the new list.
        binding.recentlyViewedSection.visible()
        recentlyViewedAdapter?.bind(recentlyViewed)
    }

    /**
     * For example, show = true hides the list and shows the empty state, and show = false does the
     * reverse; in both cases the section itself stays visible.
     */
    private fun showEmptyRecentlyViewedViewObserver(show: Boolean) {
        binding.apply {
            recentlyViewedSection.visible()
            recentlyViewedRecyclerView.setVisible(!show)
            recentlyViewedEmptyStateView.setVisible(show)
        }
    }

    private fun accountMenuOptionsObserver(options: List<AccountMenuOption>) {
        accountMenuAdapter?.setAccountMenuOptions(options)
    }

    /**
     * Menu clicks travel from the adapter to here and then to the view model, which answers
     * through one of the show events observed above.
     */
    override fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption) {
        viewModel.onAccountMenuOptionClicked(accountMenuOption)
    }

    private fun showMyOrdersObserver() {
        startActivity(AddressableActivities.MY_ORDERS_ACTIVITY)
    }

    private fun showProductDetailsObserver(productWithIntentParams: ProductWithIntentParams) {
        showProductScreen(productWithIntentParams.product, productWithIntentParams.source, collection = productWithIntentParams.collection)
    }

    private fun showMyWishlistsObserver() {
        WishlistNavigator.openWishlistActivity(requireContext())
    }

    private fun showContactSharingObserver() {
        startActivity(AddressableActivities.REFERRAL_ACTIVITY)
    }

    private fun showMySubscriptionsObserver() {
        startActivity(AddressableActivities.SUBSCRIPTIONS_ACTIVITY)
    }

    private fun showMyLoyaltyRewardObserver() {
        startActivity(AddressableActivities.MY_LOYALTY_REWARDS_ACTIVITY)
    }

    /**
     * Opens the URL carried by the event in the in-app web view.
     */
    private fun showSubscriptionsOnWebObserver(url: String) {
        WebViewNavigator.openWebViewActivity(requireContext(), url)
    }
}
