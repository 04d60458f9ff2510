/*
 * Shows account menu options as single-line text rows. setAccountMenuOptions swaps in a list and
 * redraws every row, and a row's click goes to the listener with that row's option.
 */
package co.belvirex.app.account.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.account.utils.listeners.AccountMenuListener

class AccountMenuAdapter(
    private val listener: AccountMenuListener,
) : RecyclerView.Adapter<AccountMenuAdapter.ViewHolder>() {

    private var options: List<AccountMenuOption> = emptyList()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setAccountMenuOptions(options: List<AccountMenuOption>) {
        this.options = options
        notifyDataSetChanged()
    }

    /**
     * The root of the platform's simple_list_item_1 layout is a TextView, which the cast relies
     * on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.textView.setText(option.titleRes)
        // Set on every bind, so a recycled row reports the option it now shows.
        holder.textView.setOnClickListener { listener.onAccountMenuOptionClicked(option) }
    }

    override fun getItemCount(): Int = options.size
}
