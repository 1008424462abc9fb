/*
 * Shared click listener that does nothing. RoutingFragment sets it on its progress overlay; this
 * makes the overlay clickable, so taps stop there instead of reaching the views beneath.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.view.View;

final class RoutingArrowNoOpListener implements View.OnClickListener {
    private final static RoutingArrowNoOpListener INSTANCE = new RoutingArrowNoOpListener();

    private RoutingArrowNoOpListener(){ }

    public static View.OnClickListener getInstance() {
        return RoutingArrowNoOpListener.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        // intentionally does nothing
    }
}
