/*
 * Hands out product detail pages. A product id is set first, then build takes a page from the
 * injected provider and passes the id to it.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class ProductBuilder {

    private String                        productId;
    private Provider<ProductDetailsPage> productProvider;

    @Inject
    ProductBuilder( Provider<ProductDetailsPage> productProvider ) {
        this.productProvider = productProvider;
    }

    public ProductBuilder setProductId( final String productId ) {
        this.productId = productId;
        return this;
    }

    public ProductDetailsPage build() {
        // A null id fails here, before any page is requested. The id stays set afterwards, so
        // later build calls reuse it.
        if ( productId == null )
            throw new IllegalArgumentException( "product id must be set" );

        ProductDetailsPage product = productProvider.get();
        product.setProductId( productId );
        return product;
    }
}
