/*
 * Builds SecondFragmentPageItem instances from the injected provider and sets only their title,
 * which comes either from a string resource or directly from the caller.
 */
package de.elmenex.messeapp.core.pageitems;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class FragmentPageItemBuilder {

    private String title;
    private Provider<SecondFragmentPageItem> itemProvider;

    @Inject
    FragmentPageItemBuilder(Provider<SecondFragmentPageItem> itemProvider) {
        this.itemProvider = itemProvider;
    }

    /**
     * @param titleResId a string resource id
     */
    public FragmentPageItemBuilder withTitleResource(int titleResId) {
        return withTitle(AppUtils.getString(titleResId));
    }

    /**
     * @param title a String given directly
     */
    public FragmentPageItemBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public SecondFragmentPageItem build() {

        // With no title given, the not-available title string is used; it is written into the
        // field, so later build calls on this builder reuse it.
        if (title == null) {
            title = AppUtils.getString(R.string.page_not_available_title);
        }

        SecondFragmentPageItem item = itemProvider.get();
        item.setTitle(title);

        return item;
    }

}
