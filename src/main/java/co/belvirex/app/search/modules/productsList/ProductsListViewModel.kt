/*
 * Keeps the state of one collection's product list: the products, a progress flag, an error flag,
 * the filter categories and the picked filters, each shown as read-only LiveData over a private
 * mutable one. Call loadCollection first, because fetchProducts returns at once while no
 * collection is set. loadCollection loads the categories and the first page. Picking or removing a
 * filter, or choosing a sort, starts again from the first page, while loadMoreProducts appends the
 * next page. Each fetch cancels the previous one through productsJob, so an older request does not
 * keep running beside a newer one.
 */
package co.belvirex.app.search.modules.productsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.search.utils.datasources.filter.searchspring.SearchSpringFilterDataSource
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.dataSources.filter.FilterDataSourceInterface
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.models.filter.FilterQuery
import co.belvirex.commondomain.models.sort.SortOption
import co.belvirex.commondomain.settings.Filter
import co.belvirex.commondomain.settings.FilterCategory
import com.belvirex.tracker.events.ProductViewSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A collection's products from the first enabled filter data source, a page at a time, narrowed
 * by the picked filters and ordered by the picked sort.
 */
class ProductsListViewModel(
    private val filterDataSources: List<FilterDataSourceInterface> = listOf(SearchSpringFilterDataSource()),
) : ViewModel() {

    /**
     * This is looked up again on every read, so a source enabled or disabled later is used from
     * then on. With no enabled source it is null: fetchProducts turns that into the error state,
     * and canSort into false.
     */
    private val filterDataSource: FilterDataSourceInterface?
        get() = filterDataSources.firstOrNull { it.isEnabled }

    private val mutableProductsLiveData = MutableLiveData<List<ProductSearchItem>>()
    val productsLiveData: LiveData<List<ProductSearchItem>> = mutableProductsLiveData

    private val mutableProgressLiveData = MutableLiveData(false)
    val progressLiveData: LiveData<Boolean> = mutableProgressLiveData

    private val mutableShowErrorLiveData = MutableLiveData(false)
    val showErrorLiveData: LiveData<Boolean> = mutableShowErrorLiveData

    private val mutableFilterCategoriesLiveData = MutableLiveData<List<FilterCategory>>(emptyList())
    val filterCategoriesLiveData: LiveData<List<FilterCategory>> = mutableFilterCategoriesLiveData

    private val mutableActiveFiltersLiveData = MutableLiveData<List<Pair<FilterCategory, Filter>>>(emptyList())
    val activeFiltersLiveData: LiveData<List<Pair<FilterCategory, Filter>>> = mutableActiveFiltersLiveData

    /**
     * This is false as well when no source is enabled.
     */
    val canSort: Boolean
        get() = filterDataSource?.canSort == true

    /**
     * Set by loadCollection; while it is null, no products are fetched.
     */
    private var collection: BelvirexCollection? = null
    /**
     * Null until a sort is picked. Once picked, it is sent with every later query, next pages
     * included.
     */
    private var sortOption: SortOption? = null
    /**
     * The running products fetch. loadMoreProducts checks it so that a next page is not requested
     * while a fetch is still loading.
     */
    private var productsJob: Job? = null

    fun loadCollection(collection: BelvirexCollection) {
        this.collection = collection
        viewModelScope.launch {
            // The categories load in their own coroutine, which later product fetches do not
            // cancel. With no enabled source the list becomes empty.
            mutableFilterCategoriesLiveData.value = filterDataSource?.fetchFilterCategories(FilterQuery.Collection(collection)).orEmpty()
        }
        fetchProducts(fetchNextPage = false)
    }

    fun loadMoreProducts() {
        // This is skipped while a fetch is active, so reaching the end of the list twice does not
        // request the same page twice.
        if (filterDataSource?.canFetchMoreProducts == true && productsJob?.isActive != true) fetchProducts(fetchNextPage = true)
    }

    fun selectFilter(category: FilterCategory, filter: Filter) {
        val activeFilters = mutableActiveFiltersLiveData.value.orEmpty()
        // A filter counts as already picked when both its category facet and its value match an
        // existing pick. Picking it again changes nothing and fetches nothing.
        if (activeFilters.none { it.first.facet == category.facet && it.second.value == filter.value }) {
            mutableActiveFiltersLiveData.value = activeFilters + (category to filter)
            fetchProducts(fetchNextPage = false)
        }
    }

    fun removeActiveFilter(index: Int) {
        // An index out of range removes nothing, but the first page is still fetched again.
        mutableActiveFiltersLiveData.value = mutableActiveFiltersLiveData.value.orEmpty().filterIndexed { i, _ -> i != index }
        fetchProducts(fetchNextPage = false)
    }

    fun selectSortOption(sortOption: SortOption) {
        this.sortOption = sortOption
        fetchProducts(fetchNextPage = false)
    }

    /**
     * A first page with no products, as when the fetch fails, shows the error state.
     */
    private fun fetchProducts(fetchNextPage: Boolean) {
        val collection = collection ?: return
        // With no enabled source the error shows at once, and the progress flag is left as it was.
        val dataSource = filterDataSource ?: run {
            mutableShowErrorLiveData.value = true
            return
        }
        // Pairs are grouped by equal category, so each category is sent once with only its picked
        // filters. For example, two colour picks and one size pick become a colour category with
        // two filters and a size category with one.
        val pickedCategories = mutableActiveFiltersLiveData.value.orEmpty()
            .groupBy { it.first }
            .map { (category, picked) -> category.copy(filters = picked.map { it.second }) }
        // The list is captured before launching, so a next page is appended to what was shown when
        // it was asked for. A first page starts from an empty list.
        val shown = if (fetchNextPage) mutableProductsLiveData.value.orEmpty() else emptyList()
        productsJob?.cancel()
        productsJob = viewModelScope.launch {
            mutableProgressLiveData.value = true
            val products = dataSource.fetchCollectionProductsAndRelatedCategories(
                FilterQuery.Collection(collection, pickedCategories, sortOption), fetchNextPage
            ).products
            mutableProductsLiveData.value = shown + products.map {
                ProductSearchItem(
                    ProductWithIntentParams(
                        it, ProductViewSource.products_list, collection,
                        collectionRawId = collection.id.substringAfterLast('/'), collectionTitle = collection.displayTitle
                    )
                )
            }
            // Only an empty first page shows the error; a next page always clears it, even when
            // that page adds nothing.
            mutableShowErrorLiveData.value = !fetchNextPage && products.isEmpty()
            mutableProgressLiveData.value = false
        }
    }
}
