/*
 * Gathers web page settings through chained setters and builds a WebPage from the injected
 * provider. build needs a title and a file path, while the page key, subtitle and description may
 * stay null.
 */
package de.elmenex.messeapp.core.textpage;

import javax.inject.Inject;
import javax.inject.Provider;

public class WebPageBuilder
{
	private Provider<WebPage> webPageProvider;

	private String pageKey;
	private String title;
	private String description;
	private String subtitle;
	private String filePath;

	@Inject
	WebPageBuilder(Provider<WebPage> webPageProvider)
	{
		this.webPageProvider = webPageProvider;
	}

	public WebPageBuilder setPageKey(String pageKey)
	{
		this.pageKey = pageKey;

		return this;
	}

	public WebPageBuilder setTitle(String title)
	{
		this.title = title;

		return this;
	}

	public WebPageBuilder setDescription(String description)
	{
		this.description = description;

		return this;
	}

	public WebPageBuilder setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;

		return this;
	}

	public WebPageBuilder setFilePath(String filePath)
	{
		this.filePath = filePath;

		return this;
	}

	public WebPage build()
	{
		if(title != null && filePath != null)
		{
			WebPage webPage = webPageProvider.get();
			webPage.setPageId(pageKey);
			webPage.setTitle(title);
			// Without a subtitle the title also serves as custom title. The description goes to
			// the page subtitle, and setUrl resolves the file path into a full URL.
			webPage.setCustomTitle(subtitle != null ? subtitle : title);
			webPage.setSubtitle(description);
			webPage.setUrl(filePath);

			return webPage;
		}
		else
		{
			throw new IllegalArgumentException("title and file path must be set");
		}
	}
}
