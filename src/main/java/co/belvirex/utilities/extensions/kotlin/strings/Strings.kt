package co.belvirex.utilities.extensions.kotlin.strings

fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
