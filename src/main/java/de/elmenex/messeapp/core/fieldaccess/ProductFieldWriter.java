/*
 * Adapts ProductDetailsPage.writeNotesField to the raw FieldSetter interface. Each set call
 * forwards key and value with the bound page. No value class is kept.
 */
package de.elmenex.messeapp.core.fieldaccess;

@SuppressWarnings("rawtypes")
final class ProductFieldWriter implements FieldSetter {

    private final ProductDetailsPage product;

    private ProductFieldWriter( ProductDetailsPage product ) {
        this.product = product;
    }

    public static FieldSetter create( ProductDetailsPage product ) {
        return new ProductFieldWriter( product );
    }

    @Override
    public void set( Enum key, Object value ) {
        ProductDetailsPage.writeNotesField( product, key, value );
    }

}
