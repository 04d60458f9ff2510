package co.belvirex.commondomain.models.sort

/**
 * A sort order offered by a filter data source.
 */
interface SortOption {
    val title: String
}
