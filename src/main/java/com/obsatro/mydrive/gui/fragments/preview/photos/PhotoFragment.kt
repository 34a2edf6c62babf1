/*
 * Shows one photo at full size: newInstance keeps the URL in the arguments, and onCreateView loads
 * it with Glide into the image view while an indeterminate progress bar runs. The request listener
 * hides the bar whether the load succeeds or fails, and both callbacks return false so Glide still
 * does its own work on the target.
 */
package com.obsatro.mydrive.gui.fragments.preview.photos

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.obsatro.mydrive.R

class PhotoFragment : Fragment() {

    companion object {
        private const val URL = "url"

        fun newInstance(url: String): PhotoFragment {
            val fragment = PhotoFragment()
            // Kept in the arguments, so a fragment the system recreates reads it again.
            fragment.arguments = Bundle().apply { putString(URL, url) }

            return fragment
        }
    }

    private lateinit var loadingIndicator: ProgressBar
    /**
     * Read from the arguments on each access; the !! fails if the fragment was made without the
     * URL argument that newInstance sets.
     */
    private val url: String get() = requireArguments().getString(URL)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_photo, container, false)
        loadingIndicator = rootView.findViewById(R.id.pb_loading)
        val photo = rootView.findViewById<ImageView>(R.id.iv_photo)
        loadingIndicator.isIndeterminate = true

        // The size placeholder in the URL is replaced, so for example .../%7Bsize%7D/a.jpg is
        // loaded as .../original/a.jpg.
        Glide.with(photo)
                .load(url.replace("%7Bsize%7D", "original"))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        loadingIndicator.visibility = View.GONE
                        // False lets Glide go on to set the drawable into the image view.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        loadingIndicator.visibility = View.GONE
                        // False leaves failure handling to Glide; the bar is hidden so it does not
                        // spin forever on a failed load.
                        return false
                    }
                })
                .into(photo)

        return rootView
    }
}
