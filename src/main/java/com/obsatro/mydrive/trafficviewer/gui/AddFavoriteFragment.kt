/*
 * A Dagger-injected fragment whose view is the shared titled screen, showing the add-favourite
 * title. FavoriteType pairs each kind of favourite with the string resource that names it.
 */
package com.obsatro.mydrive.trafficviewer.gui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.utils.inflateTitledScreen

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class AddFavoriteFragment : DaggerFragment() {

    /** What a favourite being added is, with the word that names it. */
    enum class FavoriteType(@StringRes val title: Int) {
        HOME(R.string.tt_favorite_home),
        WORK(R.string.tt_favorite_work),
        FAVORITE(R.string.tt_mobile_favorite_place)
    }

    /**
     * Set when DaggerFragment injects the fragment on attach. Being lateinit, it throws if read
     * before then.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * getString needs the fragment attached, which is always so by onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflateTitledScreen(container, getString(R.string.tt_mobile_add_favorite))
}
