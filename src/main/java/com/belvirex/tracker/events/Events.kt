package com.belvirex.tracker.events

/** Where a sign-in was started from. */
enum class AccountCreateSource {
    account_page,
}

/** Where the cart was opened from. */
enum class CartViewSource {
    icon,
}

/** Where a collection or products list was opened from. */
enum class CollectionViewSource {
    advanced_search,
}

/** Where a product was opened from. */
enum class ProductViewSource {
    account_recently_viewed_block,
    account_menu,
    search,
    products_list,
    photo_search,
}

/** How the products of a search were found. */
enum class SearchType {
    text,
    barcode,
    photo,
}
