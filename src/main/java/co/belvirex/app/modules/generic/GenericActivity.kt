/*
 * Hosts one main-graph screen in an activity with a toolbar. onCreate checks the destination extra
 * against the MainGraphFragment routes and then points the nav host at that route.
 */
package co.belvirex.app.modules.generic

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import co.belvirex.app.R
import co.belvirex.app.databinding.ActivityGenericBinding
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.utils.enums.MainGraphFragment
import co.belvirex.app.utils.navigation.GenericNavigator

/**
 * Shows one screen of the main graph, the route given as "destination". A route that this app
 * doesn't hold leaves nothing to show, so the activity closes.
 */
class GenericActivity : BaseActivity() {

    lateinit var binding: ActivityGenericBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.genericToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val destination = intent.getStringExtra(EXTRA_DESTINATION)
        // A missing extra reads as null and is checked the same way. The check comes before setup
        // so that an unknown route never reaches GenericNavigator.
        if (MainGraphFragment.values().none { it.route == destination }) {
            // finish does not stop onCreate, so the return is what keeps the setup below from
            // running.
            finish()
            return
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.genericNavHost) as NavHostFragment
        GenericNavigator.initializeNavGraph(navHostFragment.navController, destination!!)
    }

    /**
     * Up closes the whole activity instead of stepping back inside the graph.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_DESTINATION = "destination"
    }
}
