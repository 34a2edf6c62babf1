package com.obsatro.mydrive.gui.activities

import android.os.Bundle
import android.widget.Button

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * Shown to a user without a navigation device: what the app does together with one. Going on
 * without a device returns RESULT_OK; Back cancels.
 */
class PromotePNDActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promote_pnd_screen)
        mAnalyticsManager.sendEventHit(TAG, "PROMOTE_PND", intent.getStringExtra(EXTRA_ANALYTICS_LABEL))
        findViewById<Button>(R.id.btn_continue).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val TAG = "PromotePND"
        const val EXTRA_ANALYTICS_LABEL = "analytics_label"
    }
}
