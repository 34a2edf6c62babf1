/*
 * Replacement for the esafirm image picker's return modes (the library is not served): whether
 * picking from the gallery returns at once.
 */
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE,
    GALLERY_ONLY
}
