/*
 * Dagger factory that makes a new AzExhibitorListTab on every get() call, constructs it with the
 * stored presenter provider, and then passes it through the members injector.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AzExhibitorListTab_Factory implements Factory<AzExhibitorListTab> {
    private final MembersInjector<AzExhibitorListTab> classProvider;
    private final Provider<ExhibitorListPresenter> listProvider;

    public AzExhibitorListTab_Factory(MembersInjector<AzExhibitorListTab> classProvider, Provider<ExhibitorListPresenter> listProvider) {
        // The asserts only run when assertions are enabled; otherwise null arguments are stored as
        // they are.
        assert classProvider != null;
        this.classProvider = classProvider;
        assert listProvider != null;
        this.listProvider = listProvider;
    }

    public AzExhibitorListTab get() {
        // Members injection happens after construction, so the constructor cannot rely on injected
        // fields.
        return MembersInjectors.injectMembers(classProvider, new AzExhibitorListTab(listProvider));
    }

    public static Factory<AzExhibitorListTab> create(MembersInjector<AzExhibitorListTab> classProvider, Provider<ExhibitorListPresenter> listProvider) {
        return new AzExhibitorListTab_Factory(classProvider, listProvider);
    }
}
