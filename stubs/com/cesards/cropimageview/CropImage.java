/*
 * Stand-in for the cesards CropImageView library, which no registry here serves: the matrix
 * that a crop view fills with its scale and offsets.
 */
package com.cesards.cropimageview;

import android.graphics.Matrix;

public class CropImage {
    private final CropImageView view;

    CropImage(CropImageView view) {
        this.view = view;
    }

    public Matrix computeImageTransformation() {
        return new Matrix(view.getImageMatrix());
    }
}
