/*
 * A SearchSpring sort that users can choose, and the fixed list of those offered.
 */
package co.belvirex.app.search.models.sort

import co.belvirex.commondomain.models.sort.SortOption

/**
 * A SearchSpring sort: a field and a direction, "asc" or "desc".
 */
data class SearchSpringSortOption(
    val field: String,
    val direction: String,
    override val title: String,
) : SortOption {

    /**
     * Builds the query entry for this sort; for example, price descending gives sort.price mapped
     * to desc.
     */
    fun toMap(): Map<String, String> = mapOf("sort.$field" to direction)

    companion object {
        // The sort dialog lists the options in this order and maps the tapped position back into
        // this list.
        val options = listOf(
            SearchSpringSortOption("price", "asc", "Price: low to high"),
            SearchSpringSortOption("price", "desc", "Price: high to low"),
            SearchSpringSortOption("title", "asc", "Name: A to Z"),
        )
    }
}
