/*
 * Dagger factory that builds a fresh ImagePage on each get call. It constructs the page directly,
 * then passes it to the stored MembersInjector for member injection before returning it.
 */
package de.elmenex.messeapp.core.imagepage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImagePageFactory implements Factory<ImagePage>
{
	private final MembersInjector<ImagePage> membersInjector;

	public ImagePageFactory(MembersInjector<ImagePage> membersInjector)
	{
		// This check runs only when the JVM has assertions enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}
  
	@Override
	public ImagePage get()
	{
		return newInstance();
	}

	public ImagePage newInstance()
	{
		return MembersInjectors.injectMembers(membersInjector, new ImagePage());
	}

	public static Factory<ImagePage> create(MembersInjector<ImagePage> membersInjector)
	{
		return new ImagePageFactory(membersInjector);
	}
}
