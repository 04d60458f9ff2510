/*
 * The contract for filter back ends: whether one is enabled, whether it can page and sort, plus
 * fetching filter categories and a page of products.
 */
package co.belvirex.app.utils.dataSources.filter

import co.belvirex.commondomain.models.ProductsAndRelatedCategories
import co.belvirex.commondomain.models.filter.FilterQuery
import co.belvirex.commondomain.settings.FilterCategory

/**
 * A search service that filters and sorts a collection's products.
 */
interface FilterDataSourceInterface {
    val isEnabled: Boolean
    /**
     * The products list reads this before asking for a next page.
     */
    val canFetchMoreProducts: Boolean
    val canSort: Boolean

    suspend fun fetchFilterCategories(filterQuery: FilterQuery): List<FilterCategory>

    /**
     * Only a flag is passed, not a page number, so the source itself must know which page comes
     * next.
     */
    suspend fun fetchCollectionProductsAndRelatedCategories(
        filterQuery: FilterQuery.Collection,
        fetchNextPage: Boolean,
    ): ProductsAndRelatedCategories
}
