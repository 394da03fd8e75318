/*
 * Error screen: the status comes from the start intent's extras, written with StatusExtras, and OK
 * only finishes the screen.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.StatusExtras
import com.netflix.nfgsdk.R

/**
 * Shows the status handed in: its message, or a general one, and its code.
 */
class SdkErrorActivity : SdkBaseActivity() {

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.error_activity)
        val status = intent.extras?.let { StatusExtras.getStatus(it) }
        // A missing bundle, status or message falls back to the general text.
        findViewById<TextView>(R.id.error_message)!!.text = status?.message ?: getString(R.string.error_general)
        findViewById<TextView>(R.id.error_code)!!.text =
            getString(R.string.error_code, "${status?.errorCode()?.value()}")
        findViewById<View>(R.id.error_ok)!!.setOnClickListener { finish() }
    }

    companion object {
        fun startSdkErrorActivity(context: Context, bundle: Bundle) {
            // Callers pass a bundle filled by StatusExtras.putStatus; NEW_TASK lets a non-activity
            // context start the screen.
            context.startActivity(Intent(context, SdkErrorActivity::class.java)
                .putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
