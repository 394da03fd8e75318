/*
 * Shows the profile list inside a transparent dialog and hands the chosen profile to the
 * SdkAuthViewModel shared with the activity. onCreateView binds the layout, subscribes to the
 * profile list and navigation events, requests the list and shows a spinner; each list emitted
 * replaces the profile views and hides the spinner. Auth events toggle the spinner while a
 * selection runs, and a Close event from the shared ProfilePinViewModel finishes the host
 * activity.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.a.ProfilesGateBinding

/**
 * A dialog fragment that shows a list of user profiles.
 */
class ProfilesGateDialogFragment : AppCompatDialogFragment() {

    companion object {
        const val TAG = "ProfilesGateFragment_TAG"
        const val PROFILES_SIZE = 5
    }

    private lateinit var pinViewModel: ProfilePinViewModel
    private var authViewModel: SdkAuthViewModel? = null
    private var binding: ProfilesGateBinding? = null
    private var loadingView: ProgressBar? = null

    /**
     * Inflate the list of profiles.
     */
    private fun populateProfiles(list: List<UserProfile>?) {
        // The spinner is hidden even for a null list, which leaves the views from the last list in
        // place.
        showLoading(false)
        list ?: return

        var index = 0

        with(binding!!) {
            constraintLayoutRoot.apply {
                // Remove the views referenced by the flow
                val referencedIds = binding!!.profilesFlow.referencedIds
                // Clears the entries from the previous emission so a new list does not add
                // duplicates beside them.
                for (id in referencedIds)
                    removeView(findViewById<ProfileView>(id))

                // Filled in list order through index, so the Flow lays out the profiles in the
                // order the view model supplied; an empty list leaves the Flow with no references.
                val flowIds = IntArray(list.size)

                // Add a view per profile
                list.forEach { profile ->
                    val view = ProfileView(binding!!.root().context)
                    // The Flow references children by id, so each new view needs a unique one.
                    view.id = View.generateViewId()

                    // Set values from profile
                    view.avatar.showImage(profile.avatarUrl)
                    view.profileName.text = profile.profileName
                    // INVISIBLE rather than GONE keeps the lock's space in the layout for unlocked
                    // profiles.
                    view.pinLock.visibility =
                        if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE

                    // Add to group
                    flowIds[index] = view.id
                    addView(view)

                    // on click
                    view.setOnClickListener { clicked -> onProfileClicked(profile, clicked) }
                    index++
                }

                // Give the flow ids
                binding!!.profilesFlow.referencedIds = flowIds
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // The spinner and the profile layout are shown alternately.
        binding!!.constraintLayoutRoot.visibility = if (show) View.GONE else View.VISIBLE
        loadingView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onProfileClicked(profile: UserProfile, view: View) {
        // The activity observes the same view model and reacts to what the selection emits, such
        // as a PIN prompt or an error.
        authViewModel?.selectProfile(profile)
    }

    /* -------------------------------*
     * Observe the profile events
     * -------------------------------*/
    private fun handleAuthEvent(event: SdkAuthViewModel.Event) {
        when (event) {
            // The list is hidden while a selection is in progress and shown again on error so
            // another profile can be picked.
            SdkAuthViewModel.Event.ShowLoading -> showLoading(show = true)
            is SdkAuthViewModel.Event.ShowError -> {
                showLoading(show = false)
            }

            else -> {}
        }
    }

    private fun handlePinEvent(event: ProfilePinViewModel.Event) {
        // A Close from the PIN dialog ends the whole gate by finishing the host activity.
        if (event == ProfilePinViewModel.Event.Close) {
            activity?.finish()
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfilesGateBinding.inflate(inflater, container)
        loadingView = binding!!.root().findViewById(R.id.loading_view)


        activity?.let {
            authViewModel = ViewModelProvider(it, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        }

        // LiveData delivers to this fragment only once it has started, so the populate call that
        // hides the spinner comes after the showLoading(true) below.
        authViewModel?.profiles?.observe(this) { populateProfiles(it) }
        authViewModel?.fetchProfilesList()
        authViewModel?.navigateTo?.observe(this) { handleAuthEvent(it) }

        activity?.let {
            pinViewModel = ViewModelProvider(it, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        }

        pinViewModel.navigateTo.observe(this) { handlePinEvent(it) }

        dialog?.run {
            // Make background transparent
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Show the loading view
        showLoading(true)
        return binding!!.root()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
