/*
 * Image view that scales its drawable uniformly until it covers the padded content area, then
 * shifts it so a chosen edge or center stays visible. The crop type comes from the civ_crop layout
 * attribute or from setCropType. Each frame change runs updateMatrix, which takes a matrix from
 * the library attacher, sets the scale and translates it by the two offset methods. With type
 * NONE, no drawable or an empty area, the matrix is left unchanged.
 */
package de.elmenex.messeapp.core.imageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cesards.cropimageview.CropImage;
import com.cesards.cropimageview.CropImageFactory;

import de.elmenex.messeapp.core.R;

public class CropImageView extends ScalingImageView
{
    private CropImage attacher;
    /**
     * Stays NONE unless the layout attribute or setCropType changes it.
     */
    private CropType cropType = CropType.NONE;

    @Override
    public void setCropType(CropType type)
    {
        // A null type throws. An equal type returns without work. A new type requests a layout,
        // whose setFrame call recomputes the matrix, and then redraws.
        if (type == null)
            throw new NullPointerException();
        if (cropType != type) {
            cropType = type;
            setWillNotCacheDrawing(false);
            requestLayout();
            invalidate();
        }
    }

    @Override
    public CropType getCropType()
    {
        return cropType;
    }

    public CropImageView(Context context)
    {
        super(context);
        initAttacher();
    }

    public CropImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initAttacher();
    }

    @TargetApi(21)
    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initAttacher();
    }

    private void initAttacher()
    {
        attacher = new CropImageFactory().getCropImage(this);
    }

    private void readAttributes(AttributeSet attrs)
    {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.civ_CropImageView);
        int type = attributes.getInt(R.styleable.civ_CropImageView_civ_crop, CropType.NONE.getCrop());
        // Only a non-negative value switches to matrix scaling, which the matrix set in
        // updateMatrix needs. The type is stored directly, so no relayout is requested here.
        if (type >= 0) {
            setScaleType(ImageView.ScaleType.MATRIX);
            cropType = CropType.get(type);
        }
        attributes.recycle();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b)
    {
        boolean flag = super.setFrame(l, t, r, b);
        // The layout editor preview skips the matrix computation.
        if (!isInEditMode())
            updateMatrix();
        return flag;
    }

    private void updateMatrix()
    {
        int w = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int h = (getHeight() - getPaddingTop()) - getPaddingBottom();
        if (cropType != CropType.NONE && h > 0 && w > 0 && getDrawable() != null) {
            Matrix matrix = attacher.computeImageTransformation();
            int iw = getDrawable().getIntrinsicWidth();
            int ih = getDrawable().getIntrinsicHeight();
            float sy = (float)h / (float)ih;
            float sx = (float)w / (float)iw;
            // The larger factor makes the image cover the area. Example: content 200x100 and image
            // 100x100 give sy 1, sx 2 and s 2, so the image becomes 200x200. The flag is true
            // because the width fits and the height overflows by 100.
            float s = sx <= sy ? sy : sx;
            matrix.setScale(s, s);
            boolean flag = sx > sy;
            matrix.postTranslate(computeHorizontalOffset(cropType, w, (float)iw * s, flag), computeVerticalOffset(cropType, h, (float)ih * s, flag));
            setImageMatrix(matrix);
        }
    }

    private float computeHorizontalOffset(CropType type, int w, float scaledWidth, boolean widthFitted)
    {
        // Acts only when the height fits and the width overflows. Center types split the overflow,
        // right types shift by all of it, and left types keep 0.
        if (!widthFitted)
            switch (type) {
                default:
                    break;

                case CENTER_BOTTOM:
                case CENTER_TOP:
                    return ((float)w - scaledWidth) / 2.0F;

                case RIGHT_BOTTOM:
                case RIGHT_CENTER:
                case RIGHT_TOP:
                    return (float)w - scaledWidth;
            }
        return 0.0F;
    }

    private float computeVerticalOffset(CropType type, int h, float scaledHeight, boolean widthFitted)
    {
        // Acts only when the width fits. In the example above, RIGHT_BOTTOM gives 100 - 200 =
        // -100, so the bottom half shows, while top types keep 0.
        if (widthFitted)
            switch (type) {
                default:
                    break;

                case CENTER_BOTTOM:
                case LEFT_BOTTOM:
                case RIGHT_BOTTOM:
                    return (float)h - scaledHeight;

                case LEFT_CENTER:
                case RIGHT_CENTER:
                    return ((float)h - scaledHeight) / 2.0F;
            }
        return 0.0F;
    }
}
