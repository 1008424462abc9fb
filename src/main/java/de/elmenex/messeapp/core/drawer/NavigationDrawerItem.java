package de.elmenex.messeapp.core.drawer;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;

/**
 * A custom {@link PrimaryDrawerItem} which is preconfigured with the navigation drawer colors and which loads icon resources as vector drawables on
 * devices below Lollipop.
 */
public class NavigationDrawerItem extends PrimaryDrawerItem {

    /**
     * The three drawer color attributes are applied at construction, so every item starts with the
     * shared drawer colors. The cast back to PrimaryDrawerItem is needed because the intermediate calls return a
     * wider type.
     */
    public NavigationDrawerItem() {
        withTextColorRes(R.color.navigationDrawerText)
                .withSelectedColorRes(R.color.navigationDrawerSelectedBackground)
                .withSelectedTextColorRes(R.color.navigationDrawerSelectedText);
    }

    /**
     * Overridden only to narrow the return type to NavigationDrawerItem, so chained builder calls
     * keep this type.
     */
    @Override
    public NavigationDrawerItem withIconColorRes(int iconColorRes) {
        return (NavigationDrawerItem) super.withIconColorRes(iconColorRes);
    }

    @Override
    public NavigationDrawerItem withIcon(Drawable icon) {
        return (NavigationDrawerItem) super.withIcon(icon);
    }

    /**
     * From Lollipop on, vector resources are supported natively, so the id goes straight to super.
     * Below that, it is parsed with VectorDrawableCompat and passed on as a Drawable.
     */
    @Override
    public NavigationDrawerItem withIcon(int iconRes) {
        NavigationDrawerItem result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            result = (NavigationDrawerItem) super.withIcon(iconRes);
        } else {
            // load the resource as a vector drawable, falling back to the plain resource if it cannot be found
            BaseActivity activity = AppContext.getInstance().getCurrentActivity();
            // Uses the resources of the current activity, so an activity must be current when
            // icons are set on older devices.
            try {
                // This calls the Drawable overload of this class, which delegates to super with
                // the loaded drawable.
                result = withIcon(VectorDrawableCompat.create(activity.getResources(), iconRes, null));
            } catch (Resources.NotFoundException e) {
                result = (NavigationDrawerItem) super.withIcon(iconRes);
            }
        }
        return result;
    }

    @Override
    public NavigationDrawerItem withSelectedIcon(Drawable selectedIcon) {
        return (NavigationDrawerItem) super.withSelectedIcon(selectedIcon);
    }

    /**
     * Same version split as the icon setter, applied to the selected-state icon.
     */
    @Override
    public NavigationDrawerItem withSelectedIcon(int selectedIconRes) {
        NavigationDrawerItem result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            result = (NavigationDrawerItem) super.withSelectedIcon(selectedIconRes);
        } else {
            // load the resource as a vector drawable, falling back to the plain resource if it cannot be found
            BaseActivity activity = AppContext.getInstance().getCurrentActivity();
            try {
                result = withSelectedIcon(VectorDrawableCompat.create(activity.getResources(), selectedIconRes, null));
            } catch (Resources.NotFoundException e) {
                result = (NavigationDrawerItem) super.withSelectedIcon(selectedIconRes);
            }
        }
        return result;
    }

    @Override
    public NavigationDrawerItem withTag(Object tag) {
        return (NavigationDrawerItem) super.withTag(tag);
    }
}
