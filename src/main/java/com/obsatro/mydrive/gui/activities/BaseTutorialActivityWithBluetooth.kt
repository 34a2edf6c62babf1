package com.obsatro.mydrive.gui.activities

import com.obsatro.pnd.PndController

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

/**
 * A tutorial on connecting the device over Bluetooth: it closes by itself once the device is
 * connected, the tutorial having done its work.
 */
abstract class BaseTutorialActivityWithBluetooth : DaggerAppCompatActivity() {

    @Inject
    lateinit var pndController: PndController

    private var connection: Disposable = Disposables.disposed()

    override fun onResume() {
        super.onResume()
        connection = pndController.getSavedDevice()
            .filter { it.connected }
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { finish() }
    }

    override fun onPause() {
        connection.dispose()
        super.onPause()
    }
}
