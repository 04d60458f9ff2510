package co.belvirex.app.utils.dataSources.shopify

import co.belvirex.app.utils.helpers.RetrofitHelper
import com.shopify.buy3.GraphClient

/**
 * The storefront client for the shop whose domain is the "base_url_shopify" setting.
 */
internal val shopifyClient: GraphClient
    get() = GraphClient(RetrofitHelper.getBaseUrl(RetrofitHelper.SHOPIFY, "https://shop.example/"))
