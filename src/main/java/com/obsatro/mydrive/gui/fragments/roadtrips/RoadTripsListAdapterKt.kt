/*
 * Kotlin extension helpers that the road trip list uses to inflate row layouts and to load images
 * into ImageViews through Glide.
 */
@file:JvmName("RoadTripsListAdapterKt")

package com.obsatro.mydrive.gui.fragments.roadtrips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obsatro.mydrive.R

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
    // passed so that layout params resolve.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun ImageView.loadUrl(url: String) {
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.placeholder_image)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .thumbnail(0.4f)
        .into(this)
}

fun ImageView.loadDrawable(@DrawableRes placeholderImage: Int) {
    Glide.with(context)
        .load(placeholderImage)
        .into(this)
}
