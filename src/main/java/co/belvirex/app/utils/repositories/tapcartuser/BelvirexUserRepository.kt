/*
 * Derives a sign-in flag from the customer LiveData of UserRepository.
 */
package co.belvirex.app.utils.repositories.tapcartuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface

interface BelvirexUserRepositoryInterface {
    fun isUserIdentifiedLiveData(): LiveData<Boolean>
}

/**
 * The app's own view of the user: identified while a customer is signed in.
 */
object BelvirexUserRepository : BelvirexUserRepositoryInterface {

    private val userRepository: UserRepositoryInterface = UserRepository

    /**
     * The mapped LiveData has no value until userLiveData has one, so nothing is emitted before
     * fetchUser posts; after that, a null customer gives false.
     */
    override fun isUserIdentifiedLiveData(): LiveData<Boolean> = userRepository.userLiveData.map { it != null }
}
