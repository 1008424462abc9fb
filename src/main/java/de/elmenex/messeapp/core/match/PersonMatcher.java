/*
 * Receives match results from the match communication. Loaded companies are written to Realm and
 * collected in matches, and loaded counts are stored. After either one, a ListRefreshEvent
 * carrying tag is posted on the default EventBus so the list for that tag can reload.
 */
package de.elmenex.messeapp.core.match;

import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;

import de.elmenex.common.data.repository.ContentType;

import de.elmenex.module.android.listengine.event.ListRefreshEvent;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;

/**
 * Only onPersonsLoaded and onCountsLoaded act; every other MatchListener callback does nothing.
 */
public class PersonMatcher
    implements MatchListener
{

    public Map<String, Integer> counts;
    /**
     * Never assigned in this class, so each refresh event carries whatever the caller stored here,
     * or null.
     */
    public String tag;
    /**
     * Replaced by a fresh list on every onPersonsLoaded, so it holds only the latest load.
     */
    public List<Company> matches;

    @Override
    public void onConnectionError(MatchCommunicator.Status status)
    {
    }

    @Override
    public void onPersonListUpdated(Company company, List<String> list)
    {
    }

    @Override
    public void onMatchesSynced(Map<Company, List<String>> map, boolean flag)
    {
    }

    @Override
    public void onProfileCreated(Company company)
    {
    }

    @Override
    public void onRegistrationError(MatchCommunicator.Status status)
    {
    }

    @Override
    public void onLoginError(MatchCommunicator.Status status)
    {
    }

    @Override
    public void onPersonsLoaded(Map<Company, List<String>> map)
    {
        matches = new ArrayList<>();
        Realm realm = AppContext.getInstance().getRealm();
        CompanyRepository personRepository = CompanyRepository.builder().realm(realm).contentType(ContentType.MATCH).build();
        // The repository and Realm are closed even if the transaction throws. In that case the
        // exception propagates and no refresh event is posted.
        try {
            realm.executeTransaction(MatchTransaction.create(this, map, personRepository));
        } finally {
            personRepository.close();
            realm.close();
        }
        EventBus.getDefault().post(new ListRefreshEvent(tag));
        Log.i("MatchMatch", "persons ok");
    }

    @SneakyThrows
    final void addTags(Realm realm, Company company, List<String> list)
    {
        try (CategoryManager categoryManager = CategoryManager.builder().realm(realm).build()) {
            // blockingGet collects on this thread, so all lookups finish before the manager
            // closes. The found categories are appended to the company's existing ones.
            company.getCategories().addAll((Collection) io.reactivex.Observable.fromIterable(list).map(LookupFunction.create(categoryManager)).toList().blockingGet());
        }
    }

    @Override
    public void onCountsLoaded(Map<String, Integer> map)
    {
        // The map is kept as given and replaces any earlier counts.
        counts = map;
        EventBus.getDefault().post(new ListRefreshEvent(tag));
        Log.i("MatchMatch", "counts ok");
    }
}
