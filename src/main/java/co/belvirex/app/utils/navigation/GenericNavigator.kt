/*
 * Builds the app's main navigation graph at runtime and routes Destination objects either to a web
 * view or to the generic activity. initializeNavGraph creates one fragment destination per
 * MainGraphFragment entry. It then records the generated node ids for the routes known to the
 * menu. menuDestinationIdMap holds data only after initializeNavGraph has run, and each call
 * rebuilds it.
 */
package co.belvirex.app.utils.navigation

import android.content.Context

import androidx.collection.valueIterator
import androidx.navigation.NavController
import androidx.navigation.dynamicfeatures.DynamicGraphNavigator
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator

import co.belvirex.app.utils.enums.MainGraphFragment
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commonui.enums.AddressableActivities

/**
 * Centralized navigation helper that encapsulates routing logic, destination mapping,
 * and fragment registration.
 */
object GenericNavigator {

    /**
     * Keys are graph node routes. A route with no matching node simply gets no entry in the id
     * map.
     */
    private val menuRouteMap = mapOf(
        "home" to MenuDestination.DASHBOARD,
        "account" to MenuDestination.MY_ACCOUNT,
        "collections" to MenuDestination.COLLECTIONS,
        "notifications" to MenuDestination.NOTIFICATIONS,
        "orders" to MenuDestination.ORDERS,
        "store-location" to MenuDestination.LOCATIONS,
        "search" to MenuDestination.SEARCH
    )

    /**
     * Written only by initializeNavGraph and exposed read-only through menuDestinationIdMap.
     */
    private val mutableMenuDestinationIdMap = mutableMapOf<MenuDestination, Int>()
    val menuDestinationIdMap: Map<MenuDestination, Int>
        get() = mutableMenuDestinationIdMap

    fun navigateToDestination(context: Context, destination: Destination) {
        when (destination.type) {
            // A WEB destination without a url does nothing.
            Type.WEB -> destination.url?.let { WebViewNavigator.openWebViewActivity(context, it) }
            else -> {
                val intent = AddressableActivities.GENERIC_ACTIVITY.getIntentFor(context.packageName)
                // The extra is a route converted by AppConfigRepository.toNavRoute, or null when
                // the destination has no url.
                intent.putExtra("destination", destination.url?.let { AppConfigRepository.toNavRoute(it) })
                context.startActivity(intent)
            }
        }
    }

    fun initializeNavGraph(navController: NavController, startDestination: String) {
        // The optional argsCallback runs after route and class name are set, so an entry can add
        // arguments to its own destination.
        val fragmentDestinations = MainGraphFragment.values().map { mainGraphFragment ->
            createFragmentDestination(
                navController,
                mainGraphFragment.route,
                mainGraphFragment.fragmentClassName
            ).apply { mainGraphFragment.argsCallback?.invoke(this) }
        }

        // The graph itself comes from the dynamic-features graph navigator, and startDestination
        // is matched against the routes added here.
        navController.graph = navController.navigatorProvider
            .getNavigator(DynamicGraphNavigator::class.java).createDestination()
            .apply {
                route = "main"
                addDestinations(fragmentDestinations)
                setStartDestination(startDestination)
            }

        // Clearing first drops ids from any earlier graph. For example, a node with route "orders"
        // maps ORDERS to that node's generated id.
        mutableMenuDestinationIdMap.clear()
        // Only direct children of the "main" graph are scanned.
        navController.graph.nodes.valueIterator().forEach { node ->
            menuRouteMap[node.route]?.let { mutableMenuDestinationIdMap[it] = node.id }
        }
    }

    private fun createFragmentDestination(
        navController: NavController,
        route: String,
        fragmentClassName: String
    ): DynamicFragmentNavigator.Destination {
        // Destinations come from DynamicFragmentNavigator, which can also resolve fragment classes
        // that live in dynamic feature modules.
        return navController.navigatorProvider
            .getNavigator(DynamicFragmentNavigator::class.java).createDestination()
            .apply {
                this.route = route
                setClassName(fragmentClassName)
            }
    }

}
