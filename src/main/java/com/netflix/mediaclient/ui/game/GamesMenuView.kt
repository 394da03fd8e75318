/*
 * Shows a small overlay with the signed-in profile's avatar and localized welcome text, hidden
 * until it is expanded with a scale animation. Assigning userAgent records the current profile
 * guid and binds the avatar and strings, while expand grows the view from zero scale to full size
 * and can show the welcome texts for a fixed time. When the window becomes visible again, the view
 * removes itself if the user has logged out, or rebinds and re-expands with the welcome text if
 * the profile guid differs from the last one recorded.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.android.d.ContextLocale
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.a.GamesMenuViewBinding
import java.util.Locale

class GamesMenuView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "GamesMenuView"
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
        /**
         * Scale that expand starts from, so the view has no visible size until the animation grows
         * it to 1.
         */
        private val collapsedScale: Float = 0f
    }

    var avatar: ImageView
    var subHeaderText: TextView
    private var headerText: TextView

    /**
     * Guid of the profile last bound, compared on window visibility to spot a profile switch; it
     * stays null until a logged-in user agent is assigned.
     */
    private var lastProfileGuid: String? = null

    init {
        // Inflated without a parent, so binding.root has to be attached by the addView call below.
        val binding = GamesMenuViewBinding.inflate(LayoutInflater.from(context))
        id = R.id.netflix_menu_view
        avatar = binding.profileIconImageView
        subHeaderText = binding.messageSubHeader
        headerText = binding.messageHeader
        // Make the view above others to avoid overlap
        translationZ = 1f
        // Stay hidden until expanded
        visibility = View.GONE
        addView(binding.root)
    }

    var userAgent: UserAgent? = null
        set(value: UserAgent?) {
            // Only a logged-in agent updates lastProfileGuid, and nothing here expands the view,
            // so callers must call expand themselves.
            field = value
            if (value != null) {
                if (value.isUserLoggedIn) {
                    lastProfileGuid = value.currentProfileGuid
                }
                value.currentProfile?.let {
                    bindProfile(it)
                }
            }
        }

    private fun localizedResources(context: Context, locale: Locale): Resources {
        // Copies this view's configuration and replaces only the locale, so the other
        // configuration values are kept.
        val desiredConfig = Configuration(resources.configuration)
        desiredConfig.setLocale(locale)
        // creates localized Resources for context's package + desiredConfig.
        return context
                .createConfigurationContext(desiredConfig)
                .getResources()
    }
    private fun bindProfile(profile: UserProfile) {
        context?.let {
            // Glide loads the avatar asynchronously, so the image may appear after the texts are
            // set.
            Glide.with(it).load(profile.avatarUrl).into(avatar)
            val resources = localizedResources(it, ContextLocale.of(it).ofApplicationContext().locale)
            headerText.text = resources.getString(R.string.welcome_to_netflix_games)
            val welcomeText = resources.getString(R.string.signed_in_as_profile_name,
                    profile.profileName)
            subHeaderText.text = welcomeText
        }
    }

    /**
     * Expand the button with a scale animation starting from a collapsed state.
     * When showWelcomeMessage is set, the welcome texts are shown and hidden again
     * after ANIMATE_COLLAPSE_TIME_MS.
     */
    fun expand(showWelcomeMessage: Boolean = false) {
        // Setting scale to zero before becoming visible keeps the view from flashing at full size
        // before the animation.
        this.scaleX = collapsedScale
        this.scaleY = collapsedScale
        this.visibility = View.VISIBLE

        avatar.visibility = View.VISIBLE
        if (showWelcomeMessage) {
            subHeaderText.visibility = View.VISIBLE
            headerText.visibility = View.VISIBLE
            // Each call with the welcome text posts its own hide, and an earlier pending hide
            // still runs on its own timer.
            postDelayed({
                subHeaderText.visibility = View.GONE
                headerText.visibility = View.GONE
            }, ANIMATE_COLLAPSE_TIME_MS)
        } else {
            subHeaderText.visibility = View.GONE
            headerText.visibility = View.GONE
        }

        // Animates both axes from 0 to 1 with the animator's default duration.
        this.animate().scaleX(1f).scaleY(1f).start()
    }

    /**
     * Depending on the login state, either shows/hides the menu.
     * It also checks if the previously logged in/out user is the same so UI can be shown and
     * animate properly.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Acts only when the window becomes visible, such as when the host activity returns to the
        // foreground.
        if (visibility == View.VISIBLE) {
            userAgent?.let { user ->
                if (!user.isUserLoggedIn) {
                    // User logged out, hide the button
                    (parent as? ViewGroup)?.let {
                        it.removeView(this)
                        return
                    }
                    // With no parent there is nothing to remove, and the profile check is skipped
                    // as well.
                    return@let
                }
                // Example: the last guid is "A" and the current guid is "B", so the profile is
                // rebound and expanded with the welcome text; if currentProfile is null the guid
                // stays "A" and the check repeats next time.
                if (user.currentProfileGuid != lastProfileGuid) {
                    // The current profile differs from the one last shown
                    user.currentProfile?.let{ profile ->
                        lastProfileGuid = user.currentProfileGuid
                        bindProfile(profile)
                        expand(true)
                    }
                }
            }
        }
    }
}
