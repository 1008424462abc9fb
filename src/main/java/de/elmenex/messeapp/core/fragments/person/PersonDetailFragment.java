/*
 * Shows the detail page for one person. onCreate builds a CompanyRepository over the activity's
 * realms and loads the person from the personId argument. If that fails, it shows a toast, pops
 * the page back stack and asks the navigator to remove this fragment. onCreateView builds the
 * configured sections in order into one linear layout, then sets up the sponsor banner. A pause
 * marks the page for refresh, and the next resume re-reads favourite, contact, mail and function
 * values. The blocks call back through refreshFavoriteState and onActivityResult.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppConfig.DetailSection;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase.CategoryType;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;

import io.realm.Realm;

public class PersonDetailFragment extends BaseFragment {

  /**
   * Package-visible so the blocks in this package can read the person's id. It stays null if the
   * lookup in onCreate threw.
   */
  Company                         person;
  /**
   * Repository over the activity's primary and secondary realms, closed in onDestroy.
   */
  private CompanyRepository       realm;

  private BannerManager    bannerController;

  private OptionsBlock     optionsBlock   = null;
  private PersonTitlePresenter titleBlock     = null;
  private InfoBlock        infoBlock      = null;
  private ContactBlock     contactBlock   = null;
  private FunctionBlock    functionBlock       = null;
  private FunctionBlock    secondFunctionBlock = null;
  private FunctionBlock    thirdFunctionBlock  = null;
  private FunctionListBlock functionListBlock    = null;
  private InterestsBlock   interestsBlock = null;
  private ExhibitorListBlock exhibitorListBlock = null;

  /**
   * Set on every pause and cleared once the next resume has refreshed the blocks, so the first
   * resume after creation does no refresh.
   */
  private boolean         pendingRefresh  = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);

    try {
      realm = CompanyRepository.builder()
              .realm(activity.getRealm())
              .secondaryRealm(activity.getSecondaryRealm())
              .build();

      // An exception from building the repository or from the lookup leads to the cleanup below.
      person = realm.findById(getArguments().getString("personId"));
    }
    catch (Exception e) {
      AppUtils.showToast("failed to display person " + getArguments().getString("personId"));
      Log.e("PersonDetailFragment", "refresh failed:" + e.toString(), e);
      // Popped only when the stack has entries.
      if (!PageBackStack.isEmpty())
        PageBackStack.pop();
      AppContext.getInstance().getNavigator().removeFragment(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    realm.close();
  }

  /* Lifecycle */

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    final View view = inflater.inflate(R.layout.person_detail, container, false);
    // Blocks are built before the banner setup. Both read person.getId(), so both depend on
    // onCreate having loaded the person.
    buildBlocks(view);
    injectMembers();
    return view;
  }

  @Override public void onDestroyView() {
    // The banner controller is destroyed before the base class tears down the view. The two list
    // blocks are closed afterwards, so their EmptyViewsHelpers are closed along with the view.
    bannerController.destroy();
    super.onDestroyView();
    if (functionListBlock != null)
      functionListBlock.close();

    if (interestsBlock != null)
      interestsBlock.close();
  }

  private void injectMembers() {
    BaseActivity hostActivity = AppContext.getInstance().getCurrentActivity();
    SponsorBannerRepository bannerRepository = AppContext.getInstance().getBannerRepository();
    bannerController = BannerManager.newBuilder()
            .setActivity(hostActivity)
            .setBannerHandler(bannerRepository)
            .build();

    // The banner key combines the person id with a fixed suffix. No place is shown when the
    // repository returns null.
    BannerPlace place = bannerRepository.loadSplashBanner("person_details_" + person.getId() + "_SponsorSplashscreen");
    if(place!= null){
      bannerController.showPlace(place);
    }

  }

  @Override public void onStart() {
    super.onStart();

    if (!getActivity().getIntent().hasExtra("favImport_uri"))
    {

    }
    // Started on every start; onStop stops its timer and clears its views, so the banner runs only
    // while the page is started.
    bannerController.start();
  }

  @Override public void onStop() {
    super.onStop();
    bannerController.stopTimer();
    bannerController.clearViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each block is checked for null because only the configured sections exist. Function blocks
    // get the current values and may switch between hidden and shown.
    if (pendingRefresh) {
      if (optionsBlock != null) {
        optionsBlock.refresh();
      }
      if (titleBlock != null) {
        titleBlock.updateFavoriteIcon();
      }
      if (functionBlock != null) {
        functionBlock.updateText(person.getFunctionOne());
      }
      if (secondFunctionBlock != null) {
        secondFunctionBlock.updateText(person.getFunctionTwo());
      }
      if (thirdFunctionBlock != null) {
        thirdFunctionBlock.updateText(person.getFunctionThree());
      }

      pendingRefresh = false;
    }
  }

  @Override
  protected String getTitleText() {
    return person.getName();
  }

  @Override
  public void onPause() {
    super.onPause();
    pendingRefresh = true;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.share, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;

    if (item.getItemId() == R.id.menu_item_share) {
      sharePerson();
      result = true;
    }
    else
      result = super.onOptionsItemSelected(item);

    return result;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("personId", person.getId());
  }


  /* Helper */

  private void sharePerson() {

    AnalyticsTracker.getInstance().trackEvent(
            AnalyticsTracker.TrackedEvent.SOCIAL_MEDIA_POST,
            "person",
            "person_" + person.getId(),
            0);

    MailComposer mail = new MailComposer();

    // Every occurrence of the #personname placeholder in both templates is replaced with the
    // person's name, since String.replace replaces all matches.
    String subject = AppUtils.getString(R.string.recommendation_mail_default_subject_person).replace("#personname", person.getName());

    String body = AppUtils.getString(R.string.recommendation_mail_default_text_person).replace("#personname", person.getName());

    mail.setSubject(subject);
    mail.setText(body);
    mail.share();
  }






  /**
   * Sections come from the app config and are built in list order, each appending its block to the
   * same layout, so config order is on-screen order. A repeated entry adds another block, and the
   * field keeps only the last one. Sections missing from the list leave their field null, and the
   * contact section is built only when social display is on.
   */
  private void buildBlocks(View root) {
    DetailSection [] sections = getSections();
    LinearLayout     detailLayout = (LinearLayout)root.findViewById(R.id.llPersonDetail);

    for (DetailSection section: sections) {
      switch (section) {
        case OPTIONS:
          optionsBlock = new OptionsBlock(person, detailLayout, this);
          optionsBlock.bindButtons();
          break;
        case CONTACT:
          if (AppConfig.getCurrent().showSocial) {
            contactBlock = new ContactBlock(person, detailLayout);
            contactBlock.bind();
          }
          break;
        case TITLE:
          titleBlock = new PersonTitlePresenter(person, detailLayout, this);
          titleBlock.bind();
          break;
        case INFO:
          infoBlock = new InfoBlock(person, detailLayout);
          infoBlock.bind();
          break;
        case FUNCTION:
          functionBlock       = new FunctionBlock(person.getFunctionOne(), detailLayout);
          secondFunctionBlock = new FunctionBlock(person.getFunctionTwo(), detailLayout);
          thirdFunctionBlock  = new FunctionBlock(person.getFunctionThree(), detailLayout);
          functionBlock.bind();
          secondFunctionBlock.bind();
          thirdFunctionBlock.bind();
          break;
        case FUNCTION_LISTS:
          functionListBlock = new FunctionListBlock(detailLayout, this);
          functionListBlock.addFunctions();
          break;
        case EXHIBITOR_LISTS:
          exhibitorListBlock = new ExhibitorListBlock(detailLayout, this);
          // The superclass's bind is given CategoryType.PERSON as the category of this page.
          exhibitorListBlock.bind(CategoryType.PERSON);
          break;
        case INTERESTS:
          interestsBlock = new InterestsBlock(detailLayout, this);
          interestsBlock.bind();
          break;
      }
    }
  }

  private DetailSection[] getSections() {
    return AppConfig.getCurrent().contactSections;
  }

  /**
   * Called by OptionsBlock after a favourite toggle, so the option button and the title icon both
   * show the new state.
   */
  public void refreshFavoriteState() {
    if (optionsBlock != null)
      optionsBlock.refreshFavorite();

    if (titleBlock != null)
      titleBlock.updateFavoriteIcon();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // request code 1 is used when the person is added to the contacts
    if (requestCode == 1) {
      onImportResult(requestCode, resultCode);
    }
  }

  /**
   * Only RESULT_OK changes anything. The relation's local value is set to "1" in a data realm
   * transaction, and then the contact button is refreshed. Other result codes leave everything as
   * it was.
   */
  private void onImportResult(int requestCode, int resultCode) {
    if (resultCode == Activity.RESULT_OK) {
      // Fetched before the transaction and captured by the callback. executeTransaction runs the
      // write synchronously, so the refresh below follows the completed write.
      final RelationRecord relation = realm.getIdentity(person);
      realm.getDataRealm().executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          relation.setRelationLocal("1");
        }
      });

      if(optionsBlock != null)
        optionsBlock.refreshContact();
    }
  }
}
