/*
 * Shows the favourite, add-contact and mail buttons of a person detail page and handles their
 * clicks. bindButtons wraps each button in a StatusViewHolder and registers this object as the
 * listener for all three. It decides visibility from app config, the person's active flag, the
 * email and the activation state, then sets labels and icons through refresh. Favourite and
 * contact state are read from the person's RelationRecord on every refresh and click. A favourite
 * click writes the new state in a data realm transaction and asks the fragment to refresh both
 * this block and the title icon.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.StatusViewHolder;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ContactHelper;
import de.elmenex.common.data.model.ContactEntry;

import io.realm.Realm;

import java.util.Date;

/**
 * Favourite, add-contact and mail buttons for one person. It uses its own CompanyRepository built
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
  private CompanyRepository personQuery;

  public OptionsBlock(Company person, LinearLayout detailLayout, PersonDetailFragment fragment) {
    this.person    = person;
    this.fragment  = fragment;
    // Inflated with the fragment's context and added to the detail layout right away, so the
    // buttons exist before bindButtons looks them up.
    root = AppUtils.layoutInflater(this.fragment.getContext()).inflate(R.layout.person_detail_block_options, detailLayout, false);
    detailLayout.addView(root);

    this.dataRepository = AppContext.getInstance().getPageComponent();
    Realm realm = AppContext.getInstance().getCurrentActivity().getRealm();
    Realm dataRealm = AppContext.getInstance().getCurrentActivity().getSecondaryRealm();
    personQuery = CompanyRepository.builder().realm(realm).secondaryRealm(dataRealm).build();
  }

  public void bindButtons() {
    try {
      favButton = new StatusViewHolder(R.id.fav_button_layout, R.id.fav_button_icon, R.id.fav_button_text, root);
      addContactButton = new StatusViewHolder(R.id.addcontact_button_layout, R.id.addcontact_button_icon,
              R.id.addcontact_button_text, root);
      mailButton = new StatusViewHolder(R.id.contact_mail_button_layout, R.id.contact_mail_button_icon,
              R.id.contact_mail_button_text, root);

      favButton.setClickListener(this);
      addContactButton.setClickListener(this);
      mailButton.setClickListener(this);

      boolean hideFavButton = AppConfig.getCurrent().showFavorites || person.isActive();
      favButton.setHidden(hideFavButton);

      boolean hideAddContactButton = AppConfig.getCurrent().showScanner || person.isActive();
      addContactButton.setHidden(hideAddContactButton);

      // Hidden if any one of three holds: tips are off, the person has no email, or the config
      // source is not activated.
      boolean hideMailButoon  = !AppConfig.getCurrent().showTips         ||
              AppUtils.isEmpty(person.getEmail()) ||
              !ConfigSource.getInstance().isActivated();

      mailButton.setHidden(hideMailButoon);


      // refresh runs last because setState needs all three holders. An exception anywhere above is
      // logged, and the rest of the setup, including this refresh, is skipped.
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

  public void refreshFavorite() {
    // The relation is fetched again on every call, so state written by a click or by the contact
    // import is picked up. Its pending flag selects between the two icon and label pairs.
    RelationRecord relationRecord = personQuery.getIdentity(person);
    favButton.setState(relationRecord.isPending(), R.drawable.ic_indicate_favorite, R.drawable.ic_indicate_favorite_inactive,
            R.string.btn_favorite_delete, R.string.btn_favorite_add);
  }

  public void refreshMail()
  {
    // Active persons get the send label instead of the contact label. The state is always true and
    // the same icon is passed twice, so only the label varies.
    int mailResource = R.string.btn_contact_mail;
    if(person.isActive())
    {
      mailResource = R.string.mail_send;
    }

    mailButton.setState(true, R.drawable.ic_icon_mail, R.drawable.ic_icon_mail,
            mailResource, mailResource);
  }

  public void refreshContact() {
    boolean contact = hasContactInfo();

    addContactButton.setState(contact, R.drawable.ic_indicate_addtocontacts, R.drawable.ic_indicate_addtocontacts_inactive,
            R.string.btn_contact_edit, R.string.btn_contact_add);
   }

  private boolean hasContactInfo() {
    // A contact counts as added when the relation's contact lookup key is non-empty. The result
    // selects between the edit and add pairs in refreshContact.
    return !AppUtils.isEmpty(personQuery.getIdentity(person).getContactLookupKey());
  }

  @Override
  public void onClick(View view) {
    final RelationRecord relation = personQuery.getIdentity(person);
    int id = view.getId();

    if (id == R.id.fav_button_layout) {
      trackFavoriteToggle();
      // isFav is the state before the toggle. trackFavoriteToggle above reads the same flag before
      // the write, so the tracked event matches the direction of the change.
      final boolean isFav = relation.isPending();
      personQuery.getDataRealm().executeTransaction(FavoriteWriteCallback.create(relation, isFav));
      // executeTransaction runs synchronously on this thread, so this refresh sees the written
      // state.
      fragment.refreshFavoriteState();
    }
    else if (id == R.id.addcontact_button_layout) {
      addToContacts();
      trackContactAdd();
    }
    else if (id == R.id.contact_mail_button_layout) {
      trackContactMail();
      dataRepository.mailBuilder()
              .withPersonId(person.getId())
              .withDisplayName(person.getName())
              .build().open();
    }
  }

  /**
   * The write of a favourite toggle, inside the data realm's transaction.
   */
  static void writeFavorite(RelationRecord relation, boolean isFav, Realm realm) {
    // Stores a ContactEntry stamped with the current time in milliseconds and the given flag. It
    // must run inside a write transaction, because Realm rejects changes to managed objects
    // outside one.
    relation.setFavoriteState(new ContactEntry(new Date().getTime(), isFav));
  }

  private void trackContactMail() {
    AnalyticsTracker.getInstance()
            .trackEvent(AnalyticsTracker.TrackedEvent.CONTACT_MAIL_SEND,
                    "person_contactMailButton",
                    "person_" + person.getId(),
                    0);
  }

  public void addToContacts() {
    // Request code 1 matches the check in the fragment's onActivityResult, which marks the
    // relation when the result is OK.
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
    // Checked before the write: a pending relation means this click removes the favourite,
    // otherwise it adds one.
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
