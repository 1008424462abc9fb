/*
 * Image view that keeps large bitmaps within a limit read from the app preferences as
 * maxTextureSize, or 2048 when unset. Bitmap drawables are downscaled before they reach the parent
 * class, and resources are decoded with that bound. Null drawables, resource ids of zero or less,
 * and the layout editor preview bypass the limit.
 */
package de.elmenex.messeapp.core.imageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.cesards.cropimageview.CropImageView;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.ImageUtils;

public class ScalingImageView
extends CropImageView
{
    public ScalingImageView(Context context)
    {
        super(context);
    }

    public ScalingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScalingImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ScalingImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        if (drawable == null || isInEditMode()) {
            super.setImageDrawable(drawable);
        }else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            int max = AppUtils.getPreferences().getInt("maxTextureSize", 2048);
            BitmapDrawable resDrawable;
            Bitmap source = bitmapDrawable.getBitmap();
            // Replaced only when a side exceeds the limit, e.g. 3000x1000 with limit 2048. Smaller
            // bitmaps keep their original drawable.
            if (source.getHeight() > max || source.getWidth() > max)
            {
                Bitmap target = ImageUtils.scaleBitmap(source, max, max);
                resDrawable = new BitmapDrawable(getResources(), target);
                drawable = resDrawable;
            }
        } else {
            Log.w("ScaleImageView", "cannot scale non bitmap drawable, set unscaled");
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId)
    {
        if (resId <= 0 || isInEditMode()) {
            super.setImageResource(resId);
        } else {
            int max = AppUtils.getPreferences().getInt("maxTextureSize", 2048);
            // The id is appended to an android.resource URI for this package, so ImageUtils can
            // decode it sampled to at most the limit in both directions.
            String resPath = "android.resource://" + getContext().getPackageName();
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(getContext(), resPath + "/" + resId, max, max, false);
            setImageBitmap(bitmap);
        }
    }
}
