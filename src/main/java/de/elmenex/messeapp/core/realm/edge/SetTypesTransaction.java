/*
 * Stores a set of content types on a node by encoding it with ContentType.toFlags into the
 * persisted dataSources int. It runs through NodeRepository.setTypes, so a managed node is changed
 * inside a transaction.
 */
package de.elmenex.messeapp.core.realm.edge;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetTypesTransaction implements Realm.Transaction
{

	private final Node node;
	private final EnumSet types;

	private SetTypesTransaction(Node node, EnumSet types)
	{
		this.node = node;
		this.types = types;
	}

	public static Realm.Transaction create(Node node, EnumSet types)
	{
		return new SetTypesTransaction(node, types);
	}

	@Override
	public void execute(Realm realm)
	{
		node.dataSources = ContentType.toFlags(types);
	}
}
