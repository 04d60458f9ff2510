/*
 * Loads the customer's loyalty info into three LiveData that the dialog watches: a progress flag
 * starting at false, a balance line with no initial value, and reward titles starting empty.
 * loadRewards either sets the not-available text at once, or shows progress, fetches on
 * viewModelScope and then writes the balance, the rewards and the progress flag.
 */
package co.belvirex.app.loyalty.modules.myrewardsdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.R
import co.belvirex.app.loyalty.utils.repositories.LoyaltyRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyRewardsDialogViewModel @Inject constructor(
    val loyaltyRepository: LoyaltyRepository,
    private val resourceRepository: ResourceRepositoryInterface,
) : ViewModel() {

    private val mutableProgressLiveData = MutableLiveData(false)
    val progressLiveData: LiveData<Boolean> = mutableProgressLiveData

    private val mutableBalanceLiveData = MutableLiveData<String>()
    val balanceLiveData: LiveData<String> = mutableBalanceLiveData

    private val mutableRewardsLiveData = MutableLiveData<List<String>>(emptyList())
    val rewardsLiveData: LiveData<List<String>> = mutableRewardsLiveData

    /**
     * The balance line says so when no provider is enabled, nobody is signed in, or the provider
     * gives no answer.
     */
    fun loadRewards() {
        // When the repository is disabled no coroutine starts, and the progress flag and the
        // rewards keep their values.
        if (!loyaltyRepository.isEnabled) {
            mutableBalanceLiveData.value = resourceRepository.getString(R.string.loyalty_not_available)
            return
        }
        mutableProgressLiveData.value = true
        viewModelScope.launch {
            val loyaltyInfo = loyaltyRepository.fetchLoyaltyInfo()
            // With a LoyaltyInfo the points line is formatted from pointsBalance; for example, 120
            // fills loyalty_points with 120. A null result shows loyalty_unavailable_for_customer
            // and sets empty rewards.
            mutableBalanceLiveData.value = loyaltyInfo
                ?.let { resourceRepository.getString(R.string.loyalty_points, it.pointsBalance) }
                ?: resourceRepository.getString(R.string.loyalty_unavailable_for_customer)
            mutableRewardsLiveData.value = loyaltyInfo?.rewards.orEmpty()
            mutableProgressLiveData.value = false
        }
    }
}
