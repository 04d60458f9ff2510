// Stand-in for the Shopify Buy SDK's GraphClient (com.shopify.buy3 isn't served): it answers the
// app's storefront queries from the catalog data file (catalog.json) instead of a shop's API.
// Image URLs are made absolute against the shop domain that the client is built with.
package com.shopify.buy3

import com.google.gson.Gson

/**
 * Every query is answered synchronously from a single catalog, read once per process and shared by
 * all instances, whereas the SDK's GraphClient sends GraphQL queries to the shop over the network.
 */
class GraphClient(private val shopDomain: String) {

    private class Catalog(
        val products: List<Storefront.Product> = emptyList(),
        val collections: List<Storefront.Collection> = emptyList(),
        val customers: List<Storefront.Customer> = emptyList(),
    )

    private val products: List<Storefront.Product>
        get() = catalog.products.map { product ->
            product.copy(images = product.images.map { Storefront.Image(shopDomain + it.url) })
        }

    fun productsById(ids: List<String>): List<Storefront.Product> {
        val byId = products.associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    /**
     * Products whose title, type or tags hold every word of the query, optionally of one product
     * type, a page at a time (pages count from 0).
     */
    fun searchProducts(query: String, productType: String?, page: Int, pageSize: Int): List<Storefront.Product> {
        val words = query.lowercase().split(" ").filter { it.isNotBlank() }
        return products
            .filter { product ->
                val text = (listOf(product.title, product.productType.orEmpty()) + product.tags).joinToString(" ").lowercase()
                words.all { text.contains(it) } && (productType == null || product.productType == productType)
            }
            .drop(page * pageSize)
            .take(pageSize)
    }

    fun productsByBarcode(barcode: String): List<Storefront.Product> =
        products.filter { product -> product.variants.any { it.barcode == barcode } }

    fun collections(titleQuery: String): List<Storefront.Collection> =
        catalog.collections.filter { it.title.contains(titleQuery.trim(), ignoreCase = true) }

    fun productsWithSellingPlans(): List<Storefront.Product> = products.filter { it.sellingPlans.isNotEmpty() }

    /** The customer access token for an e-mail, or null when no customer has it. */
    fun customerAccessTokenCreate(email: String): String? =
        catalog.customers.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }?.accessToken

    fun customer(accessToken: String): Storefront.Customer? =
        catalog.customers.firstOrNull { it.accessToken == accessToken }

    private companion object {
        val catalog: Catalog by lazy {
            GraphClient::class.java.getResourceAsStream("/catalog.json")!!.reader().use {
                Gson().fromJson(it, Catalog::class.java)
            }
        }
    }
}
