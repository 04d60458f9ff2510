/*
 * A Retrofit interface for SearchSpring's product search: one GET that takes paging, the query,
 * and several maps of extra query parameters.
 */
package co.belvirex.app.search.utils.apiservices

import co.belvirex.app.search.models.responses.searchSpring.SearchSpringResponse
import co.belvirex.app.search.utils.helpers.SearchSpringHelper
import co.belvirex.commondomain.utils.RetrofitQueryMapMultiValues
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchSpringService {

    /**
     * Default arguments are evaluated at each call, so siteId is read from SearchSpringHelper
     * every time and is empty when no integration is enabled. Each QueryMap adds its entries as
     * separate query parameters.
     */
    @GET("api/search/search.json")
    suspend fun searchProducts(
        @Query("resultsPerPage") resultsPerPage: Int = 6,
        @Query("page") page: Int = 1,
        @Query("q") resultsQuery: String? = null,
        @QueryMap filters: Map<String, String> = emptyMap(),
        @QueryMap bgFilter: Map<String, String> = emptyMap(),
        @QueryMap sort: Map<String, String> = emptyMap(),
        @QueryMap selectedFacets: RetrofitQueryMapMultiValues = RetrofitQueryMapMultiValues(),
        @Query("siteId") siteId: String = SearchSpringHelper.siteId.orEmpty(),
    ): SearchSpringResponse
}
