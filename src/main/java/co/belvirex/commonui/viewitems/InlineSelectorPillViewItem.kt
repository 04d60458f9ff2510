package co.belvirex.commonui.viewitems

import androidx.annotation.ColorInt

data class InlineSelectorPillViewItem(
    val text: String,
    @ColorInt val textColor: Int,
    @ColorInt val fillColor: Int?,
)
