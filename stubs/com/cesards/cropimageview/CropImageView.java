/*
 * Stand-in for the cesards CropImageView library, which no registry here serves: an ImageView
 * that holds a crop type; the subclass in the app computes the crop matrix itself.
 */
package com.cesards.cropimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropType {
        NONE(-1),
        LEFT_TOP(0),
        LEFT_CENTER(1),
        LEFT_BOTTOM(2),
        RIGHT_TOP(3),
        RIGHT_CENTER(4),
        RIGHT_BOTTOM(5),
        CENTER_TOP(6),
        CENTER_BOTTOM(7);

        private final int crop;

        CropType(int crop) {
            this.crop = crop;
        }

        public int getCrop() {
            return crop;
        }

        public static CropType get(int crop) {
            for (CropType type : values()) {
                if (type.crop == crop) {
                    return type;
                }
            }
            return NONE;
        }
    }

    private CropType cropType = CropType.NONE;

    public CropImageView(Context context) {
        super(context);
    }

    /**
     * The layout's crop attribute is not read here, so the crop type stays NONE until setCropType
     * is called; the library reads it from the attributes.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCropType(CropType type) {
        cropType = type;
        requestLayout();
    }

    public CropType getCropType() {
        return cropType;
    }
}
