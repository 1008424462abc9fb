/*
 * Dagger factory that builds a fresh TextPage on each get call. It constructs the page directly,
 * then passes it to the stored MembersInjector for member injection before returning it.
 */
package de.elmenex.messeapp.core.textpage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TextPageFactory implements Factory<TextPage>
{
	private final MembersInjector<TextPage> membersInjector;

	public TextPageFactory(MembersInjector<TextPage> membersInjector)
	{
		// This check runs only when the JVM has assertions enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}
  
	@Override
	public TextPage get()
	{
		return newInstance();
	}

	public TextPage newInstance()
	{
		return MembersInjectors.injectMembers(membersInjector, new TextPage());
	}

	public static Factory<TextPage> create(MembersInjector<TextPage> membersInjector)
	{
		return new TextPageFactory(membersInjector);
	}
}
