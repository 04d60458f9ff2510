/*
 * Opens the system content picker when first created and reads the chosen image fully into memory.
 * It hands the image to PhotoSearchViewModel, whose LiveData then drives the results list, the
 * empty state and the progress spinner. Tapping a result opens product details.
 */
package co.belvirex.app.search.modules.photosearch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.search.utils.adapters.ProductSearchAdapter
import co.belvirex.app.utils.customviews.EmptyStateView
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.setupObserver
import com.bumptech.glide.Glide

/**
 * Lets the user pick a photo, then shows the products that the photo search finds in it.
 */
class PhotoSearchActivity : AppCompatActivity(), ItemsClickListener {

    private val viewModel by viewModels<PhotoSearchViewModel>()

    /**
     * Registered as a property so the launcher exists before the activity starts, which the
     * activity result API requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            // Cancelling the picker closes the screen, since there is nothing to search.
            finish()
        } else {
            // If the stream can't be opened, the callback returns early and the screen stays open
            // with no search started and no spinner.
            val image = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@registerForActivityResult
            viewModel.searchByPhoto(image, contentResolver.getType(uri) ?: "image/*")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_search)
        val adapter = ProductSearchAdapter(Glide.with(this), this)
        findViewById<RecyclerView>(R.id.photoSearchRecyclerView).adapter = adapter
        val emptyStateView = findViewById<EmptyStateView>(R.id.photoSearchEmptyStateView)
        // The empty state shows whenever the list is empty, including after a failed search, since
        // the view model publishes an empty list then.
        setupObserver(viewModel.productsLiveData to { products ->
            adapter.setProducts(products)
            emptyStateView.setVisible(products.isEmpty())
        })
        setupObserver(viewModel.progressLiveData to findViewById<android.view.View>(R.id.progressIndicator)::setVisible)
        // Launched only on first creation; after a configuration change the view model still holds
        // its results, so no new pick is needed.
        if (savedInstanceState == null) pickImage.launch(IMAGE_TYPE)
    }

    override fun onProductClicked(productWithIntentParams: ProductWithIntentParams) {
        // FLAG_ACTIVITY_CLEAR_TOP: if product details is already in the task, the activities above
        // it close instead of another copy being stacked.
        startActivity(
            ProductDetailsNavigator.getProductDetailsActivityIntent(packageName, productWithIntentParams)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    private companion object {
        const val IMAGE_TYPE = "image/*"
    }
}
