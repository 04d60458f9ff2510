/*
 * Robolectric tests for search on the home screen: the search bar, results list, paging, tabs,
 * recommendation pills, and barcode and photo search. They also cover the products list screen's
 * filters, sort and paging, the SearchSpring filter data source, and which integration
 * AlgoliaClientHelper uses. Most tests start from home, which can swap in FeatureFlags before
 * HomeActivity is built, then type into the bar and read the list only once the progress indicator
 * is gone. The small extension helpers reach into view trees by child position, so they depend on
 * the layouts of SearchBar and of the pill sections. Settings are global through
 * BelvirexConfiguration, and several tests change them in place after StandIn.startApp.
 */
package co.belvirex.app.search

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.StandIn
import co.belvirex.app.models.settings.FeatureFlags
import co.belvirex.app.modules.home.HomeActivity
import co.belvirex.app.search.modules.barcodeScanner.BarcodeScannerActivity
import co.belvirex.app.search.modules.photosearch.PhotoSearchActivity
import co.belvirex.app.search.modules.productsList.ProductsListActivity
import co.belvirex.app.search.utils.datasources.filter.searchspring.SearchSpringFilterDataSource
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.algolia.algoliaclient.AlgoliaClientHelper as Algolia
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.models.filter.FilterQuery
import co.belvirex.commonui.customviews.SearchBar
import com.belvirex.tracker.events.CollectionViewSource
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val shoes = BelvirexCollection("gid://shopify/Collection/301", "shoes", "Shoes")
    /**
     * This is a getter, so each read sees the settings current at that moment, including settings
     * that a test has replaced.
     */
    private val settings get() = BelvirexConfiguration.settings

    private fun home(flags: FeatureFlags? = null): HomeActivity {
        StandIn.startApp()
        // The flags are copied into the settings before the activity is built, so the screen is
        // created with them.
        flags?.let { BelvirexConfiguration.settings = settings.copy(featureFlags = it) }
        return buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * Opens the products list the way the app does: ProductsListNavigator starts it from a bare
     * activity, and that intent is replayed into a real ProductsListActivity for the shoes
     * collection.
     */
    private fun productsList(): ProductsListActivity {
        val from = buildActivity(Activity::class.java).get()
        ProductsListNavigator().openProductsListActivity(from, CollectionViewSource.advanced_search, shoes)
        return buildActivity(ProductsListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** The list once no search runs. */
    private fun Activity.list(id: Int = R.id.searchProductsRecyclerView): RecyclerView {
        // Waits only for GONE; an indicator that is INVISIBLE would keep this waiting.
        StandIn.awaitMain { findViewById<View>(R.id.progressIndicator).visibility == View.GONE }
        return findViewById(id)
    }

    private fun ProductsListActivity.items() = list(R.id.recyclerView)
    private fun Activity.bar(text: String) = findViewById<SearchBar>(R.id.searchBar).apply { setText(text) }
    private fun RecyclerView.count() = adapter!!.itemCount
    private fun RecyclerView.title() = getChildAt(0).findViewById<TextView>(R.id.productTitleTextView).text
    /**
     * Returns child i of the first child of the view's second child. The tests use it to reach the
     * i-th pill of a recommendations or active-filter section.
     */
    private fun View.pill(i: Int) = (((this as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(i)
    /**
     * Clicks row i of the latest AlertDialog, so each pick answers whichever dialog opened last.
     */
    private fun pick(i: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, i, 0)
    /**
     * Gives the label and count of each filter in the first category returned, or null when no
     * category comes back.
     */
    private fun types(query: FilterQuery) =
        runBlocking { SearchSpringFilterDataSource().fetchFilterCategories(query) }.firstOrNull()?.filters?.map { it.label to it.count }

    @Test
    fun typedTextListsProductsAndTapOpensDetails() {
        val a = home()
        a.bar("shoe")
        // Typing "shoe" is expected to list 6 products. Tapping the first one opens product
        // details for product 1001 with FLAG_ACTIVITY_CLEAR_TOP and writes exactly one Analytics
        // log line marked as a text search.
        assertEquals(6, a.list().count())
        a.list().getChildAt(0).performClick()
        val details = shadowOf(a).nextStartedActivity
        assertTrue(details.component!!.className.endsWith(".ProductDetailsActivity"))
        assertEquals("gid://shopify/Product/1001", details.getStringExtra("product_id"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, details.flags)
        assertTrue(ShadowLog.getLogsForTag("Analytics").single().msg.endsWith("Product/1001 searchType=text"))
    }

    @Test
    fun pagesAtListEndThenEmptyStateAndClear() {
        val a = home()
        val bar = a.bar("o")
        // Each scroll to the end should load the next page: 6 items, then 9, and a further scroll
        // leaves 9, because 9 is every match for "o".
        for (count in listOf(6, 9, 9)) {
            assertEquals(count, a.list().count())
            a.list().scrollBy(0, 9999)
        }
        bar.setText("zzz")
        val empty = a.findViewById<View>(R.id.searchEmptyStateView)
        assertTrue(!a.list().isShown && empty.isShown)
        val io = CountDownLatch(1) // every IO thread waits: the results can't arrive before the clear
        // The default limit of Dispatchers.IO is 64 threads on machines with up to 64 cores. These
        // launches fill it, so the "sock" search cannot finish until countDown runs after the
        // clear click.
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { io.await() } }
        bar.setText("sock")
        // Child 1 of the search bar is the clear button. After it is clicked, the text must be
        // empty, the button and the progress indicator hidden, and the empty state shown.
        val clear = bar.getChildAt(1).apply { performClick() }
        io.countDown()
        assertTrue(bar.text.isEmpty() && !clear.isShown && !a.findViewById<View>(R.id.progressIndicator).isShown && empty.isShown)
    }

    @Test
    fun pillsOpenProductsListWithQueryOrCollection() {
        // The IME search action is expected to record "shoe" as a recent search. The first recent
        // pill should then start a products list with search_query "shoe", and the first
        // collection pill one that carries the shoes collection.
        val a = home()
        (a.bar("shoe").getChildAt(0) as TextView).onEditorAction(IME_ACTION_SEARCH)
        val collections = a.findViewById<View>(R.id.collectionsRecommendationsView)
        StandIn.awaitMain { collections.isShown }
        val recent = a.findViewById<ViewGroup>(R.id.searchRecommendationsView)
        assertEquals("Recent searches", (recent.getChildAt(0) as TextView).text)
        recent.pill(0).performClick()
        val query = shadowOf(a).nextStartedActivity
        assertEquals("shoe", query.getStringExtra("search_query"))
        collections.pill(0).performClick()
        assertEquals(shoes, shadowOf(a).nextStartedActivity.getSerializableExtra("collection"))

        // The query intent is replayed into a ProductsListActivity that should list 6 results.
        // After recreate, neither the search bar inside the container nor binding.recyclerView may
        // be shown.
        val p = buildActivity(ProductsListActivity::class.java, query).setup()
        val list = p.get().findViewById<RecyclerView>(R.id.searchProductsRecyclerView)
        StandIn.awaitMain { list.count() == 6 }
        p.recreate().get().run { assertFalse(findViewById<View>(R.id.container).findViewById<View>(R.id.searchBar).isShown || binding.recyclerView.isShown) }
    }

    @Test
    fun tabsFromSettingsNarrowSearch() {
        val a = home()
        a.bar("running")
        // For "running" the first tab shows 3 products. Selecting the next tab narrows this to 1,
        // and the one after to 2.
        listOf(3, 1, 2).forEachIndexed { i, count ->
            assertEquals(count, a.list().count())
            a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i + 1)?.select()
        }
    }

    @Test
    fun barcodeResultListsItsProductAndPhotoButtonOpensPhotoSearch() {
        val a = home()
        // Clicks the scanner button and returns the intent it started for a result.
        val scan = { a.findViewById<View>(R.id.barcodeScannerLayout).performClick(); shadowOf(a).nextStartedActivityForResult.intent }
        // An OK result with no scannedCode extra is expected to leave the list empty.
        shadowOf(a).receiveResult(scan(), RESULT_OK, Intent())
        assertEquals(0, a.list().count())
        SystemClock.sleep(1000)
        val intent = scan()
        assertEquals(BarcodeScannerActivity::class.java.name, intent.component!!.className)
        // A code returned under scannedCode is expected to list City Walker Shoe first.
        shadowOf(a).receiveResult(intent, RESULT_OK, Intent().putExtra("scannedCode", "400000000021"))
        assertEquals("City Walker Shoe", a.list().title())
        a.findViewById<View>(R.id.photoSearchLayout).performClick()
        assertEquals(PhotoSearchActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsOffHideButtonsAndListModeHandsQueryOn() {
        // With these flags the barcode and photo buttons are hidden. Clicking the bar's text field
        // passes "shoe" on in a products list intent instead of searching in place.
        val a = home(FeatureFlags(productsListSearch = true))
        assertFalse(a.findViewById<View>(R.id.barcodeScannerLayout).isShown || a.findViewById<View>(R.id.photoSearchLayout).isShown)
        a.bar("shoe").getChildAt(0).performClick()
        assertEquals("shoe", shadowOf(a).nextStartedActivity.getStringExtra("search_query"))
    }

    @Test
    fun scannerReturnsDecodedCode() {
        val s = buildActivity(BarcodeScannerActivity::class.java).setup().get()
        // Giving the callback a decoded EAN-13 result should finish the activity with RESULT_OK
        // and the code under scannedCode.
        s.barcodeCallback.barcodeResult(BarcodeResult(Result("400000000011", null, null, BarcodeFormat.EAN_13), null))
        assertEquals(RESULT_OK to "400000000011", shadowOf(s).run { resultCode to resultIntent.getStringExtra("scannedCode") })
        assertTrue(s.isFinishing)
    }

    @Test
    fun photoSearchShowsProductsOfPickedImage() {
        StandIn.pointApp()
        val p = buildActivity(PhotoSearchActivity::class.java).setup().get()
        // The file path is relative, so it resolves against the working directory: the test must
        // run from the folder that holds stubs. The first product listed for this image is
        // expected to be Canvas Sneaker.
        val image = Intent().setData(Uri.fromFile(File("stubs/resources/images/1003.png")))
        shadowOf(p).run { receiveResult(nextStartedActivityForResult.intent, RESULT_OK, image) }
        assertEquals("Canvas Sneaker", p.list(R.id.photoSearchRecyclerView).title())
    }

    @Test
    fun collectionListFiltersAndSorts() {
        StandIn.startApp()
        val p = productsList()
        // The shoes collection lists 4 products. Once the filter button is shown, two picks (each
        // on the latest dialog) are expected to leave only Trail Runner Shoe.
        assertEquals(4, p.items().count())
        StandIn.awaitMain { p.binding.filterBy.isShown }
        p.binding.filterBy.performClick()
        pick(1)
        pick(0)
        assertEquals(1 to "Trail Runner Shoe", p.items().run { count() to title() })
        // The active filter pill reads "Red". Clicking it removes that filter, which restores the
        // 4 products and hides the active filters row.
        p.binding.activeFilters.pill(0).let { assertEquals("Red", (it as TextView).text); it.performClick() }
        assertEquals(4, p.items().count())
        assertFalse(p.binding.activeFilters.isShown)
        // Picking the second sort option is expected to put Hiking Boot first.
        p.binding.sortByTextView.performClick()
        pick(1)
        assertEquals("Hiking Boot", p.items().title())
    }

    @Test
    fun collectionPagesToItsEndAndFailureShowsError() {
        StandIn.startApp()
        // A collectionFilter is added in place to the first integration before the list opens.
        // Scrolling to the end should then page it 6, 9, 9.
        settings.integrations!![0].add("collectionFilter", JsonParser.parseString("{key:k,value:COLLECTION_ID}"))
        val p = productsList()
        for (count in listOf(6, 9, 9)) {
            assertEquals(count, p.items().count())
            p.items().scrollBy(0, 9999)
        }
        // Nothing is expected to listen on port 1 of localhost, so the next fetch fails. That must
        // show the error state and log the failure message.
        PreferencesHelper.getInstance().putString("base_url_searchspring", "http://127.0.0.1:1/")
        val failed = productsList()
        StandIn.awaitMain { failed.binding.errorState.isShown }
        assertTrue(ShadowLog.getLogs().any { it.msg == "Failed to fetch collection products" })
    }

    @Test
    fun searchSpringCategoriesForCollectionAndQueryAndNoPagesPastTheTotal() {
        StandIn.startApp()
        // The shoes collection should give one Shoes category with 4 products, and the "socks"
        // query one Accessories category with 2.
        assertEquals(listOf("Shoes" to 4), types(FilterQuery.Collection(shoes)))
        assertEquals(listOf("Accessories" to 2), types(FilterQuery.Search("socks")))
        val source = SearchSpringFilterDataSource()
        // A collection handle with no products is expected to leave canFetchMoreProducts false, so
        // paging does not ask past the total.
        runBlocking { source.fetchCollectionProductsAndRelatedCategories(FilterQuery.Collection(shoes.copy(handle = "none")), false) }
        assertFalse(source.canFetchMoreProducts)
        // Adding collectionOtherFilters "available" is expected to make the category fetch return
        // nothing.
        settings.integrations!![0].addProperty("collectionOtherFilters", "available")
        assertNull(types(FilterQuery.Collection(shoes)))
    }

    @Test
    fun algoliaClientAndIndicesFromFirstEnabledIntegration() {
        StandIn.startApp()
        // Joins the client's application ID and the general index name, with "null" standing for
        // each one that is missing.
        val ids = { "${Algolia.getClient()?.applicationID?.raw} ${Algolia.getGeneralIndex()?.indexName?.raw}" }
        assertEquals("null null", ids())
        val integrations = settings.integrations!!
        // Appending an enabled Algolia integration is expected to give client B2 with index m.
        BelvirexConfiguration.settings = settings.copy(integrations = integrations + JsonParser.parseString(
            "{name:algolia,enabled:true,applicationId:B2,searchApiKey:k,generalMerchandisingIndex:m}").asJsonObject)
        assertEquals("B2 m", ids())
        // The old list's elements are the same objects as in the new settings. Enabling
        // integrations[1] in place therefore puts an enabled entry ahead of the appended one, and
        // its ids win.
        integrations[1].addProperty("enabled", true)
        assertEquals("BX42ALGOLIA products", ids())
    }
}
