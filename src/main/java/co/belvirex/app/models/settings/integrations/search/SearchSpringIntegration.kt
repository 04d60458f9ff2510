/*
 * Settings that IntegrationHelper parses for IntegrationValues.SEARCHSPRING: a site id, extra
 * collection filters as a query string, and an optional nested facet filter read into
 * SearchSpringCollectionFilter.
 */
package co.belvirex.app.models.settings.integrations.search

import co.belvirex.app.models.settings.integrations.BaseIntegration
import co.belvirex.commondomain.settings.enums.FacetFilterValue

class SearchSpringIntegration : BaseIntegration() {
    val siteId: String? = null

    /** Extra filters for collection pages, as "key=value&key=value". */
    val collectionOtherFilters: String? = null
    val collectionFilter: SearchSpringCollectionFilter? = null
}

/**
 * The facet that a collection page filters on in the background, and what it is matched by.
 */
data class SearchSpringCollectionFilter(
    val key: String,
    val value: FacetFilterValue?,
)
