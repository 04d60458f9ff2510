package co.belvirex.commondomain.settings.enums

enum class FacetFilterValue {
    COLLECTION_HANDLE,
    COLLECTION_ID,
}
