/*
 * Reads strings and drawable ids from one application Context held in a lateinit field.
 */
package co.belvirex.app.utils.repositories.resourcerepository

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ResourceRepositoryInterface {
    fun getString(@StringRes resId: Int): String
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String
}

/**
 * Resources of the application, which sets the context when it is created.
 */
object ResourceRepository : ResourceRepositoryInterface {

    /**
     * Every member reads this field, so it must be set before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * formatArgs are spread into the context's format call and fill the string's placeholders in
     * order.
     */
    override fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    /** The id of the app's drawable with this name, or null when there is none. */
    @DrawableRes
    fun getDrawableId(name: String): Int? =
        context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
}
