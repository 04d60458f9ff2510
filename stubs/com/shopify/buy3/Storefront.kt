// Stand-in for the Shopify Buy SDK's Storefront types (com.shopify.buy3 isn't served): only the
// members that the app reads, filled from the catalog data file by GraphClient.
package com.shopify.buy3

/**
 * All fields have defaults, giving a no-argument constructor, so Gson keeps those defaults for
 * fields absent from the JSON.
 */
class Storefront {

    data class Product(
        val id: String = "",
        val title: String = "",
        val productType: String? = null,
        val tags: List<String> = emptyList(),
        val images: List<Image> = emptyList(),
        val variants: List<ProductVariant> = emptyList(),
        val sellingPlans: List<SellingPlan> = emptyList(),
    )

    data class ProductVariant(
        val id: String = "",
        val title: String = "",
        val price: String = "",
        val barcode: String? = null,
    )

    data class Image(val url: String = "")

    data class SellingPlan(val id: String = "", val name: String = "")

    data class Collection(
        val id: String = "",
        val handle: String = "",
        val title: String = "",
    )

    data class Customer(
        val id: String = "",
        val email: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val accessToken: String = "",
    ) {
        val displayName: String
            get() = "$firstName $lastName".trim()
    }
}
