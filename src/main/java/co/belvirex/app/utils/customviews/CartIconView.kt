/*
 * An image view whose drawable is rebuilt from the cart count each time the count changes.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.belvirex.app.utils.helpers.CartIconDrawableHelper

/**
 * The cart icon with the number of products in the cart.
 */
class CartIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val cartIconDrawableHelper = CartIconDrawableHelper()

    init {
        // Starts at zero so that the icon is drawn before any count arrives.
        updateProductsCount(0)
    }

    /**
     * Builds a new drawable on every call and does not reuse the previous one.
     */
    fun updateProductsCount(count: Int) {
        setImageDrawable(cartIconDrawableHelper.build(context, count))
    }
}
