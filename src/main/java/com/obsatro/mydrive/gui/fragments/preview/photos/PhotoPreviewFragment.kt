package com.obsatro.mydrive.gui.fragments.preview.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obsatro.mydrive.R

class PhotoPreviewFragment : Fragment() {

    private lateinit var viewPager: ViewPager
    private val items: ArrayList<String> get() = requireArguments().getStringArrayList(ITEMS)!!

    companion object {
        private const val ITEMS = "items"

        fun newInstance(items: List<String>): PhotoPreviewFragment {
            val fragment = PhotoPreviewFragment()
            // The given list is copied into the arguments, so later changes to the caller's list do
            // not reach the pager, and a fragment the system recreates reads it again.
            fragment.arguments = Bundle().apply { putStringArrayList(ITEMS, ArrayList(items)) }

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_photo_preview, container, false)
        viewPager = rootView.findViewById(R.id.vp_preview_image_container)
        // Only the visible page is resumed. The other pages stay started.
        viewPager.adapter = PhotoPagerAdapter(items, childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // The pager opens on the first photo. An empty list gives an empty pager.
        viewPager.currentItem = 0

        return rootView
    }
}
