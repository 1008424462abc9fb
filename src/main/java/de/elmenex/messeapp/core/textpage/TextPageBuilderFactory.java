/*
 * Dagger factory that returns a new TextPageBuilder on every get call. Each builder receives the
 * TextPage provider passed in at construction, so each one loads its no-data message anew.
 */
package de.elmenex.messeapp.core.textpage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextPageBuilderFactory implements Factory<TextPageBuilder>
{
	private final Provider<TextPage> textPageProvider;

	public TextPageBuilderFactory(Provider<TextPage> textPageProvider)
	{
		// This check runs only when the JVM has assertions enabled.
		assert textPageProvider != null;
		this.textPageProvider = textPageProvider;
	}

	@Override public TextPageBuilder get()
	{
		return newInstance();
	}

	public TextPageBuilder newInstance()
	{
		return new TextPageBuilder(textPageProvider);
	}

	public static Factory<TextPageBuilder> create(Provider<TextPage> textPageProvider)
	{
		return new TextPageBuilderFactory(textPageProvider);
	}
}
