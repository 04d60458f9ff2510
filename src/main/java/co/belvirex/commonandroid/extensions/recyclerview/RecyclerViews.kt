/*
 * Adds a scroll listener that reports when a linear list is scrolled to its end.
 */
package co.belvirex.commonandroid.extensions.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onEndReached when a downward scroll shows the last item.
 */
fun RecyclerView.endOfListReachedListener(layoutManager: LinearLayoutManager, onEndReached: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Example: with 20 items and last visible position 19, 19 >= 19 holds; it keeps
            // holding on each further downward scroll, so onEndReached can run repeatedly.
            if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                onEndReached()
            }
        }
    })
}
