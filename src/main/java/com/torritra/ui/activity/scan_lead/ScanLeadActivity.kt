package com.torritra.ui.activity.scan_lead

import androidx.appcompat.app.AppCompatActivity

/** Scans a member's code to take them as a lead; its screen is the scan-lead area's. */
abstract class ScanLeadActivity : AppCompatActivity() {
    /** Loads the lead the scanned code named. */
    abstract fun fetchLeadDetails(userId: String)

    /** A scan gave no lead: lets the scanner try again. */
    abstract fun onScanFailed()
}
