/*
 * Reports the current app id, read through a new BuildConfigUtil on every call.
 */
package co.belvirex.app.utils.repositories.appswitch

import co.belvirex.app.utils.helpers.BuildConfigUtil

interface AppSwitchRepositoryInterface {
    fun getCurrentAppId(): String
}

class AppSwitchRepository : AppSwitchRepositoryInterface {
    override fun getCurrentAppId(): String = BuildConfigUtil().appId
}
