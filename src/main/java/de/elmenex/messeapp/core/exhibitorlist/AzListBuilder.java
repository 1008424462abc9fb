/*
 * Builds an ExhibitorStringList that lists the distinct values of one catalog entry field. Callers
 * chain setAttributeField, setStringAttributeProvider and any inherited filter setters, then call
 * build, which checks both settings and passes them, with the filter map, to the fragment from the
 * base builder.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Provider;

public class AzListBuilder extends FilterBuilder<AzListBuilder, ExhibitorStringList> {

	private String attributeField;
	private Function<CatalogEntry, String> stringAttributeProvider;

	@Inject
	AzListBuilder(Provider<ExhibitorStringList> dataFragmentProvider) {
		super(dataFragmentProvider);
	}

	public AzListBuilder setAttributeField(String attributeField) {
		this.attributeField = attributeField;
		return this;
	}

	public AzListBuilder setStringAttributeProvider(Function<CatalogEntry, String> stringAttributeProvider) {
		this.stringAttributeProvider = stringAttributeProvider;
		return this;
	}

	@Override
	public ExhibitorStringList build() {
		return buildStringList();
	}

	public ExhibitorStringList buildStringList() {
		// Both are required: load queries on attributeField and collectSortedNames calls the
		// provider, so a missing one would fail later instead of here.
		if(attributeField == null || stringAttributeProvider == null) {
			throw new IllegalArgumentException("attributeField and stringAttributeProvider must be set");
		}

		ExhibitorStringList listFragment = super.build();
		listFragment.setAttributeField(attributeField);
		listFragment.setStringAttributeProvider(stringAttributeProvider);
		// The map is passed by reference, so filter calls made on this builder after build also
		// change the built list's filters.
		listFragment.setFilters(filters);

		return listFragment;
	}

	@Override
	protected String defaultKey() {
		return AppUtils.getString(R.string.btn_exhibitors_az);
	}
}
