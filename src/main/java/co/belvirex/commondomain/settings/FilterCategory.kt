package co.belvirex.commondomain.settings

/**
 * A facet to filter by, such as colour, with its values.
 */
data class FilterCategory(
    val title: String,
    val facet: String,
    val filters: List<Filter>,
)

data class Filter(
    val label: String,
    val imageUrl: String?,
    val value: String,
    val count: Int?,
)
