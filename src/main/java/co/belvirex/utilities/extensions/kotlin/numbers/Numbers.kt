package co.belvirex.utilities.extensions.kotlin.numbers

fun Int?.orZero(): Int = this ?: 0
