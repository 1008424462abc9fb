package de.elmenex.messeapp.core.di;

import de.elmenex.module.android.listengine.b.a.ItemListener;

/**
 * Declares no members of its own and only exposes ItemListener as a list component type.
 */
public interface ListComponent extends ItemListener {

}
