/*
 * Shows the sponsor strip as a horizontal list that scrolls itself by three item widths every five
 * seconds. init jumps to the middle of the adapter's endless range and ties the timer to touch, so
 * setSponsors should come first, or the jump lands on position 0.
 */
package de.elmenex.module.android.bannerengine.gallery;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import de.elmenex.module.android.bannerengine.Banner;
import de.elmenex.module.android.bannerengine.handler.BannerEngine;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SponsorGalleryView extends RecyclerView
{
    private final SponsorGalleryAdapter adapter;
    private Timer timer;

    // region Constructors

    public SponsorGalleryView(Context context)
    {
        this(context, null);
    }

    public SponsorGalleryView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SponsorGalleryView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new SponsorGalleryAdapter(context);
        setAdapter(adapter);
    }

    // endregion

    // region API: init, setSponsors, setBannerHandler, reset

    public void init()
    {
        // With a list set, MAX_VALUE / 2 = 1073741823, which leaves room to scroll far in both
        // directions.
        scrollToPosition(adapter.getItemCount() / 2);
        startAutoScroll();
        setOnScrollListener(new OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                // Dragging cancels the timer so it does not scroll against the user; idle creates
                // a fresh one, restarting the five-second delay.
                if (SCROLL_STATE_DRAGGING == newState) {
                    stopAutoScroll();
                } else if (SCROLL_STATE_IDLE == newState) {
                    startAutoScroll();
                }
            }
        });
    }

    public void setSponsors(List<Banner> sponsors)
    {
        adapter.setSponsors(sponsors);
    }

    public void setBannerHandler(BannerEngine bannerEngine)
    {
        adapter.setClickListener(bannerEngine);
    }

    public void reset()
    {
        stopAutoScroll();
        // A null list drops the item count to zero, which empties the strip.
        setSponsors(null);
    }

    // endregion

    // region Implementation: auto-scroll logic

    private void startAutoScroll()
    {
        // Guards against a second timer when idle is reported while one is already running.
        if (null == timer) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread; with no laid-out child there is no width to scroll
                    // by, so the tick is skipped.
                    final View child = getLayoutManager().getChildAt(0);
                    if (null == child) return;

                    final int width = child.getWidth();
                    SponsorGalleryView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked on the UI thread, because the user may start dragging
                            // between the tick and this runnable.
                            if (SCROLL_STATE_IDLE == SponsorGalleryView.this.getScrollState()) {
                                SponsorGalleryView.this.smoothScrollBy(3 * width, 0);
                            }
                        }
                    });
                }
            }, 5000, 5000);
        }
    }

    private void stopAutoScroll()
    {
        if (null != timer) {
            timer.cancel();
            timer.purge();
            // A cancelled Timer cannot schedule again, so the field is cleared to let
            // startAutoScroll build a new one.
            timer = null;
        }
    }

    // endregion
}
