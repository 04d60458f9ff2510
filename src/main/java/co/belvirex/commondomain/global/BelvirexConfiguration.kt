package co.belvirex.commondomain.global

import co.belvirex.app.models.settings.AppSettings
import co.belvirex.app.models.settings.MerchantSettings

interface BelvirexConfigurationInterface {
    val merchantThemeIcon: String?
    val merchantThemeAccent: String?
    val app: AppSettings?
}

/**
 * The merchant settings of the running app. They are empty until the start-up loads them.
 */
object BelvirexConfiguration : BelvirexConfigurationInterface {

    var settings: MerchantSettings = MerchantSettings()

    override val merchantThemeIcon: String?
        get() = settings.theme?.merchantThemeIcon

    override val merchantThemeAccent: String?
        get() = settings.theme?.merchantThemeAccent

    override val app: AppSettings?
        get() = settings.app
}
