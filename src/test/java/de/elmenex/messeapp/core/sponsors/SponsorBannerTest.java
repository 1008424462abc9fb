package de.elmenex.messeapp.core.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.module.android.bannerengine.SplashActivity;
import de.elmenex.module.android.bannerengine.gallery.SponsorGalleryView;

import java.time.Duration;
import java.util.AbstractMap;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * I1: the served sponsor banners on the dashboard after the app's own update (rotation and click),
 * the sponsor splash screen at the next start of the app, and the sponsor gallery of a navigation page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SponsorBannerTest extends CatalogueTestBase {

    /** The dashboard shows a served banner, rotates to the other one, a click opens its exhibitor. */
    @Test
    public void dashboardBannerRotatesAndClickOpensItsExhibitor() throws Exception {
        waitIdle(300);
        ImageView banner = (ImageView) dashboard.findViewById(R.id.rollingBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        int first = pixel(banner);
        String firstLink = clickedPageLink(banner);
        assertTrue(firstLink, Arrays.asList("organization##e1", "organization##e2").contains(firstLink));

        // the served switch interval is 5 s
        long deadline = System.currentTimeMillis() + 8000;
        while (pixel(banner) == first && System.currentTimeMillis() < deadline) {
            waitIdle(100);
        }
        assertNotEquals(first, pixel(banner));
        Intent intent = clickedIntent(banner);
        assertNotEquals(firstLink, pageLink(intent));

        CoreMainActivity_ page = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup().get();
        waitIdle(300);
        String expected = firstLink.endsWith("e1") ? "Babbage Engines Ltd" : "ACME Bakery Machines GmbH";
        assertEquals(expected, String.valueOf(((Toolbar) page.findViewById(R.id.toolbar)).getTitle()));
    }

    /** At the next start the splash shows its banner and closes by itself; within its delay it stays away. */
    @Test
    public void splashShowsAtNextStartAndClosesByItself() throws Exception {
        CoreDashboardActivity_ restarted = Robolectric.buildActivity(CoreDashboardActivity_.class).setup().get();
        idle();
        Intent intent = shadowOf(restarted).getNextStartedActivity();
        assertNotNull("no splash started", intent);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        SplashActivity splash = controller.get();
        assertNotNull(((ImageView) splash.findViewById(R.id.splashscreen)).getDrawable());
        assertFalse(splash.isFinishing());
        // the served display time is 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        controller.destroy();

        // the served delay (60 s) keeps the splash away at the start after
        CoreDashboardActivity_ again = Robolectric.buildActivity(CoreDashboardActivity_.class).setup().get();
        idle();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** A page of the served navigation shows its sponsor gallery: the served sponsors in turn, a tap opens one. */
    @Test
    public void navigationPageGalleryShowsItsSponsors() throws Exception {
        CoreMainActivity_ home = openLinkedPage("home");
        SponsorGalleryView gallery = (SponsorGalleryView) home.findViewById(R.id.sponsorGallery);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertTrue(gallery.getChildCount() >= 2);
        ImageView first = (ImageView) gallery.getChildAt(0);
        assertNotEquals(pixel(first), pixel((ImageView) gallery.getChildAt(1)));
        // within the main activity the tap opens the sponsor's exhibitor in place
        assertTrue(first.performClick());
        waitIdle(300);
        String title = String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        assertTrue(title, Arrays.asList("ACME Bakery Machines GmbH", "Babbage Engines Ltd").contains(title));
    }

    private static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private Intent clickedIntent(ImageView banner) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(banner.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the banner click started nothing", intent);
        return intent;
    }

    private String clickedPageLink(ImageView banner) {
        return pageLink(clickedIntent(banner));
    }

    @SuppressWarnings("unchecked")
    private static String pageLink(Intent intent) {
        AbstractMap.SimpleEntry<AppConfig.ItemSource, String> link =
                (AbstractMap.SimpleEntry<AppConfig.ItemSource, String>) intent.getSerializableExtra("pagelink");
        assertEquals(AppConfig.ItemSource.CONFIGURED, link.getKey());
        return link.getValue();
    }
}
