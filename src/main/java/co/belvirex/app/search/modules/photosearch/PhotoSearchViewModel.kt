/*
 * searchByPhoto shows progress and uploads the image as the raw request body. It maps the returned
 * raw ids to product ids, fetches those products and publishes them as search items, then hides
 * progress. Default arguments let viewModels create it without a custom factory.
 */
package co.belvirex.app.search.modules.photosearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.search.utils.apiservices.PhotoSearchService
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.utilities.LogInterface
import co.belvirex.utilities.Logger
import com.belvirex.tracker.events.ProductViewSource
import com.belvirex.tracker.events.SearchType
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a photo to the photo search service and looks up the products it finds.
 */
class PhotoSearchViewModel(
    private val productsDataSource: ProductsDataSourceInterface = ShopifyProductsDataSource,
    private val logger: LogInterface = Logger,
) : ViewModel() {

    private val mutableProductsLiveData = MutableLiveData<List<ProductSearchItem>>()
    val productsLiveData: LiveData<List<ProductSearchItem>> = mutableProductsLiveData

    /**
     * Starts false, so the spinner stays hidden until a search begins.
     */
    private val mutableProgressLiveData = MutableLiveData(false)
    val progressLiveData: LiveData<Boolean> = mutableProgressLiveData

    /** A failed search finds no products. */
    fun searchByPhoto(image: ByteArray, mimeType: String) {
        // Set before launching, so the spinner shows at once; setting value means the call must
        // come from the main thread.
        mutableProgressLiveData.value = true
        viewModelScope.launch {
            val products = try {
                // The service is created inside the try, so a failure while building it is caught
                // and logged like any failed request.
                val service = RetrofitHelper.create(PhotoSearchService::class.java, RetrofitHelper.PHOTO_SEARCH, "https://visualsearch.example/")
                val productIds = service.searchByPhoto(image.toRequestBody(mimeType.toMediaType())).productIds
                // For example, returned ids "5" and "9" become two product ids fetched in one
                // call, without full product data.
                productsDataSource.findProductsById(productIds.map { RawIdHelper.toProductId(it) }, fetchFullProduct = false)
            } catch (exception: Exception) {
                logger.logError(Logger.getTAG(this@PhotoSearchViewModel), "Photo search failed", exception)
                emptyList()
            }
            // Each product carries photo search as its view source and search type in the
            // ProductWithIntentParams that is passed on when it is clicked.
            mutableProductsLiveData.value = products.map {
                ProductSearchItem(ProductWithIntentParams(it, ProductViewSource.photo_search, searchTypeFromProductSource = SearchType.photo))
            }
            // Runs on both the success and the failure path, so the spinner never stays on after a
            // search ends.
            mutableProgressLiveData.value = false
        }
    }
}
