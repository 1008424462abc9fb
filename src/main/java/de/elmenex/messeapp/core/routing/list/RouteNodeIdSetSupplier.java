package de.elmenex.messeapp.core.routing.list;

import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * Supplies the empty HashSet the route node ids of the halls are collected into; a new set per
 * collect.
 */
final class RouteNodeIdSetSupplier implements Callable<HashSet<String>> {

	private static final RouteNodeIdSetSupplier INSTANCE = new RouteNodeIdSetSupplier();

	private RouteNodeIdSetSupplier() {
	}

	public static Callable<HashSet<String>> getInstance() {
		return INSTANCE;
	}

	@Override
	public HashSet<String> call() {
		return new HashSet<String>();
	}

}
