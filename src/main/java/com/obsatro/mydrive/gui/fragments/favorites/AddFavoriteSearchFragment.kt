/*
 * Shows a titled screen whose title names the kind of favourite being added, which is read back
 * from the fragment's arguments.
 */
package com.obsatro.mydrive.gui.fragments.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.utils.inflateTitledScreen
import com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment.FavoriteType

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/** Searches for the place to keep as the favourite of the type given. */
class AddFavoriteSearchFragment : DaggerFragment() {

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment has no arguments, if the key is absent, or if the stored name
        // matches no FavoriteType constant. newInstance stores type.name under TYPE, so a fragment
        // made there round-trips to the same constant.
        val type = FavoriteType.valueOf(requireArguments().getString(TYPE)!!)
        return inflater.inflateTitledScreen(container, getString(R.string.tt_mobile_add_favorite_search, getString(type.title)))
    }

    companion object {
        private const val TYPE = "favorite_type"

        fun newInstance(type: FavoriteType) = AddFavoriteSearchFragment().apply {
            arguments = Bundle().apply { putString(TYPE, type.name) }
        }
    }
}
