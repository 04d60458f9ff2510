package co.belvirex.app.loyalty.modules.myrewards

import androidx.lifecycle.ViewModel
import co.belvirex.app.loyalty.utils.repositories.LoyaltyRepository
import javax.inject.Inject

/**
 * The view model of the rewards screen, which the loyalty module's activity shows.
 */
class MyRewardsViewModel @Inject constructor(
    val loyaltyRepository: LoyaltyRepository,
) : ViewModel()
