/*
 * Describes a plain message page that has no registration key. Its createFragment returns a new
 * MessageFragment on each call.
 */
package de.elmenex.messeapp.core.textpage;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.MessageFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

public class TextPage extends PageItem
{
	@Inject TextPage() {}

	@Override
	protected String getRegistrationKey()
	{
		return null;
	}

	@Override
	public Fragment createFragment()
	{
		return new MessageFragment();
	}
}
