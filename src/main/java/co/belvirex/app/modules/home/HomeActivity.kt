/*
 * Launcher activity: it sets up the toolbar with its title hidden, starts the main nav graph at
 * the search route, and wires the cart icon to open the cart and show the cart count. The title
 * bar's start and end items follow the home UI state from AppConfigRepository. Every update of
 * that state also pushes the current cart count to the icon again.
 */
package co.belvirex.app.modules.home

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import co.belvirex.app.R
import co.belvirex.app.databinding.ActivityHomeBinding
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.GenericNavigator
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commonuicompose.state.HomeUIState
import com.belvirex.tracker.events.CartViewSource

/**
 * The launcher screen: the title bar of the app config, the cart icon, and the main graph.
 */
class HomeActivity : BaseActivity() {

    lateinit var binding: ActivityHomeBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        GenericNavigator.initializeNavGraph(navHostFragment.navController, START_DESTINATION)

        binding.cartIconView.setSafeOnClickListener {
            CartNavigator.openCartFromSource(this, CartViewSource.icon)
        }
        setupObserver(CartRepository.productsCountLiveData to binding.cartIconView::updateProductsCount)
        setupObserver(AppConfigRepository.homeUIStateLiveData to ::homeUIStateObserver)
    }

    /**
     * A null state or title bar hides both items, because showNavItem hides its views before it
     * shows any.
     */
    private fun homeUIStateObserver(homeUIState: HomeUIState?) {
        val titleBar = homeUIState?.titleBarUIState
        showNavItem(titleBar?.start, binding.startNavItemText, binding.startNavItemIcon)
        showNavItem(titleBar?.end, binding.endNavItemText, binding.endNavItemIcon)
        // Uses the latest count, or 0 before any count has been posted.
        binding.cartIconView.updateProductsCount(CartRepository.productsCountLiveData.value ?: 0)
    }

    /**
     * An icon item shows its icon, or its text when it has no icon; a tap opens its destination.
     */
    private fun showNavItem(navItem: NavItemConfig?, textView: TextView, iconView: ImageView) {
        // Both views are hidden first, so switching from an icon to a text item, or to no item,
        // leaves no stale view showing.
        textView.gone()
        iconView.gone()
        when (navItem) {
            is NavItemConfig.NavItemText -> {
                textView.text = navItem.text
                textView.visible()
            }
            is NavItemConfig.NavItemIcon -> {
                // An icon item with a resourceId shows that image; without one it falls back to
                // the text view with the item's text. Either way, the shown view gets the tap
                // handler.
                val itemView = navItem.resourceId?.let { iconView.apply { setImageResource(it) } }
                    ?: textView.apply { text = navItem.text }
                itemView.visible()
                itemView.setSafeOnClickListener {
                    // A null destination makes the tap do nothing.
                    navItem.destination?.let { GenericNavigator.navigateToDestination(this, it) }
                }
            }
            else -> Unit
        }
    }

    private companion object {
        const val START_DESTINATION = "search"
    }
}
