/*
 * Parses a colour string with Color.parseColor and turns its IllegalArgumentException into null.
 */
package co.belvirex.commonandroid.extensions.strings

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Null when the string isn't a colour such as "#RRGGBB" or "#AARRGGBB".
 */
@ColorInt
fun String.getAsColor(): Int? =
    try {
        Color.parseColor(this)
    } catch (exception: IllegalArgumentException) {
        null
    }
