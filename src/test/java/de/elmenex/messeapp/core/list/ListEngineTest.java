/*
 * Runs the exhibitor list page inside a Robolectric main activity, with a FairServer on the
 * default port serving the files under stubs/data for each test. The test writes five catalogue
 * entries into the activity's realm, along with a banner place, one sponsor and that sponsor's
 * image file. It then shows the page and polls until the page's fragment has a RecyclerView with
 * laid-out rows. Finally it checks where the banner row lands and that tapping an exhibitor row
 * puts that exhibitor's page on top of PageBackStack. Every wait drains the main looper.
 */
package de.elmenex.messeapp.core.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListPresenter;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.sponsor.BannerConfig;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.stubserver.FairServer;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The list engine as the app joins it: the A-Z exhibitor list page (a BaseListFragment, the list's
 * DataSource) shown in the main activity builds its ListFragment_, which gets the page injected
 * through ListLoader and shows the exhibitors of the content realm with a sandwich banner row; a
 * tap on an exhibitor row reaches the page's click listener, which opens the exhibitor's page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListEngineTest {

    /**
     * Already alphabetical, and each name is also its order key, so the rows keep this order:
     * Acme, Bolt and Cobalt come before the banner, and Delta and Echo come after it.
     */
    private static final String[] NAMES = {"Acme Tools", "Bolt Works", "Cobalt Labs", "Delta Print", "Echo Audio"};

    /**
     * Left null when the port was already bound, so stopServer stops only a server this test
     * started itself.
     */
    private FairServer server;

    @Before
    public void startServer() throws IOException {
        server = new FairServer(new File("stubs/data"));
        try {
            // A BindException here means the port is in use; the catch leaves the test running
            // against whatever already listens there.
            server.start(FairServer.DEFAULT_PORT);
        } catch (BindException e) {
            // another run's stand-in server serves the same data set on the port
            server = null;
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void exhibitorListShowsBannerRowAndItemClickOpensExhibitor() throws IOException {
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // the work those steps posted to the main looper.
        CoreMainActivity_ activity = Robolectric.buildActivity(CoreMainActivity_.class).setup().get();
        idle();

        Realm realm = activity.getRealm();
        // Everything below is written in one transaction and committed before page.show(), so the
        // list reads all five entries and the sponsor together.
        realm.beginTransaction();
        for (int i = 0; i < NAMES.length; i++) {
            CatalogEntry entry = new CatalogEntry();
            entry.setRealmId("le" + i);
            entry.setName(NAMES[i]);
            entry.setOrderKey(NAMES[i]);
            realm.copyToRealmOrUpdate(entry);
        }
        // the sandwich place of the exhibitor list, with the app's first index and frequency
        BannerConfig place = new BannerConfig("organization_list_SponsorSandwichBanner");
        place.setRealmId("organization_list_SponsorSandwichBanner");
        // The copy that is returned is the one held by the realm, and the sponsor's node is linked
        // to this copy rather than to the unmanaged object.
        place = realm.copyToRealmOrUpdate(place);
        Image image = new Image();
        image.setRealmId("le-img");
        image.setFileName("le-sponsor.png");
        image.setImageUrl("le-sponsor.png");
        Sponsor sponsor = new Sponsor();
        sponsor.setName("le-sponsor");
        sponsor.setNode(place);
        sponsor.setImage(realm.copyToRealmOrUpdate(image));
        realm.copyToRealmOrUpdate(sponsor);
        realm.commitTransaction();
        // The file name matches the image's file name, so the banner row finds a real PNG to show
        // and its drawable is not null.
        writePng(new File(AppUtils.getFilesPath() + "le-sponsor.png"));

        ExhibitorListPresenter page = AppContext.getInstance().getPageComponent().getExhibitorLists().getExhibitorList();
        page.show();

        RecyclerView list = waitForRows(activity, page);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int bannerPosition = -1;
        // Keeps the last position whose view type is -2; if no row has that type, the value stays
        // -1 and the assert below fails.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.getItemViewType(position) == -2) {
                bannerPosition = position;
            }
        }
        // Five exhibitors plus one banner make six rows: positions 0 to 2 are Acme, Bolt and
        // Cobalt, 3 is the banner, and 4 and 5 are Delta and Echo.
        assertEquals(3, bannerPosition);
        assertEquals(NAMES.length + 1, adapter.getItemCount());
        // The banner's view holder has the ImageView itself as its item view, not a layout that
        // contains one.
        ImageView banner = (ImageView) list.findViewHolderForAdapterPosition(bannerPosition).itemView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(banner.getDrawable());

        // tap the second exhibitor row
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(NAMES[1], ((TextView) row.itemView.findViewById(R.id.listitem_name)).getText().toString());
        // Position 5 holds the fifth name, not the sixth, because the banner at 3 moves Delta and
        // Echo down by one.
        assertEquals(NAMES[4], ((TextView) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.listitem_name)).getText().toString());
        tap(list, row.itemView);
        idle();

        // The row's click opened a new page, and its title is the tapped exhibitor's name.
        assertTrue(PageBackStack.peek() != page);
        assertEquals(NAMES[1], PageBackStack.peek().getTitle());
    }

    /**
     * Polls for up to 10 seconds. On each pass it drains the looper, finds the page's fragment by
     * using the page's transition name as the tag, and takes its recyclerListView. It returns once
     * the adapter has items and at least one child is laid out. fail throws, so the final return
     * only satisfies the compiler.
     */
    private static RecyclerView waitForRows(CoreMainActivity_ activity, ExhibitorListPresenter page) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(page.getTransitionName());
            View view = fragment == null ? null : fragment.getView();
            RecyclerView list = view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerListView);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0) {
                return list;
            }
            // Between passes, this gives work running off the main looper time to deliver the
            // rows.
            SystemClock.sleep(20);
        }
        fail("the exhibitor list shows no rows");
        return null;
    }

    /**
     * getLeft and getTop are relative to the list, so x and y are the child's centre in the list's
     * own coordinates, which is where dispatchTouchEvent expects them. The up event follows the
     * down event 50 ms later, and both are recycled after they are dispatched.
     */
    private static void tap(RecyclerView list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static void writePng(File file) throws IOException {
        file.getParentFile().mkdirs();
        // A small solid red 40 by 10 image is enough to give the banner a decodable drawable.
        Bitmap bitmap = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        // Runs every task now queued on the main looper, including ones posted while it runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
