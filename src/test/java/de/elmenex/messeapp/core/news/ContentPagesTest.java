/*
 * Exercises content pages: an image, a PDF and a website entry that serveContentPages splices into
 * the served navigation JSON, a share context added the same way, and the gallery row of a product
 * and a brand. Each navigation change is followed by an update run from the menu, which must
 * report only SUCCESS before any page is opened. Results are read from the view tree through the
 * recursive findView and findText searches, and from the intents Robolectric records as started.
 */
package de.elmenex.messeapp.core.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.fragments.ImageGalleryFragment;
import de.elmenex.messeapp.core.imagepage.GalleryPage;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.tools.TouchImageView;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.EnumSet;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * H2: content pages of the served navigation (image, PDF, website), served here beside the data
 * set's pages by an extended navigation and opened by their page links, and a product's gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest extends CatalogueTestBase {

    /**
     * The image entry shows the served image in the zoomable image view; the PDF and website
     * entries hand the fetched file and the URL to other apps.
     */
    @Test
    public void imagePdfAndWebsiteEntriesShowOrSendTheirContent() throws Exception {
        // The entries and files must be served before the update, because the update is what
        // brings them into the app. Comparing the whole EnumSet fails if any other result comes
        // along with SUCCESS.
        serveContentPages();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing the started-activity queue ties each getNextStartedActivity below to the page
        // opened just before it.
        app.clearNextStartedActivities();

        CoreMainActivity_ page = openLinkedPage("sitemap");
        // The served image is 8 by 6 pixels, so matching width and height show that the view holds
        // that file at its own size and not some other drawable.
        TouchImageView image = findView(page.findViewById(R.id.content_frame), TouchImageView.class);
        assertNotNull(image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(8, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());

        // The PDF entry shows no page of its own; opening it starts a viewer intent.
        openLinkedPage("guide");
        Intent pdf = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // handed over through the app's FileProvider, readable by the viewer
        assertEquals("content", pdf.getData().getScheme());
        // Reading the content URI back through the content resolver shows that it resolves to the
        // fetched bytes, which are the short text served as the PDF.
        assertEquals("%PDF-1.4 visitor guide", new String(page.getContentResolver().openInputStream(pdf.getData()).readAllBytes(), StandardCharsets.US_ASCII));

        openLinkedPage("website");
        Intent web = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website entry's address is sent unchanged, as built from the server's base URL in
        // serveContentPages.
        assertEquals(server.getBaseUrl() + "/web/about.html", web.getDataString());
    }

    /**
     * The gallery row of a product's and of a brand's detail page opens the served images in a
     * swipeable gallery.
     */
    @Test
    public void productAndBrandGalleryRowsOpenTheGallery() throws Exception {
        // Both links lead to a detail page with one gallery image in the served data, so the same
        // steps and counts hold for each.
        for (String link : new String[] {"productlink##pr1", "trademarklink##t1"}) {
            Intent intent = CoreMainActivity_.createIntentBuilder(dashboard)
                    .withPageLink(new AbstractMap.SimpleEntry<>(AppConfig.ItemSource.CONFIGURED, link)).get();
            CoreMainActivity_ main = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup().get();
            waitIdle(300);

            // findText matches only the whole text, so the label must read exactly with the count
            // 1 in parentheses.
            View row = findText(main.findViewById(R.id.content_frame), "Gallery (1)");
            // The label itself is not clickable, so the loop climbs its parents until it reaches
            // the clickable row that holds it.
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            row.performClick();
            // The wait is longer than elsewhere, giving the gallery time to load the served image
            // before its bitmap is checked.
            waitIdle(1000);

            assertTrue(PageBackStack.peek() instanceof GalleryPage);
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ImageGalleryFragment);
            ViewPager pager = findView(main.findViewById(R.id.content_frame), ViewPager.class);
            // One adapter page matches the single gallery image in the served data.
            assertEquals(1, pager.getAdapter().getCount());
            TouchImageView image = findView(pager, TouchImageView.class);
            assertNotNull(link, ((BitmapDrawable) image.getDrawable()).getBitmap());
        }
    }

    /** H2: Share on a data-dir web page with a share context sends the context's subject and text. */
    @Test
    public void shareOnWebPageSendsTheShareContext() throws Exception {
        // Adds a shareContextId by rewriting the JSON text at the close of the entry whose fileId
        // is f-info. If that text is not found, replace changes nothing and the page is served
        // without a share context.
        String navigation = servedNavigation()
                .replace("\"fileId\":\"f-info\"}", "\"fileId\":\"f-info\",\"shareContextId\":\"shc-fair\"}");
        serveNavigation(navigation);
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        CoreMainActivity_ page = openLinkedPage("info");
        // clickMenuItem returns what the activity's menu handling returns, so true shows the share
        // click was handled.
        assertTrue(shadowOf(page).clickMenuItem(R.id.menu_item_share));
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser; the inner intent sits in EXTRA_INTENT and
        // carries the context's subject and text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Trade fair 2026", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Meet us at the trade fair, 10 to 12 June 2026, Hall 1 and Hall 2.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string.
     * The first match in child order wins, and null means there is none. String.valueOf turns a
     * null text into the string null instead of throwing.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search, by type. The view is tested before its children, so a matching
     * container is returned before any match inside it.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Serves the data set's navigation with an image, a PDF and a website entry added, and their
     * files.
     */
    private void serveContentPages() throws Exception {
        // New entries and files are inserted right after the opening bracket of the files and
        // navigationitems arrays, so they come first in each array. Each is followed by a comma
        // that joins it to the existing entries. The website entry's address is built from the
        // server's base URL, so the page it names is served by the same server.
        String navigation = servedNavigation()
                .replace("\"files\":[", "\"files\":[{\"id\":\"f-map\",\"filename\":\"sitemap.png\",\"url\":\"sitemap.png\",\"version\":1,\"size\":100},"
                        + "{\"id\":\"f-guide\",\"filename\":\"guide.pdf\",\"url\":\"guide.pdf\",\"version\":1,\"size\":100},")
                .replace("\"navigationitems\":[", "\"navigationitems\":["
                        + "{\"id\":\"sitemap\",\"kind\":\"imageitem\",\"status\":\"imageitem\",\"title\":\"Site map\",\"sortOrder\":18,\"fileId\":\"f-map\",\"bgColorHex\":\"#FFFFFF\"},"
                        + "{\"id\":\"guide\",\"kind\":\"pdfitem\",\"status\":\"pdfitem\",\"title\":\"Visitor guide\",\"sortOrder\":19,\"fileId\":\"f-guide\"},"
                        + "{\"id\":\"website\",\"kind\":\"webitem\",\"status\":\"webitem\",\"title\":\"Fair website\",\"sortOrder\":20,\"url\":\"" + server.getBaseUrl() + "/web/about.html\"},");
        serveNavigation(navigation);
        // A black 8 by 6 PNG is built in memory with ImageIO; its size is what the image test
        // checks.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // override serves these bytes under the files path, at the names given in the url fields
        // of the new file entries.
        server.override("/files/sitemap.png", 200, "image/png", png.toByteArray());
        server.override("/files/guide.pdf", 200, "application/pdf", "%PDF-1.4 visitor guide".getBytes(StandardCharsets.US_ASCII));
    }
}
