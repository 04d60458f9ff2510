/*
 * Sets up process-wide state at process start: ResourceRepository gets the application context,
 * each AppInitializer runs in list order, and AppStartUpRepository's start-up is launched on a
 * coroutine that onCreate does not wait for.
 */
package co.belvirex.app

import android.app.Application
import co.belvirex.app.initializers.BugsnagInitializer
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.startup.AppStartUpRepository
import co.belvirex.commondomain.AppInitializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BelvirexApplication : Application() {

    private val appInitializers: List<AppInitializer> = listOf(BugsnagInitializer())

    private val applicationScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so it is set before any initializer runs.
        ResourceRepository.context = this
        appInitializers.forEach { it.init(this) }
        applicationScope.launch { AppStartUpRepository.start() }
    }
}
