/*
 * Shows a web page in a WebView, taken either from the "url" argument or from the news item found
 * by "rssNewsItemId" through NewsItemRepository. Entries of the "extraParams" bundle are appended
 * as a query string, and user credentials embedded in the URL are passed to AuthWebViewClient and
 * cut out of the logged URL. The options menu adds a favorite toggle for news items when offline
 * use is allowed, plus a share action. The favorite toggle writes a ContactEntry into the item's
 * cache record inside a Realm transaction. The repository is built in onCreateView and closed in
 * onDestroyView, so its use is limited to the time the view exists.
 */
package de.elmenex.messeapp.core.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.AuthWebViewClient;

import io.realm.Realm;

import java.util.Date;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SetJavaScriptEnabled")
public class NewsDetailFragment extends BaseFragment {

    protected WebView webView;
    private String url;
    private String pageTitle;
    protected boolean showShareButton;

    NewsItemRepository repository;
    EventRecord newsItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        super.onCreateView(inflater, parent, bundle);

        View view = inflater.inflate(R.layout.infopage, parent, false);

        Bundle args = getArguments();
        url = args.getString("url");

        pageTitle = args.getString("pi_pageTitle");
        // Uses both of the activity's realms. onDestroyView closes it again.
        repository = NewsItemRepository.builder()
                .secondaryRealm(activity.getSecondaryRealm())
                .realm(activity.getRealm())
                .build();

        String newsItemId = args.getString("rssNewsItemId");
        // A news item takes precedence over the url argument. Its URL is also written back into
        // the arguments under "url".
        if (newsItemId != null) {
            newsItem = repository.findItem(newsItemId);
            args.putString("url", newsItem.getUrl());
        }

        showShareButton = args.getBoolean("showShareButton");

        // A null bundle gives "", so the URL is loaded unchanged.
        String extraParams = buildExtraParams(args.getBundle("extraParams"));

        webView = (WebView) view.findViewById(R.id.webview);
        // The client and settings are set up before loadUrl so that they apply to the first page
        // load.
        setupWebView(view);
        if (newsItem != null) {
            webView.loadUrl(newsItem.getUrl() + extraParams);
            Log.i("web view", (newsItem.getUrl() + extraParams).replaceFirst("://[^/@]+@", "://"));
        } else {
            // Only this branch stores the extended URL in the field, and shareItem shares it when
            // there is no news item.
            url = url + extraParams;
            webView.loadUrl(url);
            // credentials in the url are not logged
            Log.i("web view", url.replaceFirst("://[^/@]+@", "://"));
        }

        // The menu depends on newsItem and showShareButton, which are known only now, so it is
        // rebuilt.
        getActivity().invalidateOptionsMenu();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        repository.close();
    }

    /**
     * add parameters as query parameters to the url
     */
    private String buildExtraParams(Bundle extraParams) {
        if (extraParams == null) {
            return "";
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append("?");

        Set<String> keys = extraParams.keySet();
        for (String key : keys) {
            buffer.append(key);
            buffer.append("=");
            buffer.append(extraParams.getString(key));
            buffer.append("&");
        }

        // remove last &
        return buffer.substring(0, buffer.length() - 1);
    }

    protected void setupWebView(View view) {
        /* Credentials, if present, are parsed from URL */
        String[] authCredentials = parseCredentials(url);
        String username = authCredentials == null ? null : authCredentials[0];
        // A userinfo without ':' splits into one part, so the password is null. Beyond the first
        // two parts, the rest is ignored.
        String password = authCredentials == null || authCredentials.length < 2 ? null : authCredentials[1];
        AuthWebViewClient client = new AuthWebViewClient(view.getContext(), username, password);

        // The shared setup runs first, so the client and settings assigned after it are the ones
        // in effect.
        AppUtils.setupWebView(webView, null);
        webView.setWebViewClient(client);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private String[] parseCredentials(String url) {
        if (url != null) {
            Pattern credentialPattern = Pattern.compile("\\w+://([^/@]+)@.*");
            Matcher m = credentialPattern.matcher(url);
            if (m.find()) {
                return m.group(1).split(":");
            }
        }

        return null;
    }

    @Override
    protected String getTitleText() {
        return pageTitle;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The favorite toggle appears only for news items and only when the current AppConfig
        // allows offline use. Its checked state is taken from the cache entry's isPending().
        if (newsItem != null && AppConfig.getCurrent().allowOffline) {
            inflater.inflate(R.menu.favorite_toggle, menu);
            final MenuItem item = menu.findItem(R.id.action_toggle_favorite);
            RelationRecord entry = repository.getCacheEntry(newsItem);
            item.setChecked(entry.isPending());
            if (item.isChecked()) {
                item.setIcon(R.drawable.ic_action_favorites_selected);
                item.setTitle(R.string.btn_favorite_delete);
            } else {
                item.setIcon(R.drawable.ic_action_favorites_unselected);
                item.setTitle(R.string.btn_favorite_add);
            }
        }

        if (showShareButton) {
            inflater.inflate(R.menu.share, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean ret = true;

        int id = item.getItemId();
        if (id == R.id.menu_item_share) {
            shareItem();
        } else if (id == R.id.action_toggle_favorite) {
            // The toggle runs inside a write transaction on the activity's realm, because
            // setRelation writes to a Realm object.
            activity.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    boolean pending;
                    // The check state is flipped first, and the branch below then follows the new
                    // state to pick the icon, title, analytics event and pending flag.
                    item.setChecked(!item.isChecked());
                    RelationRecord record = repository.getCacheEntry(newsItem);
                    long time = new Date().getTime();
                    if (item.isChecked()) {
                        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_ADD, "newsDetails_navibarButtonFavorite", "news_" + newsItem.getUrl(), 0);
                        pending = false;
                        item.setIcon(R.drawable.ic_action_favorites_selected);
                        item.setTitle(R.string.btn_favorite_delete);
                    } else {
                        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_REMOVE, "newsDetails_navibarButtonFavorite", "news_" + newsItem.getUrl(), 0);
                        pending = true;
                        item.setIcon(R.drawable.ic_action_favorites_unselected);
                        item.setTitle(R.string.btn_favorite_add);
                    }
                    // Replaces the relation with a new ContactEntry that holds the current time in
                    // milliseconds and the flag chosen above.
                    record.setRelation(new ContactEntry(time, pending));
                }
            });
        } else {
            // Unhandled ids go to the superclass and return its result. The two handled ids return
            // true.
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    protected void shareItem() {
        MailComposer mailComposer = new MailComposer();
        // Without a news item only the URL is shared, including any extra parameters. With one,
        // "#newstitle" and "#newsurl" are filled into the subject and text templates, and a null
        // URL becomes "".
        if (newsItem == null) {
            mailComposer.setText(url);
        } else {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIAL_MEDIA_POST, "news", "news_" + newsItem.getUrl(), 0);
            String subject = AppUtils.getString(R.string.recommendation_mail_default_subject_news)
                    .replace("#newstitle", newsItem.getTitle());
            String text = AppUtils.getString(R.string.recommendation_mail_default_text_news)
                    .replace("#newstitle", newsItem.getTitle())
                    .replace("#newsurl", newsItem.getUrl() == null ? "" : newsItem.getUrl());
            mailComposer.setSubject(subject);
            mailComposer.setText(text);
        }
        mailComposer.share();
    }
}
