/*
 * Wraps one private SharedPreferences file behind get and put calls. Gson turns objects into JSON,
 * so every value is kept as a string, and getInstance hands out the single instance.
 */
package co.belvirex.app.utils.helpers

import android.content.Context
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import com.google.gson.Gson
import java.lang.reflect.Type

interface PreferencesHelperInterface {
    fun getString(key: String): String?
    fun putString(key: String, value: String?)
    fun <T> getObject(key: String, type: Type): T?
    fun putObject(key: String, value: Any?)
}

/**
 * Values kept on the device, in the app's shared preferences; objects are stored as JSON.
 */
class PreferencesHelper private constructor() : PreferencesHelperInterface {

    /**
     * This is looked up on every access, so ResourceRepository.context only has to be set before
     * the first read or write, not when the instance is created.
     */
    private val preferences
        get() = ResourceRepository.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putString(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background; a null value removes
        // the key.
        preferences.edit().putString(key, value).apply()
    }

    /**
     * The Type carries generic arguments, such as a List's element type, which a plain class would
     * lose.
     */
    override fun <T> getObject(key: String, type: Type): T? = getString(key)?.let { gson.fromJson<T>(it, type) }

    override fun putObject(key: String, value: Any?) {
        putString(key, value?.let { gson.toJson(it) })
    }

    companion object {
        private const val PREFERENCES_NAME = "belvirex_preferences"
        private val instance = PreferencesHelper()

        fun getInstance(): PreferencesHelper = instance
    }
}
