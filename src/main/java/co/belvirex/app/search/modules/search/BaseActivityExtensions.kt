package co.belvirex.app.search.modules.search

import androidx.fragment.app.Fragment
import co.belvirex.app.modules.base.BaseActivity

/**
 * The host activity, when it is one of the app's activities.
 */
internal val Fragment.baseActivity: BaseActivity?
    get() = activity as? BaseActivity
