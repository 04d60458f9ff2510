/*
 * Base fragment that keeps a view binding in _binding, which subclasses set, and offers helpers
 * for view models, the package name and hiding the keyboard.
 */
package co.belvirex.app.modules.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A fragment with a view binding, which is set in onCreateView and cleared when the view is
 * destroyed. View models are made by the default factory.
 */
abstract class BaseFragmentBinding<VB : ViewBinding> : Fragment() {

    protected var _binding: VB? = null

    /**
     * The !! throws if this is read before _binding is set or after onDestroyView clears it.
     */
    protected val binding: VB
        get() = _binding!!

    /**
     * A new NewInstanceFactory is made on each read, and it can only build view models with
     * no-argument constructors.
     */
    val accountViewModelFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.NewInstanceFactory()

    val packageName: String
        get() = requireContext().packageName

    inline fun <reified VM : ViewModel> createViewModel(): VM = ViewModelProvider(this)[VM::class.java]

    fun hideKeyboard() {
        // The activity's focused view is tried first, then the fragment's root view; with neither,
        // nothing happens.
        val view = activity?.currentFocus ?: view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
