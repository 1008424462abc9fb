/*
 * Supplies a number of fragments and the fragment at each position.
 */
package de.elmenex.messeapp.core.fragments;

import android.support.v4.app.Fragment;

public interface FragmentProvider {

    int getCount();
    Fragment getFragment(int position);

}
