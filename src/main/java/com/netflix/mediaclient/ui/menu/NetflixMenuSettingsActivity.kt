/*
 * Hosts the menu screen: it inflates menu_activity, puts one MenuFragment into the container under
 * MENU_FRAGMENT_TAG, and passes network changes on to that fragment.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class NetflixMenuSettingsActivity : SdkBaseActivity() {
    override fun getNetflixActivityName() =
            NetflixActivityStateManager.NetflixActivityName.NetflixMenuSettingsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_activity)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, MenuFragment.newInstance(), MENU_FRAGMENT_TAG)
                .commitNow()
        }
    }

    /**
     * The fragment is looked up by tag, and the cast with as? turns the call into a no-op when no
     * MenuFragment is attached.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag(MENU_FRAGMENT_TAG) as? MenuFragment)?.onNetworkChange()
    }

    companion object {
        fun startMenuSettingsActivity(context: Context) {
            context.startActivity(Intent(context, NetflixMenuSettingsActivity::class.java))
        }

        /**
         * onCreate and onNetworkChange share this tag, so they must stay in sync.
         */
        private const val MENU_FRAGMENT_TAG = "MenuFragment"
    }
}
