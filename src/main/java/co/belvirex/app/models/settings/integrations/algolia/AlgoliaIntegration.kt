/*
 * Settings that IntegrationHelper parses when an entry's name matches IntegrationValues.ALGOLIA;
 * any field absent from the JSON stays null.
 */
package co.belvirex.app.models.settings.integrations.algolia

import co.belvirex.app.models.settings.integrations.BaseIntegration

class AlgoliaIntegration : BaseIntegration() {
    val applicationId: String? = null
    val searchApiKey: String? = null
    val generalMerchandisingIndex: String? = null
    val generalSearchIndexName: String? = null
    val popularIndexName: String? = null
    val popularCollectionsIndexName: String? = null
    val merchandisingFacet: String? = null
}
