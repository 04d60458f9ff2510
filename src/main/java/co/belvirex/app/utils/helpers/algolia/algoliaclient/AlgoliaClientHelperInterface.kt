/*
 * Hands out the Algolia search client, its named indices and the merchandising facet; every getter
 * may return null, so callers must handle a missing one.
 */
package co.belvirex.app.utils.helpers.algolia.algoliaclient

import com.algolia.search.client.ClientSearch
import com.algolia.search.client.Index

interface AlgoliaClientHelperInterface {
    fun getClient(): ClientSearch?
    fun getGeneralIndex(): Index?
    fun getMerchandisingIndex(): Index?
    fun getNewProductSearchIndex(): Index?
    fun getNewPopularSearchIndex(): Index?
    fun getNewPopularCollectionsIndex(): Index?
    fun getIndex(index: String): Index?
    fun getMerchandisingFacet(): String?
}
