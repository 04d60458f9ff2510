/*
 * Holds the multi-page search tabs and finds a tab by its multiBlockName, falling back to the
 * first tab. With no tabs, getSelectedTab gives null.
 */
package co.belvirex.app.search.modules.search.viewobjects

/**
 * The tabs of the multi-page search; a tab narrows the search to one product type.
 */
data class SearchTabs(
    val isEnabled: Boolean? = null,
    val tabs: List<SearchTab> = emptyList(),
) {
    /** The position of the tab with this name; null when no tab has it. */
    fun getSelectedPosition(multiBlockName: String?): Int? =
        tabs.indexOfFirst { it.multiBlockName == multiBlockName }.takeIf { it >= 0 }

    /** The tab with this name, else the first tab. */
    fun getSelectedTab(multiBlockName: String?): SearchTab? = tabs.getOrNull(getSelectedPosition(multiBlockName) ?: 0)
}

/**
 * Its productType is passed as the product type of each text search made while it is selected.
 */
data class SearchTab(
    val title: String? = null,
    val multiBlockName: String? = null,
    val productType: String? = null,
)
