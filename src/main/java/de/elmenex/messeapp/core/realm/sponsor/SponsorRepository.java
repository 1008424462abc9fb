/*
 * Keeps stored sponsors in step with one data source. Confirmed sponsors get the source's flag,
 * and unconfirmed sponsors lose it and are deleted once they carry no source. Sponsors lacking a
 * place or image can also be removed. Each write runs a small Realm.Transaction inside the
 * caller's open transaction if there is one, otherwise in its own. The transaction classes call
 * back into removeType, getTypes, applyConfirmation and dataSource on the same Realm, so their
 * nested writes join that transaction.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class SponsorRepository implements Repository
{

	/**
	 * Opened by build() when the builder was given none; ownsRealm then records that close() must
	 * close it.
	 */
	private Realm realm;
	private boolean ownsRealm;

	// data source handling

	ContentType dataSource;


	/* constructors */

	private SponsorRepository()
	{
		// hidden constructor
	}

	public static SponsorRepositoryBuilder builder()
	{
		return new SponsorRepositoryBuilder();
	}


	@Override
	public void close()
	{
		// A Realm supplied to the builder is left open for whoever passed it in.
		if(ownsRealm){
			realm.close();
		}
	}


	// open sponsor related methods

	private void addType(Sponsor sponsor, ContentType type){
		if(sponsor == null || type == null){
			return;
		}

		// The flags are decoded to a set, the type is added, and the set is written back through
		// setTypes.
		final EnumSet<ContentType> types = getTypes(sponsor);
		types.add(type);
		setTypes(sponsor, types);
	}

	public void removeInvalidSponsors()
	{
		final Realm.Transaction transaction = RemoveInvalidSponsorsTransaction.getInstance();
		// Realm cannot nest transactions, so when one is already open the deletion joins it and
		// commits with it.
		if(realm.isInTransaction()){
			transaction.execute(realm);
		}else {
			realm.executeTransaction(transaction);
		}
	}

	public EnumSet<ContentType> getTypes(final Sponsor sponsor)
	{
		return ContentType.fromFlags(sponsor.dataSources);
	}

	public List<Sponsor> handleUnconfirmedSponsors()
	{
		return handleUnconfirmedData(realm.where(Sponsor.class));
	}

    public List<Sponsor> handleUnconfirmedData(RealmQuery<Sponsor> query)
	{
		// With a null source, removeType would skip every sponsor and the purge would drop only
		// sponsors that already have no type.
		if(dataSource == null){
			throw new DataException("handleUnconfirmedData needs a data source");
		}

		final List<Sponsor> unconfirmedCandidates = new ArrayList<>();
		final Realm.Transaction transaction = HandleUnconfirmedSponsorsTransaction.create(this, query, unconfirmedCandidates);
		if(realm.isInTransaction()){
			transaction.execute(realm);
		}else {
			realm.executeTransaction(transaction);
		}

		// Detached copies of the sponsors deleted; empty when none were removed.
		return unconfirmedCandidates;
	}

	public void confirmSponsors(Collection<Sponsor> entities)
	{
		// A null collection is ignored; an empty one runs a transaction that writes nothing.
		if(entities == null){
			return;
		}

		final Realm.Transaction transaction = ConfirmSponsorsTransaction.create(this, entities);
		if(realm.isInTransaction()){
			transaction.execute(realm);
		}else {
			realm.executeTransaction(transaction);
		}
	}

	final void applyConfirmation(Collection<Sponsor> sponsors)
	{
		// add current type and set confirmed for every given sponsor
		for (Sponsor sponsor: sponsors) {
			// Each confirmed sponsor must end with at least one type. When the repository has no
			// source, the sponsor must bring its own. The throw can come after earlier sponsors
			// were already changed.
			if(dataSource == null && getTypes(sponsor).isEmpty()){
				throw new DataException("there is no data source specified for the given Sponsor: " + sponsor.getId());
			}
			addType(sponsor, dataSource);
			sponsor.confirmed = true;
		}
	}

    final void removeType(Sponsor sponsor, ContentType type)
	{
		if(sponsor == null || type == null){
			return;
		}

		final EnumSet<ContentType> types = getTypes(sponsor);
		types.remove(type);
		setTypes(sponsor, types);
	}

	public void setConfirmed(boolean confirmed)
	{
		setConfirmedFor(confirmed, realm.where(Sponsor.class));
	}

	public void setConfirmedFor(boolean confirmed, RealmQuery<Sponsor> query)
	{
		final Realm.Transaction transaction = SetSponsorsConfirmedTransaction.create(this, query, confirmed);
		if(realm.isInTransaction()){
			transaction.execute(realm);
		}else {
			realm.executeTransaction(transaction);
		}
	}

	public void setTypes(final Sponsor sponsor, EnumSet<ContentType> types)
	{
		final Realm.Transaction transaction = SetSponsorTypesTransaction.create(sponsor, types);
		if(realm.isInTransaction()){
			transaction.execute(realm);
		}else {
			realm.executeTransaction(transaction);
		}
	}

	public static final class SponsorRepositoryBuilder implements RepositoryBuilder
	{

		/**
		 * build() returns this one instance every time, so setters called afterwards still change
		 * it.
		 */
		private SponsorRepository repository = new SponsorRepository();

		private SponsorRepositoryBuilder()
		{
			// hidden constructor
		}

		public SponsorRepositoryBuilder realm(Realm realm)
		{
			repository.realm = realm;
			return this;
		}

		public SponsorRepositoryBuilder contentType(ContentType dataSource)
		{
			repository.dataSource = dataSource;
			return this;
		}

		public SponsorRepository build()
		{
			if(repository.realm == null){
				// Opening the Realm here makes the repository its owner, which close() checks.
				repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
				repository.ownsRealm = true;
			}
			return repository;
		}


		@Override
		public RepositoryBuilder realm(Object context)
		{
			// Throws ClassCastException when the context is not a Realm.
			return this.realm((Realm) context);
		}

		public Repository buildRepository()
		{
			return this.build();
		}
	}
}
