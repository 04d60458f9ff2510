/*
 * A text view that always centres its text for empty-list messages.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The message shown where a list has nothing to show; the layout gives its text.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        // init runs after the superclass has applied the layout attributes, so this overrides any
        // gravity set in the layout.
        gravity = Gravity.CENTER
    }
}
