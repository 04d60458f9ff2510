package co.belvirex.utilities

import android.util.Log
import androidx.fragment.app.Fragment

object Logger : LogInterface {

    override fun logError(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message.orEmpty(), throwable)
    }

    override fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun getTAG(any: Any): String = any.javaClass.simpleName

    /**
     * Declared on Fragment, not Any, so it doesn't clash with getTAG(Any) on the JVM.
     */
    val Fragment.TAG: String
        get() = getTAG(this)
}
