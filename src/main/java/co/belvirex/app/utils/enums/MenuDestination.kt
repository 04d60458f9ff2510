/*
 * Plain constants with no data, naming where a menu item leads.
 */
package co.belvirex.app.utils.enums

/**
 * The destinations that the app's menus can open.
 */
enum class MenuDestination {
    DASHBOARD,
    MY_ACCOUNT,
    COLLECTIONS,
    NOTIFICATIONS,
    ORDERS,
    LOCATIONS,
    SEARCH,
}
