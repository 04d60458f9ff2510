/*
 * Storefront product and collection lookups, each run on the IO dispatcher. Every call reads
 * shopifyClient again, which builds a client from the current base URL.
 */
package co.belvirex.app.utils.dataSources.shopify.products

import co.belvirex.app.utils.dataSources.shopify.shopifyClient
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface ProductsDataSourceInterface {
    suspend fun findProductsById(productIds: List<String>, fetchFullProduct: Boolean): List<Storefront.Product>
}

object ShopifyProductsDataSource : ProductsDataSourceInterface {

    /**
     * The products in the order of their ids; ids with no product are skipped. The stand-in client
     * always answers with full products, so fetchFullProduct changes nothing here.
     */
    override suspend fun findProductsById(productIds: List<String>, fetchFullProduct: Boolean): List<Storefront.Product> =
        withContext(Dispatchers.IO) { shopifyClient.productsById(productIds) }

    /**
     * page is zero-based, as SearchViewModel sends it; pageSize caps the number of products
     * returned.
     */
    suspend fun searchProducts(query: String, productType: String?, page: Int, pageSize: Int): List<Storefront.Product> =
        withContext(Dispatchers.IO) { shopifyClient.searchProducts(query, productType, page, pageSize) }

    suspend fun findProductsByBarcode(barcode: String): List<Storefront.Product> =
        withContext(Dispatchers.IO) { shopifyClient.productsByBarcode(barcode) }

    /**
     * Matches on title text. SearchViewModel calls it on every text change, empty text included.
     */
    suspend fun findCollections(titleQuery: String): List<Storefront.Collection> =
        withContext(Dispatchers.IO) { shopifyClient.collections(titleQuery) }
}
