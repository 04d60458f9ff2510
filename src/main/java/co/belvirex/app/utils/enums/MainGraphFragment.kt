/*
 * Maps each main-graph screen to its route and fragment class name. The class is named as a
 * string, and an optional callback adds route arguments to the screen's destination.
 */
package co.belvirex.app.utils.enums

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator

/**
 * The screens of the main navigation graph that this app holds, by route.
 */
enum class MainGraphFragment(
    val route: String,
    val fragmentClassName: String,
    val argsCallback: ((DynamicFragmentNavigator.Destination) -> Unit)? = null,
) {
    ACCOUNT("account", "co.belvirex.app.account.modules.myAccount.MyAccountFragment"),
    SEARCH("search", "co.belvirex.app.search.modules.search.SearchFragment"),
    /**
     * The route's {source} placeholder needs a matching argument, and making it nullable lets
     * sign-in open without a source.
     */
    SIGN_IN("sign-in?source={source}", "co.belvirex.app.signin.SignInFragment", { destination ->
        destination.addArgument("source", NavArgument.Builder().setType(NavType.StringType).setIsNullable(true).build())
    }),
}
