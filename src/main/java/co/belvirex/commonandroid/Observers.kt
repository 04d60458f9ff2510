/*
 * LifecycleOwner helpers that connect LiveData to callbacks given as pairs, plus toolbar setup and
 * drawable tinting.
 */
package co.belvirex.commonandroid

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import co.belvirex.commonandroid.extensions.strings.getAsColor

/**
 * A fragment observes with its view's lifecycle, so observers end with the view.
 */
private val LifecycleOwner.observerOwner: LifecycleOwner
    get() = (this as? Fragment)?.viewLifecycleOwner ?: this

fun <T> LifecycleOwner.setupObserver(pair: Pair<LiveData<T>, (T) -> Unit>) {
    // For a fragment, observing needs its view: viewLifecycleOwner throws before the view exists,
    // so set up observers once it has been created.
    pair.first.observe(observerOwner) { pair.second(it) }
}

fun <T> LifecycleOwner.setupSingleEventObserver(pair: Pair<LiveData<T>, () -> Unit>) {
    // The emitted value is ignored; the callback only learns that an event came.
    pair.first.observe(observerOwner) { pair.second() }
}

fun AppCompatActivity.setupToolbar(toolbar: Toolbar, title: String) {
    setSupportActionBar(toolbar)
    // Set after setSupportActionBar, so the title goes to this toolbar's action bar.
    supportActionBar?.title = title
}

/**
 * A colour that can't be parsed leaves the drawable as it is.
 */
fun Drawable.setColor(color: String) {
    color.getAsColor()?.let { DrawableCompat.setTint(this, it) }
}
