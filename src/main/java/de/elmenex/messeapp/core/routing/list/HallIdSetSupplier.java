package de.elmenex.messeapp.core.routing.list;

import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * Supplies the empty HashSet the ids of the halls to show are collected into; a new set per
 * collect, since the set is changed afterwards.
 */
final class HallIdSetSupplier implements Callable<HashSet<String>> {

	private static final HallIdSetSupplier INSTANCE = new HallIdSetSupplier();

	private HallIdSetSupplier() {
	}

	public static Callable<HashSet<String>> getInstance() {
		return INSTANCE;
	}

	@Override
	public HashSet<String> call() {
		return new HashSet<String>();
	}

}
