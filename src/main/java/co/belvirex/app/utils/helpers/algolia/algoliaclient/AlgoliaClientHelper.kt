/*
 * Builds Algolia search clients and index handles from the first enabled Algolia integration in
 * the app settings. Every call re-reads the settings and constructs a fresh ClientSearch, so
 * nothing is cached and settings changes take effect on the next call. Each index getter resolves
 * an index name from the integration and passes it to getIndex, which yields null when there is no
 * client.
 */
package co.belvirex.app.utils.helpers.algolia.algoliaclient

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.algolia.AlgoliaIntegration
import co.belvirex.utilities.extensions.kotlin.generics.safeLet

import com.algolia.search.client.ClientSearch
import com.algolia.search.client.Index
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName

object AlgoliaClientHelper : AlgoliaClientHelperInterface {

    private fun getAlgoliaIntegration(): AlgoliaIntegration? {
        // The predicate filters by type, but firstOrNull still returns the list's element type, so
        // the cast below is needed; the result is null when no Algolia integration is enabled.
        return IntegrationHelper.integrationsFromSettings.firstOrNull {
            it is AlgoliaIntegration && it.enabled
        } as? AlgoliaIntegration
    }

    override fun getClient(): ClientSearch? {
        // The integration is looked up once per field, so settings are read twice for a single
        // client.
        return safeLet(
            getAlgoliaIntegration()?.applicationId,
            getAlgoliaIntegration()?.searchApiKey
        ) { applicationId, apiKey -> ClientSearch(ApplicationID(applicationId), APIKey(apiKey)) }
    }

    override fun getGeneralIndex(): Index? {
        // The merchandising index wins whenever its name is set; the search index is used only
        // when that name is null or no index could be built.
        return getMerchandisingIndex() ?: getNewProductSearchIndex()
    }

    override fun getMerchandisingIndex(): Index? {
        return getAlgoliaIntegration()?.generalMerchandisingIndex?.let { getIndex(it) }
    }

    override fun getNewProductSearchIndex(): Index? {
        return getAlgoliaIntegration()?.generalSearchIndexName?.let { getIndex(it) }
    }

    override fun getNewPopularSearchIndex(): Index? {
        return getAlgoliaIntegration()?.popularIndexName?.let { getIndex(it) }
    }

    override fun getNewPopularCollectionsIndex(): Index? {
        return getAlgoliaIntegration()?.popularCollectionsIndexName?.let { getIndex(it)}
    }

    override fun getIndex(index: String): Index? {
        return getClient()?.initIndex(IndexName(index))
    }

    override fun getMerchandisingFacet() = getAlgoliaIntegration()?.merchandisingFacet
}
