/*
 * Inflates the main activity layout and the exhibitor row layout under Robolectric, and checks
 * that each view id looked up in them exists with the expected widget type.
 */
package de.elmenex.messeapp.core;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lapism.searchview.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest
{
    /**
     * The AppTheme wrapper lets theme attributes used in the layouts resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void mainActivityLayoutHoldsToolbarSearchAndContent()
    {
        // A null root skips the root's layout params, which these id lookups do not need.
        View main = inflater.inflate(R.layout.activity_main, null);
        // instanceof is false for null, so each check also fails when the id is missing.
        assertTrue(main.findViewById(R.id.toolbar) instanceof Toolbar);
        assertTrue(main.findViewById(R.id.searchView) instanceof SearchView);
        // Only presence is checked here, so any view type passes.
        assertTrue(main.findViewById(R.id.content_frame) != null);
    }

    @Test
    public void exhibitorRowHoldsTheViewsItsHandlerBinds()
    {
        View row = inflater.inflate(R.layout.item_exhibitor, null);
        assertTrue(row.findViewById(R.id.listitem_name) instanceof TextView);
        assertTrue(row.findViewById(R.id.listitem_hall) instanceof TextView);
        assertTrue(row.findViewById(R.id.favorite) instanceof ImageView);
    }
}
