/*
 * Kotlin extensions the route list uses to inflate rows and to load circular images with Glide.
 * The JvmName annotation fixes the Java class name that holds these functions.
 */
@file:JvmName("RoutesListAdapterKt")

package com.obsatro.mydrive.gui.fragments.routes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obsatro.mydrive.R

fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun ImageView.loadUrlToCircle(url: String) {
    // Shows the placeholder while the URL loads, leaves the disk caching choice to Glide, and
    // crops the result to a circle.
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.placeholder_image)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

fun ImageView.loadDrawableToCircle(@DrawableRes placeholderImage: Int) {
    Glide.with(context)
        .load(placeholderImage)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}
