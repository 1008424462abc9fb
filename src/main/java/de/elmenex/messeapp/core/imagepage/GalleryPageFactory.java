/*
 * Dagger factory that builds a fresh GalleryPage on each get call. It constructs the page
 * directly, then hands it to the stored MembersInjector for member injection before returning it.
 */
package de.elmenex.messeapp.core.imagepage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GalleryPageFactory implements Factory<GalleryPage>
{
	private final MembersInjector<GalleryPage> membersInjector;

	public GalleryPageFactory(MembersInjector<GalleryPage> membersInjector)
	{
		// This check runs only when the JVM has assertions enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}
  
	@Override
	public GalleryPage get()
	{
		return newInstance();
	}

	public GalleryPage newInstance()
	{
		return MembersInjectors.injectMembers(membersInjector, new GalleryPage());
	}

	public static Factory<GalleryPage> create(MembersInjector<GalleryPage> membersInjector)
	{
		return new GalleryPageFactory(membersInjector);
	}
}
