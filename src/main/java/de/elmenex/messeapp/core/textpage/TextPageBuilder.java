/*
 * Holds the injected TextPage provider. When the builder is constructed, it resolves the no_data
 * string resource through AppUtils into its no-data message.
 */
package de.elmenex.messeapp.core.textpage;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class TextPageBuilder
{
	private Provider<TextPage> textPageProvider;

	private String noDataMessage;

	@Inject
	TextPageBuilder(Provider<TextPage> textPageProvider)
	{
		this.textPageProvider = textPageProvider;
		noDataMessage = AppUtils.getString(R.string.no_data);
	}
}
