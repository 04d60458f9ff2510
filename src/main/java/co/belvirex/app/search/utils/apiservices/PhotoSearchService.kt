/*
 * A Retrofit interface that posts an image body to the search path and reads back the ids of
 * matching products.
 */
package co.belvirex.app.search.utils.apiservices

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The photo search service: the products that a photo shows, by raw product id.
 */
interface PhotoSearchService {

    /**
     * The request body is sent as given, so its media type comes from the caller.
     */
    @POST("search")
    suspend fun searchByPhoto(@Body image: RequestBody): PhotoSearchResponse
}

data class PhotoSearchResponse(val productIds: List<String> = emptyList())
