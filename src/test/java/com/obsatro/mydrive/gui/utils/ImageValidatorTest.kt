/*
 * Checks that ImageValidator returns the matching ValidatorError for a cover photo with a wrong
 * extension, too small a width or too large a file, and an empty list for a valid one.
 */
package com.obsatro.mydrive.gui.utils

import android.graphics.Bitmap

import com.obsatro.mydrive.gui.utils.ImageValidator.ValidatorError

import java.io.File
import java.io.RandomAccessFile

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageValidatorTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The file always holds PNG data whatever its name, so only the extension decides the file
     * type check.
     */
    private fun photo(name: String, width: Int, height: Int): File = folder.newFile(name).apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun coverPhotosOfAnotherTypeTooLargeOrTooSmallAreRefused() {
        // A width of 1600 passes and 1599 fails, so 1600 is the smallest width accepted; the
        // upper-case JPG extension is accepted too.
        assertEquals(emptyList<ValidatorError>(), ImageValidator.validate(photo("wide.JPG", 1600, 800)))
        assertEquals(listOf(ValidatorError.ERROR_FILETYPE), ImageValidator.validate(photo("wide.bmp", 1600, 800)))
        assertEquals(listOf(ValidatorError.ERROR_IMAGESIZE), ImageValidator.validate(photo("narrow.png", 1599, 800)))
        // The file is padded to one byte over maximumFileSize; its pixel size does not change, so
        // only the size error is reported.
        val huge = photo("huge.png", 1600, 800).also { RandomAccessFile(it, "rw").use { file -> file.setLength(ImageValidator.maximumFileSize + 1L) } }
        assertEquals(listOf(ValidatorError.ERROR_FILESIZE), ImageValidator.validate(huge))
    }
}
