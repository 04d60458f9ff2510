/*
 * Receives the option of the account menu row that was clicked.
 */
package co.belvirex.app.account.utils.listeners

import co.belvirex.app.account.utils.enums.AccountMenuOption

interface AccountMenuListener {
    fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption)
}
