/*
 * Turns a Shopify product into recommended products. It takes the product's raw id and asks Nosto
 * for related raw ids. It then converts each id back to a product id and looks them all up in one
 * call. Any exception on the way is logged and gives an empty list.
 */
package co.belvirex.app.productrecommendations.repositories

import co.belvirex.app.productrecommendations.datasources.NostoDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.datamodel.helpers.RawIdHelperInterface
import co.belvirex.utilities.LogInterface
import com.shopify.buy3.Storefront
import javax.inject.Inject

class ProductRecommendationsRepository @Inject constructor(
    private val relatedProductsDataSource: NostoDataSourceInterface,
    private val productsDataSource: ProductsDataSourceInterface,
    private val rawIdHelper: RawIdHelperInterface,
    private val logger: LogInterface,
) {

    /**
     * The related products of a product, in the order the recommendations give; none when they
     * can't be fetched.
     */
    suspend fun getRecommendedProducts(product: Storefront.Product): List<Storefront.Product> =
        try {
            val relatedIds = relatedProductsDataSource.fetchRelatedProductIds(rawIdHelper.rawId(product))
            // No products lookup is made when Nosto returns no ids.
            if (relatedIds.isEmpty()) {
                emptyList()
            } else {
                // For example, related ids "12" and "34" become two product ids in a single
                // findProductsById call, made without full product data.
                productsDataSource.findProductsById(relatedIds.map { rawIdHelper.toProductId(it) }, fetchFullProduct = false)
            }
        } catch (exception: Exception) {
            // The failure is logged but not rethrown, so callers such as the feature's
            // getRecommendedProducts always get a list.
            logger.logError("ProductRecommendationsRepository", "Failed to fetch recommendations", exception)
            emptyList()
        }
}
