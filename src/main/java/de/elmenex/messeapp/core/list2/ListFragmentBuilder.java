/*
 * Fluent base builder for list pages: the setters store the title and header keys and return the
 * concrete builder type B for chaining. build then takes a fresh fragment from the provider and
 * copies those keys and the banner keys into it.
 */
package de.elmenex.messeapp.core.list2;

import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Provider;

abstract public class ListFragmentBuilder<B extends ListFragmentBuilder<B,T>, T extends BaseListFragment<?>> {

    protected String listKey;
    protected String headerKey;
    protected Provider<T> fragmentProvider;
    private String sponsorKey;
    private String footerKey;
    private String emptyKey;

    protected ListFragmentBuilder(final Provider<T> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public B setKeyResource(int resourceId) {
        return setKey(AppUtils.getString(resourceId));
    }

    public B setKey(final String listKey) {
        this.listKey = listKey;
        // Unchecked cast; it is correct only when B is the subclass's own type.
        return (B)this;
    }

    public B setHeaderKey(final String headerKey) {
        this.headerKey = headerKey;
        return (B)this;
    }

    /**
     * @return the built list fragment.
     */
    public T build() {
        // Title fallback: an explicit key wins, then defaultKey(), then the empty string, so
        // setTitle never gets null. For example, FavoriteListFragmentBuilder returns null from
        // defaultKey, giving an empty title when no key was set.
        if (listKey == null) listKey = defaultKey();
        if (listKey == null) listKey = "";
        T fragment = fragmentProvider.get();
        fragment.setTitle(listKey);
        fragment.setSubtitle(headerKey);
        // The private keys map to the fragment's sponsor tab, top banner and bottom banner keys,
        // in that order.
        fragment.setSponsorTabKey(sponsorKey);
        fragment.setTopBannerKey(footerKey);
        fragment.setBottomBannerKey(emptyKey);
        return fragment;
    }

    protected abstract String defaultKey();
}
