/*
 * Initializes the app config for an app id and exposes the home screen UI state as LiveData.
 */
package co.belvirex.app.utils.repositories.themes

import androidx.lifecycle.LiveData
import co.belvirex.commonuicompose.state.HomeUIState

interface AppConfigRepositoryInterface {
    val homeUIStateLiveData: LiveData<HomeUIState?>
    suspend fun initializeApp(appId: String)
}
