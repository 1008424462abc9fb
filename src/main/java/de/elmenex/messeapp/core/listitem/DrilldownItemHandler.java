/*
 * Handles rows for data links. The row's name text shows the link's first key part. Any tap,
 * whatever view was hit, passes the second and third key parts to ActionHandler.execute with a
 * null first argument.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.tools.ActionHandler;

public class DrilldownItemHandler {

	@SuppressWarnings("unused")
	private final static String TAG = DrilldownItemHandler.class.getSimpleName();
	
	public void onClick(View view, DataLink item) {
		ActionHandler.execute(null, item.getKeyPartTwo(), item.getKeyPartThree());
	}

	public int getLayoutResId() {
		return R.layout.drilldownitem;
	}

	public void bindView(View convertView, DataLink item) {
		TextView tv = (TextView) convertView.findViewById(R.id.listitem_name);
		tv.setText(item.getKeyPartOne());
	}
}
