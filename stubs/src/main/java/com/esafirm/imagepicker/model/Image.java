/*
 * Replacement for the esafirm image picker's picked image (the library is not served): its name and
 * the path of its file.
 */
package com.esafirm.imagepicker.model;

public class Image {
    private final String name;
    private final String path;

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
