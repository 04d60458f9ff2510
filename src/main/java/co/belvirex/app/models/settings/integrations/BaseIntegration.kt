/*
 * Holds the name and enabled flag that every parsed integration has; enabled defaults to false.
 */
package co.belvirex.app.models.settings.integrations

/**
 * An integration of the merchant settings; subclasses add their fields.
 */
open class BaseIntegration {
    val name: String? = null
    val enabled: Boolean = false
}
