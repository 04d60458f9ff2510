/*
 * Gson models for a SearchSpring search response: the pagination, the results identified by uid,
 * and the facets.
 */
package co.belvirex.app.search.models.responses.searchSpring

import com.google.gson.annotations.SerializedName

/**
 * The JSON key facets maps to categories; every other property is read under its own name.
 */
data class SearchSpringResponse(
    val pagination: SearchSpringPagination? = null,
    val results: List<SearchSpringResult> = emptyList(),
    @SerializedName("facets") val categories: List<SearchSpringCategory>? = null,
)

data class SearchSpringPagination(val totalPages: Int? = null)

data class SearchSpringResult(val uid: String? = null)

/**
 * A facet of the results, such as colour, with the values found and their counts.
 */
data class SearchSpringCategory(
    val field: String? = null,
    val label: String? = null,
    val values: List<SearchSpringFacet>? = null,
)

/**
 * One value of a facet; count is how many results carry it, and may be absent.
 */
data class SearchSpringFacet(
    val label: String? = null,
    val value: String? = null,
    val count: Int? = null,
)
