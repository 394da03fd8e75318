/*
 * Base of the SDK screens: a connectivity receiver lives from onStart to onStop and passes only
 * real changes to onNetworkChange, and each subclass names itself for the state manager. It also
 * offers two alert dialogs and a way to end the process.
 */
package com.netflix.mediaclient.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.netflix.nfgsdk.R

/**
 * Base of every SDK screen.
 */
abstract class SdkBaseActivity : AppCompatActivity() {

    abstract fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The sticky broadcast delivered on registering is the current state, not a change.
            if (!isInitialStickyBroadcast) {
                onNetworkChange()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // From Android 13 a runtime receiver must say whether it is exported; not exported keeps
        // other apps' broadcasts out while system ones still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(networkReceiver, filter)
        }
    }

    override fun onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws, so the two must stay balanced.
        unregisterReceiver(networkReceiver)
        super.onStop()
    }

    /**
     * Called when connectivity changes while this screen is started.
     */
    open fun onNetworkChange() {}

    /**
     * The OK button only closes the dialog; finishOnDismiss finishes the screen however the dialog
     * goes away, including back or an outside tap.
     */
    fun displayServiceAgentDialog(title: String, message: String?, finishOnDismiss: Boolean) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.label_ok, null)
            .setOnDismissListener { if (finishOnDismiss) finish() }
            .show()
    }

    /**
     * The button runs the action; with cancelable false, back and outside taps can't close the
     * dialog, so the button is the only way out.
     */
    fun displayServiceAgentDialog(title: String, message: String, buttonLabel: String, action: Runnable, cancelable: Boolean) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonLabel) { _, _ -> action.run() }
            .setCancelable(cancelable)
            .show()
    }

    /**
     * Logs the reason, finishes this activity and those below it in its task with the same
     * affinity, then kills this process.
     */
    fun killApp(reason: String) {
        Log.e(TAG, "Killing the app: $reason")
        finishAffinity()
        Process.killProcess(Process.myPid())
    }

    companion object {
        private const val TAG = "SdkBaseActivity"
    }
}
