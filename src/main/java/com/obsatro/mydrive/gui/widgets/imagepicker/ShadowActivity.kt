/*
 * Acts as an invisible relay that launches the image picker screen with the extras this activity
 * was started with. It waits for the picker's result, hands the chosen images to RxImagePicker and
 * then closes itself.
 */
package com.obsatro.mydrive.gui.widgets.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.esafirm.imagepicker.model.Image

class ShadowActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, ImagePickerActivity::class.java)
        // The launch intent must carry extras, because null extras throw here.
        intent.putExtras(this.intent.extras!!)
        startActivityForResult(intent, RC_IMAGE_PICKER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Neither requestCode nor resultCode is checked. When getImages yields null, an empty list
        // is delivered instead.
        RxImagePicker.onHandleResult(ImagePicker.getImages(data) ?: ArrayList<Image>())
        finish()
    }

    companion object {

        const val RC_IMAGE_PICKER = 123

        /**
         * bundle must be non-null, because a null bundle throws at putExtras.
         */
        fun getStartIntent(context: Context?, bundle: Bundle?): Intent = Intent(context, ShadowActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtras(bundle!!)

    }

}
