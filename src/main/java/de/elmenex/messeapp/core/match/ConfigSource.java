/*
 * Keeps the user's match profile on this device and drives the dialogs that register, verify and
 * switch it on. A cached instance is fetched from the app component and subscribed to the event
 * bus; a topic switch drops it, and a successful MATCH_PROFILE activity result triggers a profile
 * update. activate() and requestActivation() store a MatchUpdateListener, then either show the
 * email, choose or token dialog or call MatchCommunicator. The dialog buttons and the
 * MatchListener callbacks lead back into this object, where notifyListener() reports the outcome
 * once and clears the stored listener. Profile reads use the Realm of the current activity, while
 * writes open the default Realm for each transaction and close it afterwards.
 */
package de.elmenex.messeapp.core.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedEvent;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.match.MatchCommunicator.Status;
import de.elmenex.messeapp.core.model.ActivityResult;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
import de.elmenex.messeapp.core.realm.updates.UserProfileRepository;
import de.elmenex.messeapp.core.request.ActivityRequestCode;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.core.event.TopicSwitchedEvent;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This Manager handles the events to activate the matching user profile or access it on demand.
 */
public class ConfigSource implements MatchListener {

    public static String PROFILE_UPDATED_ACTION = "matchProfileUpdated";

    /**
     * Receives the single outcome of an activation or match request; it is stored in the listener
     * field and answered through notifyListener(), except where requestActivation() answers it
     * directly.
     */
    public interface MatchUpdateListener {
        void onResult(boolean success);
    }

    /**
     * Package-private: setActivation() sets it to null from inside its transaction, so the next
     * getInstance() fetches and registers a fresh object.
     */
    static ConfigSource instance;

    /**
     * Fetches from the app component only while nothing is cached; later calls return the same
     * object until release() or setActivation() clears the field.
     */
    public static ConfigSource getInstance() {
        if (null == instance) {
            instance = AppContext.getAppComponent().getSessionStore();
            // Subscribed while cached, so topic switches and MATCH_PROFILE results reach it;
            // release() unsubscribes again.
            if (!EventBus.getDefault().isRegistered(instance)) {
                EventBus.getDefault().register(instance);
            }
        }
        return instance;
    }

    public static void release() {
        // isRegistered() keeps unregister() from being called for an object the bus does not hold.
        if (EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().unregister(instance);
        }
        instance = null;
    }

    @Subscribe
    public void onTopicSwitchedEvent(TopicSwitchedEvent event) {
        // Unregisters and drops the cached object, so after a topic switch the next getInstance()
        // starts from a newly fetched one.
        release();
    }

