// Stand-in for the sign-in screen, which belongs to the customer accounts service: a plain form that
// signs in the catalog customer with the e-mail typed (UserRepository then holds the customer) and
// goes back. The route's "source" argument says where sign-in was started from.
package co.belvirex.app.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.belvirex.app.R
import co.belvirex.app.utils.repositories.user.UserRepository
import kotlinx.coroutines.launch

class SignInFragment : Fragment() {

    lateinit var emailEditText: EditText
        private set
    lateinit var signInButton: Button
        private set
    private lateinit var messageTextView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        emailEditText = EditText(context).apply { hint = getString(R.string.sign_in_email) }
        messageTextView = TextView(context)
        signInButton = Button(context).apply {
            text = getString(R.string.sign_in)
            setOnClickListener { signIn() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(R.string.sign_in_from, arguments?.getString("source")) })
            addView(emailEditText)
            addView(signInButton)
            addView(messageTextView)
        }
    }

    private fun signIn() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (UserRepository.signIn(emailEditText.text.toString())) {
                findNavController().popBackStack()
            } else {
                messageTextView.text = getString(R.string.sign_in_unknown_email)
            }
        }
    }
}
