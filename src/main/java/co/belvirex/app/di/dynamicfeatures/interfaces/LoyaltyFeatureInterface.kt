/*
 * A Provider turns the Dependencies that the app supplies into the feature and also exposes an
 * entry point; the feature then offers its loyalty repository, the my-rewards dialog and a
 * view-model factory.
 */
package co.belvirex.app.di.dynamicfeatures.interfaces

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface

/**
 * The loyalty feature, as the app that loads it sees it.
 */
interface LoyaltyFeatureInterface {
    val loyaltyRepository: LoyaltyRepositoryInterface

    fun getMyRewardsDialogFragment(): DialogFragment

    fun viewModelFactory(): ViewModelProvider.Factory

    /** What the loading app hands to the feature. */
    interface Dependencies

    interface Provider {
        fun getEntryPoint(): EntryPointInterface

        fun get(dependencies: Dependencies): LoyaltyFeatureInterface

        interface EntryPointInterface
    }
}
