/*
 * Lets every activity reach the AppStartUpRepository object through a getter, so all activities
 * see the same start-up state.
 */
package co.belvirex.app.modules.base

import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.utils.repositories.startup.AppStartUpRepository

/**
 * The app's activities; they can tell whether the app's start-up has finished.
 */
abstract class BaseActivity : AppCompatActivity() {
    val appStartUpRepository: AppStartUpRepository
        get() = AppStartUpRepository
}
