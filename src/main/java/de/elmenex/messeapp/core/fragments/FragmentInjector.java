package de.elmenex.messeapp.core.fragments;

import de.elmenex.messeapp.core.di.FragmentComponent;
import de.elmenex.messeapp.core.fragments.matchprofile.MatchProfileFragment;

/**
 * Fills the injected fields of a fragment through the fragment graph of its activity; fragments
 * the graph has no injection for are left as they are. Injecting twice is harmless.
 */
public class FragmentInjector {

    private final FragmentComponent component;

    public FragmentInjector(FragmentComponent component) {
        this.component = component;
    }

    public void inject(BaseFragment fragment) {
        if (fragment instanceof MatchProfileFragment) {
            component.inject((MatchProfileFragment) fragment);
        }
    }
}
