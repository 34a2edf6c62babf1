/*
 * Checks an image file against fixed limits on file type, byte size and pixel dimensions, and
 * turns the failures into string resource ids. validate runs every check and collects each
 * failure, without stopping at the first one. getErrorString then maps that list, in the same
 * order, to messages. A missing file adds ERROR_UNKNOW, and its decode fails too, so
 * ERROR_IMAGESIZE is also added.
 */
package com.obsatro.mydrive.gui.utils

import android.graphics.BitmapFactory
import android.graphics.Point
import com.obsatro.mydrive.R
import java.io.File
import java.util.Locale

/**
 * Simple class used to check if an image matches some specific requirements:
 * -Supported type
 * -Maximum size
 * -Minimun resolution
 */
object ImageValidator {
    //Static parameters
    val supportedFileTypes = arrayOf("png", "jpg", "jpeg", "gif")
    /**
     * Both width and height must reach these values: 1920x1080 passes, while 1600x799 fails on
     * height.
     */
    val minimumResolution = Point(1600, 800)
    /**
     * Comes to 20,971,520 bytes.
     */
    const val maximumFileSize = 20 * 1024 * 1024

    /**
     * The result is empty when the image passes every check.
     */
    fun validate(photo: File): ArrayList<ValidatorError> {
        val errorList = ArrayList<ValidatorError>()
        if (!photo.exists()) {
            errorList.add(ValidatorError.ERROR_UNKNOW)
        }
        if (validateFileType(photo)) {
            errorList.add(ValidatorError.ERROR_FILETYPE)
        }
        if (validateFileSize(photo)) {
            errorList.add(ValidatorError.ERROR_FILESIZE)
        }
        if (validateResolution(photo)) {
            errorList.add(ValidatorError.ERROR_IMAGESIZE)
        }
        return errorList
    }

    /**
     * Returns true when the image fails the check. It decodes the whole bitmap just to read its
     * width and height.
     */
    private fun validateResolution(file: File): Boolean {
        // A file that can't be decoded counts as not meeting the resolution
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return true
        return bitmap.width < this.minimumResolution.x || bitmap.height < this.minimumResolution.y
    }

    private fun validateFileSize(file: File): Boolean {
        // Returns true when the file is too big. The test is strict, so a file of exactly
        // maximumFileSize bytes passes.
        return file.length() > this.maximumFileSize
    }

    private fun validateFileType(file: File): Boolean {
        // With no dot in the path, lastIndexOf gives -1, so the whole path becomes the extension
        // and the type check fails. "/a/b.JPG" gives "JPG", which is lowercased to the supported
        // "jpg".
        val extension = file.absolutePath.substring(file.absolutePath.lastIndexOf(".") + 1)
        return !this.supportedFileTypes.contains(extension.lowercase(Locale.US))
    }

    /**
     * Any error without its own message, such as ERROR_UNKNOW, falls back to the generic error
     * string.
     */
    fun getErrorString(errors: ArrayList<ValidatorError>): List<Int> {
        return errors.map { error: ValidatorError ->
            when (error) {
                ValidatorError.ERROR_FILESIZE -> R.string.tt_mobile_enrich_photo_error_filesize
                ValidatorError.ERROR_IMAGESIZE -> R.string.tt_mobile_enrich_photo_error_dimensions
                ValidatorError.ERROR_FILETYPE -> R.string.tt_mobile_enrich_photo_error_filetype
                else -> R.string.tt_widget_other_error
            }
        }
    }

    enum class ValidatorError {
        ERROR_FILETYPE,
        ERROR_FILESIZE,
        ERROR_IMAGESIZE,
        ERROR_UNKNOW
    }

}
