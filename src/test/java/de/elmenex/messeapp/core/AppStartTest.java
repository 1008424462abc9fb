/*
 * Boots the app under Robolectric against a stub fair server that serves files from stubs/data,
 * and checks the first dashboard screen: the toolbar title, three drawer entries and three toolbar
 * menu items. The server starts once before the class's tests and stops after them. Texts are
 * gathered by walking the view tree; the printed lists and the PNG are output only and assert
 * nothing.
 */
package de.elmenex.messeapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.stubserver.FairServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: Robolectric creates the manifest's Application (CoreApplication),
 * then the launcher activity is created, started and resumed. Prints the texts of the screen and
 * writes it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static FairServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Relative paths resolve against the test run's working directory, as does
        // target/app-start.png.
        server = new FairServer(new File("stubs/data"));
        server.start(FairServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherShowsDashboardWithToolbarDrawerAndMenu() throws IOException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CoreApplication);

        CoreDashboardActivity_ activity = Robolectric.buildActivity(CoreDashboardActivity_.class).setup().get();
        // Runs work already posted to the main looper, such as messages queued during setup, so
        // the views are read after it settles.
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Compared with string resources, so the checks follow the app's resources rather than
        // fixed texts.
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());

        View root = activity.getWindow().getDecorView();
        List<String> drawerTexts = new ArrayList<>();
        // Uses the first RecyclerView found depth-first under the decor view as the drawer list;
        // if there is none, collectTexts fails on its assertNotNull.
        collectTexts(findRecyclerView(root), drawerTexts);
        // The message argument prints every collected text when an entry is missing.
        assertTrue(drawerTexts.toString(), drawerTexts.contains(activity.getString(R.string.drawer_home)));
        assertTrue(drawerTexts.toString(), drawerTexts.contains(activity.getString(R.string.drawer_exhibitors)));
        assertTrue(drawerTexts.toString(), drawerTexts.contains(activity.getString(R.string.drawer_hallplan)));

        Menu menu = toolbar.getMenu();
        // findItem returns null for an unknown id, so a missing menu item ends in a
        // NullPointerException rather than an assertion message.
        assertEquals(activity.getString(R.string.menu_update), menu.findItem(R.id.mn_update).getTitle().toString());
        assertEquals(activity.getString(R.string.btn_options), menu.findItem(R.id.mn_options).getTitle().toString());
        assertEquals(activity.getString(R.string.btn_imprint), menu.findItem(R.id.mn_imprint).getTitle().toString());

        List<String> screenTexts = new ArrayList<>();
        collectTexts(activity.findViewById(android.R.id.content), screenTexts);
        System.out.println("screen: " + screenTexts);
        System.out.println("drawer: " + drawerTexts);
        System.out.println("menu: " + menuTitles(menu));
        writePng(root, new File("target/app-start.png"));
    }

    private static RecyclerView findRecyclerView(View view) {
        // Checks a view before its children and returns the first match; null when the tree holds
        // none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        assertNotNull(view);
        // Only the TextView's own visibility counts, not its ancestors', so texts inside a hidden
        // parent are still collected; empty texts are skipped.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static List<String> menuTitles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // String.valueOf turns a null title into the text null instead of throwing.
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return titles;
    }

    private static void writePng(View view, File file) throws IOException {
        // Math.max keeps the bitmap at least 1×1, since createBitmap rejects zero sizes for a view
        // that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect; the try block closes the stream
            // even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen image: " + file.getAbsolutePath());
    }
}
