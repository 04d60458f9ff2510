package co.belvirex.commonui.customviews

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import co.belvirex.app.R
import co.belvirex.commonandroid.extensions.view.setVisible

/**
 * A search field with a clear button.
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val editText = EditText(context).apply {
        hint = context.getString(R.string.search_hint)
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        isSingleLine = true
    }

    private val clearButton = TextView(context).apply {
        text = context.getString(R.string.search_clear)
        setOnClickListener { this@SearchBar.setText("") }
    }

    val text: String
        get() = editText.text.toString()

    init {
        orientation = HORIZONTAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton)
        showClearSearch(false)
    }

    fun setup(
        searchTextCallback: (String) -> Unit,
        onSearchActivationClicked: () -> Unit,
        onSearchActivationFocused: () -> Unit,
        searchSubmitCallback: () -> Unit,
    ) {
        editText.doAfterTextChanged { searchTextCallback(it?.toString().orEmpty()) }
        editText.setOnClickListener { onSearchActivationClicked() }
        editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onSearchActivationFocused() }
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) searchSubmitCallback() }
        }
    }

    fun setText(text: String) {
        editText.setText(text)
        editText.setSelection(text.length)
    }

    fun showClearSearch(show: Boolean) {
        clearButton.setVisible(show)
    }
}
