/*
 * Context and Fragment helpers: a resource colour resolved through ContextCompat, and a
 * NavController lookup that returns null instead of throwing.
 */
package co.belvirex.commonandroid.extensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Null when the fragment isn't hosted by a NavHostFragment.
 */
fun Fragment.safeFindNavController(): NavController? =
    try {
        // findNavController throws IllegalStateException when no NavController is found, and only
        // that exception is turned into null.
        findNavController()
    } catch (exception: IllegalStateException) {
        null
    }
