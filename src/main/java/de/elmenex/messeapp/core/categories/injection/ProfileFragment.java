package de.elmenex.messeapp.core.categories.injection;

import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.favorites.person.FavoritePersonListBuilder;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.match.PersonMatcher;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.module.android.listengine.event.ListLoadedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Category list page for the MATCH category. When its own list has loaded it starts matching, and
 * its options menu leads to the profile page.
 */
public class ProfileFragment extends CategoryListAdapter implements CompoundButton.OnCheckedChangeListener, OptionsMenuHandler {

  /**
   * One matcher per fragment. It fetches on the first load of each showing of this page, whose list
   * gets a new key each time, and gets that key as its tag; the reloads that its replies bring about
   * fetch nothing.
   */
  private PersonMatcher listModel = new PersonMatcher();

  @Inject
  ProfileFragment(PageComponent component, SponsorBannerRepository bannerRepository) {
    super(component, bannerRepository);
    // Turned on here because this page supplies its own menu through onCreateOptionsMenu and
    // onOptionsItemSelected.
    hasOptionsMenu = true;
  }

  @Override
  protected String getRegistrationKey() {
    // This page reports no tracked path.
    return null;
  }

  /**
   * EventBus delivers this on the main thread. Events for other lists are ignored, so only the
   * first load of this fragment's own listKey starts matching.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onListLoadedEvent(ListLoadedEvent event) {
    if(event.key.equals(transitionName) && !event.key.equals(listModel.tag)) {
      // The tag is set before matching starts, so the matcher always carries the key of the list
      // that was just loaded.
      listModel.tag = event.key;
      Log.i("MatchMatch", "Start");
      MatchCommunicator.fetchMatchingPersons(listModel);
      MatchCommunicator.fetchMatchCategoryPersonCounts(listModel);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    buttonView.setChecked(isChecked);
  }

  /**
   * Once the match server has answered, a row shows the number of persons it counts for the
   * row's category.
   */
  @Override
  public void bindItem(View row, Category item) {
    super.bindItem(row, item);
    Integer count = listModel.counts == null ? null : listModel.counts.get(item.getCategoryId());
    if (count != null) {
      TextView name = (TextView) row.findViewById(R.id.listitem_name);
      name.setText(name.getText() + " (" + count + ")");
    }
  }

  @Override
  public void onItemClick(View view, Category item) {
    // In searchable mode a click does nothing here.
    if (!searchable) {
      ((FavoritePersonListBuilder) fragmentContext.personList().setKey(item.getName())).searchQuery(item.getCategoryId()).build().show();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.profile, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the profile action is handled. Every other item returns false and is left to other
    // handlers.
    if (item.getItemId() == R.id.action_profile) {
      fragmentContext.getMatchPage().getItem().show();
      return true;
    }
    return false;
  }
}
