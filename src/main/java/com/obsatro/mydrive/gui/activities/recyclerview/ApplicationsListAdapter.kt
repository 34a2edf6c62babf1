/*
 * Adapts a mixed list of DisplayableListItems for a RecyclerView. getItemViewType picks a title or
 * application row from each item's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Toggling an application's switch stores the choice through the given
 * UserActions and logs any failure. The adapter keeps a reference to the list it was given.
 */
package com.obsatro.mydrive.gui.activities.recyclerview

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsContract

import io.reactivex.Completable

/**
 * The notification filter's list: section titles, and an app per row with a switch that stores
 * whether its notifications reach the device.
 */
class ApplicationsListAdapter(
    private val items: List<DisplayableListItem>,
    private val userActions: NotificationsSettingsContract.UserActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up its two text views once, at creation, so binding only sets text.
     */
    private class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_section_title)
        val description: TextView = view.findViewById(R.id.tv_section_description)
    }

    private class ApplicationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_app_icon)
        val name: TextView = view.findViewById(R.id.tv_app_name)
        val enabled: SwitchCompat = view.findViewById(R.id.sw_app_enabled)
    }

    /**
     * Any item that is not a SectionTitleItem gets an application row; onBindViewHolder fills that
     * row only when the item is a ListedApplicationItem.
     */
    override fun getItemViewType(position: Int) = if (items[position] is SectionTitleItem) TITLE else APPLICATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TITLE) TitleHolder(inflater.inflate(R.layout.list_item_section_title, parent, false))
        else ApplicationHolder(inflater.inflate(R.layout.list_item_application, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TitleHolder && item is SectionTitleItem) {
            holder.title.text = item.title
            holder.description.text = item.description
        } else if (holder is ApplicationHolder && item is ListedApplicationItem) {
            holder.name.text = item.appName
            val icon = item.loadIcon()
            // An entry without app info gets the platform's chat icon.
            if (icon != null) holder.icon.setImageDrawable(icon) else holder.icon.setImageResource(android.R.drawable.sym_action_chat)
            // Unhooked first, so setting the stored state does not store it again.
            holder.enabled.setOnCheckedChangeListener(null)
            holder.enabled.isChecked = item.isEnabled
            // Storing runs through subscribeOn on the presenter's computation scheduler, off the
            // main thread. Nothing is observed back on the main thread: success does nothing, and
            // a failure is only logged with the app's id, leaving the switch where the user put
            // it. item.isEnabled is not updated here.
            holder.enabled.setOnCheckedChangeListener { _, checked ->
                Completable.fromAction { userActions.setAppNotificationEnabled(item, checked) }
                    .subscribeOn(userActions.getComputationScheduler())
                    .subscribe({}, { Log.e(TAG, "storing ${item.uniqueAppID}", it) })
            }
        }
    }

    override fun getItemCount() = items.size

    companion object {
        private const val TAG = "ApplicationsListAdapter"
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value
         * other than TITLE builds an application row.
         */
        private const val TITLE = 0
        private const val APPLICATION = 1
    }
}
