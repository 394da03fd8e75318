/*
 * A constraint layout that inflates one profile entry and exposes its avatar, name and pin-lock
 * views as fields, which a caller fills in after construction; ProfilesGateDialogFragment builds
 * one per profile.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.a.ProfileViewBinding

/**
 * A single profile entry: avatar, name and pin lock indicator.
 */
class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var avatar: NetflixImageView
    var profileName: NetflixTextView
    var pinLock: NetflixImageView

    init {
        // Inflated without a parent, so the layout root is attached by the addView call below
        // rather than by the inflater.
        val binding = ProfileViewBinding.inflate(LayoutInflater.from(context))
        avatar = binding.avatar
        profileName = binding.profileName
        pinLock = binding.avatarPinLock
        addView(binding.root())
    }
}
