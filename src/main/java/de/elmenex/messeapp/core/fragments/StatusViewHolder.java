package de.elmenex.messeapp.core.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.messeapp.core.tools.AppUtils;

/**
 * Convenience class to manage a status view that contains an icon, a status message and an action
 * to set/change status.
 * <p/>
 * To use this status view it needs to be contained in your current view layout file.
 */
public class StatusViewHolder {

    private ImageView imageView;
    private TextView textView;

    public View container;

    // setup a manageable, optional view
    public StatusViewHolder(final int containerId, final int imageViewId, final int textViewId, final View parentView) {
        this.imageView = (ImageView) parentView.findViewById(imageViewId);
        this.textView = (TextView) parentView.findViewById(textViewId);
        this.container = parentView.findViewById(containerId);
    }

    public void setClickListener(final View.OnClickListener clickListener) {
        if (isBound()) {
            container.setOnClickListener(clickListener);
        }
    }

    public void setState(final boolean state, final int openedImageRes, final int closedImageRes, final int openedTextRes, final int closedTextRes) {
        if (isBound()) {
            if (state) {
                // true selects the opened image and text resources, and false selects the closed
                // ones.
                imageView.setImageResource(openedImageRes);
                textView.setText(AppUtils.getString(openedTextRes));
            } else {
                imageView.setImageResource(closedImageRes);
                textView.setText(AppUtils.getString(closedTextRes));
            }
        }
    }

    public void setHidden(final boolean hide) {
        if (isBound()) {
            if (hide) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * All three views are required, so one missing view disables the whole holder.
     */
    private boolean isBound() {
        return (imageView != null) && (textView != null) && (container != null);
    }
}
