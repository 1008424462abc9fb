/*
 * Dagger factory for ProductBuilder. get and newBuilder each create a separate builder around the
 * same page provider, so an id set on one builder never reaches another. The null assert runs only
 * when Java assertions are enabled.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductBuilderFactory implements Factory<ProductBuilder> {

    private final Provider<ProductDetailsPage> productProvider;

    @Override
    public ProductBuilder get() {
        return newBuilder();
    }

    public ProductBuilderFactory(Provider<ProductDetailsPage> productProvider) {
        assert productProvider != null;
        this.productProvider = productProvider;
    }

    public ProductBuilder newBuilder() {
        return new ProductBuilder(productProvider);
    }

    public static Factory<ProductBuilder> create(Provider<ProductDetailsPage> productProvider) {
        return new ProductBuilderFactory(productProvider);
    }
}
