/*
 * Runs the product search screen: it forwards search bar input, tab picks and pill taps to
 * SearchViewModel and draws that model's LiveData through the observer methods. Setup in
 * onViewCreated wires the toolbar and search bar first, then the click handlers and tab listener,
 * then the observers, and the results list last. The search bar is the host ProductsListActivity's
 * when the fragment sits in that activity, and otherwise the fragment's own. Depending on
 * viewModel.showProductsList(), a search either opens ProductsListActivity or fills this
 * fragment's own results list. Barcode and photo search run in separate activities, and only the
 * barcode result flows back into the model.
 */
package co.belvirex.app.search.modules.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import co.belvirex.app.R
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.search.databinding.FragmentSearchBinding
import co.belvirex.app.search.modules.barcodeScanner.BarcodeScannerActivity
import co.belvirex.app.search.modules.photosearch.PhotoSearchActivity
import co.belvirex.app.search.modules.productsList.ProductsListActivity
import co.belvirex.app.search.modules.search.viewobjects.SearchTab
import co.belvirex.app.search.modules.search.viewobjects.SearchTabs
import co.belvirex.app.search.utils.adapters.ProductSearchAdapter
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.SearchListener
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commonandroid.setupToolbar
import co.belvirex.commonandroid.extensions.getCompatColor
import co.belvirex.commonandroid.extensions.recyclerview.endOfListReachedListener
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commonui.customviews.SearchBar
import co.belvirex.commonui.listeners.InlineSelectorPillListener
import co.belvirex.commonui.viewitems.InlineSelectorPillViewItem
import co.belvirex.utilities.extensions.kotlin.orFalse
import co.belvirex.utilities.extensions.kotlin.numbers.orZero
import co.belvirex.utilities.extensions.kotlin.strings.capitalizeWords
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.belvirex.tracker.events.CartViewSource
import com.belvirex.tracker.events.CollectionViewSource

/**
 * Implements ItemsClickListener for product taps coming from the adapter, and
 * InlineSelectorPillListener for taps on the search recommendation pills, which are initialised
 * with this fragment.
 */
