/*
 * signIn trades an e-mail for an access token, stores the token, then calls fetchUser, which turns
 * the stored token into a customer and posts it.
 */
package co.belvirex.app.utils.repositories.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.utils.dataSources.shopify.customer.ShopifyCustomerDataSource
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.commonandroid.SingleLiveEvent
import com.shopify.buy3.Storefront

interface UserRepositoryInterface {
    val userLiveData: LiveData<Storefront.Customer?>
    val accountCreatedLiveEvent: LiveData<Unit>
    suspend fun fetchUser(): Storefront.Customer?
    suspend fun signIn(email: String): Boolean
}

/**
 * The signed-in customer, unknown until fetchUser has run. Sign-in keeps the customer's access token on the device; fetchUser loads
 * the customer it belongs to.
 */
object UserRepository : UserRepositoryInterface {

    private const val ACCESS_TOKEN_KEY = "customer_access_token"

    private val mutableUserLiveData = MutableLiveData<Storefront.Customer?>()
    override val userLiveData: LiveData<Storefront.Customer?> = mutableUserLiveData

    /**
     * A SingleLiveEvent, so each value that is set reaches one observer, once.
     */
    override val accountCreatedLiveEvent: LiveData<Unit> = SingleLiveEvent()

    override suspend fun fetchUser(): Storefront.Customer? {
        // When no token is stored, nothing is fetched and the customer is null.
        val customer = PreferencesHelper.getInstance().getString(ACCESS_TOKEN_KEY)
            ?.let { ShopifyCustomerDataSource.fetchCustomer(it) }
        // postValue delivers on the main thread later, so observers may see the customer after
        // this returns, while the return value is immediate.
        mutableUserLiveData.postValue(customer)
        return customer
    }

    /** False when no customer has this e-mail; the signed-in customer then stays as it was. */
    override suspend fun signIn(email: String): Boolean {
        val accessToken = ShopifyCustomerDataSource.createAccessToken(email) ?: return false
        // The token is stored before fetchUser runs, because fetchUser reads it back from
        // preferences.
        PreferencesHelper.getInstance().putString(ACCESS_TOKEN_KEY, accessToken)
        return fetchUser() != null
    }
}
