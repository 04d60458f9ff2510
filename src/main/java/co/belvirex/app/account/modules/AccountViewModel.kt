/*
 * Derives the shared logged-in flag from the user LiveData of UserRepository and reads the
 * bottom-tab navigation choice from the current home UI state of AppConfigRepository. Both
 * repositories default to their singletons, and other implementations can be passed in.
 */
package co.belvirex.app.account.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.utilities.extensions.kotlin.orFalse

/**
 * The account state that the account screens of an activity share.
 */
class AccountViewModel(
    userRepository: UserRepositoryInterface = UserRepository,
    private val appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository,
) : ViewModel() {

    /** Emits once the customer has been loaded, so not before it is known. */
    val isLoggedInLiveData: LiveData<Boolean> = userRepository.userLiveData.map { it != null }

    /**
     * Read on each access rather than observed; it is false while the home UI state has no value
     * yet.
     */
    val navigateByBottomTab: Boolean
        get() = appConfigRepository.homeUIStateLiveData.value?.navigateByBottomTab.orFalse()
}
