/*
 * Navigation page whose priority is the sum of its items' positive priorities, found by id in the
 * injected page registry; a sum above zero is shown in brackets after the title.
 */
package de.elmenex.messeapp.core.pages;

import android.os.Bundle;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

public class NavigationGroupPage extends NavigationPage {
	private PageComponent pageRegistry;

	@Inject
	NavigationGroupPage(PageComponent pageRegistry) {
		super();
		this.pageRegistry = pageRegistry;
	}

	@Override
	public String getDisplayTitle() {
		long priority = getPriority();
		if (priority > 0) {
			return super.getDisplayTitle() + " (" + priority + ")";
		} else {
			return super.getDisplayTitle();
		}
	}

	@Override
	public int getPriority() {
		int priority = 0;
		Bundle extras = getExtras();
		int count = extras.getInt("naviItemCount");
		for (int i = 0; i < count; i++) {
			String pageId = extras.getString("naviItem" + i);
			// Gap slots between groups hold no string, and ids without a registered page give
			// null; both are skipped, as are priorities of zero or less, so items with 2, 0 and 3
			// sum to 5.
			if (pageId != null) {
				PageItem page = pageRegistry.getPage(pageId);
				if (page != null) {
					long p = page.getPriority();
					if (p > 0) {
						priority += (int) p;
					}
				}
			}
		}
		return priority;
	}
}
