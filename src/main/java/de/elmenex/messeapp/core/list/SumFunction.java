/*
 * Stateless singleton that adds two integers; ListUtils uses it as the reducer when totaling
 * section counts.
 */
package de.elmenex.messeapp.core.list;

final class SumFunction implements io.reactivex.functions.BiFunction<Integer,Integer,Integer> {

	private static final SumFunction INSTANCE = new SumFunction();

	private SumFunction() {}

	public static io.reactivex.functions.BiFunction<Integer,Integer,Integer> getInstance() {
		return INSTANCE;
	}

	@Override
	public Integer apply(Integer a, Integer b) throws Exception {
		return a + b;
	}
}
