/*
 * Puts the Retrofit service behind an interface that returns the related ids as a plain list.
 */
package co.belvirex.app.productrecommendations.datasources

import co.belvirex.app.productrecommendations.apiservices.NostoProductRecommendationsService
import javax.inject.Inject

interface NostoDataSourceInterface {
    suspend fun fetchRelatedProductIds(productRawId: String): List<String>
}

class NostoDataSource @Inject constructor(
    private val service: NostoProductRecommendationsService,
) : NostoDataSourceInterface {

    /**
     * A response without productIds gives an empty list, so callers never see null; errors from
     * the call are not caught here.
     */
    override suspend fun fetchRelatedProductIds(productRawId: String): List<String> =
        service.getRelatedProducts(productRawId).productIds.orEmpty()
}
