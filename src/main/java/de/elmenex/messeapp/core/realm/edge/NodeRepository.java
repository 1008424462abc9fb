/*
 * Keeps the stored nodes in step with one data source. Nodes delivered by that source get its flag
 * added and are marked confirmed. Nodes left unconfirmed lose the flag and are deleted once they
 * carry no source at all. Each write wraps its work in a small Realm.Transaction object and runs
 * it inside the caller's open transaction if there is one, otherwise in its own. The transaction
 * classes call back into removeType, getTypes, applyConfirmation and the dataSource field, so
 * those nested writes join the transaction already open on the same Realm.
 */
package de.elmenex.messeapp.core.realm.edge;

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

public final class NodeRepository implements Repository
{

	/**
	 * Used by every method. When the builder was given none, build() opens it and sets ownsRealm.
	 */
	private Realm realm;
	private boolean ownsRealm;

	// data source handling

	ContentType dataSource;


	/* constructors */

	private NodeRepository()
	{
		// hidden constructor
	}

	public static NodeRepositoryBuilder builder()
	{
		return new NodeRepositoryBuilder();
	}


	/**
	 * Only a Realm opened by build() is closed here; a Realm passed to the builder stays open for
	 * its owner.
	 */
	@Override
	public void close()
	{
		if (ownsRealm) {
			realm.close();
		}
	}


	// open type related methods

	private void addType(Node edge, ContentType type)
	{
		if(edge == null || type == null){
			return;
		}

		// Read, change, write back: the stored int is decoded to a set, the type is added, and
		// setTypes encodes and stores the result.
		final EnumSet<ContentType> types = getTypes(edge);
		types.add(type);
		setTypes(edge, types);
	}

	public EnumSet<ContentType> getTypes(final Node edge)
	{
		return ContentType.fromFlags(edge.dataSources);
	}

	public List<Node> handleUnconfirmedNodes()
	{
		return handleUnconfirmedData(realm.where(Node.class));
	}

	public List<Node> handleUnconfirmedData(RealmQuery<Node> query)
	{
		// Without a source, removeType returns early for every node, and the purge would only drop
		// nodes that already carry no type.
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}

		final List<Node> unconfirmedCandidates = new ArrayList<>();
		final Realm.Transaction transaction = UnconfirmedNodesTransaction.create(this,
				query,
				unconfirmedCandidates);
		// Realm cannot begin a transaction inside another one. When a transaction is already open,
		// including from inside the transaction classes, the work joins it and is committed with
		// it.
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}

		// Holds detached copies of the nodes that the transaction deleted; it is empty if none
		// were removed.
		return unconfirmedCandidates;
	}

	public void confirmNodes(Collection<Node> edges)
	{
		// A null collection is ignored; an empty one still runs a transaction that writes nothing.
		if (edges == null) {
			return;
		}

		final Realm.Transaction transaction = ConfirmNodesTransaction.create(this, edges);
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	final void applyConfirmation(Collection<Node> edges)
	{
		// add current type and set confirmed for every given edge
		for (Node edge : edges) {
			// A node may lack the repository's source only if it already names one, so each
			// confirmed node keeps at least one type. The exception can come mid-loop, after
			// earlier nodes were already changed.
			if (dataSource == null && getTypes(edge).isEmpty()) {
				throw new DataException("there is no data source specified for the given Node: " + edge.getId());
			}
			addType(edge, dataSource);
			edge.confirmed = true;
		}
	}

	final void removeType(Node edge, ContentType type)
	{
		if(edge == null || type == null){
			return;
		}

		final EnumSet<ContentType> types = getTypes(edge);
		types.remove(type);
		setTypes(edge, types);
	}

	public void setConfirmed(boolean confirmed)
	{
		setConfirmedFor(confirmed, realm.where(Node.class));
	}

	public void setConfirmedFor(boolean confirmed, RealmQuery<Node> query)
	{
		final Realm.Transaction transaction = SetConfirmedTransaction.create(this,
				query,
				confirmed);
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public void setTypes(final Node edge, EnumSet<ContentType> types)
	{
		final Realm.Transaction transaction = SetTypesTransaction.create(edge, types);
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	/**
	 * Each builder wraps one repository, and build() returns that same instance, so setters called
	 * after build() still change it.
	 */
	public static final class NodeRepositoryBuilder implements RepositoryBuilder
	{

		private NodeRepository repository = new NodeRepository();

		private NodeRepositoryBuilder()
		{
			// hidden constructor
		}

		public NodeRepositoryBuilder realm(Realm realm)
		{
			repository.realm = realm;
			return this;
		}

		public NodeRepositoryBuilder contentType(ContentType dataSource)
		{
			repository.dataSource = dataSource;
			return this;
		}

		public NodeRepository build()
		{
			if (repository.realm == null) {
				// A Realm opened here belongs to the repository, and ownsRealm lets close()
				// release it.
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
