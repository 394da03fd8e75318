/*
 * Inflates the profile gate layout and looks up its constraint layout and the Flow helper that
 * arranges views inside it. inflate takes the container so the root gets layout parameters from
 * it, while attachToRoot false leaves adding the view to the caller.
 */
package com.netflix.nfgsdk.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.nfgsdk.R;

/**
 * View binding of the profile gate's layout, written by hand.
 */
public final class ProfilesGateBinding {
    private final View root;
    public final ConstraintLayout constraintLayoutRoot;
    public final Flow profilesFlow;

    private ProfilesGateBinding(View root) {
        this.root = root;
        this.constraintLayoutRoot = root.findViewById(R.id.constraint_layout_root);
        this.profilesFlow = root.findViewById(R.id.profiles_flow);
    }

    public static ProfilesGateBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new ProfilesGateBinding(inflater.inflate(R.layout.profiles_gate, container, false));
    }

    public View root() {
        return root;
    }
}
