/*
 * Dialog that shows the points balance and the reward titles. It inflates a fixed layout, binds a
 * progress view and two text views to the view model's LiveData, and then asks the view model to
 * load. The view model comes from the LoyaltyFeatureImpl factory held by the shared entry point,
 * so that entry point must hold a factory before the view model is first read.
 */
package co.belvirex.app.loyalty.modules.myrewardsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import co.belvirex.app.R
import co.belvirex.app.di.dynamicfeatures.interfaces.LoyaltyFeatureInterface
import co.belvirex.app.loyalty.modules.LoyaltyFeatureImpl
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.setupObserver

/**
 * Shows the signed-in customer's points balance and rewards. Its view model comes from the
 * feature's graph, which LoyaltyFeatureImpl.get has injected into the shared entry point.
 */
class MyRewardsDialogFragment : DialogFragment() {

    /**
     * This lambda runs only when no view model is kept for this fragment yet, so a recreated
     * dialog reuses the old one. The empty Dependencies object carries no members.
     */
    private val viewModel by viewModels<MyRewardsDialogViewModel> {
        LoyaltyFeatureImpl.getEntryPoint().loyaltyFeatureImplFactory
            .create(object : LoyaltyFeatureInterface.Dependencies {})
            .viewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_fragment_my_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressIndicator = view.findViewById<View>(R.id.progressIndicator)
        val balanceTextView = view.findViewById<TextView>(R.id.balanceTextView)
        val rewardsTextView = view.findViewById<TextView>(R.id.rewardsTextView)
        setupObserver(viewModel.progressLiveData to progressIndicator::setVisible)
        setupObserver(viewModel.balanceLiveData to { balance: String -> balanceTextView.text = balance })
        setupObserver(viewModel.rewardsLiveData to { rewards: List<String> -> rewardsTextView.text = rewards.joinToString("\n") })
        // This runs on every view creation, including after rotation, so the balance and rewards
        // are fetched again each time.
        viewModel.loadRewards()
    }

    companion object {
        fun newInstance(): MyRewardsDialogFragment = MyRewardsDialogFragment()
    }
}
