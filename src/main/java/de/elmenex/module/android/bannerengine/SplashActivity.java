/*
 * Shows one splash banner full screen and closes itself after a set time, when the close button is
 * tapped, or when the image is tapped. Image path, place id, index and display time all come from
 * the intent extras. On destroy it posts a closed event with the place id, the index and an action
 * code, 1 for an image tap and 0 otherwise. It recycles the bitmaps held by its image views.
 */
package de.elmenex.module.android.bannerengine;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import de.elmenex.module.android.bannerengine.event.SplashBannerClosedEvent;
import de.elmenex.module.android.util.ImageUtils;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends AppCompatActivity {

    /**
     * Action code sent in the closed event; it stays 0 unless finishWithResult sets it, e.g. when
     * the activity is closed with the back key.
     */
    private int result;
    private int bannerIndex;
    private ImageView bannerImage;
    private ImageView contentImage;
    private ImageView footerImage;
    private String imagePath;
    private String placeId;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final Bundle data = getIntent().getExtras();
        // A missing extra reads as 0, so the delayed close below would run on the next handler
        // turn.
        long displayTime = data.getLong(BannerManager.SPLASH_BANNER_DURATION_KEY);
        bannerIndex = data.getInt(BannerManager.SPLASH_BANNER_INDEX_KEY);
        placeId = data.getString(BannerManager.SPLASH_BANNER_PLACE_ID_KEY);
        imagePath = data.getString(BannerManager.SPLASH_BANNER_IMAGE_PATH_KEY);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            setResult(0, null);
            finishWithResult(0);
            }
        }, displayTime);

        bannerImage = (ImageView) findViewById(R.id.splashscreen);
        contentImage = (ImageView) findViewById(R.id.splashscreenContent);
        footerImage = (ImageView) findViewById(R.id.splashscreenContentFooter);

        showBanner();
    }

    private void showBanner() {
        Bitmap bitmap = ImageUtils.loadImage(this, imagePath, false);
        bannerImage.setImageBitmap(bitmap);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        View button = findViewById(R.id.splashCloseButton);
        button.setVisibility(View.VISIBLE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the pending auto-close so finishWithResult does not run a second time and
                // overwrite the action.
                handler.removeCallbacksAndMessages(null);
                finishWithResult(0);
            }
        });

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacksAndMessages(null);
                finishWithResult(1);
            }
        });
    }

    public void finishWithResult(int action) {
        result = action;
        super.finish();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        recycleImages();
        // Recycling first lets the explicit collection reclaim the released bitmaps.
        Runtime.getRuntime().gc();
        super.onDestroy();
        // Posted last, after the bitmaps are freed, so every way of closing reports exactly one
        // event with the final action code.
        EventBus.getDefault().post(new SplashBannerClosedEvent(result, placeId, bannerIndex));
    }

    private void recycleImages() {
        // Each view gets its own try block, so a missing drawable or one that is not a
        // BitmapDrawable skips only that view.
        try {
            Bitmap bitmap = ((BitmapDrawable) bannerImage.getDrawable()).getBitmap();
            bitmap.recycle();
            bannerImage.setImageDrawable(null);
        } catch (Exception ignored) {
        }

        try {
            Bitmap bitmap = ((BitmapDrawable) contentImage.getDrawable()).getBitmap();
            bitmap.recycle();
            contentImage.setImageDrawable(null);
        } catch (Exception ignored) {
        }

        try {
            Bitmap bitmap = ((BitmapDrawable) footerImage.getDrawable()).getBitmap();
            bitmap.recycle();
            footerImage.setImageDrawable(null);
        } catch (Exception ignored) {
        }
    }

}
