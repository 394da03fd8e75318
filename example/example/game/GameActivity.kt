package example.game

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.netflix.nfgsdk.c.SdkScreenState
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The game's part, and only that: it starts the SDK once with the account service's url (a
 * setting handed in with the intent), listens for SDK screens, and asks for sign-in or shows the
 * menu button whenever it comes back to the front.
 */
class GameActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        if (sdk == null) {
            sdk = GameAppContext(application, intent.getStringExtra(EXTRA_SERVICE_URL))
            PlatformClientContext.getInstance().commonComponent.get(SdkScreenState::class.java)
                .addSdkScreenListener(object : SdkScreenState.Listener {
                    override fun onSdkScreenShown() = println("Game: an SDK screen opened over the game")
                    override fun onSdkScreenHidden() = println("Game: an SDK screen closed")
                })
        }
    }

    override fun onResume() {
        super.onResume()
        val sdk = sdk!!
        println("Game: signed in: ${sdk.userAgent.isUserLoggedIn}")
        if (sdk.userAgent.isUserLoggedIn) {
            sdk.sdkUiApi.createMenuView(sdk.userAgent, this, 2)
        } else {
            sdk.sdkUiApi.showLoginPasswordUi()
        }
    }

    companion object {
        const val EXTRA_SERVICE_URL = "serviceUrl"
        var sdk: GameAppContext? = null
    }
}
