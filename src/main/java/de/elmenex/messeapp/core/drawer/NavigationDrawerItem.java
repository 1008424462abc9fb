package de.elmenex.messeapp.core.drawer;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.mikepenz.materialdrawer.d.h;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppResources;
import de.elmenex.messeapp.core.activities.BaseActivity;

/**
 * A custom {@link h} which is preconfigured with the navigation drawer colors and which loads icon resources as vector drawables on
 * devices below Lollipop.
 */
public class NavigationDrawerItem extends h {

    /**
     * The three drawer color attributes are applied at construction, so every item starts with the
     * shared drawer colors. The cast back to h is needed because the intermediate calls return a
     * wider type.
     */
    public NavigationDrawerItem() {
        ((h) e(AppResources.Attrs.navigationDrawerText)
                .d(AppResources.Attrs.navigationDrawerSelectedBackground))
                .f(AppResources.Attrs.navigationDrawerSelectedText);
    }

    /**
     * Overridden only to narrow the return type to NavigationDrawerItem, so chained builder calls
     * keep this type.
     */
    @Override
    public NavigationDrawerItem c(int iconColorRes) {
        return (NavigationDrawerItem) super.c(iconColorRes);
    }

    @Override
    public NavigationDrawerItem a(Drawable icon) {
        return (NavigationDrawerItem) super.a(icon);
    }

    /**
     * From Lollipop on, vector resources are supported natively, so the id goes straight to super.
     * Below that, it is parsed with VectorDrawableCompat and passed on as a Drawable.
     */
    @Override
    public NavigationDrawerItem a(int iconRes) {
        NavigationDrawerItem result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            result = (NavigationDrawerItem) super.a(iconRes);
        } else {
            // load the resource as a vector drawable, falling back to the plain resource if it cannot be found
            BaseActivity activity = AppContext.getInstance().getCurrentActivity();
            // Uses the resources of the current activity, so an activity must be current when
            // icons are set on older devices.
            try {
                // This calls the Drawable overload of this class, which delegates to super with
                // the loaded drawable.
                result = a(VectorDrawableCompat.create(activity.getResources(), iconRes, null));
            } catch (Resources.NotFoundException e) {
                result = (NavigationDrawerItem) super.a(iconRes);
            }
        }
        return result;
    }

    @Override
    public NavigationDrawerItem b(Drawable selectedIcon) {
        return (NavigationDrawerItem) super.b(selectedIcon);
    }

    /**
     * Same version split as the icon setter, applied to the selected-state icon.
     */
    @Override
    public NavigationDrawerItem b(int selectedIconRes) {
        NavigationDrawerItem result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            result = (NavigationDrawerItem) super.b(selectedIconRes);
        } else {
            // load the resource as a vector drawable, falling back to the plain resource if it cannot be found
            BaseActivity activity = AppContext.getInstance().getCurrentActivity();
            try {
                result = b(VectorDrawableCompat.create(activity.getResources(), selectedIconRes, null));
            } catch (Resources.NotFoundException e) {
                result = (NavigationDrawerItem) super.b(selectedIconRes);
            }
        }
        return result;
    }

    @Override
    public NavigationDrawerItem a(Object tag) {
        return (NavigationDrawerItem) super.a(tag);
    }
}
