/*
 * Binds each ListedFeatureItem to a row with its type's title and its state's text and colour, and
 * passes that item to the UserActions when the row is pressed.
 */
package com.obsatro.mydrive.gui.activities.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.activities.status.StatusContract

/**
 * The status screen's features: a row per feature with its state; a press goes to the presenter.
 * Each row's id is its type's ordinal.
 */
class FeaturesListAdapter(
    private val featuresList: List<ListedFeatureItem>,
    private val userActions: StatusContract.UserActions
) : RecyclerView.Adapter<FeaturesListAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_feature_title)
        val state: TextView = view.findViewById(R.id.tv_feature_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_feature, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = featuresList[position]
        holder.title.setText(item.type.title)
        // A state text of 0 means no string resource, since 0 is never a valid resource id. The
        // state view is hidden and setText is skipped, but its colour is still set.
        holder.state.visibility = if (item.state.text == 0) View.GONE else View.VISIBLE
        if (item.state.text != 0) holder.state.setText(item.state.text)
        holder.state.setTextColor(ContextCompat.getColor(holder.itemView.context, item.state.color))
        holder.itemView.setOnClickListener { userActions.onFeaturePressed(item) }
    }

    override fun getItemCount() = featuresList.size

    /**
     * Stable ids need each feature type to appear at most once in the list, because two items of
     * one type would share an id. Reordering the enum changes every id.
     */
    override fun getItemId(position: Int) = featuresList[position].type.ordinal.toLong()
}
