/*
 * Binds one CustomEntity category to a click handler; the static create factory builds the
 * listener, and every click passes the stored category and the clicked view to the controller's
 * onCategoryClick.
 */
package de.elmenex.messeapp.core.hallplan;

import android.view.View;

import de.elmenex.messeapp.core.realm.calendar.CustomEntity;

final class CategoryClickListener implements View.OnClickListener {

	private final HallplanController controller;
	private final CustomEntity category;

  private CategoryClickListener(HallplanController controller, final CustomEntity category) {
		this.controller = controller;
		this.category = category;
	}

	public static View.OnClickListener create(HallplanController controller, CustomEntity category) {
		return new CategoryClickListener(controller, category);
	}

	@Override
	public void onClick(View v) {
		controller.onCategoryClick(category, v);
	}
}
