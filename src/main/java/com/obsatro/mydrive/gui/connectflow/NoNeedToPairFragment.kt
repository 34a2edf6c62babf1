/*
 * Tells the user that the device needs no Bluetooth pairing and ends the connect flow. The toolbar
 * back action returns through the navigator. The next button marks the Once tag, stores a device
 * without Bluetooth as the selected device on a computation thread, and finishes the flow with
 * success.
 */
package com.obsatro.mydrive.gui.connectflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.logging.Log
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.pnd.PndController
import com.obsatro.pnd.model.NavigationDevice

import dagger.android.support.DaggerFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jonathanfinerty.once.Once

@Log(tag = "ConnectNoNeedToPairFragment")
class NoNeedToPairFragment : DaggerFragment() {

    @Inject
    lateinit var controller: ConnectFlowController

    @Inject
    lateinit var navigator: ConnectFlowNavigator

    @Inject
    lateinit var pndController: PndController

    /**
     * Holds the device-selection subscription started from the next button.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.connect_no_need_to_pair_screen,
                container,
                false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        initializeToolbar(this, toolbar, { navigator.back() }, R.string.tt_mobile_menu_traffic_checker)
        view.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_prato_set)

        view.findViewById<Button>(R.id.btn_next).setOnClickListener {
            // Marked before the device is stored, so the tag is set even if the selection later
            // fails.
            Once.markDone("YourTomTomDevice")

            // Success and failure are only logged, and neither changes what the screen does next.
            compositeDisposable.add(pndController.setSelectedDevice(NavigationDevice.withoutBT(activity!!))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ android.util.Log.d(this.javaClass.simpleName, "onCreateView: set navigation device to NO BLUETOOTH DEVICE") },
                            { e -> android.util.Log.e(this.javaClass.simpleName, "onCreateView: ", e) })
            )
            // Called right after subscribing, so the flow finishes without waiting for the
            // selection to complete.
            navigator.finishWithSuccess()
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        fun newInstance(): NoNeedToPairFragment {
            return NoNeedToPairFragment()
        }
    }
}
