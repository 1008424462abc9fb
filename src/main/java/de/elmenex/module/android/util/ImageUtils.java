package de.elmenex.module.android.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils
{
    private static final String TAG = ImageUtils.class.getSimpleName();

    /**
     * Helper clazz - no instantiation allowed.
     */
    private ImageUtils()
    {
        // no op
    }

    /**
     * Create a Bitmap from the given path, constrained to twice the screen width.
     *
     * @param context A Context instance
     * @param path    The path to the image file to load
     * @param rotate  Indicate whether the image should be auto-rotated before returning
     * @return A sampled, optionally rotated Bitmap
     */
    public static Bitmap loadImage(Context context, String path, boolean rotate)
    {
        // A height of -1 constrains by width only.
        return decodeSampledBitmap(context, path, 2 * context.getResources().getDisplayMetrics().widthPixels, -1, rotate);
    }

    /**
     * Scale a Bitmap object, keeping its width/height proportions.
     *
     * @param image  The Bitmap object to scale
     * @param width  The desired width
     * @param height The desired height
     * @return The scaled Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap image, int width, int height)
    {
        // A target size that is not positive leaves the image untouched.
        if (height > 0 && width > 0) {
            float bitmapRatio = (float) image.getWidth() / (float) image.getHeight();
            float resizeRatio = (float) width / (float) height;

            int newWidth, newHeight;
            // A wider-than-tall target fixes the height; otherwise the width is fixed. A 400x200
            // bitmap aimed at 300x100 becomes 200x100.
            if (resizeRatio > 1.0f) {
                newWidth = (int) (bitmapRatio * (float) height);
                newHeight = height;
            } else {
                newWidth = width;
                newHeight = (int) ((float) width / bitmapRatio);
            }

            image = Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
        }
        return image;
    }

    /**
     * Create a sampled Bitmap from the given path, constrained using the given resolution.
     *
     * @param context   A Context instance
     * @param path      The path of the file to load
     * @param reqWidth  The desired max result width
     * @param reqHeight The desired max result height
     * @param rotate    Indicate whether the image should be auto-rotated before returning
     * @return An optionally rotated, sampled Bitmap
     */
    public static Bitmap decodeSampledBitmap(Context context, String path, int reqWidth, int reqHeight, boolean rotate)
    {
        Bitmap result = null;
        try {
            // obtain the image URI object
            final Uri imageUri = Uri.parse(path);

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // get a file stream and decode the image bounds only
            InputStream is;
            // Asset URIs are opened through AssetManager with the prefix stripped; every other
            // path goes through the ContentResolver.
            if (path.startsWith("file:///android_asset/")) {
                is = context.getAssets().open(StringFormatter.stripPrefix("file:///android_asset/", path));
            } else {
                is = context.getContentResolver().openInputStream(imageUri);
            }

            if (null == is) {
                Log.e(TAG, "failed to open stream for image " + path);
                return result;
            }

            // This pass only fills outWidth and outHeight and consumes the stream, so the stream
            // is opened again for the real decode.
            BitmapFactory.decodeStream(is, null, options);
            is.close();

            // determine sample size to load the bitmap
            int scale = 1;
            // Finds the smallest integer factor that fits. With a width of 3000 and a limit of
            // 1080, 2 gives 1500 and 3 gives 1000, so scale is 3. The decoder may round it down to
            // a power of two, so the result can be larger than requested.
            while (isSampleTooSmall(reqWidth, reqHeight, options, scale)) {
                scale++;
            }

            // decode with inSampleSize = scale
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;

            if (path.startsWith("file:///android_asset/")) {
                is = context.getAssets().open(StringFormatter.stripPrefix("file:///android_asset/", path));
            } else {
                is = context.getContentResolver().openInputStream(imageUri);
            }
            result = BitmapFactory.decodeStream(is, null, options);

            // rotate if requested
            if (rotate) {
                // Rotation relies on the MediaStore orientation column of the URI.
                result = rotateBitmap(context, result, imageUri);
            }

            assert is != null;
            is.close();

        } catch (FileNotFoundException fnfe) {
            Log.e(TAG, "file not found: " + path, fnfe);
        } catch (IOException ioie) {
            Log.e(TAG, "io error: " + path, ioie);
        }
        return result;
    }

    /**
     * Determines whether the image, sampled with the given factor, still exceeds the desired size.
     * A negative height constrains by width only, a negative width by height only.
     *
     * @param reqWidth  The desired width
     * @param reqHeight The desired height
     * @param options   A BitmapFactory.Options object
     * @param scale     The sampling factor
     * @return True if the sampling factor has to be increased
     */
    private static boolean isSampleTooSmall(int reqWidth, int reqHeight, BitmapFactory.Options options, int scale)
    {
        boolean w = options.outWidth / scale > reqWidth;
        boolean h = options.outHeight / scale > reqHeight;
        // With both limits non-negative, either dimension being over its limit forces further
        // sampling. Integer division truncates the sampled size.
        return reqHeight < 0 ? w : reqWidth < 0 ? h : w || h;
    }

    private static Bitmap rotateBitmap(Context context, Bitmap bitmap, Uri imageUri)
    {
        Bitmap result;
        int angle = getOrientation(context, imageUri);
        if (0 < angle) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            // Builds a new filtered bitmap with the rotation applied.
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } else {
            result = bitmap;
        }
        return result;
    }

    private static int getOrientation(Context context, Uri imageUri)
    {
        // The orientation column of the first row, or -1 when the cursor is null or empty.
        int orientation = -1;
        if (null != imageUri) {
            String[] images = {MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor cursor = context.getContentResolver().query(imageUri, images, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                orientation = cursor.getInt(0);
                cursor.close();
            } else {
                if (null != cursor) {
                    cursor.close();
                }
                return -1;
            }
        }
        return orientation;
    }
}
