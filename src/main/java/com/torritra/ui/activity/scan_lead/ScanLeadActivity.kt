package com.torritra.ui.activity.scan_lead

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.callbacks.ResponseObserver
import base.InjectedActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.scanlead.ScanLeadViewModel

/**
 * Scans a member's code to take them as a lead. ZXing's CaptureManager runs the scanner with the
 * screen's lifecycle, and its inactivity timer finishes the screen; each scanned code goes to the
 * backend, whose answer names the member shown.
 */
class ScanLeadActivity : InjectedActivity() {
    private val scanLeadViewModel: ScanLeadViewModel by viewModels()
    private val attendeeViewModel: AttendeeViewModel by viewModels()
    private lateinit var barcodeScanner: DecoratedBarcodeView
    private lateinit var captureManager: CaptureManager

    /** Takes a decoded code: the scanner stops while the backend resolves it. */
    val callback = BarcodeCallback {
        barcodeScanner.pause()
        scanLeadViewModel.scanLead(it.text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_lead)
        barcodeScanner = findViewById(R.id.barcodeScanner)
        captureManager = CaptureManager(this, barcodeScanner)
        captureManager.initializeFromIntent(intent, savedInstanceState)
        // The screen's own callback instead of captureManager.decode(), which returns the result and finishes.
        barcodeScanner.decodeContinuous(callback)
        scanLeadViewModel.scanResponse.observe(this, ResponseObserver(this))
        attendeeViewModel.attendee.observe(this) { findViewById<TextView>(R.id.tvLeadName).text = it.name }
    }

    /** Loads the lead the scanned code named. */
    fun fetchLeadDetails(userId: String) = attendeeViewModel.fetchAttendee(userId)

    /** A scan gave no lead: lets the scanner try again. */
    fun onScanFailed() = barcodeScanner.resume()

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
