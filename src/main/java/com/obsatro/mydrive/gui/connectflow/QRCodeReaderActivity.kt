package com.obsatro.mydrive.gui.connectflow

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.model.PNDInformation
import com.obsatro.standin.CameraStandIn

/**
 * Reads the code on the device's screen from the camera's frames. A code found returns its
 * PNDInformation under QR_DATA_RESULT_ID; a code that is not the device's is a failed scan. Back
 * cancels.
 */
class QRCodeReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_code_reader_screen)
    }

    override fun onResume() {
        super.onResume()
        val code = CameraStandIn.nextFrame()?.let { decode(it) } ?: return
        val information = PNDInformation.parse(code)
        if (information == null) {
            setResult(RESULT_SCAN_FAILED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(QR_DATA_RESULT_ID, information))
        }
        finish()
    }

    /** The text of the QR code in the frame, or null when it shows none. */
    private fun decode(frame: Bitmap): String? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            QRCodeReader().decode(image).text
        } catch (e: ReaderException) {
            null
        }
    }

    companion object {
        const val QR_DATA_RESULT_ID = "QR_DATA_RESULT_ID"
        const val RESULT_SCAN_FAILED = RESULT_FIRST_USER
    }
}
