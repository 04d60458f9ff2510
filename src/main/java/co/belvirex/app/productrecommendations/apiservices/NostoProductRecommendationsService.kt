/*
 * Declares the Retrofit call that fetches a product's related product ids, and the response
 * holding them; a response without the list keeps it null.
 */
package co.belvirex.app.productrecommendations.apiservices

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Nosto's related products of a product, by raw product id.
 */
interface NostoProductRecommendationsService {

    @GET("products/{productId}/related")
    suspend fun getRelatedProducts(@Path("productId") productId: String): NostoRelatedProductsResponse
}

data class NostoRelatedProductsResponse(val productIds: List<String>? = null)
