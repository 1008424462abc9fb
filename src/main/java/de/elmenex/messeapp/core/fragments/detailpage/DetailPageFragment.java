/*
 * Hosts the detail page for one Realm entity whose builder sits at the top of PageBackStack when
 * onCreate runs. onCreateView registers on the EventBus, has the builder populate the page's
 * blocks, and starts the sponsor banner engine that onStart, onStop and onDestroyView then drive.
 * Other components are reached only through bus posts: CountHolder after the first layout,
 * AuthToken after the contact picker, ServiceHolder after the calendar, ClientHolder on share. A
 * received ScrollToPositionEvent scrolls the page. onDestroyView undoes the setup.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBuilder;
import de.elmenex.messeapp.core.model.AuthToken;
import de.elmenex.messeapp.core.model.ClientHolder;
import de.elmenex.messeapp.core.model.CountHolder;
import de.elmenex.messeapp.core.model.ScrollToPositionEvent;
import de.elmenex.messeapp.core.model.ServiceHolder;
import de.elmenex.messeapp.core.request.ActivityRequestCode;
import de.elmenex.messeapp.core.tools.FeatureToggles;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;

import io.realm.RealmObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailPageFragment<T extends RealmObject & Identifiable> extends BaseFragment
        implements ViewTreeObserver.OnGlobalLayoutListener {

    private T entity;

    private DetailPageBuilder<T> pageItem;

    /**
     * Package-private so ScrollToPositionRunnable can scroll it directly.
     */
    ScrollView scrollView;

    private BannerManager bannerEngine;

    /**
     * Value of the "scrollToNewsEntryOrd" argument; -1 means no scroll was requested.
     */
    private int scrollToPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The page must be pushed onto PageBackStack before this fragment is created, otherwise
        // creation fails with IllegalStateException.
        PageItem topPageItem = PageBackStack.peek();
        if (!(topPageItem instanceof DetailPageBase)) {
            throw new java.lang.IllegalStateException("The topmost page item is not a "
                    + DetailPageBase.class.getSimpleName());
        }
        pageItem = (DetailPageBuilder<T>) topPageItem.getComponent().getDataSource();
        entity = pageItem.getItem();

        // A missing argument keeps the -1 default, so onGlobalLayout posts no CountHolder.
        scrollToPosition = getArguments().getInt("scrollToNewsEntryOrd", -1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.detail_page, container, false);

        // Paired with unregister in onDestroyView, so bus events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);

        scrollView = (ScrollView) view.findViewById(R.id.scrollViewExhibitorDetail);
        // onGlobalLayout removes this listener on its first call, so the CountHolder goes out
        // once, after the blocks have been laid out.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // On failure the page item is popped and the fragment removed, but the method carries on:
        // the banners are still set up and the view is still returned.
        try {
            initDetailBlocks(view);
        } catch (Exception e) {
            Log.e("DetailPage", "init detail block presenters failed", e);
            if (!PageBackStack.isEmpty()) {
                PageBackStack.pop();
            }
            AppContext.getInstance().getNavigator().removeFragment(this);
        }

        setUpSponsorBanners();

        return view;
    }

    private void setUpSponsorBanners(){
        BaseActivity ctx = AppContext.getInstance().getCurrentActivity();
        SponsorBannerRepository bannerRepository = AppContext.getInstance().getBannerRepository();

        String type = null;

        // Maps the detail type to the prefix of the banner place name. A type not listed leaves
        // type null, and string concatenation then writes "null" as the prefix.
        switch (pageItem.getDetailType()) {
            case EXHIBITOR:
                type = "organization";
                break;
            case PRODUCT:
                type = "product";
                break;
            case TRADEMARK:
                type = "trademark";
                break;
            case NEWS:
                type = "news";
                break;
            case EVENT:
                type = "event";
                break;
            case SUBEVENT:
                type = "date";
                break;
            case PERSON:
                type = "person";
                break;
        }

        String id = ((Identifiable) entity).getId();

        // bannerEngine is created here and used by onStart, onStop and onDestroyView, so those
        // rely on onCreateView having run.
        bannerEngine = BannerManager.newBuilder().setActivity(ctx).setBannerHandler(bannerRepository).build();

        // For example, a PRODUCT with id 42 asks for the place
        // "product_details_42_SponsorSplashscreen"; if none is found, nothing is shown.
        final BannerPlace splashBanner = bannerRepository.loadSplashBanner(type + "_details_" + id + "_" + "SponsorSplashscreen");
        if (splashBanner != null) bannerEngine.showPlace(splashBanner);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!getActivity().getIntent().hasExtra("favImport_uri")) {
        }
        bannerEngine.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timer and clears the views, undoing start so onStart can run it again.
        bannerEngine.stopTimer();
        bannerEngine.clearViews();
    }

    private void initDetailBlocks(View view) {
        DetailPageBuilder.BlockOrderVariant blockOrderVariant = DetailPageBuilder.BlockOrderVariant.DEFAULT;

        // The REORDER_EXHIBITOR_DETAILS_1 toggle switches the block order to CUSTOM; every other
        // case keeps DEFAULT.
        if (PageBackStack.featureToggles().hasValue(FeatureToggles.Toggle.REORDER_EXHIBITOR_DETAILS_1,
                FeatureToggles.Value.ON)) {
            blockOrderVariant = DetailPageBuilder.BlockOrderVariant.CUSTOM;
        }

        // allow to find all (optional) view blocks known by the detail page
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.llExhibitorDetail);
        pageItem.populate(mainLayout, blockOrderVariant);
    }

    @Override
    public void onGlobalLayout() {
        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if(scrollToPosition != -1){
            EventBus.getDefault().post(new CountHolder(scrollToPosition));
        }
    }

    @Subscribe
    public void onShouldScrollViewToPositionEvent(final ScrollToPositionEvent event) {
        // Posting to the scroll view's queue runs the scroll after pending layout work instead of
        // inside the bus callback.
        scrollView.post(ScrollToPositionRunnable.create(this, event));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ActivityRequestCode.ADD_CONTACT_REQUEST_CODE.code) {
            handleContactResult(resultCode, data);
        } else if (requestCode == ActivityRequestCode.CALENDAR_REQUEST_CODE.code) {
            // The calendar result only triggers injectMembers on the main looper 1000 ms later,
            // whatever the resultCode.
            new Handler(Looper.getMainLooper()).postDelayed(EntityEventRunnable.create(this), 1000);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * With no result data, an AuthToken with a null lookup key is posted. Otherwise the picked
     * contact's _ID becomes the key, and nothing is posted when the cursor has no row.
     */
    private void handleContactResult(int resultCode, Intent data) {
        String lookupKey = null;
        if (null == data) {
            EventBus.getDefault().post(new AuthToken((Identifiable) entity, lookupKey));
        } else {
            Uri contactData = data.getData();
            String[] projection = {ContactsContract.Contacts._ID};

            Cursor cursor = getActivity().getContentResolver().query(contactData, projection, null, null, null);
            if (cursor.moveToFirst()) {
                int idCol = cursor.getColumnIndex(ContactsContract.Contacts._ID);

                lookupKey = cursor.getString(idCol);
                Log.i("DetailPage", lookupKey);
                EventBus.getDefault().post(new AuthToken((Identifiable) entity, lookupKey));
            }
            cursor.close();
        }
    }

    /**
     * Package-private and final so EntityEventRunnable can call it after the calendar delay.
     */
    final void injectMembers() {
        EventBus.getDefault().post(new ServiceHolder((Identifiable) entity));
    }

    @Override
    public void onDestroyView() {
        // The banner engine is destroyed before super; the builder is disposed and the bus
        // registration dropped afterwards.
        bannerEngine.destroy();
        super.onDestroyView();
        pageItem.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The share item exists only when the app config enables showQrCode, so the share branch
        // below fires only then.
        if (AppConfig.getCurrent().showQrCode) {
            inflater.inflate(R.menu.share, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;

        if (item.getItemId() == R.id.menu_item_share) {
            // Share posts the entity in a ClientHolder and consumes the click; other items go to
            // the superclass.
            EventBus.getDefault().post(new ClientHolder((Identifiable) entity));
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    @Override
    protected String getTitleText() {
        Bundle arguments = getArguments();
        return arguments.getString("pi_pageTitle");
    }
}
