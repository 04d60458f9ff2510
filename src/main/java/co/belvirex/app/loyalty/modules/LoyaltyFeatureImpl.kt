/*
 * Entry point for the loyalty feature. The Provider companion builds the loyalty Dagger component
 * and injects an assisted factory into one shared EntryPoint. It then uses that factory to create
 * LoyaltyFeatureImpl with the caller's dependencies. The resulting object exposes the injected
 * repository, a new rewards dialog and the injected view model factory.
 */
package co.belvirex.app.loyalty.modules

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.di.dynamicfeatures.interfaces.LoyaltyFeatureInterface
import co.belvirex.app.loyalty.modules.myrewardsdialog.MyRewardsDialogFragment
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface
import co.belvirex.utilities.annotations.DoNotRename
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject

@DoNotRename
class LoyaltyFeatureImpl @AssistedInject constructor(
    @Assisted dependencies: LoyaltyFeatureInterface.Dependencies,
    override val loyaltyRepository: LoyaltyRepositoryInterface,
    private val viewModelProvider: ViewModelProvider.Factory
) : LoyaltyFeatureInterface {

    @AssistedFactory
    interface LoyaltyFeatureImplFactory {
        fun create(dependencies: LoyaltyFeatureInterface.Dependencies): LoyaltyFeatureImpl
    }

    companion object Provider : LoyaltyFeatureInterface.Provider {

        private val entryPoint = EntryPoint()

        override fun getEntryPoint(): EntryPoint {
            return entryPoint
        }

        override fun get(dependencies: LoyaltyFeatureInterface.Dependencies): LoyaltyFeatureInterface {
            // Builds a new component on every call and re-injects the shared entry point,
            // replacing its factory. This injection must come before the factory is read, or the
            // lateinit access throws UninitializedPropertyAccessException.
            DaggerLoyaltyInternalGraphComponent.builder().build().inject(getEntryPoint())
            return getEntryPoint().loyaltyFeatureImplFactory.create(
                dependencies,
            )
        }
    }

    class EntryPoint: LoyaltyFeatureInterface.Provider.EntryPointInterface {
        /**
         * Filled in by the component's inject call; reading it before any call to get throws.
         */
        @Inject
        lateinit var loyaltyFeatureImplFactory: LoyaltyFeatureImplFactory
    }

    override fun getMyRewardsDialogFragment(): DialogFragment {
        // Returns a new dialog instance on each call; the caller is responsible for showing it.
        return MyRewardsDialogFragment.newInstance()
    }

    override fun viewModelFactory(): ViewModelProvider.Factory {
        return viewModelProvider
    }
}
