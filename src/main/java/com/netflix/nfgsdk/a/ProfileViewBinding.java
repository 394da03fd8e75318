/*
 * Inflates a profile entry layout and looks up its avatar, name and pin-lock image once into final
 * fields. inflate is the only way to build one, and root returns the unattached view for the
 * caller to add.
 */
package com.netflix.nfgsdk.a;

import android.view.LayoutInflater;
import android.view.View;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * View binding of a profile entry's layout, written by hand.
 */
public final class ProfileViewBinding {
    private final View root;
    public final NetflixImageView avatar;
    public final NetflixTextView profileName;
    public final NetflixImageView avatarPinLock;

    private ProfileViewBinding(View root) {
        this.root = root;
        // findViewById gives null for an id the layout lacks, so a field is null rather than
        // failing if that view is absent.
        this.avatar = root.findViewById(R.id.avatar);
        this.profileName = root.findViewById(R.id.profile_name);
        this.avatarPinLock = root.findViewById(R.id.avatar_pin_lock);
    }

    public static ProfileViewBinding inflate(LayoutInflater inflater) {
        return new ProfileViewBinding(inflater.inflate(R.layout.profile_view, null, false));
    }

    public View root() {
        return root;
    }
}
