package com.obsatro.mydrive.gui.widgets.imagepicker

import android.content.Context

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Runs the image picker through ShadowActivity and emits the images picked (empty when cancelled)
 * to the latest caller of start.
 */
object RxImagePicker {
    private var results: PublishSubject<List<Image>>? = null

    fun start(context: Context, imagePicker: ImagePicker): Observable<List<Image>> {
        val subject = PublishSubject.create<List<Image>>()
        results = subject
        context.startActivity(ShadowActivity.getStartIntent(context, imagePicker.getIntent(context).extras))
        return subject
    }

    fun onHandleResult(images: List<Image>) {
        results?.onNext(images)
    }
}
