/*
 * Loads images from URLs into ImageViews on a background AsyncTask and keeps decoded bitmaps in a
 * static, softly referenced map keyed by the raw URL. Each display call either reuses a cached
 * bitmap or gives the view a transparent placeholder drawable that weakly points at its download
 * task. Later calls use that placeholder to find and cancel a pending download for the same view.
 * A finished task stores its bitmap and sets it only if the view's placeholder still points to
 * that task, so a view reused for another URL is not overwritten. Every display call also restarts
 * a five-minute timer that empties the cache.
 */
package de.elmenex.messeapp.core.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.AppContext;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class WebImageCache
{
    /**
     * Shared by all instances and written from the task's completion callback; soft references let
     * the runtime reclaim bitmaps under memory pressure, which getCachedBitmap then detects.
     */
    private final static ConcurrentHashMap<String, SoftReference<Bitmap>> cache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(20);
    private static WebImageCache instance = null;

    /**
     * Bound to the Looper of the thread that first calls getInstance, which is where
     * clearCacheTask later runs.
     */
    private final Handler handler = new Handler();

    private final Runnable clearCacheTask = new Runnable()
    {
        @Override
        public void run() 
        {
            clearCache();
        }
    };

    private WebImageCache() { }

    public static synchronized WebImageCache getInstance()
    {
        if (instance == null)
            instance = new WebImageCache();
        return instance;
    }


    public void load(String imageUrl, ImageView imageView)
    {
        load(imageUrl, imageView, true);
    }
    
    /**
     * The two-argument form passes true, and display only serves from the cache when this flag is
     * false, so plain load calls always download.
     */
    public void load(String imageUrl, ImageView imageView, boolean includeCookies)
    {
        display(imageUrl, imageView, null, -1, -1, includeCookies);
    }

    /**
     * A null URL or view is ignored. A width or height other than -1 makes the download decode a
     * scaled-down bitmap; mouldImageUrl is handed to the task as its second parameter.
     */
    public void display(String imageUrl, ImageView imageView, String mouldImageUrl, int width, int height, boolean includeCookies) 
    {
        if (imageUrl == null || imageView == null)
            return;

        scheduleCacheClear();

        Bitmap bmp = this.getCachedBitmap(imageUrl);
        // Before showing the cached bitmap, any pending download for another URL on this view is
        // cancelled so it cannot replace the image later.
        if (bmp != null && !includeCookies)
        {
            WebImageCache.cancelStaleDownload(imageUrl, imageView);
            imageView.setImageBitmap(bmp);
        }
        else
            startDownload(imageUrl, imageView, mouldImageUrl, width, height);
    }

    private void startDownload(String imageUrl, ImageView imageView, String mouldImageUrl, int width, int height)
    {
        if (imageUrl == null)
        {
            imageView.setImageDrawable(null);
            return;
        }

        // A false result means the view already has a live task for the same URL, so no second
        // download is started.
        if (WebImageCache.cancelStaleDownload(imageUrl, imageView))
        {
            ImageDownloadTask task = new ImageDownloadTask(imageView);
            DownloadDrawable downloadDrawable = new DownloadDrawable(task);
            // The placeholder must be set before execute so that getDownloadTask finds this task
            // and showBitmap accepts its result.
            imageView.setImageDrawable(downloadDrawable);
            // The sizes travel as strings because the task takes only String parameters;
            // downloadBitmap parses them back only when four parameters arrive.
            if (width != -1 || height != -1)
                task.execute(imageUrl, mouldImageUrl, ""+width, ""+height);
            else
                task.execute(imageUrl, mouldImageUrl);
        }
    }

    public void clearCache()
    {
        cache.clear();
    }

    private void scheduleCacheClear()
    {
        this.handler.removeCallbacks(clearCacheTask);
        // Removing the pending run first makes this a sliding timeout: the cache is cleared 300000
        // ms after the most recent display call, not after the first.
        this.handler.postDelayed(clearCacheTask, 5 * 60 * 1000);
    }


    /**
     * Transparent placeholder (colour 0) that links a view to its in-flight task; the weak
     * reference lets the task be collected once it no longer runs.
     */
    static class DownloadDrawable extends ColorDrawable
    {
        private final WeakReference<ImageDownloadTask> taskRef;

        public DownloadDrawable(ImageDownloadTask task) 
        {
            super(0);
            taskRef = new WeakReference<ImageDownloadTask>(task);
        }

        public ImageDownloadTask getTask() 
        {
            return taskRef.get();
        }
    }


    /**
     * Returns true when the caller may start a download: either the view has no live task, or its
     * task was for a different URL and has just been cancelled.
     */
    private static boolean cancelStaleDownload(String newUrl, ImageView imageView)
    {
        ImageDownloadTask task = getDownloadTask(imageView);
        if (task != null)
        {
            String url = task.url;
            if ((url == null) || (!url.equals(newUrl)))
                task.cancel(true);
            else
                return false;
        }
        return true;
    }


    private static ImageDownloadTask getDownloadTask(ImageView imageView) 
    {
        if (imageView != null)
        {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof DownloadDrawable)
                return ((DownloadDrawable) drawable).getTask();
        }

        return null;
    }


    /**
     * A cleared soft reference counts as a miss and its entry is removed, so the map does not keep
     * dead keys.
     */
    private Bitmap getCachedBitmap(String url)
    {
        SoftReference<Bitmap> reference = cache.get(url);
        if (reference != null)
        {
            Bitmap bitmap = reference.get();
            if (bitmap != null)
                return bitmap;
            cache.remove(url);
        }
        return null;
    }


    /**
     * Inner class so that showBitmap can reach the shared cache; holds its view weakly so a
     * pending download does not keep a discarded view alive.
     */
    class ImageDownloadTask extends AsyncTask<String, Void, Bitmap>
    {
        private final WeakReference<ImageView> imageViewRef;
        /**
         * Set on the background thread in downloadBitmap and read by cancelStaleDownload and
         * showBitmap; it stays null until the download starts.
         */
        private String url;

        public ImageDownloadTask(ImageView imageView)
        {
            imageViewRef = new WeakReference<ImageView>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... params)
        {
            return downloadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            showBitmap(bitmap);
        }

        /**
         * Parameters are URL, cookie value, and optionally width and height. Every failure is
         * logged and yields null, which showBitmap then stores and sets like any other result.
         */
        protected Bitmap downloadBitmap(String... params)
        {
            Bitmap bitmap = null;

            try
            {
                OkHttpClient client = new OkHttpClient.Builder().build();

                // Only spaces are escaped, and only for the request. This field keeps the raw URL,
                // which is later used as the cache key and by cancelStaleDownload.
                url = params[0];
                Request.Builder requestBuilder = new Request.Builder().url(url.replaceAll(" ", "%20"));

                // The second parameter, filled from mouldImageUrl, is sent as the cookie header
                // whenever it is not null.
                String cookieValue = params[1];
                if (cookieValue != null)
                    requestBuilder.addHeader("cookie", cookieValue);

                Request request = requestBuilder.build();

                Response resp = client.newCall(request).execute();

                // A non-success status closes the response and falls through to return null.
                if (!resp.isSuccessful())
                {
                    Log.w("ImageDownloader", "Error " + resp.code() + " while retrieving bitmap from " + url);
                    resp.close();
                }
                else
                {
                    ResponseBody entity = resp.body();
                    if (entity != null)
                    {
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        try
                        {
                            inputStream = entity.byteStream();

                            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                            outputStream = new BufferedOutputStream(dataStream, 4 * 1024);
                            copyStream(inputStream, outputStream);
                            outputStream.flush();

                            byte[] data = dataStream.toByteArray();

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding first with inJustDecodeBounds only reads the image size,
                            // which calculateSampleSize needs before the real decode.
                            if (params.length >= 4)
                            {
                                int width = Integer.parseInt(params[2]);
                                int height = Integer.parseInt(params[3]);
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                                options.inSampleSize = calculateSampleSize(options, width, height);
                            }
                            // Must be reset so the second decode produces pixels even when the
                            // bounds pass was skipped or ran.
                            options.inJustDecodeBounds = false;

                            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
                        }
                        finally
                        {
                            if (inputStream != null)
                                inputStream.close();
                            if (outputStream != null)
                                outputStream.close();
                        }
                    }
                }
            }
            catch (IOException e)
            {
                Log.w("WebImageCache", "I/O error while retrieving bitmap from " + url, e);
            }
            catch (IllegalStateException e)
            {
                Log.w("WebImageCache", "Incorrect URL: " + url);
            }
            catch (Exception e)
            {
                Log.w("WebImageCache", "Error while retrieving bitmap from " + url, e);
            }

            return bitmap;
        }

        /**
         * Runs in onPostExecute, on the main thread. The result is cached under the raw URL unless
         * the task was cancelled; a null result stores a reference whose get returns null, which
         * the next lookup removes.
         */
        protected void showBitmap(final Bitmap result)
        {
            if (!isCancelled())
                synchronized (cache)
                {
                    cache.put(url, new SoftReference<Bitmap>(result));
                }

            if (imageViewRef != null)
            {
                final ImageView imageView = imageViewRef.get();
                ImageDownloadTask bitmapDownloaderTask = getDownloadTask(imageView);

                // A view that has been collected gives a null task, and a view reused for another
                // URL points at a different task; in both cases nothing is set.
                if (this == bitmapDownloaderTask)
                {
                    if (Looper.myLooper() == Looper.getMainLooper())
                    {
                        // Thread runs in UI
                        imageView.setImageBitmap(isCancelled() ? null : result);
                    }
                    else
                    {
                        AppContext.getInstance().getCurrentActivity().runOnUiThread(new Runnable() 
                        {
                            @Override
                            public void run() 
                            {
                                imageView.setImageBitmap(isCancelled() ? null : result);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Copies in 4 KiB chunks until read returns -1; neither stream is closed here.
         */
        public void copyStream(final InputStream inputStream, final OutputStream outputStream)
        throws IOException
        {
            final byte[] buffer = new byte[4 * 1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1)
            { 
                outputStream.write(buffer, 0, bytesRead);
            }
        }

        /**
         * Returns the largest power of two that keeps both halved dimensions above the request.
         * Example: a 4000x3000 image with 500x500 requested has halves 2000 and 1500; the loop
         * passes at 1 and 2, becomes 4, then stops because 1500/4 = 375 is not above 500, giving a
         * 1000x750 bitmap.
         */
        public int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
        {
            int inSampleSize = 1;

            final int height = options.outHeight;
            final int width = options.outWidth;
            if (height > reqHeight || width > reqWidth)
            {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
                {
                    inSampleSize *= 2;
                }
            }

            return inSampleSize;
        }
    }
}
