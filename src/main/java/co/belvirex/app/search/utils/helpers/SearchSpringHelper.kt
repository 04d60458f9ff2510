/*
 * Reads the SearchSpring site id from the enabled integrations and builds the Retrofit service for
 * that site. It also turns picked filter categories into SearchSpring filter parameters. For
 * example, a category with facet color and values red and blue becomes "filter.color" with [red,
 * blue], and categories with no picks are left out.
 */
package co.belvirex.app.search.utils.helpers

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.search.SearchSpringIntegration
import co.belvirex.app.search.utils.apiservices.SearchSpringService
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.commondomain.settings.FilterCategory

/**
 * Lets callers get the service through an interface rather than from the object itself.
 */
interface SearchSpringHelperInterface {
    val service: SearchSpringService
}

object SearchSpringHelper : SearchSpringHelperInterface {

    /** The site id of the first enabled SearchSpring integration. */
    val siteId: String?
        get() = IntegrationHelper.integrationsFromSettings.filterIsInstance<SearchSpringIntegration>()
            .firstOrNull { it.enabled }?.siteId

    /**
     * A new service is built on every read, with the current site id in the host name.
     */
    override val service: SearchSpringService
        get() = RetrofitHelper.create(SearchSpringService::class.java, RetrofitHelper.SEARCHSPRING, "https://$siteId.a.searchspring.io/")

    /**
     * The picked values of each category, as SearchSpring's "filter.<facet>" parameters.
     */
    fun buildCategoriesFiltersMap(filterCategories: List<FilterCategory>): Map<String, List<String>> =
        filterCategories.filter { it.filters.isNotEmpty() }
            .associate { category -> "filter.${category.facet}" to category.filters.map { it.value } }
}
