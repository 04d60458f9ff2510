/*
 * Runs the search screen. Text changes, the keyboard search button, tab changes and barcode
 * captures all start a product search, and this class holds the results, the progress flag and the
 * paging state. Collections matching the text are fetched alongside, and recent searches are
 * stored in preferences. Text searches ask for pages of PAGE_SIZE and keep paging while each page
 * comes back full. searchJob is cancelled before each new search, so a newer query takes over from
 * an older one. The cart count, scanner, photo-search and tab values are mapped from the home UI
 * state, so they are given again whenever that state emits.
 */
package co.belvirex.app.search.modules.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import co.belvirex.app.R
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.search.modules.search.viewobjects.SearchTab
import co.belvirex.app.search.modules.search.viewobjects.SearchTabs
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commondomain.global.BelvirexConfiguration
import com.belvirex.tracker.events.ProductViewSource
import com.belvirex.tracker.events.SearchType
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches the shop's products as the text changes, a page at a time, and offers recent searches
 * and matching collections as pills.
 */
class SearchViewModel(
    private val productsDataSource: ShopifyProductsDataSource = ShopifyProductsDataSource,
    cartRepository: CartRepositoryInterface = CartRepository,
    private val preferencesHelper: PreferencesHelperInterface = PreferencesHelper.getInstance(),
    appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository,
) : ViewModel() {

    /** The start-up's app config arrives after its settings: what the settings show follows it. */
    private val settingsLiveData = appConfigRepository.homeUIStateLiveData

    /**
     * Null until the first search. An empty list means there is no query, as set by
     * searchProducts.
     */
    private val mutableProductsLiveData = MutableLiveData<List<ProductSearchItem>?>()
    val productsLiveData: LiveData<List<ProductSearchItem>?> = mutableProductsLiveData

    private val mutableProgressLiveData = MutableLiveData(false)
    val progressLiveData: LiveData<Boolean> = mutableProgressLiveData

    /** Given again with each app config, whose cart icon it draws. */
    val productsCountLiveData: LiveData<Int> = settingsLiveData.switchMap { cartRepository.productsCountLiveData.map { it } }

    /**
     * The feature flag is read from FeatureFlagRepository each time the settings emit; it is not
     * observed on its own.
     */
    val showBarcodeScannerLiveData: LiveData<Boolean?> = settingsLiveData.map { FeatureFlagRepository.isBarcodeScannerEnabled() }

    val showPhotoSearchLiveData: LiveData<Boolean?> = settingsLiveData.map { FeatureFlagRepository.isPhotoSearchEnabled() }

    private val mutableShowSearchRecommendationsLiveData = MutableLiveData(false)
    val showSearchRecommendationsLiveData: LiveData<Boolean> = mutableShowSearchRecommendationsLiveData

    /**
     * This is never changed after it is created, so the label always names recent searches.
     */
    val searchRecommendationsTypeLiveData: LiveData<Int> = MutableLiveData(R.string.search_recent_searches)

    private val mutableSearchRecommendationsLiveData = MutableLiveData<List<String>>()
    val searchRecommendationsLiveData: LiveData<List<String>> = mutableSearchRecommendationsLiveData

    private val mutableShowCollectionsRecommendationsLiveData = MutableLiveData(false)
    val showCollectionsRecommendationsLiveData: LiveData<Boolean> = mutableShowCollectionsRecommendationsLiveData

    private val mutableCollectionsRecommendationsLiveData = MutableLiveData<List<BelvirexCollection>?>()
    val collectionsRecommendationsLiveData: LiveData<List<BelvirexCollection>?> = mutableCollectionsRecommendationsLiveData

    private val mutableClearSearchLiveData = MutableLiveData(false)
    val clearSearchLiveData: LiveData<Boolean> = mutableClearSearchLiveData

    /**
     * With no multi-page setting, the tabs are given as disabled and empty.
     */
    val multiPageSearchLiveData: LiveData<SearchTabs> =
        settingsLiveData.map { BelvirexConfiguration.settings.multiPageSearch ?: SearchTabs(isEnabled = false) }

    /**
     * Kept trimmed, so text made only of spaces counts as an empty query.
     */
    private var query = ""
    private var selectedTab: SearchTab? = null
    /**
     * The zero-based page of the last text search; a new query resets it to 0.
     */
    private var page = 0
    /**
     * True only when the last text page came back full. Barcode results never page.
     */
    private var canLoadMore = false
    private var isUserRequest = false
    private var searchJob: Job? = null
    private var collectionsJob: Job? = null

    /**
     * The clear button follows the raw text, so spaces alone still show it, while the search uses
     * the trimmed query. Collections are searched on every change, even when the query is empty.
     */
    fun onSearchTextChanged(text: String) {
        query = text.trim()
        mutableClearSearchLiveData.value = text.isNotEmpty()
        if (isUserRequest) {
            isUserRequest = false
            // saveRecentSearch ignores an empty query. A flagged change to empty text therefore
            // saves nothing, but it still resets the flag.
            saveRecentSearch(query)
        }
        searchProducts()
        findCollections()
    }

    /** With no text there is nothing to search, as when the search bar takes focus. */
    fun onKeyboardSearchButtonClicked() {
        if (query.isEmpty()) return
        saveRecentSearch(query)
        searchProducts()
    }

    /** Marks the next text change as the user's own search, which is kept as a recent search. */
    fun setToUserRequest(value: Boolean) {
        isUserRequest = value
    }

    fun onTabSelected(tab: SearchTab?) {
        selectedTab = tab
        // With no query, only the tab is stored, and the next search uses it.
        if (query.isNotEmpty()) searchProducts()
    }

    fun setupRecommendedSearches() {
        val recentSearches = getRecentSearches()
        mutableSearchRecommendationsLiveData.value = recentSearches
        mutableShowSearchRecommendationsLiveData.value = recentSearches.isNotEmpty()
    }

    fun loadMoreProducts() {
        if (canLoadMore && searchJob?.isActive != true) searchProducts(nextPage = true)
    }

    fun barcodeCaptured(scannedCode: String) {
        // The running text search is cancelled so its results cannot overwrite the barcode
        // results. Setting canLoadMore to false stops loadMoreProducts from appending text pages
        // to them.
        searchJob?.cancel()
        canLoadMore = false
        searchJob = viewModelScope.launch {
            mutableProgressLiveData.value = true
            val products = productsDataSource.findProductsByBarcode(scannedCode)
            mutableProductsLiveData.value = products.toSearchItems(SearchType.barcode)
            mutableProgressLiveData.value = false
        }
    }

    /**
     * Null when the index is out of range or when no collections have loaded.
     */
    fun getCollectionAtIndex(index: Int): BelvirexCollection? = collectionsRecommendationsLiveData.value?.getOrNull(index)

    /** In products-list mode a search opens the products list instead of showing results here. */
    fun showProductsList(): Boolean = FeatureFlagRepository.isProductsListSearchEnabled()

    fun clearSearch() {
        query = ""
        mutableClearSearchLiveData.value = false
        // Searching with the empty query empties the product list. The collection pills are left
        // as they were.
        searchProducts()
    }

    /**
     * An empty query shows no products. A new query starts over at the first page; the next page
     * is added to the products shown.
     */
    private fun searchProducts(nextPage: Boolean = false) {
        // The job is cancelled before the empty check, so clearing the query also stops a search
        // that is in flight.
        searchJob?.cancel()
        if (query.isEmpty()) {
            canLoadMore = false
            mutableProgressLiveData.value = false
            mutableProductsLiveData.value = emptyList()
            return
        }
        // With PAGE_SIZE 6, a first search asks for page 0. If it returns 6 products,
        // loadMoreProducts asks for page 1 and adds up to 6 more. A page with fewer than 6
        // products ends the paging.
        page = if (nextPage) page + 1 else 0
        val shown = if (nextPage) mutableProductsLiveData.value.orEmpty() else emptyList()
        searchJob = viewModelScope.launch {
            mutableProgressLiveData.value = true
            val products = productsDataSource.searchProducts(query, selectedTab?.productType, page, PAGE_SIZE)
            canLoadMore = products.size == PAGE_SIZE
            mutableProductsLiveData.value = shown + products.toSearchItems(SearchType.text)
            mutableProgressLiveData.value = false
        }
    }

    private fun findCollections() {
        collectionsJob?.cancel()
        collectionsJob = viewModelScope.launch {
            // Each result is mapped to the app's collection model with only its id, handle and
            // title.
            val collections = productsDataSource.findCollections(query)
                .map { BelvirexCollection(it.id, it.handle, it.title) }
            mutableCollectionsRecommendationsLiveData.value = collections
            mutableShowCollectionsRecommendationsLiveData.value = collections.isNotEmpty()
        }
    }

    private fun List<Storefront.Product>.toSearchItems(searchType: SearchType) = map {
        ProductSearchItem(ProductWithIntentParams(it, ProductViewSource.search, searchTypeFromProductSource = searchType))
    }

    /**
     * Gives an empty list when nothing is stored, as before any search has been saved.
     */
    private fun getRecentSearches(): List<String> =
        preferencesHelper.getObject(RECENT_SEARCHES_KEY, object : TypeToken<List<String>>() {}.type) ?: emptyList()

    /** Newest first, without repeats. */
    private fun saveRecentSearch(search: String) {
        if (search.isEmpty()) return
        // With ["shoes", "hat"] stored, a new search "hat" gives ["hat", "shoes"]. At most
        // RECENT_SEARCHES_MAX (5) are kept, and the oldest drop off.
        val recentSearches = listOf(search) + getRecentSearches().filter { it != search }
        preferencesHelper.putObject(RECENT_SEARCHES_KEY, recentSearches.take(RECENT_SEARCHES_MAX))
        // Publishes the recommendations again so the pills show the new list straight away.
        setupRecommendedSearches()
    }

    private companion object {
        const val PAGE_SIZE = 6
        const val RECENT_SEARCHES_KEY = "recent_searches"
        const val RECENT_SEARCHES_MAX = 5
    }
}
