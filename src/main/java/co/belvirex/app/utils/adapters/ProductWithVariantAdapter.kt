/*
 * Lists products, each paired with a chosen variant id, showing the product's image, title and
 * that variant's price. Taps are reported together with the view source the adapter was given. Its
 * nested view holder is shared with the search adapter, which binds it without a variant.
 */
package co.belvirex.app.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.belvirex.tracker.events.ProductViewSource
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class ProductWithVariantAdapter(
    private val glide: RequestManager,
    private val listener: ProductWithVariantIdListener,
    private val source: ProductViewSource,
) : RecyclerView.Adapter<ProductWithVariantAdapter.ProductViewHolder>() {

    private var items: List<ProductWithVariantId> = emptyList()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun bind(items: List<ProductWithVariantId>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = items[position]
        // A variant id that matches none of the product's variants gives null, so the holder falls
        // back to the first variant's price.
        val variant = item.product.variants.firstOrNull { it.id == item.variantId }
        holder.bind(glide, item.product, variant)
        // The source is the same for every row and is passed to the listener alongside the item.
        holder.itemView.setOnClickListener { listener.onProductClicked(item, source) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A product's image, title and price; the price is the given variant's, else the first one's.
     */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, not on every bind.
         */
        private val imageView: ImageView = view.findViewById(R.id.productImageView)
        private val titleTextView: TextView = view.findViewById(R.id.productTitleTextView)
        private val priceTextView: TextView = view.findViewById(R.id.productPriceTextView)

        fun bind(glide: RequestManager, product: Storefront.Product, variant: Storefront.ProductVariant? = null) {
            titleTextView.text = product.title
            // A product with no variants shows an empty price.
            priceTextView.text = (variant ?: product.variants.firstOrNull())?.price.orEmpty()
            // Only the first image is loaded; a product with no images loads nothing.
            product.images.firstOrNull()?.let { glide.load(it.url).into(imageView) }
        }
    }
}
