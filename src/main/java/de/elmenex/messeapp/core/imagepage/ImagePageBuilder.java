/*
 * Gathers image page settings through chained setters and builds an ImagePage from the injected
 * provider. build needs a nonzero resource id or a non-null URL. It then copies every field into
 * the page, using the title as page id and the caption as page title.
 */
package de.elmenex.messeapp.core.imagepage;

import javax.inject.Inject;
import javax.inject.Provider;

public class ImagePageBuilder
{
	private Provider<ImagePage> imagePageProvider;

	private String title;
	private int imageResId;
	private String imageUrl;
	private int backgroundColor;
	private String caption;
	private String description;
	private String subtitle;

	@Inject
	ImagePageBuilder(Provider<ImagePage> imagePageProvider)
	{
		this.imagePageProvider = imagePageProvider;
	}

	public ImagePageBuilder setTitle(String title)
	{
		this.title = title;

		return this;
	}

	public ImagePageBuilder setImageResId(int imageResId)
	{
		this.imageResId = imageResId;

		return this;
	}

	public ImagePageBuilder setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;

		return this;
	}

	public ImagePageBuilder setBackgroundColor(int backgroundColor)
	{
		this.backgroundColor = backgroundColor;

		return this;
	}

	public ImagePageBuilder setCaption(String caption)
	{
		this.caption = caption;

		return this;
	}

	public ImagePageBuilder setDescription(String description)
	{
		this.description = description;

		return this;
	}

	public ImagePageBuilder setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;

		return this;
	}

	public ImagePage build()
	{
		// A resource id of 0 counts as unset, so setImageResId(0) with no URL still throws.
		if (imageResId != 0 || imageUrl !=null)
		{
			ImagePage imagePage = imagePageProvider.get();
			imagePage.setPageId(title);
			imagePage.setImageResId(imageResId);
			imagePage.setImageUrl(imageUrl);
			imagePage.setBackgroundColor(backgroundColor);
			imagePage.setTitle(caption);
			// When a subtitle is set it becomes the custom title, otherwise the caption is shown
			// there as well. The description becomes the page subtitle.
			imagePage.setCustomTitle(subtitle != null ? subtitle : caption);
			imagePage.setSubtitle(description);

			return imagePage;
		}
		else
		{
			throw new IllegalArgumentException("image res id or image url must be set");
		}
	}
}
