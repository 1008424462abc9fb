/*
 * Category list for match interests in which each row's checkbox shows whether the current
 * profile's person holds that category. Binding runs the base row setup first, then sets the
 * checkbox. Outside search mode, a click toggles the checkbox and saves the change through a Realm
 * transaction.
 */
package de.elmenex.messeapp.core.categories.injection;

import android.view.View;
import android.widget.CheckBox;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.updates.UserProfile;

import javax.inject.Inject;

public class MatchCategoryListAdapter extends CategoryListAdapter {

    @Inject
    MatchCategoryListAdapter(PageComponent data, SponsorBannerRepository session) {
        super(data, session);
    }

    @Override
    public void bindItem(View row, Category category) {
        super.bindItem(row, category);

        UserProfile profile = ConfigSource.getInstance().getProfile();
        CheckBox checkbox = (CheckBox) row.findViewById(R.id.matchCategoryCheckBox);
        checkbox.setChecked(profile.getPerson().getMatchCategories().contains(category));
    }

    @Override
    public void onItemClick(View view, Category category) {
        // In search mode a click does nothing, since the base click handling is not called.
        if(!searchable) {
            CheckBox checkbox = (CheckBox) view.findViewById(R.id.matchCategoryCheckBox);
            // The checkbox is flipped first and its new state decides between adding and removing,
            // so the view and the stored list change together.
            checkbox.setChecked(!checkbox.isChecked());
            UserProfile profile = ConfigSource.getInstance().getProfile();
            if (checkbox.isChecked()) {
                getActivity().getRealm().executeTransaction(AddMatchCategoryTransaction.create(profile, category));
            } else {
                getActivity().getRealm().executeTransaction(RemoveMatchCategoryTransaction.create(profile, category));
            }
        }
    }
}
