/*
 * Shows search results in a RecyclerView, using ProductWithVariantAdapter's view holder and the
 * same item layout. Tapping a row hands that item's ProductWithIntentParams to the listener.
 */
package co.belvirex.app.search.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.adapters.ProductWithVariantAdapter.ProductViewHolder
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager

class ProductSearchAdapter(
    private val glide: RequestManager,
    private val listener: ItemsClickListener,
) : RecyclerView.Adapter<ProductViewHolder>() {

    private var products: List<ProductSearchItem> = emptyList()

    /**
     * Replaces the whole list and redraws every row, with no item diffing.
     */
    fun setProducts(products: List<ProductSearchItem>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val params = products[position].productWithIntentParams
        // No variant is passed, so the price shown is the first variant's.
        holder.bind(glide, params.product)
        // The click listener is set again on each bind, so a recycled row always reports the
        // product it now shows.
        holder.itemView.setOnClickListener { listener.onProductClicked(params) }
    }

    override fun getItemCount(): Int = products.size
}
