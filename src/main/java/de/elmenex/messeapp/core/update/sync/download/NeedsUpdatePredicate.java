/*
 * A single shared RxJava filter that keeps a SyncMetadata item only when its modified and created
 * times differ under !=, so UpdateTask skips files with equal values.
 */
package de.elmenex.messeapp.core.update.sync.download;

import de.elmenex.messeapp.core.realm.SyncMetadata;

final class NeedsUpdatePredicate implements io.reactivex.functions.Predicate
{
	private static final NeedsUpdatePredicate INSTANCE;

	static
	{
		INSTANCE = new NeedsUpdatePredicate();
	}

	private NeedsUpdatePredicate() { }

	public static io.reactivex.functions.Predicate getInstance()
	{
		return INSTANCE;
	}

	@Override
	public boolean test(Object item) throws Exception
	{
		SyncMetadata metadata = (SyncMetadata) item;
		return metadata.getModifiedTime() != metadata.getCreatedTime();
	}
}
