package co.belvirex.commondomain

import android.app.Application

/**
 * A piece of set-up that the Application runs once, when it is created.
 */
interface AppInitializer {
    fun init(application: Application)
}
