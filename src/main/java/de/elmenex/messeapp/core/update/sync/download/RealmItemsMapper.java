/*
 * A single shared RxJava mapping that turns each Sponsor into its SyncMetadata, so that sponsor
 * files join the same download list as the file records.
 */
package de.elmenex.messeapp.core.update.sync.download;

import de.elmenex.messeapp.core.realm.sponsor.Sponsor;

final class RealmItemsMapper implements io.reactivex.functions.Function
{
	private static final RealmItemsMapper INSTANCE;

	static
	{
		INSTANCE = new RealmItemsMapper();
	}

	private RealmItemsMapper() { }

	public static io.reactivex.functions.Function getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object apply(Object item) throws Exception
	{
		return ((Sponsor) item).getSyncMetadata();
	}
}