class SearchFragment : BaseFragmentBinding<FragmentSearchBinding>(), ItemsClickListener,
    InlineSelectorPillListener {

    // region Member Variables

    private val viewModel by lazy {
        // Built on first access, so every callback and observer below works with the same instance
        // for the fragment's lifetime.
        createViewModel<SearchViewModel>()
    }

    /**
     * Stays null when the host does not implement SearchListener, and every call on it is
     * null-safe, so host notifications just do nothing then.
     */
    private var listener: SearchListener? = null

    private val adapter by lazy {
        // Passing this routes item taps to onProductClicked, and the Glide request manager follows
        // this fragment's lifecycle.
        ProductSearchAdapter(Glide.with(this), this)
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the created state.
     */
    private val barcodeScannerResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled scan, or a result without the scannedCode extra, is dropped without
            // informing the view model.
            val scannedCode = result.data?.getStringExtra("scannedCode")
            if (scannedCode != null) {
                viewModel.barcodeCaptured(scannedCode)
            }
        }
    }

    // endregion

    // region Lifecycle

    companion object {
        /**
         * Key for the initial query, written by newInstance and read back in setInitialSearch.
         */
        private val SEARCH_QUERY = "search_query"

        /**
         * A null query is stored as null, so setInitialSearch finds nothing and leaves the search
         * bar text alone.
         */
        fun newInstance(searchQuery: String?): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString(SEARCH_QUERY, searchQuery)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of a ClassCastException for hosts that are not
        // SearchListener.
        listener = context as? SearchListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // setupView runs before registerObservers, so the tab listener is already attached when
        // multiPageSearchObserver adds and selects tabs.
        setupView()
        registerObservers()
        setupRecyclerView()
    }

    override fun onDestroyView() {
        // The adapter is a lazy value owned by the fragment and outlives this view, so it is
        // detached here to stop it referencing the destroyed RecyclerView.
        binding.searchProductsRecyclerView.adapter = null
        listener?.onSearchDestroyed()
        super.onDestroyView()
    }

    // endregion

    // region UI Setup

    private fun setupToolbar() {
        with(binding) {
            val activity = requireActivity()
            // Inside ProductsListActivity the fragment's own toolbar is hidden and the activity's
            // search bar drives the search, while any other host gets this fragment's toolbar with
            // a capitalized title and its own search bar.
            if(activity is ProductsListActivity) {
                searchToolbar.gone()
                setupSearchBar(activity.binding.searchBar)
            }
            else {
                (activity as AppCompatActivity).setupToolbar(
                    searchToolbar,
                    resources.getString(R.string.search_products).capitalizeWords()
                )
                setupSearchBar(searchBar)
            }
            // The up arrow is turned on in both branches.
            baseActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

    }

    private fun setupView() {
        with(binding) {
            cartIconView.setSafeOnClickListener {
                CartNavigator.openCartFromSource(
                    context = requireContext(),
                    source = CartViewSource.icon
                )
            }

            barcodeScannerLayout.setSafeOnClickListener {
                startBarcodeScanner()
            }

            photoSearchLayout.setSafeOnClickListener {
                openPhotoSearch()
            }

            searchRecommendationsView.init(this@SearchFragment)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The tag is the SearchTab stored by multiPageSearchObserver, and a tab
                    // without such a tag reaches the view model as null.
                    val tabData = tab?.tag as? SearchTab
                    viewModel.onTabSelected(tabData)
                    // Recommended searches are reloaded after every tab change so they match the
                    // newly selected tab.
                    viewModel.setupRecommendedSearches()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Intentional empty
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Intentional empty
                }
            })

            // Tells the host that the search view is showing, once for each created view.
            listener?.onSearchView()

            setupCollectionsRecommendationsView()
        }
    }

    private fun registerObservers() {
        with(viewModel) {
            // Each LiveData is paired with its handler, and the two recommendation visibility
            // streams go straight to the views' setVisible.
            setupObserver(productsLiveData to this@SearchFragment::productsObserver)
            setupObserver(progressLiveData to this@SearchFragment::progressObserver)
            setupObserver(productsCountLiveData to this@SearchFragment::updateProductsCount)
            setupObserver(showBarcodeScannerLiveData to this@SearchFragment::showBarcodeScannerObserver)
            setupObserver(showSearchRecommendationsLiveData to binding.searchRecommendationsView::setVisible)
            setupObserver(showCollectionsRecommendationsLiveData to binding.collectionsRecommendationsView::setVisible)
            setupObserver(searchRecommendationsTypeLiveData to this@SearchFragment::searchRecommendationsTypeObserver)
            setupObserver(searchRecommendationsLiveData to this@SearchFragment::searchRecommendationsViewObserver)
            setupObserver(collectionsRecommendationsLiveData to this@SearchFragment::collectionRecommendationsViewObserver)
            setupObserver(showPhotoSearchLiveData to this@SearchFragment::showPhotoSearchObserver)
            setupObserver(clearSearchLiveData to this@SearchFragment::showClearSearchObserver)
            setupObserver(multiPageSearchLiveData to this@SearchFragment::multiPageSearchObserver)
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            searchProductsRecyclerView.adapter = adapter
            // When the layout manager is not a LinearLayoutManager, the adapter is still set but
            // no end-of-list paging is wired.
            val linearLayoutManager =
                    searchProductsRecyclerView.layoutManager as? LinearLayoutManager ?: return

            // Scrolling to the end of the list asks the view model for the next page of products.
            searchProductsRecyclerView.endOfListReachedListener(
                    linearLayoutManager,
                    viewModel::loadMoreProducts
            )
        }
    }

    private fun startBarcodeScanner() {
        val intent = Intent(requireContext(), BarcodeScannerActivity::class.java)
        barcodeScannerResult.launch(intent)
        // Called after launch so the scanner activity opens with a fade instead of the default
        // transition.
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun openPhotoSearch() {
       startActivity(Intent(activity?.baseContext, PhotoSearchActivity::class.java))
    }

    private fun setupCollectionsRecommendationsView() {
        val collectionsRecommendationsView = binding.collectionsRecommendationsView
        collectionsRecommendationsView.init(object : InlineSelectorPillListener {
            // index maps into the view model's collections, so pill order must match the list
            // order used in collectionRecommendationsViewObserver.
            override fun onInlineSelectorPillClicked(pillText: String, index: Int) {
                hideKeyboard()
                ProductsListNavigator().openProductsListActivity(
                    context = requireContext(),
                    source = CollectionViewSource.advanced_search,
                    collection = viewModel.getCollectionAtIndex(index)
                )
            }

        })
    }

    private fun setupSearchBar(searchBar: View?) {
        // A null view or one that is not a SearchBar gets no callbacks and no initial query.
        val searchBarView = searchBar as? SearchBar
        searchBarView?.let {
            // A click on the bar and focus on the bar both lead to openSearchResults.
            searchBarView.setup(
                searchTextCallback = viewModel::onSearchTextChanged,
                onSearchActivationClicked = { openSearchResults(searchBarView) },
                onSearchActivationFocused = { openSearchResults(searchBarView) },
                searchSubmitCallback = viewModel::onKeyboardSearchButtonClicked
            )

            // Runs after setup, so the query passed to newInstance lands in a bar whose callbacks
            // are already set.
            setInitialSearch(searchBarView)
        }
    }

    private fun openSearchResults(searchBar: SearchBar) {
        // When showProductsList() is true, the current search text is cleared in the view model
        // and then handed to ProductsListActivity, and empty text does nothing; otherwise the
        // search is submitted in place, as if the keyboard search button had been pressed.
        if(viewModel.showProductsList()) {
            if (searchBar.text.isNotEmpty()) {
                viewModel.clearSearch()
                ProductsListNavigator().openProductsListActivity(
                    context = requireContext(),
                    source = CollectionViewSource.advanced_search,
                    searchQuery = searchBar.text
                )
            }
        }
        else {
            viewModel.onKeyboardSearchButtonClicked()
        }
    }

    private fun setInitialSearch(searchBar: SearchBar) {
        arguments?.getString(SEARCH_QUERY)?.let {
            searchBar.setText(it)
        }
    }

    // endregion

    // region Observers

    fun productsObserver(products: List<ProductSearchItem>?) {
        // A null emission is ignored and leaves the current list as it is. An empty list swaps in
        // the empty state and hides the title, which the next non-empty list shows again.
        products ?: return
        with(binding) {
            if (products.isNotEmpty()) {
                searchEmptyStateView.gone()
                titleTextView.visible()
                searchProductsRecyclerView.visible()
                // Discards view holders cached from the previous results before the new list is
                // bound.
                searchProductsRecyclerView.recycledViewPool.clear()
                adapter.setProducts(products)
            } else {
                searchProductsRecyclerView.gone()
                searchEmptyStateView.visible()
                titleTextView.gone()
            }
        }
    }

    fun progressObserver(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
    }

    fun updateProductsCount(count: Int) {
        binding.cartIconView.updateProductsCount(count)
    }

    fun showBarcodeScannerObserver(showBarcode: Boolean?) {
        // A null value counts as hidden.
        binding.barcodeScannerLayout.setVisible( showBarcode == true )
    }

    /**
     * titleRes is a string resource id, resolved to text here.
     */
    fun searchRecommendationsTypeObserver(titleRes: Int) {
        binding.searchRecommendationsView.setTitle(resources.getString(titleRes))
    }

    fun searchRecommendationsViewObserver(recommendations: List<String>) {
        with(binding) {

            // One pill per recommendation, in list order, with light grey text; the fill is null
            // whenever BelvirexConfiguration.merchantThemeAccent is null.
            searchRecommendationsView.setPills(recommendations.map {str ->
                InlineSelectorPillViewItem(
                    text = str,
                    textColor = requireContext().getCompatColor(R.color.light_grey),
                    fillColor = BelvirexConfiguration.merchantThemeAccent?.getAsColor()
                )
            })
            searchRecommendationsView.setTitleColor(requireContext().getCompatColor(R.color.light_grey))
        }
    }

    fun collectionRecommendationsViewObserver(recommendations: List<BelvirexCollection>?) {
        with(binding) {
            // A null list keeps the pills already shown, but the title and its color below are
            // still set.
            recommendations?.let {
                collectionsRecommendationsView.setPills(recommendations.map { collection ->
                    InlineSelectorPillViewItem(
                        text = collection.displayTitle,
                        textColor = requireContext().getCompatColor(R.color.light_grey),
                        fillColor = BelvirexConfiguration.merchantThemeAccent?.getAsColor()
                    )
                })
            }
            collectionsRecommendationsView.setTitle(resources.getString(R.string.collections_title))
            collectionsRecommendationsView.setTitleColor(requireContext().getCompatColor(R.color.light_grey))
        }
    }

    fun showPhotoSearchObserver(isVisible: Boolean?) {
        // A null value counts as hidden.
        binding.photoSearchLayout.setVisible(isVisible == true)
    }

    fun showClearSearchObserver(isVisible: Boolean) {
        binding.searchBar.showClearSearch(isVisible)
    }

    fun multiPageSearchObserver(multiPageSearch: SearchTabs) {
        with(binding) {
            // Null counts as off.
            val isMultiPageSearchEnabled = multiPageSearch.isEnabled.orFalse()
            tabLayout.setVisible(isMultiPageSearchEnabled)

            // With tabs off, no tab selection will ever trigger setupRecommendedSearches, so it is
            // called here directly.
            if(!isMultiPageSearchEnabled) {
                viewModel.setupRecommendedSearches()
                return
            }

            // Each tab keeps its SearchTab in tag, and the tab listener in setupView reads it back
            // from there.
            multiPageSearch.tabs.forEach { tabData ->
                tabLayout.addTab(tabLayout.newTab().also { tab ->
                    tab.text = tabData.title
                    tab.tag = tabData
                })
            }

            // The multiBlockName argument picks the starting tab, and a null position falls back
            // to 0, the first tab. The view model is then told about the tab directly, because
            // select() on a tab that is already selected only counts as a reselect and never
            // reaches onTabSelected.
            arguments?.getString("multiBlockName").also { multiBlockName ->
                tabLayout.getTabAt(
                    multiPageSearch.getSelectedPosition(multiBlockName).orZero()
                )?.select()
                viewModel.onTabSelected(multiPageSearch.getSelectedTab(multiBlockName))
            }
        }
    }

    // endregion

    // region OnItemClick

    override fun onProductClicked(productWithIntentParams: ProductWithIntentParams) {
        // The keyboard is hidden and the selection is logged with the product and its search type
        // before details open.
        hideKeyboard()
        AnalyticsHelper.newInstance().logProductSelectedAfterSearch(
            productWithIntentParams.product,
            productWithIntentParams.searchTypeFromProductSource
        )
        val intent = ProductDetailsNavigator.getProductDetailsActivityIntent(
            appPackageName = packageName,
            source = productWithIntentParams.source,
            product = productWithIntentParams.product,
            collectionRawId = productWithIntentParams.collectionRawId,
            collectionTitle = productWithIntentParams.collectionTitle,
            isPlusSize = productWithIntentParams.isPlusSize
        ).apply {
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing product details
            // activity in the task instead of stacking another copy on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    override fun onInlineSelectorPillClicked(pillText: String, index: Int) {
        hideKeyboard()
        // Marks the upcoming search as user-requested, and the pill text is written into the
        // fragment's own search bar, which then supplies the query to ProductsListActivity.
        viewModel.setToUserRequest(true)
        binding.searchBar.setText(pillText)
        ProductsListNavigator().openProductsListActivity(
            context = requireContext(),
            source = CollectionViewSource.advanced_search,
            searchQuery = binding.searchBar.text
        )
    }

    // endregion
}
