package de.elmenex.messeapp.core.fragments.person;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppResources.DrawableIds;
import de.elmenex.messeapp.core.AppResources.IdResources;
import de.elmenex.messeapp.core.AppResources.LayoutIds;
import de.elmenex.messeapp.core.AppResources.StringResources;
import de.elmenex.messeapp.core.fragments.StatusViewHolder;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.PersonRepository2;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ContactHelper;
import de.elmenex.shared.model.favorite.FavoriteState;

import io.realm.Realm;

import java.util.Date;

/**
 * Favourite, add-contact and mail buttons for one person. It uses its own PersonRepository2 built
 * from the activity's realms, separate from the fragment's repository.
 */
public class OptionsBlock implements View.OnClickListener {

  private StatusViewHolder favButton;
  private StatusViewHolder addContactButton;
  private StatusViewHolder mailButton;

  // State
  private final  Company  person;
  private final PersonDetailFragment fragment;
  private final View       root;
  private PageComponent    dataRepository;
  private PersonRepository2 personQuery;

  public OptionsBlock(Company person, LinearLayout detailLayout, PersonDetailFragment fragment) {
    this.person    = person;
    this.fragment  = fragment;
    root = AppUtils.inflaterFor(this.fragment.getContext()).inflate(LayoutIds.person_detail_block_options, detailLayout, false);
    detailLayout.addView(root);

    this.dataRepository = AppContext.getInstance().getPageComponent();
    Realm realm = AppContext.getInstance().getActivity().getRealm();
    Realm dataRealm = AppContext.getInstance().getActivity().getDataRealm();
    personQuery = PersonRepository2.builder().realm(realm).dataRealm(dataRealm).build();
  }

  /**
   * Any exception is only logged. Buttons created before the failure stay set, later ones stay
   * null, and refresh is skipped.
   */
  public void bindButtons() {
    try {
      favButton = new StatusViewHolder(IdResources.fav_button_layout, IdResources.fav_button_icon, IdResources.fav_button_text, root);
      addContactButton = new StatusViewHolder(IdResources.addcontact_button_layout, IdResources.addcontact_button_icon,
              IdResources.addcontact_button_text, root);
      mailButton = new StatusViewHolder(IdResources.contact_mail_button_layout, IdResources.contact_mail_button_icon,
              IdResources.contact_mail_button_text, root);

      favButton.setClickListener(this);
      addContactButton.setClickListener(this);
      mailButton.setClickListener(this);

      boolean hideFavButton = AppConfig.getCurrent().showFavorites || person.isActive();
      favButton.setHidden(hideFavButton);

      boolean hideAddContactButton = AppConfig.getCurrent().showScanner || person.isActive();
      addContactButton.setHidden(hideAddContactButton);

      // The mail button is hidden when tips are off, when the person has no email, or when
      // ConfigSource is disabled.
      boolean hideMailButoon  = !AppConfig.getCurrent().showTips         ||
              AppUtils.isEmpty(person.getEmail()) ||
              !ConfigSource.getInstance().isEnabled();

      mailButton.setHidden(hideMailButoon);


      refresh();
    }
    catch (Exception e) {
      Log.e("PersonOptionsPresenter", "init failed: " + e.getLocalizedMessage());
    }
  }

  public void refresh() {
    refreshFavorite();
    refreshContact();
    refreshMail();
  }

  /**
   * The relation record's pending flag decides which icon and label the favourite button shows.
   */
  public void refreshFavorite() {
    RelationRecord relationRecord = personQuery.getIdentity(person);
    favButton.setState(relationRecord.isPending(), DrawableIds.ic_indicate_favorite, DrawableIds.ic_indicate_favorite_inactive,
            StringResources.btn_favorite_delete, StringResources.btn_favorite_add);
  }

  /**
   * The same icon is used for both states, and the state is always true. Only the label changes,
   * to mail_send when the person is active.
   */
  public void refreshMail()
  {
    int mailResource = StringResources.btn_contact_mail;
    if(person.isActive())
    {
      mailResource = StringResources.mail_send;
    }

    mailButton.setState(true, DrawableIds.ic_icon_mail, DrawableIds.ic_icon_mail,
            mailResource, mailResource);
  }

  public void refreshContact() {
    boolean contact = hasContactInfo();

    addContactButton.setState(contact, DrawableIds.ic_indicate_addtocontacts, DrawableIds.ic_indicate_addtocontacts_inactive,
            StringResources.btn_contact_edit, StringResources.btn_contact_add);
   }

  /**
   * A stored contact email on the relation record means the person has already been added, so the
   * button offers editing.
   */
  private boolean hasContactInfo() {
    return !AppUtils.isEmpty(personQuery.getIdentity(person).getContactEmail());
  }

  @Override
  public void onClick(View view) {
    final RelationRecord relation = personQuery.getIdentity(person);
    int id = view.getId();

    if (id == IdResources.fav_button_layout) {
      // Tracking runs before the write so that it reads the state from before the toggle.
      trackFavoriteToggle();
      // The flag is read before the transaction and goes into the new FavoriteState, whose
      // timestamp is the current time in milliseconds.
      final boolean isFav = relation.isPending();
      personQuery.getDataRealm().a(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          relation.setFavoriteState(new FavoriteState(new Date().getTime(), isFav));
        }
      });
      // Refreshes both the options and title blocks through the fragment.
      fragment.refreshFavoriteState();
    }
    else if (id == IdResources.addcontact_button_layout) {
      addToContacts();
      trackContactAdd();
    }
    else if (id == IdResources.contact_mail_button_layout) {
      trackContactMail();
      dataRepository.mailBuilder()
              .setId(person.getId())
              .setName(person.getName())
              .build().show();
    }
  }

  private void trackContactMail() {
    AnalyticsTracker.getInstance()
            .trackEvent(AnalyticsTracker.TrackedEvent.CONTACT_MAIL_SEND,
                    "person_contactMailButton",
                    "person_" + person.getId(),
                    0);
  }

  /**
   * Request code 1 must match the check in PersonDetailFragment.onActivityResult, or the import
   * result is ignored.
   */
  public void addToContacts() {
    ContactHelper.addContact(fragment, person, 1);
  }

  private void trackContactAdd() {
    AnalyticsTracker.getInstance()
            .trackEvent(AnalyticsTracker.TrackedEvent.CONTACT_ADD,
                    "personDetails_optionButtonContact",
                    "person_" + person.getId(),
                    0);
  }

  private void trackFavoriteToggle() {
    if (personQuery.getIdentity(person).isPending()) {
      AnalyticsTracker.getInstance()
              .trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_REMOVE,
                      "personDetails_optionButtonFavorite",
                      "person_" + person.getId(),
                      0);
    } else {
      AnalyticsTracker.getInstance()
              .trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_ADD,
                      "personDetails_optionButtonFavorite",
                      "person_" + person.getId(),
                      0);
    }
  }

}
