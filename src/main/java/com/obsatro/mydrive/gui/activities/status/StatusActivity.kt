/*
 * Shows the connection status of a paired navigation device and the features it offers, and sends
 * the user to flows that turn on Bluetooth, permissions or notification access. A presenter built
 * in onCreate receives user actions and drives the screen back through the show*, display* and
 * update* callbacks. A view model built from the same device controller and Bluetooth manager is
 * bound in onResume and unbound in onPause. Both are built from injected fields, so they are
 * created only after super.onCreate has run the injection. The title can open a popup of stored
 * devices, and picking one asks the controller to select it, with those subscriptions held in a
 * disposable set that is cleared on pause.
 */
package com.obsatro.mydrive.gui.activities.status

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.Animations
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.activities.PromotePNDActivity
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity
import com.obsatro.mydrive.gui.activities.recyclerview.FeaturesListAdapter
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity
import com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.persistance.NavigationDeviceDatabase

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class StatusActivity : DaggerAppCompatActivity(), StatusContract.ViewActions, StatusViewModel.Callback {

    companion object {
        /**
         * Request codes for startActivityForResult, so each returning result can be told apart:
         * the pairing flow uses 1 and the notifications flow uses 2.
         */
        private const val REQUEST_SELECT_DEVICE = 1
        private const val REQUEST_ENABLE_NOTIFICATIONS = 2
        private const val REQUEST_ENABLE_SMS = 3
    }

    /**
     * Presenter that takes every user action from this screen; it is lateinit and assigned near
     * the end of onCreate, so listeners may call it only after that.
     */
    private lateinit var mUserActions: StatusContract.UserActions

    private lateinit var mFeaturesListView: RecyclerView
    private lateinit var mActionBarTitle: TextView
    private lateinit var mStatusImage: ImageView
    private lateinit var mStatusText: TextView
    private lateinit var mStatusVoice: TextView
    private lateinit var mStatusData: TextView
    private lateinit var mStatusNotifications: TextView
    private lateinit var mStatusActionClickTarget: LinearLayout

    private lateinit var addDeviceTestButton: FloatingActionButton

    @Inject
    lateinit var bluetoothManager: BluetoothManager

    @Inject
    lateinit var pndController: PndController

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: StatusViewModel
    /**
     * Holds the subscriptions made by the title popup; clear() drops them on pause but leaves the
     * set usable again after the next resume.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onBound() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Back taps go to the presenter instead of finishing here, so the presenter decides
        // whether the screen closes.
        toolbar?.let {
            initializeToolbar(toolbar,
                    View.OnClickListener {
                        mUserActions.onBackPressed()
                    },
                    R.string.tt_status_title)
        }

        // This lookup comes after initializeToolbar, which adds a view with this id into the
        // toolbar; the title is kept to one line and ellipsized at the end.
        mActionBarTitle = findViewById(R.id.tv_actionbar_title)
        mActionBarTitle.maxLines = 1
        mActionBarTitle.ellipsize = TextUtils.TruncateAt.END

        mFeaturesListView = findViewById(R.id.rv_connected_features)
        mFeaturesListView.layoutManager = LinearLayoutManager(this)

        mStatusImage = findViewById(R.id.iv_image)
        val statusImageLayoutParams: LinearLayout.LayoutParams = mStatusImage.getLayoutParams() as LinearLayout.LayoutParams
        // Pushes the status image down by the toolbar height so it starts below the toolbar; the
        // cast requires the image's parent to be a LinearLayout.
        statusImageLayoutParams.topMargin = resources.getDimension(R.dimen.toolbar_size).toInt()
        mStatusImage.layoutParams = statusImageLayoutParams
        mStatusImage.setImageResource(R.drawable.im_status_default)

        // Container whose tap action the status states below set or clear.
        mStatusActionClickTarget = findViewById(R.id.toolbar_and_image)
        mStatusText = findViewById(R.id.tv_error_text)
        mStatusVoice = findViewById(R.id.status_voice)
        mStatusData = findViewById(R.id.status_data)
        mStatusNotifications = findViewById(R.id.status_notifications)
        findViewById<TextView>(R.id.tv_title)?.visibility = View.GONE
		
		// The row for pairing another device is set up only when the layout has it, and its tap
		// goes to the presenter.
		val pairDeviceView = findViewById<View>(R.id.vg_pair_device);
        pairDeviceView?.let {
			val imageView = pairDeviceView.findViewById<ImageView>(R.id.iv_list_control_icon)
			imageView.setImageResource(R.drawable.ic_pnd)
			val textView = pairDeviceView.findViewById<TextView>(R.id.tv_list_control_primary_text)
			textView.setText(R.string.tt_pair_a_different_device)
			textView.setTextAppearance(this, R.style.tt_bodytext);
			pairDeviceView.setOnClickListener{
				mUserActions.onPairNewDevicePressed()
			}
		}
		
        // Built last, after injection has filled analyticsManager and pndController; the activity
        // is passed in two positions of the constructor.
        mUserActions = StatusPresenter(this, analyticsManager,
                pndController, this)
        // Shares the presenter's device controller and stays inactive until onResume binds it.
        viewModel = StatusViewModel(pndController, bluetoothManager)
    }

    // Debug button: adds a test device when none is stored, otherwise clears the test devices
    private fun bindAddDeviceTestButton(list: List<NavigationDevice>) {
        if (list.isEmpty())
            addDeviceTestButton.setOnClickListener { NavigationDeviceDatabase.addTestDevice(this) }
        else
            addDeviceTestButton.setOnClickListener { NavigationDeviceDatabase.clearTestDevices(this) }
    }

    override fun showErrors(errors: List<String>) {
    }

    /**
     * Inflates the status action bar layout, wires its back icon, shows the given title string
     * with no side drawables, then adds it as a child of the toolbar. Each call adds one more such
     * view.
     */
    fun initializeToolbar(root: Toolbar, backIconClickListener: View.OnClickListener, @StringRes title: Int) {
        // findViewById on a view also checks the view itself, so when root carries this id the
        // lookup returns root.
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        // attachToRoot is false, so the inflated view gets the toolbar's layout params but is
        // attached only by the addView call below.
        val actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_status_layout, toolbar, false)

        val backIcon = actionBarView.findViewById<ImageView>(R.id.iv_actionbar_back_icon)
        backIcon.setOnClickListener(backIconClickListener)

        val titleTextView = actionBarView.findViewById<TextView>(R.id.tv_actionbar_title)
        titleTextView.visibility = View.VISIBLE
        titleTextView.text = getString(title)
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        toolbar.addView(actionBarView)
    }

    /**
     * Teardown mirrors onResume in reverse: popup subscriptions are dropped, the view model stops
     * calling back, then the presenter is told, all before super.onPause.
     */
    override fun onPause() {
        compositeDisposable.clear()
        viewModel.unbind()
        mUserActions.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mUserActions.onResume()
        viewModel.bind(this)
    }

    /**
     * Fragments pushed by replaceFragment are popped first; only with an empty back stack does the
     * presenter handle back.
     */
    override fun onBackPressed() {
        if (!supportFragmentManager.popBackStackImmediate()) {
            mUserActions.onBackPressed()
        }
    }

    override fun closeScreen() {
        // The exit animation is applied right after finish so the transition plays for this
        // screen.
        finish()
        Animations.previousScreenAnimation(this)
    }

    /**
     * Titles of 20 characters or fewer are kept as given; longer ones lose every occurrence of a
     * fixed word. For example, a 25-character title that starts with that word followed by a space
     * loses the word, and the trim below then removes the leftover leading space.
     */
    override fun setTitle(title: String, expandable: Boolean) {
        var shownTitle = title
        if (shownTitle.length > 20)
            shownTitle = shownTitle.replace("TomTom", "")
        mActionBarTitle.text = shownTitle.trim { it <= ' ' }
        // When expandable, a down arrow is shown and a tap builds a device picker; otherwise both
        // the arrow and the listener are removed so an old picker cannot open.
        if (expandable) {
            mActionBarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            mActionBarTitle.setOnClickListener { view ->
                val menu = PopupMenu(this, view)
                // Takes only the first list the controller emits, or an empty list if it completes
                // without one, and fills the menu on the main thread; an empty list adds no items.
                compositeDisposable.add(pndController.getDevices().
                        first(ArrayList()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list ->
                            menu.menu.clear()
                            for (device in list) {
                                var prefix = "  "
                                // Compares against the full title, not the shortened one, so the
                                // current device keeps its bullet even when the shown title was
                                // cut; the other devices get two spaces so the names line up, and
                                // devices with equal names are all marked.
                                if (title == device.name)
                                    prefix = "• "
                                menu.menu.add(prefix + device.name).setOnMenuItemClickListener {
                                    menu.menu.close()
                                    // Only asks the controller to switch devices, and errors are
                                    // just logged; the subscription joins the same set, so a pause
                                    // before it finishes drops it.
                                    compositeDisposable.add(pndController.setSelectedDevice(device).subscribe(
                                            { },
                                            { e -> Log.e(javaClass.simpleName, "setTitle: ", e) }))
                                    true
                                }
                            }
                            menu.show()
                        }, { e ->
                            Log.e(javaClass.simpleName,"setTitle: ", e)
                        }))
            }
        } else {
            mActionBarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mActionBarTitle.setOnClickListener(null)
        }
    }

    /**
     * Each status state sets the image and message and either sets or clears the tap action and
     * chevron, so nothing from the previous state stays active; searching has no tap action.
     */
    override fun showSearching() {
        Picasso.with(this).load(R.drawable.im_status_error_connection).into(mStatusImage)
        mStatusText.setText(R.string.tt_status_looking_for_device)
        mStatusActionClickTarget.setOnClickListener(null)
        mStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mStatusText.visibility = View.VISIBLE
    }

    override fun showEnableBluetooth() {
        Picasso.with(this).load(R.drawable.im_status_error_bt).into(mStatusImage)
        mStatusText.setText(R.string.tt_status_bluetooth_off_message)
        // Only this state and the notifications one make the top area tappable, each with a
        // trailing chevron.
        mStatusActionClickTarget.setOnClickListener { showEnableBluetoothDialog() }
        mStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_link_chevron, 0)
        mStatusText.visibility = View.VISIBLE
    }

    override fun showGenericError() {
        mStatusActionClickTarget.setOnClickListener(null)
        Picasso.with(this).load(R.drawable.im_status_error_pnd).into(mStatusImage)
        mStatusText.setText(R.string.tt_status_no_connection_message)
        mStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mStatusText.visibility = View.VISIBLE
    }

    override fun showEnableNotifications() {
        Picasso.with(this).load(R.drawable.im_status_error_connection).into(mStatusImage)
        mStatusText.setText(R.string.tt_settings_notification_are_disabled)
        mStatusActionClickTarget.setOnClickListener { showNotificationsPairingFlow() }
        mStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_link_chevron, 0)
        mStatusText.visibility = View.VISIBLE
    }

    override fun showConnected() {
        mStatusActionClickTarget.setOnClickListener(null)
        Picasso.with(this).load(R.drawable.im_status_default).into(mStatusImage)
        // INVISIBLE rather than GONE keeps the text's space, so the layout does not shift between
        // states.
        mStatusText.visibility = View.INVISIBLE;
    }

    override fun showVoiceConnected(connected: Boolean, error: String?) {
        // The error replaces OFF only when not connected: connected=false with a null error shows
        // "Voice: OFF", and with an error message shows that message after the prefix.
        val status: String = if (connected) "ON" else error ?: "OFF"
        mStatusVoice.text = "Voice: " + status;
    }

    override fun showDataConnected(connected: Boolean, error: String?) {
        val status: String = if (connected) "ON" else error ?: "OFF"
        mStatusData.text = "Data: " + status;
    }

    override fun showNotificationsConnected(connected: Boolean, error: String?) {
        val status: String = if (connected) "ON" else error ?: "OFF"
        mStatusNotifications.text = "Notifications: " + status;
    }

    override fun displayFeaturesList(featuresList: List<ListedFeatureItem>, userActions: StatusContract.UserActions) {
        // The adapter is created once from the first list; later calls pass nothing to it and only
        // ask it to redraw, so a new list object passed here is not picked up.
        if (mFeaturesListView.adapter == null)
            mFeaturesListView.adapter = FeaturesListAdapter(featuresList, userActions)
        else
            mFeaturesListView.adapter!!.notifyDataSetChanged()
    }

    override fun updateFeaturesListItem(featureItem: ListedFeatureItem) {
        // Posts to the UI thread, since adapter notifications must run there.
        runOnUiThread {
            mFeaturesListView.let {
                val adapter = mFeaturesListView.adapter
                adapter?.itemCount?.let { itemCount ->
                    for (index in 0 until itemCount) {
                        // Compares each position's item id with the ordinal of the feature's type,
                        // so the third enum constant matches id 2; every matching position is
                        // refreshed.
                        if (adapter.getItemId(index) == featureItem.type.ordinal.toLong()) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun showTomTomAccountScreen() {
        startActivity(Intent(this, TomTomAccountActivity::class.java))
        Animations.nextScreenAnimation(this)
    }

    override fun showEnableBluetoothDialog() {
        // Fires the system request to enable Bluetooth without asking for a result.
        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    override fun showNotificationsPairingFlow() {
        val intent = Intent(applicationContext, ConnectFlowActivity::class.java)
        // Same flow and same two false extras as startPairingFlow, but with enable_notifications
        // instead of ready_to_connect, and request code 2.
        intent.putExtra("map_at_end", false)
        intent.putExtra("in_start_up_flow", false)
        intent.putExtra("enable_notifications", true)
        startActivityForResult(intent, REQUEST_ENABLE_NOTIFICATIONS)
        Animations.nextScreenAnimation(this)
    }

    override fun showNotificationsFiltering() {
        startActivity(Intent(this, NotificationsSettingsActivity::class.java))
        Animations.nextScreenAnimation(this)
    }

    override fun showPndPromotion(googleAnalyticsLabel: String) {
        val promotePndIntent = Intent(this, PromotePNDActivity::class.java)
        val bundle = Bundle()
        // The label travels under the analytics_label key in the intent extras.
        bundle.putString("analytics_label", googleAnalyticsLabel)
        promotePndIntent.putExtras(bundle)
        startActivity(promotePndIntent)
        Animations.nextScreenAnimation(this)
    }

    override fun startPairingFlow() {
        val intent = Intent(applicationContext, ConnectFlowActivity::class.java)
        intent.putExtra("map_at_end", false)
        intent.putExtra("in_start_up_flow", false)
        intent.putExtra("ready_to_connect", true)
        startActivityForResult(intent, REQUEST_SELECT_DEVICE)
        Animations.nextScreenAnimation(this)
    }

    override fun requestPermissions() {
        // Shown as a fragment in content_frame rather than as a new activity, so onBackPressed
        // pops it.
        replaceFragment(RequestPermissionsFragment.newInstance(false))
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        Animations.applyTransitionAnimations(fragmentTransaction)
        // The fragment's class name serves as both its tag and its back stack entry name;
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // cost of the change not being kept if the state is restored.
        fragmentTransaction.replace(R.id.content_frame, fragment, getTagForFragment(fragment))
                .addToBackStack(getTagForFragment(fragment))
                .commitAllowingStateLoss()

    }

    private fun getTagForFragment(fragment: Fragment): String {
        return fragment.javaClass.name
    }

    override fun showUpdateAppDialog() {
        // Builds the dialog on the UI thread; the positive button goes to the presenter's OK
        // handler, and the negative button or any other button goes to the cancel handler.
        this.runOnUiThread {
            val builder = AlertDialog.Builder(this)
            val onClickListener = DialogInterface.OnClickListener { dialogInterface, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        mUserActions.onUpdateAppPressedOk()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        mUserActions.onUpdateAppPressedCancel()
                    }
                    else ->
                        mUserActions.onUpdateAppPressedCancel()
                }
            }
            builder.setTitle(R.string.tt_mobile_error_title)
                    .setMessage(R.string.tt_mobile_error17)
                    .setPositiveButton(R.string.tt_mobile_alert_update, onClickListener)
                    .setNegativeButton(R.string.tt_mobile_cancel, onClickListener)
                    .setOnCancelListener{
                        // Back or a tap outside the dialog cancels it; the buttons do not come
                        // here.
                        mUserActions.onUpdateAppPressedCancel()
                    }
                    .create().show()
        }
    }
}
