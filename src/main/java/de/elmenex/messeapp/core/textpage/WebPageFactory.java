/*
 * Dagger factory that builds a fresh WebPage on each get call. It constructs the page directly,
 * then passes it to the stored MembersInjector for member injection before returning it.
 */
package de.elmenex.messeapp.core.textpage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebPageFactory implements Factory<WebPage>
{
	private final MembersInjector<WebPage> membersInjector;

	public WebPageFactory(MembersInjector<WebPage> membersInjector)
	{
		// This check runs only when the JVM has assertions enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}
  
	@Override
	public WebPage get()
	{
		return newInstance();
	}

	public WebPage newInstance()
	{
		return MembersInjectors.injectMembers(membersInjector, new WebPage());
	}

	public static Factory<WebPage> create(MembersInjector<WebPage> membersInjector)
	{
		return new WebPageFactory(membersInjector);
	}
}
