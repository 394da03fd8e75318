/*
 * PIN dialog for a locked profile: the guid comes from the arguments set by newInstance, the typed
 * PIN goes to the view model, and the view model's Close dismisses the dialog while an error shows
 * the status code.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.nfgsdk.R

/**
 * PIN entry for a locked profile; the right PIN switches to it and closes.
 */
class ProfilePinDialogFragment : AppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.profile_pin_dialog, container, false)
        // Scoped to the activity, so the profile gate sees the same Close.
        val viewModel = ViewModelProvider(requireActivity(), ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        val pin = root.findViewById<EditText>(R.id.pin_entry)!!
        val error = root.findViewById<TextView>(R.id.pin_error)!!
        root.findViewById<View>(R.id.pin_submit)!!.setOnClickListener {
            // Arguments must come from newInstance; without the guid, the !! throws on submit.
            viewModel.switchProfile(requireArguments().getString(ARG_PROFILE_GUID)!!, pin.text.toString())
        }
        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            when (event) {
                // An error leaves the dialog open, so another PIN can be tried.
                ProfilePinViewModel.Event.Close -> dismiss()
                is ProfilePinViewModel.Event.ShowError ->
                    error.text = getString(R.string.profile_pin_error, "${event.status.errorCode().value()}")
            }
        }
        return root
    }

    companion object {
        /**
         * Key under which newInstance stores the guid and the submit handler reads it.
         */
        private const val ARG_PROFILE_GUID = "profileGuid"

        fun newInstance(profileGuid: String) = ProfilePinDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_PROFILE_GUID, profileGuid) }
        }
    }
}
