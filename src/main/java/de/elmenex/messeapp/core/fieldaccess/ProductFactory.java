/*
 * Dagger factory for product detail pages. Each get constructs a new ProductDetailsPage with the
 * PageComponent its provider supplies at that moment, then runs the members injector on that
 * instance. Constructor arguments are therefore in place before field injection, but injected
 * members are not yet set while the constructor runs.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class ProductFactory implements Factory<ProductDetailsPage> {
    private final MembersInjector<ProductDetailsPage> productInjector;
    private final Provider<PageComponent>    appDependencies;

    @Override
    public ProductDetailsPage get() {
        return createProduct();
    }

    public ProductFactory(MembersInjector<ProductDetailsPage> productInjector, Provider<PageComponent> appDependencies) {
        assert productInjector != null;
        this.productInjector = productInjector;
        assert appDependencies != null;
        this.appDependencies = appDependencies;
    }

    public ProductDetailsPage createProduct() {
        // injectMembers returns the instance it was given, so the caller gets the page after
        // injection has been applied.
        return MembersInjectors.injectMembers(productInjector, new ProductDetailsPage(appDependencies.get()));
    }

    public static Factory<ProductDetailsPage> create(MembersInjector<ProductDetailsPage> productInjector, Provider<PageComponent> appDependencies) {
        return new ProductFactory(productInjector, appDependencies);
    }
}