    @Subscribe
    public void onOnActivityResultEvent(ActivityResult activityResult) {
        // Results for other request codes, and MATCH_PROFILE results other than RESULT_OK such as
        // a cancel, are ignored.
        if (activityResult.requestCode == ActivityRequestCode.MATCH_PROFILE) {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                MatchCommunicator.updateMatchProfile();
            }
        }
    }

    /**
     * State last asked for in activate(); onProfileCreated() copies it into the new profile's
     * active flag.
     */
    boolean activated;
    /**
     * Pending callback, written by activate() and requestActivation() and consumed by
     * notifyListener().
     */
    MatchUpdateListener listener;

    public boolean hasProfile() {
        // Like every profile check here, this rereads getProfile(), so it returns false while no
        // activity is registered.
        return null != getProfile();
    }

    public boolean hasValidProfile() {
        final UserProfile profile = getProfile();
        return isValid(profile);
    }

    private boolean isValid(UserProfile profile) {
        // A profile counts as valid only when it exists and has an email; verification is checked
        // separately in isActivated().
        return null != profile && null != profile.getEmail();
    }

    public boolean isActivated() {
        final UserProfile profile = getProfile();
        // Example: a profile with an email that is not verified gives false here, which makes
        // activate() show the choose dialog.
        return isValid(profile) && profile.isVerified();
    }

    /**
     * The match profile is active when it is activated and its match switch is on.
     */
    public boolean isProfileActive() {
        final UserProfile profile = getProfile();
        // isActivated() is evaluated first, so getMatchActive() is only read on a non-null
        // profile.
        return isActivated() && profile.getMatchActive();
    }

    /**
     * Only enabled categories take part in matching.
     */
    static boolean isActive(Category category) {
        return category.isEnabled();
    }

    public UserProfile getProfile() {
        BaseActivity currentActivity = AppContext.getAppComponent().getActivityRegistry();
        // Returns null when no activity is registered; otherwise the first UserProfile found in
        // that activity's Realm.
        return null == currentActivity ? null : currentActivity.getRealm().where(UserProfile.class).findFirst();
    }

    /**
     * Called from the delete-profile dialog: does nothing when there is no profile. Otherwise it
     * sets the match switch, pushes it to the server, deletes person and profile from this device
     * and clears the cached instance.
     */
    public void setActivation(final boolean active) {
        final UserProfile profile = getProfile();
        if (null != profile) {
            Realm realm = AppContext.getAppComponent().getDefaultRealm();
            try {
                realm.executeTransaction(realm1 -> {
                    profile.setActive(active);
                    // the push reads a detached copy: the stored profile is deleted below before
                    // a background task could read it
                    final UserProfile pushed = realm1.copyFromRealm(profile);
                    android.os.AsyncTask.execute(() -> MatchCommunicator.updateProfile(pushed));

                    // The person goes first: once the profile itself is deleted, its getPerson()
                    // link can no longer be read.
                    profile.getPerson().deleteFromRealm();
                    profile.deleteFromRealm();
                    instance = null;
                });
            } finally {
                if (null != realm) {
                    // Closing in finally releases this Realm instance even when
                    // executeTransaction() cancels the transaction and rethrows.
                    realm.close();
                }
            }
        }
    }

    public void activate(final boolean active, final MatchUpdateListener listener) {
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            // The decision runs inside a default-Realm write transaction, which
            // profile.setActive() in the last branch needs; the dialog branches only post UI work
            // and leave the listener stored for a dialog button or a MatchListener callback to
            // answer.
            realm.executeTransaction(realm1 -> {
                this.listener = listener;
                this.activated = active;

                // Logged before any check, so each call is tracked even when it ends in a dialog.
                logActivation(active);
                final UserProfile profile = getProfile();
                // No profile, or one without a user id, means nothing is registered yet, so
                // registration starts from an empty email dialog.
                if (null == profile || null == profile.getUserId()) {
                    showEmailDialog(null);
                } else if (!isActivated()) {
                    // The profile exists but is not verified (no email yet, or no longer), so the
                    // user chooses between entering a code and entering an email.
                    showChooseMailCodeDialog();
                } else {
                    profile.setActive(active);
                    MatchCommunicator.updateMatchProfile();
                    // Reports through notifyListener(), so the stored listener is cleared.
                    notifyListener(true);
                }
            });
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }

    public void requestActivation(MatchUpdateListener listener) {
        this.listener = listener;
        // Without a profile the listener is answered right away with false; this path calls
        // onResult() directly, not through notifyListener(), so the listener field keeps the
        // stored value.
        if (getProfile() == null) {
            Log.i("MatchWorker", "match nicht aktiviert");
            listener.onResult(false);
        } else {
            // The fetch reports back through this object's MatchListener methods, such as
            // onMatchesSynced(), which then answers the stored listener.
            MatchCommunicator.fetchMatchingPersons(this);
        }
    }

    final void showChooseMailCodeDialog() {
        final BaseActivity activity = AppContext.getAppComponent().getActivityRegistry();
        // Does nothing without a registered activity. The profile is read on the calling thread
        // before posting, and the email button prefills the email dialog with the address of the
        // profile's person.
        if (null != activity) {
            final UserProfile profile = getProfile();
            activity.runOnUiThread(() -> {
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.match_choose_mail_code_dialog)
                        .setPositiveButton(AppUtils.getString(R.string.match_code), ConfirmClickListener.create(this))
                        .setNegativeButton(AppUtils.getString(R.string.pr_email), (dialog, which) -> showEmailDialog(profile.getPerson().getEmail()))
                        .show();
            });
        }
    }

    private void logActivation(boolean active) {
        // Activation is tracked as a LOGIN event and deactivation as LOGOUT, each with an empty
        // label and the value 0.
        if (active) {
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.LOGIN, "matchProfile_activate", "", 0L);
        } else {
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.LOGOUT, "matchProfile_deactivate", "", 0L);
        }
    }

    @SuppressLint("InflateParams")
    protected void showEmailDialog(final String email) {
        final BaseActivity activity = AppContext.getAppComponent().getActivityRegistry();
        // A null email gives an empty field; the dialog is built on the UI thread by the runnable
        // from CallbackRunnable, and without a registered activity nothing is shown.
        if (null != activity) {
            activity.runOnUiThread(CallbackRunnable.create(this, activity, email));
        }
    }

    /**
     * Runs on the UI thread: the email dialog of the given source.
     */
    @SuppressLint("InflateParams")
    static void notifyActivity(final ConfigSource source, final BaseActivity activity, final String email) {
        View view = activity.getLayoutInflater().inflate(R.layout.match_dialog_email, null);
        EditText input = (EditText) view.findViewById(R.id.inputEmail);
        // A null email leaves the field empty, as for a first registration from activate().
        if (null != email) {
            input.setText(email);
        }
        // OK passes the typed text on to registration; Cancel answers the pending listener with
        // false.
        new AlertDialog.Builder(activity)
                .setTitle(AppUtils.getString(R.string.match_activate_dialog_title))
                .setView(view)
                .setPositiveButton(AppUtils.getString(R.string.dialog_ok), EmailConfirmListener.create(source, input))
                .setNegativeButton(AppUtils.getString(R.string.dialog_cancel), EmailCancelListener.create(source))
                .show();
    }

    /**
     * The code button of the choose dialog leads to the token dialog.
     */
    static void onConfirmClick(final ConfigSource source, final DialogInterface dialog, final int which) {
        source.showTokenDialog();
    }

    protected void notifyListener(boolean result) {
        // The field is cleared before the callback runs, so a listener stored again from within
        // onResult() is kept, and a second call without a new listener does nothing.
        if (null != listener) {
            final MatchUpdateListener l = listener;
            listener = null;
            l.onResult(result);
        }
    }

    @SuppressLint("InflateParams")
    final void showTokenDialog() {
        final BaseActivity activity = AppContext.getAppComponent().getActivityRegistry();
        // Same pattern as showEmailDialog(): nothing happens without a registered activity, and
        // the dialog is posted to the UI thread through ViewRunnable.
        if (null != activity) {
            activity.runOnUiThread(ViewRunnable.create(this, activity));
        }
    }

    /**
     * Runs on the UI thread: the token dialog of the given source.
     */
    @SuppressLint("InflateParams")
    static void refreshActivity(final ConfigSource source, final BaseActivity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.match_dialog_token, null);
        EditText input = (EditText) view.findViewById(R.id.inputToken);
        // OK passes the entered code on to confirmation; Later only answers the pending listener
        // with false.
        new AlertDialog.Builder(activity)
                .setTitle(AppUtils.getString(R.string.match_code))
                .setView(view)
                .setPositiveButton(AppUtils.getString(R.string.dialog_ok), TokenConfirmListener.create(source, input))
                .setNegativeButton(AppUtils.getString(R.string.dialog_later), TokenLaterListener.create(source))
                .show();
    }

    /**
     * These three callbacks do nothing here, so connection errors, counts and loaded persons never
     * answer a pending listener.
     */
    @Override
    public void onConnectionError(Status msg) {
    }

    @Override
    public void onCountsLoaded(Map<String, Integer> result) {
    }

    @Override
    public void onPersonsLoaded(final Map<Company, List<String>> result) {
    }

    /**
     * Order matters. Every Company outside the user content realm's persons and the profile person
     * is first marked unconfirmed. Only the companies in the result are then re-confirmed.
     */
    @Override
    public void onMatchesSynced(Map<Company, List<String>> result, final boolean success) {
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            // The transaction body is persistMap(); the listener is answered from inside it,
            // before the default Realm is closed.
            realm.executeTransaction(MapTransaction.create(this, result, success));
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }

    /**
     * The write transaction of onMatchesSynced.
     */
    static void persistMap(final ConfigSource source, final Map<Company, List<String>> result, final boolean success, final Realm transactionRealm) {
        final UserProfile profile = source.getProfile();
        // The repository works on the transaction Realm with MATCH content, so its changes commit
        // with the rest of this transaction.
        CompanyRepository repository = CompanyRepository.builder().contentType(ContentType.MATCH).realm(transactionRealm).build();
        // The user content Realm is opened only to read the ids of the user's own persons and is
        // closed right after.
        Realm contentRealm = AppContext.getAppComponent().getUserContentRealm();
        try {
            // own persons and the profile person are excluded
            List<String> ids = RealmCategoryHelper.getRealmIds(contentRealm, UserContentType.PERSON);
            ids.add(profile.getPerson().getId());
            // Example: own person ids a and b plus profile person p give the list [a, b, p], and
            // every Company whose realmId is none of those three is set unconfirmed.
            repository.setConfirmed(false,
                    transactionRealm.where(Company.class).not()
                            .in("realmId", ids.toArray(new String[ids.size()])));
        } finally {
            if (null != contentRealm) {
                contentRealm.close();
            }
        }
        // Each synced company is confirmed again, and marked complete only when the sync reported
        // success; upsert() returns the stored company, whose categories then get the match ids.
        for (Company person : result.keySet()) {
            person.setConfirmed(true);
            person.setComplete(success);
            source.updatePersonList(transactionRealm, repository.upsert(person), result.get(person));
        }
        // Called only after the loop, once the companies in result are confirmed again.
        repository.handleAllUnconfirmedData();
        repository.close();
        // The listener gets true even when success is false; success only sets each company's
        // complete flag.
        source.notifyListener(true);
    }

    final void updatePersonList(final Realm realm, final Company person, final List<String> result) {
        Realm.Transaction transaction = ListTransaction.create(result, person);
        // Joins an open transaction when there is one, because Realm does not allow nested
        // transactions; persistMap() calls this inside its transaction and onPersonListUpdated()
        // outside one.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * The write transaction of updatePersonList: adds the MATCH categories with the given ids to
     * the person's interests, and binds them to the person's id, where the Interests block of the
     * person's page reads them.
     */
    static void persistList(final List<String> result, final Company person, final Realm transactionRealm) {
        CategoryManager repository = CategoryManager.builder().realm(transactionRealm).build();
        CategoryBindingManager bindings = CategoryBindingManager.builder().contentType(ContentType.MATCH).realm(transactionRealm).build();
        try {
            for (String id : result) {
                // Ids with no category of type MATCH are skipped, leaving no link and no binding
                // for them.
                Category item = repository.findCategory(id, candidate -> candidate.getType() == CategoryType.MATCH);
                if (null != item) {
                    person.getCategories().add(item);
                    CategoryBinding binding = new CategoryBinding();
                    binding.setCategory(item);
                    binding.setEntityId(person.getId());
                    // One binding is saved per category found, each in its own call.
                    bindings.saveBindings(Collections.singleton(binding));
                }
            }
        } finally {
            if (null != repository) {
                repository.close();
            }
        }
    }

    @Override
    public void onProfileCreated(final Company person) {
        // Set before saving, so the stored person carries the flag.
        person.isUserGenerated = true;
        final UserProfile profile = new UserProfile();
        // The profile's user id is the created person's id, which activate() later checks to tell
        // a registered profile from none.
        profile.setUserId(person.getId());
        profile.setActive(activated);
        profile.setPerson(person);
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            CompanyRepository repository = CompanyRepository.builder().contentType(ContentType.MATCH).realm(realm).build();
            UserProfileRepository profileRepository = UserProfileRepository.builder().contentType(ContentType.MATCH).realm(realm).build();
            repository.save(person);
            profileRepository.save(profile);
            repository.close();
            profileRepository.close();
        } finally {
            if (null != realm) {
                realm.close();
            }
        }

        // Shown only after both saves; the pending listener stays stored until a token dialog
        // button or a later callback answers it.
        showTokenDialog();
    }

    @Override
    public void onPersonListUpdated(final Company person, final List<String> result) {
        // Both flags are set on the incoming object before upsert(), so the stored company takes
        // them over.
        person.setConfirmed(true);
        person.isUserGenerated = true;

        // Sets lastFavSyncTimestamp to 0 before the favourites sync is scheduled with a delay of 0
        // below.
        AppUtils.getPreferences().edit().putLong("lastFavSyncTimestamp", 0L).apply();

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            CompanyRepository repository = CompanyRepository.builder().contentType(ContentType.MATCH).realm(realm).build();
            // upsert() returns the stored company, which updatePersonList() then fills in a
            // transaction of its own, since this Realm has none open.
            final Company existing = repository.upsert(person);
            updatePersonList(realm, existing, result);

            AppContext.getAppComponent().getFavoritesStore().scheduleSyncAfter(0);

            repository.close();
            notifyListener(true);
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }

    @Override
    public void onRegistrationError(Status error) {
        // Only MATCH_REGISTRATION_NOT_ALLOWED ends the flow, with a notice whose OK answers false;
        // any other status reopens the empty email dialog and keeps the listener stored.
        if (error == Status.MATCH_REGISTRATION_NOT_ALLOWED) {
            final BaseActivity activity = AppContext.getAppComponent().getActivityRegistry();
            if (null != activity) {
                activity.runOnUiThread(() -> {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.match_registration_not_allowed_title)
                            .setMessage(R.string.match_registration_not_allowed_message)
                            .setIconAttribute(android.R.attr.alertDialogIcon)
                            .setNeutralButton(android.R.string.ok, (dialog, which) -> notifyListener(false))
                            .show();
                });
            }
        } else {
            showEmailDialog(null);
        }
    }

    @Override
    public void onLoginError(Status error) {
        // A failed login answers the pending listener with false and shows no dialog.
        notifyListener(false);
    }
}
