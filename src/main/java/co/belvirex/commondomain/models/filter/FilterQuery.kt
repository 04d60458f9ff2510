package co.belvirex.commondomain.models.filter

import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.models.sort.SortOption
import co.belvirex.commondomain.settings.FilterCategory

/**
 * What a filter data source is asked about: a collection, with the filters picked in it and a sort,
 * or a search query.
 */
sealed class FilterQuery {
    data class Collection(
        val collection: BelvirexCollection,
        val filterCategories: List<FilterCategory> = emptyList(),
        val sortOption: SortOption? = null,
    ) : FilterQuery()

    data class Search(val query: String) : FilterQuery()
}
