package co.belvirex.commondomain.models

data class Destination(
    val type: Type? = null,
    val url: String? = null,
)

enum class Type {
    INTERNAL,
    WEB,
}
