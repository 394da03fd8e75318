/*
 * Inflates the menu button layout and looks up its profile icon and two message texts once,
 * keeping them in final fields so callers skip repeated lookups. The static inflate is the only
 * way to build one, and getRoot hands back the inflated view.
 */
package com.netflix.nfgsdk.a;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * View binding of the menu button's layout, written by hand.
 */
public final class GamesMenuViewBinding {
    private final View root;
    public final ImageView profileIconImageView;
    public final TextView messageHeader;
    public final TextView messageSubHeader;

    private GamesMenuViewBinding(View root) {
        this.root = root;
        this.profileIconImageView = root.findViewById(R.id.profile_icon);
        this.messageHeader = root.findViewById(R.id.message_header);
        this.messageSubHeader = root.findViewById(R.id.message_sub_header);
    }

    public static GamesMenuViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached and the caller
        // must place it.
        return new GamesMenuViewBinding(inflater.inflate(R.layout.games_menu_view, null, false));
    }

    public View getRoot() {
        return root;
    }
}
