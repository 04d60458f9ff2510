package co.belvirex.commondomain.models

import com.shopify.buy3.Storefront

data class ProductsAndRelatedCategories(
    val products: List<Storefront.Product> = emptyList(),
)
