package co.belvirex.datamodel.helpers

import com.shopify.buy3.Storefront

interface RawIdHelperInterface {
    fun rawId(product: Storefront.Product): String
    fun toProductId(rawId: String): String
}

/**
 * Converts between Shopify's global ids ("gid://shopify/Product/1001") and raw ids ("1001").
 */
object RawIdHelper : RawIdHelperInterface {

    private const val PRODUCT_ID_PREFIX = "gid://shopify/Product/"

    override fun rawId(product: Storefront.Product): String = product.id.substringAfterLast('/')

    override fun toProductId(rawId: String): String = PRODUCT_ID_PREFIX + rawId
}
