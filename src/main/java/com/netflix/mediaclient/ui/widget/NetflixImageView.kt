package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.netflix.nfgsdk.R

class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Loads the image at the url; the placeholder shows until it arrives, and stays if it can't.
     */
    fun showImage(url: String?) {
        Glide.with(this).load(url).placeholder(R.drawable.avatar_placeholder).into(this)
    }
}
