/*
 * Stand-in for the cesards CropImageView library, which no registry here serves: makes the
 * CropImage of a crop view.
 */
package com.cesards.cropimageview;

public class CropImageFactory {
    public CropImage getCropImage(CropImageView view) {
        return new CropImage(view);
    }
}
