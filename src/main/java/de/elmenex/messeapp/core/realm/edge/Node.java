package de.elmenex.messeapp.core.realm.edge;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.routing.Marker;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Node identity is realmId alone. equals() and getId() compare and return only that value,
 * and toString() prints it.
 */
public class Node extends RealmObject implements Identifiable, Marker
{

	/* enums */

	public enum NodeType
	{
		HALL("hall"),
		IN("in"),
		OUT("out"),
		INOUT("inout");

		private String stringRep;

		NodeType(String stringRep)
		{
			this.stringRep = stringRep;
		}

		/**
		 * Matching ignores case, so "HALL", "Hall" and "hall" all give HALL. The name() stored by
		 * setType round-trips, for example "INOUT" gives INOUT. An unknown or null string throws.
		 */
		public static NodeType fromString(final String stringRep)
		{
			for(NodeType type: NodeType.values()) {
				if (type.stringRep.equalsIgnoreCase(stringRep)) {
					return type;
				}
			}
			throw new IllegalArgumentException("no node type for string rep " + stringRep);
		}
	}


	/* persisted fields */

	@PrimaryKey
	public String realmId;
	int dataSources;
	boolean confirmed;
	String typeString;
	public String name;
	public String info;

	/* custom setter */

	public void setType(NodeType type)
	{
		// Stores the constant name, for example "HALL", rather than stringRep. fromString still
		// matches it because it ignores case.
		typeString = type.name();
	}


	@Override
	public String getId()
	{
		return realmId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Node node = (Node) o;
		// realmId must be non-null on this side, otherwise this line throws a
		// NullPointerException.
		return realmId.equals(node.realmId);
	}

	@Override
	public int hashCode()
	{
		return realmId != null ? realmId.hashCode() : 0;
	}

	/**
	 * creating a detached copy of this Node
	 *
	 * @return detached Node
	 */
	public Node copy()
	{
		// The new Node is not managed by any Realm, so changes to it are not persisted.
		final Node node = new Node();
		node.realmId = this.realmId;
		node.dataSources = this.dataSources;
		node.confirmed = this.confirmed;
		node.typeString = this.typeString;
		node.name = this.name;
		node.info = this.info;

		return node;
	}

	@Override
	public String toString()
	{
		return realmId;
	}

	public String getRealmId()
	{
		return realmId;
	}

	public void setRealmId(final String realmId)
	{
		this.realmId = realmId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getInfo()
	{
		return info;
	}

	/**
	 * The feed's node description is shown as the node's info text.
	 */
	public void setDescription(final String description)
	{
		this.info = description;
	}
}
