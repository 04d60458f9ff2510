/*
 * Makes the scanner view the whole screen, starts a single decode in onCreate and finishes as soon
 * as a code is read. The camera runs only between onResume and onPause, which resume and pause the
 * view.
 */
package co.belvirex.app.search.modules.barcodeScanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Scans with the camera and returns the first code decoded, as "scannedCode".
 */
class BarcodeScannerActivity : AppCompatActivity() {

    private lateinit var barcodeView: DecoratedBarcodeView

    /**
     * Without a scan, for example when the user goes back, no result is set and the caller gets
     * the default cancelled result.
     */
    val barcodeCallback = BarcodeCallback { result ->
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SCANNED_CODE, result.text))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeView = DecoratedBarcodeView(this)
        setContentView(barcodeView)
        // decodeSingle fires the callback only once, so a later code can't replace the result
        // after finish.
        barcodeView.decodeSingle(barcodeCallback)
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }

    companion object {
        const val EXTRA_SCANNED_CODE = "scannedCode"
    }
}
