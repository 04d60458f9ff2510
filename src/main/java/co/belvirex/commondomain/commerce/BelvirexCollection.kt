package co.belvirex.commondomain.commerce

import java.io.Serializable

data class BelvirexCollection(
    val id: String,
    val handle: String,
    val displayTitle: String,
) : Serializable
