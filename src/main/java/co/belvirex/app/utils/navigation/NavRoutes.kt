package co.belvirex.app.utils.navigation

import co.belvirex.app.utils.repositories.themes.AppConfigRepository

/**
 * AppConfigRepository's route of an app config path, callable on the repository object.
 */
internal fun AppConfigRepository.toNavRoute(url: String): String? = url.toNavRoute()
