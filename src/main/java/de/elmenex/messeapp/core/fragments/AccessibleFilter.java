/*
 * Stateless RxJava predicate, shared as one instance, that lets an element through only when
 * AppSettingsFragment.isSwitchSetting accepts it as an Item.
 */
package de.elmenex.messeapp.core.fragments;

import de.elmenex.common.data.model.Item;

final class AccessibleFilter implements io.reactivex.functions.Predicate {

    private static final AccessibleFilter INSTANCE = new AccessibleFilter();

    private AccessibleFilter() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object1) throws Exception {
        // Any element that is not an Item fails the cast with a ClassCastException.
        return AppSettingsFragment.isSwitchSetting((Item) object1);
    }

}
