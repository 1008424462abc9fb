/*
 * Base for list-row handlers that holds the page navigator for subclasses. Its default click
 * passes the entry's label and description to ActionHandler.execute with a null first argument,
 * but only when neither string is empty. Subclasses supply the row layout and the binding.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.module.android.util.StringFormatter;

public abstract class BaseItemHandler {
	
	@SuppressWarnings("unused")
	protected static final String TAG = BaseItemHandler.class.getSimpleName();
	
	protected PageComponent navigator;
	
	public BaseItemHandler(PageComponent navigator) {
		this.navigator = navigator;
	}

	public void onClick(View view, CustomEntity item) {
		if(StringFormatter.isEmpty(item.getLabel()) || StringFormatter.isEmpty(item.getDescription())) {
			// do nothing, as both values have to be forwarded
		} else {
			ActionHandler.execute(null, item.getLabel(), item.getDescription());
		}
	}

	public abstract int getLayoutResId();
	
	public abstract void bindView(View convertView, CustomEntity item);
}
