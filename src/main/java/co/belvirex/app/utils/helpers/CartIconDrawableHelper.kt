/*
 * Builds the cart icon shown on a floating action button. The icon is a layered drawable that
 * holds the cart glyph, an optional sizing layer and a round badge showing the product count,
 * tinted from the merchant theme. The glyph comes from the live home UI state, checking bottom
 * tabs first and then the title bar's start and end items, before it falls back to the app's
 * configured icon. animateAddProduct calls build again on every animation frame, so the badge
 * grows toward the button's width and shrinks back before the resting icon is restored.
 */
package co.belvirex.app.utils.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.DrawableRes
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat

import co.belvirex.app.R
import co.belvirex.app.utils.extensions.getCartIcon as getAppCartIcon
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.commonandroid.setColor
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.commonuicompose.ui.Screen
import co.belvirex.utilities.extensions.kotlin.orFalse

import com.google.android.material.floatingactionbutton.FloatingActionButton

class CartIconDrawableHelper(
    val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository,
) {
    /**
     * Each call returns a fresh drawable. Negative top, left or size values leave that layer's
     * values as the cart_icon_layer resource defines them.
     */
    fun build(
        context: Context,
        productCount: Int,
        productCountTop: Int = -1,
        productCountLeft: Int = -1,
        productCountSize: Int = -1,
        showPadding: Boolean = false
    ): LayerDrawable {
        // mutate() keeps the layer edits below from reaching other drawables loaded from the same
        // resource.
        val layerDrawable: LayerDrawable =
            ContextCompat.getDrawable(context, R.drawable.cart_icon_layer)?.mutate() as LayerDrawable

        val cart = ContextCompat.getDrawable(context, getCartIcon())
        belvirexConfiguration.merchantThemeIcon?.let { merchantThemeIcon ->
            cart?.setColor(merchantThemeIcon)
        }
        layerDrawable.setDrawableByLayerId(R.id.cartIconLayerItem, cart)

        // The cartSizing layer is kept only when padding is requested, and animateAddProduct
        // always requests it.
        if (!showPadding) {
            layerDrawable.setDrawableByLayerId(R.id.cartSizing, null)
        }

        if (productCount > 0) {
            val color = belvirexConfiguration.merchantThemeAccent?.getAsColor() ?: Color.BLACK
            val productCountDrawable = TextDrawable(color, productCount.toString())
            // Size and insets address the badge by layer index 1, which is the index
            // animateAddProduct reads back, while the drawable itself is set by id.
            if (productCountSize >= 0) layerDrawable.setLayerSize(
                1, productCountSize, productCountSize
            )
            if (productCountLeft >= 0) layerDrawable.setLayerInsetLeft(1, productCountLeft)
            if (productCountTop >= 0) layerDrawable.setLayerInsetTop(1, productCountTop)

            layerDrawable.setDrawableByLayerId(R.id.cartProductCount, productCountDrawable)
        } else {
            // A zero or negative count gets a transparent drawable rather than a removed layer, so
            // the badge slot stays in place but draws nothing.
            layerDrawable.setDrawableByLayerId(R.id.cartProductCount, ColorDrawable(Color.TRANSPARENT))
        }

        return layerDrawable
    }

    @Suppress("MagicNumber")
    fun animateAddProduct(
        context: Context, floatingActionButton: FloatingActionButton, productCount: Int
    ) {
        // This resting icon supplies the badge's starting size and insets and is shown again when
        // the animation ends.
        val initialCartIcon = build(context, productCount, showPadding = true)
        val maxProductCountSize = floatingActionButton.width
        val finalProductCountSize = initialCartIcon.getLayerHeight(1)
        val initialProductCountLeft = initialCartIcon.getLayerInsetLeft(1)
        val initialProductCountTop = initialCartIcon.getLayerInsetTop(1)

        // The value runs 0 to 100 over 1000 ms and then back, because of one reverse repeat, so
        // the badge grows and shrinks over about two seconds.
        val animator = ValueAnimator.ofInt(0, 100)
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 1000L
        animator.interpolator = DecelerateInterpolator()

        // Linear interpolation in integer math. For example, initial 40, final 120 and 25 percent
        // give 40 + 80 * 25 / 100 = 60. Division truncates toward zero.
        val computeValueFromPercent = { initialValue: Int, finalValue: Int, percentageComplete: Int ->
            initialValue + (finalValue - initialValue) * percentageComplete / 100
        }

        // Restore the resting cart icon once the animation has finished
        animator.doOnEnd { floatingActionButton.setImageDrawable(initialCartIcon) }

        animator.addUpdateListener { animation ->
            val percentageComplete = animation.animatedValue as Int
            val productCountSize = computeValueFromPercent(
                finalProductCountSize, maxProductCountSize, percentageComplete
            )

            // Both insets slide toward 0, so the badge moves to the top-left corner as it grows to
            // the button's width.
            val productCountLeft =
                computeValueFromPercent(initialProductCountLeft, 0, percentageComplete)

            val productCountTop =
                computeValueFromPercent(initialProductCountTop, 0, percentageComplete)

            val nextCartIcon = build(
                context, productCount, productCountTop, productCountLeft, productCountSize, true
            )
            floatingActionButton.setImageDrawable(nextCartIcon)
        }
        animator.start()
    }

    /**
     * Falls through bottom-tab screens, then the title bar's start item, then its end item, and
     * finally the app's cart icon or menu_icon_bag.
     */
    @DrawableRes
    private fun getCartIcon(): Int {
        val appConfig = appConfigRepository.homeUIStateLiveData.value

        var cartIcon: Int? = appConfig?.run {
            appConfig.bottomNavBarUIState?.screens?.getCartScreenIcon()
        }

        if (cartIcon == null) { // If we don't get our cart icon from navigation, let's check the title bars
            cartIcon = appConfig?.run { appConfig.titleBarUIState?.start?.getCartIconFromNavItem(appConfig) }
        }
        if (cartIcon == null) {
            cartIcon = appConfig?.run { appConfig.titleBarUIState?.end?.getCartIconFromNavItem(appConfig) }
        }
        if (cartIcon == null) return belvirexConfiguration.app?.getAppCartIcon() ?: R.drawable.menu_icon_bag

        return cartIcon
    }

    @DrawableRes
    private fun List<Screen>.getCartScreenIcon(): Int? {
        // Takes the first screen whose destination is exactly "cart". The icon is null if no
        // screen matches.
        val cartItem = firstOrNull { it.destination == "cart" }
        if (cartItem != null) {
            return cartItem.icon
        }
        return null
    }

    @DrawableRes
    private fun NavItemConfig.getCartIconFromNavItem(appConfig: HomeUIState): Int? {
        // Title bar items count only when navigateByBottomTab is true, with null treated as false,
        // and the item is a cart item.
        return if (appConfig.navigateByBottomTab.orFalse() && this is NavItemConfig.NavItemCart) {
            this.icon
        } else {
            null
        }
    }

    /**
     * An oval filled with the theme accent, with the text centered inside it.
     */
    private class TextDrawable(
        val color: Int,
        val text: String,
        val textColor: Int = Color.WHITE
    ) : ShapeDrawable(OvalShape()) {
        private val textPaint: Paint
        private val font = Typeface.create("roboto_regular", Typeface.NORMAL)

        init {
            paint.color = color
            textPaint = Paint()
            textPaint.color = textColor
            textPaint.isAntiAlias = true
            textPaint.style = Paint.Style.FILL
            textPaint.typeface = font
            textPaint.textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // Saving and restoring to the count keeps the translate below from affecting later
            // drawing on the same canvas.
            val count: Int = canvas.save()
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            val width = bounds.width()
            val height = bounds.height()
            // The font is half the smaller side, so 48 by 40 bounds give a 20 px text size.
            val fontSize = Math.min(width, height) / 2
            textPaint.textSize = fontSize.toFloat()
            // Ascent is negative and descent positive, so subtracting half their sum from the
            // midpoint puts the glyphs' vertical centre at the oval's centre.
            val y = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, (width / 2).toFloat(), y, textPaint)
            canvas.restoreToCount(count)
        }
    }
}
