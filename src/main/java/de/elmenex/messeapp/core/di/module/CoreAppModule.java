package de.elmenex.messeapp.core.di.module;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;

import de.elmenex.messeapp.core.CoreDrawerListener;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;
import de.elmenex.messeapp.core.favorites.person.PersonListFragment;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragment;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;

import io.realm.Sort;

import javax.inject.Provider;

/**
 * The app's bindings: its drawer, its analytics id and the rows of the special fair items
 * (custom entities) list, and its SNS platform application and Cognito identity pool for push.
 */
public class CoreAppModule extends AppModule {

  /**
   * The app's pages beside the served ones: the settings editor and the list of the persons the
   * match server found, under the ids of the served navigation's provided items "settings" and
   * "matches", which give their titles; and the pages of the profile page's menu (profile_page).
   */
  @Override
  protected PageComponent providePageComponent() {
    return new PageComponent() {
      @Override
      protected void onAfterLoad() {
        registerPageWithId("settings", getPageItemHolder().getItem());
        registerPageWithId("matches", personListBuilder().mode(PersonListFragment.PersonListMode.MATCH).build());
        registerPageWithId("match-profile", getMatchPage().getItem());
        registerPageWithId("match-interests", getMatchInterestBuilder().build());
        registerPageWithId("match-categories", getMatchCategoryFragment().build());
      }
    };
  }

  @Override
  protected NavigationDrawerListener provideNavigationDrawerListener(
      Provider<BaseActivity> activity,
      PageComponent pageComponent) {
    return new CoreDrawerListener(activity, pageComponent);
  }

  /**
   * The Google Analytics tracking id of the app.
   */
  @Override
  protected String provideAnalyticsId() {
    return "UA-2026061-1";
  }

  /**
   * The SNS platform application (GCM) that push endpoints are registered with; push is on.
   */
  @Override
  protected String provideGcmSenderId() {
    return "arn:aws:sns:eu-west-1:000000000000:app/GCM/fair2026";
  }

  /**
   * Cognito credentials of the SNS client: the identity pool's unauthenticated identity, from
   * the identity service at url_cognito.
   */
  @Override
  CognitoCachingCredentialsProvider provideCredentialsProvider(Context context) {
    AmazonCognitoIdentityClient identityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
    identityClient.setRegion(Region.getRegion(Regions.EU_WEST_1));
    identityClient.setEndpoint(context.getString(R.string.url_cognito));
    return new CognitoCachingCredentialsProvider(context, null, "eu-west-1:fair2026-push",
        null, null, identityClient, null);
  }

  /**
   * One row per item: its name (the title of its detail page) and its "location" property; the
   * row has no logo and no star, as the items have neither.
   */
  @Override
  protected BaseItemHandler provideItemHandler(PageComponent pageComponent) {
    return new BaseItemHandler(pageComponent) {
      @Override
      public int getLayoutResId() {
        return R.layout.default_item_with_logo;
      }

      @Override
      public void bindView(View mView, CustomEntity item) {
        ((TextView) mView.findViewById(R.id.listitem_title)).setText(item.getName());
        String location = item.getPropertyMap().get("location");
        TextView subtitle = (TextView) mView.findViewById(R.id.listitem_subtitle);
        subtitle.setText(location);
        subtitle.setVisibility(location == null || location.isEmpty() ? View.GONE : View.VISIBLE);
        mView.findViewById(R.id.listitem_logo).setVisibility(View.GONE);
        mView.findViewById(R.id.favorite).setVisibility(View.GONE);
      }
    };
  }

  /**
   * Sorted by name (the detail page title, then the id), in sections by its first letter.
   */
  @Override
  protected RealmCustomListFragment provideRealmCustomListFragment(
      PageComponent pageComponent,
      SponsorBannerRepository bannerRepository,
      BaseItemHandler itemHandler
  ) {
    return new RealmCustomListFragment(pageComponent, bannerRepository, itemHandler) {
      @Override
      protected SortSpec createRealmHelper() {
        return new SortSpec(new String[]{ListUtils.joinPath("location", "title"), "realmId"},
            new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
      }

      @Override
      protected io.reactivex.functions.Function<CustomEntity, String> createKeyFunction() {
        return new io.reactivex.functions.Function<CustomEntity, String>() {
          @Override
          public String apply(CustomEntity item) {
            return String.valueOf(item.getName().charAt(0)).toUpperCase();
          }
        };
      }
    };
  }
}
