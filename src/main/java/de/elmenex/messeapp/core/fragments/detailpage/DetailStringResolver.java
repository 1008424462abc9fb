/*
 * Resolves a string resource id for a key, preferring a variant specific to the category and
 * falling back to the plain key.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Context;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase.CategoryType;

import java.util.Locale;

final class DetailStringResolver {

	static int getStringResourceId(String s, CategoryType type) {
		Context context = AppContext.getInstance().getContext();
        
        // A constant FOO_BAR with key "caption" is tried as "caption_foo_bar"; Locale.ENGLISH
        // keeps the lowercasing the same on every device locale.
        String keyWithType = s + "_" + type.name().toLowerCase(Locale.ENGLISH);
		int resId = context.getResources().getIdentifier(keyWithType, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name, so the plain key is tried next;
        // if that is also missing, 0 is returned.
        if(resId <= 0) {
            resId = context.getResources().getIdentifier(s, "string", context.getPackageName());
        }
        
        return resId;
	}
}
