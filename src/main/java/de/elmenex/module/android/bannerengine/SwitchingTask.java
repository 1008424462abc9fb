package de.elmenex.module.android.bannerengine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import de.elmenex.module.android.bannerengine.handler.BannerEngine;
import de.elmenex.module.android.util.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimerTask;

/**
 * Timer task of a switching banner place: every run shows the next banner of the list in the image
 * view (the bitmap is decoded on the timer thread, shown on the main thread), reports it as shown
 * and makes a click on the view open that banner.
 */
class SwitchingTask extends TimerTask {

    private final WeakReference<Activity> activity;
    private final WeakReference<ImageView> imageView;
    private final BannerManager manager;
    private final BannerEngine bannerHandler;
    private final List<Banner> banners;
    private final int visibility;
    private int index;

    SwitchingTask(Activity activity, ImageView imageView, BannerManager manager, BannerEngine bannerHandler,
                  List<Banner> banners, int visibility) {
        this.activity = new WeakReference<>(activity);
        this.imageView = new WeakReference<>(imageView);
        this.manager = manager;
        this.bannerHandler = bannerHandler;
        this.banners = banners;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        final Activity currentActivity = activity.get();
        final ImageView view = imageView.get();
        if (currentActivity == null || view == null || currentActivity.isFinishing()) {
            // nothing left to show banners in
            cancel();
            return;
        }
        if (banners.isEmpty()) {
            return;
        }
        index %= banners.size();
        final Banner banner = banners.get(index);
        index++;
        final Bitmap bitmap = ImageUtils.loadImage(currentActivity, banner.getImagePath(), false);
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    view.setVisibility(View.VISIBLE);
                    view.setImageBitmap(bitmap);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            manager.handleClick(banner);
                        }
                    });
                    bannerHandler.onBannerShown(banner);
                } else if (view.getDrawable() == null) {
                    view.setVisibility(visibility);
                }
            }
        });
    }
}
