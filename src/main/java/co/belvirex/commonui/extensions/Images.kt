package co.belvirex.commonui.extensions

import androidx.annotation.DrawableRes
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

/**
 * The drawable that an image name of the app config stands for, "menu-icon-bag" being
 * menu_icon_bag; null when the app has no such drawable.
 */
@DrawableRes
fun String.imageStringToRes(): Int? = ResourceRepository.getDrawableId(replace('-', '_'))
