/*
 * Shows one zoomable image whose source is chosen from the fragment arguments. A nonzero
 * "imageResId" wins, and otherwise "imageUrl" is sorted by prefix: asset file, app files path,
 * content URI, and anything else goes through the web image cache. onCreate reads the title and
 * whether to show it. onCreateView reads the image fields and loads the image. onSaveInstanceState
 * writes the same fields back under the argument keys.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.TouchImageView;
import de.elmenex.messeapp.core.tools.WebImageCache;

import java.io.IOException;
import java.io.InputStream;

public class ImageFragment extends BaseFragment {

    private String title;

    private String imageUrl;
    private int imageResId;
    private int backgroundColor;
    private boolean showTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle extras = getArguments();
        title = extras.getString("pi_pageTitle");
        // Defaults to true, so a title is shown unless the caller passes false explicitly.
        showTitle = extras.getBoolean("setPageTitle", true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.touch_image, container, false);

        Bundle args = getArguments();

        // The value 0 means "no resource". In that case imageUrl must be non-null, since every
        // branch after this one calls imageUrl.startsWith.
        imageResId = args.getInt("imageResId");
        imageUrl = args.getString("imageUrl");
        backgroundColor = args.getInt("backgroundColor");

        TouchImageView imageView = (TouchImageView) v.findViewById(R.id.image);
        imageView.setBackgroundColor(backgroundColor);
        imageView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Lets the image zoom up to four times its fitted size.
        imageView.setMaxZoom(4f);

        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        } else if (imageUrl.startsWith("file:///android_asset/")) {
            try {
                loadAssetImage(imageUrl, imageView);
            } catch (Exception e) {
                // If an asset or file cannot be opened or decoded, no view is returned at all, so
                // the image area shows nothing.
                return null;
            }
        } else if (imageUrl.startsWith(AppUtils.getFilesPath())) {
            try {
                loadFileImage(imageUrl, imageView);
            } catch (Exception e) {
                return null;
            }
        } else if(imageUrl.startsWith("content://")) {
            // Content URIs are decoded directly through AppUtils.loadBitmap instead of the web
            // cache.
            final Bitmap bmp = AppUtils.loadBitmap(imageUrl, 200000, true);
            imageView.setImageBitmap(bmp);
        } else {
            WebImageCache.getInstance().load(imageUrl, imageView, false);
        }

        return v;
    }

    private void loadAssetImage(String url, TouchImageView view) throws Exception {
        InputStream imageStream = null;

        try {
            url = url.replace("file:///android_asset/", "");

            AssetManager am = AppUtils.getContext().getAssets();
            imageStream = am.open(url);

            Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
            // BitmapFactory returns null for data it cannot decode, rather than throwing. That
            // case is turned into an exception so the caller can see it.
            if (bitmap == null) {
                Log.e("ImageFragment", "setImageFromAssets: cannot decode Bitmap:" + url);

                throw new Exception("decode Bitmap:" + url);
            }

            view.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e("ImageFragment", "setImageFromAssets: " + e.getLocalizedMessage());
            throw new Exception("decode Bitmap:" + url);
        } finally {
            // The stream is closed on every path, and errors while closing are ignored so they do
            // not hide the first failure.
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    private void loadFileImage(String url, TouchImageView view) throws Exception {
        try {
            // Decodes directly from the file system path. A missing or undecodable file gives
            // null, which is thrown below.
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap == null) {
                Log.e("ImageFragment", "setImageFromAssets: cannot decode Bitmap:" + url);

                throw new Exception("decode Bitmap:" + url);
            }

            view.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e("ImageFragment", "setImageFromAssets: " + e.getLocalizedMessage());
            throw new Exception("decode Bitmap:" + url);
        }
    }
    @Override
    protected String getTitleText() {
        // Gives no title when the arguments set "setPageTitle" to false, as the gallery does for
        // its pages.
        return showTitle ? title : null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The image menu is added before the base class gets its turn at the same menu.
        inflater.inflate(R.menu.image, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        // These are the same keys onCreate and onCreateView read from the arguments.
        outState.putString("pi_pageTitle", title);
        outState.putInt("imageResId", imageResId);
        outState.putString("imageUrl", imageUrl);
        outState.putInt("backgroundColor", backgroundColor);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }
}
