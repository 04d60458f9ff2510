/*
 * Supplies filter facets and paged collection products from the SearchSpring search service.
 * Facets come from a search that asks for zero results: a collection search narrowed by a
 * background filter and extra filters from the enabled integration's settings, or a plain text
 * search. Collection products are fetched page by page. Each search returns uids, which are turned
 * into product ids and then loaded in full through ShopifyProductsDataSource. The page counter and
 * the more-results flag are kept on the instance, and the integration is read from settings again
 * on every access.
 */
package co.belvirex.app.search.utils.datasources.filter.searchspring

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.search.SearchSpringIntegration
import co.belvirex.app.search.models.responses.searchSpring.SearchSpringCategory
import co.belvirex.app.search.models.sort.SearchSpringSortOption
import co.belvirex.app.search.utils.apiservices.SearchSpringService
import co.belvirex.app.search.utils.helpers.SearchSpringHelper
import co.belvirex.app.search.utils.helpers.SearchSpringHelperInterface
import co.belvirex.app.utils.dataSources.filter.FilterDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.commondomain.models.ProductsAndRelatedCategories
import co.belvirex.commondomain.models.filter.FilterQuery
import co.belvirex.commondomain.settings.Filter
import co.belvirex.commondomain.settings.FilterCategory
import co.belvirex.commondomain.settings.enums.FacetFilterValue
import co.belvirex.commondomain.utils.RetrofitQueryMapMultiValues
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.utilities.LogInterface
import co.belvirex.utilities.Logger
import co.belvirex.utilities.extensions.kotlin.generics.safeLet

