/*
 * Runs in one of two modes, chosen from the launching intent. With a serialized collection, its
 * products fill this activity's list with filter and sort dialogs. Otherwise the search query goes
 * to a SearchFragment placed in container. In collection mode ProductsListViewModel owns the
 * products, paging, filters and sort, while the activity observes its LiveData and forwards taps.
 * The cart icon follows the shared cart count in both modes.
 */
package co.belvirex.app.search.modules.productsList

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import co.belvirex.app.R
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.search.databinding.ActivityProductsListBinding
import co.belvirex.app.search.models.sort.SearchSpringSortOption
import co.belvirex.app.search.modules.search.SearchFragment
import co.belvirex.app.search.utils.adapters.ProductSearchAdapter
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.commonandroid.extensions.getCompatColor
import co.belvirex.commonandroid.extensions.recyclerview.endOfListReachedListener
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.settings.Filter
import co.belvirex.commondomain.settings.FilterCategory
import co.belvirex.commonui.listeners.InlineSelectorPillListener
import co.belvirex.commonui.viewitems.InlineSelectorPillViewItem
import com.belvirex.tracker.events.CartViewSource
import com.bumptech.glide.Glide

/**
 * A collection's products with filters and sort, or, for a search query, the search screen in
 * `container` working on this activity's search bar.
 */
class ProductsListActivity : BaseActivity(), ItemsClickListener {

    /**
     * Readable from outside but set only in onCreate; reading it earlier makes lateinit throw.
     */
    lateinit var binding: ActivityProductsListBinding
        private set

    private val viewModel by viewModels<ProductsListViewModel>()

    /**
     * Lazy, so Glide.with(this) runs only once the activity exists, and only in collection mode,
     * the one place the adapter is used.
     */
    private val adapter by lazy { ProductSearchAdapter(Glide.with(this), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.productListToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.cartIconView.setSafeOnClickListener { CartNavigator.openCartFromSource(this, CartViewSource.icon) }
        setupObserver(CartRepository.productsCountLiveData to binding.cartIconView::updateProductsCount)

        // The safe cast turns a missing extra, or one of another type, into null, which selects
        // search mode.
        @Suppress("DEPRECATION")
        val collection = intent.getSerializableExtra(EXTRA_COLLECTION) as? BelvirexCollection
        val searchQuery = intent.getStringExtra(EXTRA_SEARCH_QUERY)
        // A collection wins when both extras are present; with neither, search mode runs with a
        // null query and title.
        when {
            collection != null -> showCollection(collection)
            else -> showSearch(searchQuery, addFragment = savedInstanceState == null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up just finishes, returning to whatever launched this screen.
        finish()
        return true
    }

    /**
     * addFragment is false after recreation because the fragment manager restores the existing
     * SearchFragment, and replacing it would throw away its state.
     */
    private fun showSearch(searchQuery: String?, addFragment: Boolean) {
        supportActionBar?.title = searchQuery
        // Hides the collection-only views, while the search bar stays visible.
        binding.actionsCard.gone()
        binding.recyclerView.gone()
        // commitNow attaches the fragment synchronously, before onCreate returns.
        if (addFragment) supportFragmentManager.beginTransaction()
            .replace(R.id.container, SearchFragment.newInstance(searchQuery))
            .commitNow()
    }

    private fun showCollection(collection: BelvirexCollection) {
        supportActionBar?.title = collection.displayTitle
        // Hides the search-mode views before the list is wired.
        binding.searchBar.gone()
        binding.container.gone()
        binding.recyclerView.adapter = adapter
        // The layout must give recyclerView a LinearLayoutManager, or this cast throws; reaching
        // the end of the list asks the view model for the next page.
        binding.recyclerView.endOfListReachedListener(
            binding.recyclerView.layoutManager as LinearLayoutManager, viewModel::loadMoreProducts
        )
        binding.activeFilters.init(object : InlineSelectorPillListener {
            override fun onInlineSelectorPillClicked(pillText: String, index: Int) {
                // Pills are built from activeFiltersLiveData in the same order, so the tapped
                // index is also the index into that list.
                viewModel.removeActiveFilter(index)
            }
        })
        binding.filterBy.setSafeOnClickListener { showFilterCategories() }
        // canSort is read once here and not observed, so the sort entry keeps the visibility it
        // had at setup.
        binding.sortByTextView.setVisible(viewModel.canSort)
        binding.sortByTextView.setSafeOnClickListener { showSortOptions() }

        setupObserver(viewModel.productsLiveData to { products -> adapter.setProducts(products) })
        setupObserver(viewModel.progressLiveData to binding.progressIndicator::setVisible)
        setupObserver(viewModel.showErrorLiveData to binding.errorState::setVisible)
        // The filter entry stays hidden until the view model publishes at least one category.
        setupObserver(viewModel.filterCategoriesLiveData to { categories -> binding.filterBy.setVisible(categories.isNotEmpty()) })
        setupObserver(viewModel.activeFiltersLiveData to ::activeFiltersObserver)
        // Loads only while no products are held, so after a configuration change the view model's
        // current list is kept instead of being reloaded.
        if (viewModel.productsLiveData.value == null) viewModel.loadCollection(collection)
    }

    private fun activeFiltersObserver(activeFilters: List<Pair<FilterCategory, Filter>>) {
        binding.activeFilters.setVisible(activeFilters.isNotEmpty())
        // Only the filter half of each pair is shown. Every pill gets the grey text and the
        // merchant accent fill, which is null when no accent is set.
        binding.activeFilters.setPills(activeFilters.map { (_, filter) ->
            InlineSelectorPillViewItem(text = filter.label, textColor = getCompatColor(R.color.light_grey), fillColor = BelvirexConfiguration.merchantThemeAccent?.getAsColor())
        })
    }

    private fun showFilterCategories() {
        // Reads the current value instead of observing it; with no categories yet, the dialog
        // opens empty.
        val categories = viewModel.filterCategoriesLiveData.value.orEmpty()
        AlertDialog.Builder(this)
            .setTitle(R.string.products_list_filter_by)
            .setItems(categories.map { it.title }.toTypedArray()) { _, which -> showFilters(categories[which]) }
            .show()
    }

    /**
     * Each item reads label and count, for example Red (12), with a missing count shown as 0; the
     * tapped position indexes straight back into category.filters.
     */
    private fun showFilters(category: FilterCategory) {
        AlertDialog.Builder(this)
            .setTitle(category.title)
            .setItems(category.filters.map { "${it.label} (${it.count ?: 0})" }.toTypedArray()) { _, which ->
                viewModel.selectFilter(category, category.filters[which])
            }
            .show()
    }

    private fun showSortOptions() {
        // Uses the fixed SearchSpring list, so the tapped position maps directly to an option.
        val options = SearchSpringSortOption.options
        AlertDialog.Builder(this)
            .setTitle(R.string.products_list_sort_by)
            .setItems(options.map { it.title }.toTypedArray()) { _, which -> viewModel.selectSortOption(options[which]) }
            .show()
    }

    override fun onProductClicked(productWithIntentParams: ProductWithIntentParams) {
        // As in photo search, CLEAR_TOP closes the activities above an existing product details
        // screen instead of stacking another one.
        startActivity(
            ProductDetailsNavigator.getProductDetailsActivityIntent(packageName, productWithIntentParams)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    companion object {
        const val EXTRA_SOURCE = "source"
        /**
         * onCreate reads this as a serialized BelvirexCollection, and its presence selects
         * collection mode.
         */
        const val EXTRA_COLLECTION = "collection"
        const val EXTRA_SEARCH_QUERY = "search_query"
    }
}