class SearchSpringFilterDataSource(
    private val logger: LogInterface = Logger,
    private val searchSpringHelper: SearchSpringHelperInterface = SearchSpringHelper,
) : FilterDataSourceInterface {
    /**
     * findIntegration returns only an enabled integration, so this is true exactly when one is
     * present in settings.
     */
    override val isEnabled: Boolean
        get() = integration?.enabled ?: false
    override val canFetchMoreProducts: Boolean
        get() = canFetchMoreResults
    override val canSort: Boolean
        get() = true

    /**
     * Starts false and is rewritten after each collection search that returns a response.
     */
    private var canFetchMoreResults = false

    /**
     * Picks the first enabled SearchSpring integration in settings order, or null when none is
     * enabled.
     */
    private fun findIntegration(): SearchSpringIntegration? {
        return IntegrationHelper.integrationsFromSettings.filterIsInstance<SearchSpringIntegration>()
            .firstOrNull { it.enabled }
    }

    /**
     * The service is taken from the helper on first use and reused after that.
     */
    private val searchSpringService: SearchSpringService by lazy {
        searchSpringHelper.service
    }

    private val integration get() = findIntegration()
    /**
     * One-based page of the last collection request: reset to 1 for a first-page fetch and
     * advanced by one for fetchNextPage.
     */
    private var currentPage = 1

    override suspend fun fetchFilterCategories(filterQuery: FilterQuery): List<FilterCategory> {
        return try {
            // Only facets are needed here, so no result items are requested
            val searchSpringResponse =
                when (filterQuery) {
                    is FilterQuery.Collection ->
                        searchSpringService.searchProducts(
                            resultsPerPage = 0,
                            filters = getFilter(),
                            bgFilter = getBgFilter(filterQuery.collection.handle),
                        )
                    is FilterQuery.Search ->
                        searchSpringService.searchProducts(
                            resultsPerPage = 0,
                            resultsQuery = filterQuery.query,
                        )
                }
            // The facets are built only from the response's categories; any result items are
            // ignored.
            getFilterCategoriesWithFacets(searchSpringResponse.categories)
        } catch (exception: Exception) {
            logger.logError(
                Logger.getTAG(this),
                "Failed to fetch Filter Categories",
                exception,
            )
            // Failures are logged and reported as no categories, so callers never see the
            // exception.
            return emptyList()
        }
    }

    override suspend fun fetchCollectionProductsAndRelatedCategories(
        filterQuery: FilterQuery.Collection,
        fetchNextPage: Boolean,
    ): ProductsAndRelatedCategories {
        return try {
            // The counter moves before the request is made. For example, after page 2,
            // fetchNextPage true requests page 3 and false requests page 1.
            currentPage = if (fetchNextPage) currentPage + 1 else 1
            // The user's chosen facets are sent as a multi-value query map, so one facet can carry
            // several values.
            val selectedFacets =
                SearchSpringHelper.buildCategoriesFiltersMap(filterQuery.filterCategories)

            // Unlike the facet request, this call sets no resultsPerPage, so the service's default
            // page size applies.
            val searchSpringResponse = searchSpringService.searchProducts(
                page = currentPage,
                filters = getFilter(),
                bgFilter = getBgFilter(filterQuery.collection.handle),
                sort = (filterQuery.sortOption as? SearchSpringSortOption)?.toMap() ?: mapOf(),
                selectedFacets = RetrofitQueryMapMultiValues(selectedFacets),
            )

            canFetchMoreResults = searchSpringResponse.pagination?.let { pagination ->
                val totalPages = pagination.totalPages
                // More pages are assumed while the page just fetched is below totalPages, or
                // totalPages is absent. Example: page 3 of 3 or page 1 of 0 gives false, page 2 of 3
                // gives true. A response without pagination gives false.
                totalPages == null || currentPage < totalPages
            } ?: false

            // Results with no uid, or whose uid does not convert to a product id, are dropped.
            val productIds = searchSpringResponse.results.mapNotNull {
                it.uid?.let { uid -> RawIdHelper.toProductId(uid) }
            }
            // Skips the product lookup when the page has no usable ids.
            if (productIds.isEmpty()) {
                return ProductsAndRelatedCategories(products = emptyList())
            }

            val products = ShopifyProductsDataSource.findProductsById(
                productIds = productIds,
                fetchFullProduct = true,
            )
            ProductsAndRelatedCategories(products = products)
        } catch (exception: Exception) {
            logger.logError(
                Logger.getTAG(this),
                "Failed to fetch collection products",
                exception,
            )
            // On failure the caller gets a default, empty-argument result.
            ProductsAndRelatedCategories()
        }
    }

    /**
     * Parses the setting as key=value pairs joined by '&'. For example, "a=1&b=2" gives {a=1,
     * b=2}. A repeated key keeps its last value. A pair without '=' throws, and the exception is
     * handled by the calling fetch's catch.
     */
    private fun getFilter(): Map<String, String> {
        return integration?.collectionOtherFilters
            ?.split("&")
            ?.associate {
                val splitKeyValue = it.split("=")
                splitKeyValue[0] to splitKeyValue[1]
            }
            ?: emptyMap()
    }

    /**
     * Produces a filter only when the configured value is COLLECTION_HANDLE: key k becomes
     * "bgfilter.k" mapped to the collection handle. Any other case gives an empty map.
     */
    private fun getBgFilter(collectionHandle: String): Map<String, String> {
        return integration?.collectionFilter?.let {
            if (it.value == FacetFilterValue.COLLECTION_HANDLE) {
                mapOf(
                    "bgfilter.${it.key}" to collectionHandle,
                )
            } else {
                null
            }
        } ?: emptyMap()
    }

    /**
     * Categories with no values are skipped. Facets without a label are dropped, and a missing
     * facet value becomes "". A null input gives an empty list.
     */
    private fun getFilterCategoriesWithFacets(searchSpringCategories: List<SearchSpringCategory>?): List<FilterCategory> {
        searchSpringCategories
            ?.filter { !it.values.isNullOrEmpty() }
            ?.mapNotNull { category ->
                val categoryName = category.label
                val categoryFacet = category.field
                val filters = category.values
                    ?.mapNotNull { facet ->
                        Filter(
                            facet.label ?: return@mapNotNull null,
                            null,
                            facet.value ?: "",
                            facet.count,
                        )
                    }
                // A category is kept only when its label, field and filter list can all be passed
                // to safeLet. Otherwise mapNotNull drops it.
                safeLet(categoryName, categoryFacet, filters) { catTitle, catFacet, catFilters ->
                    FilterCategory(catTitle, catFacet, catFilters)
                }
            }?.let {
                return it
            }
        return emptyList()
    }
}
