/*
 * Adapts ProductDetailsPage.readNotesField to the raw FieldGetter interface. It keeps a product
 * page and the requested value class, and forwards each getValue key to that static reader.
 */
package de.elmenex.messeapp.core.fieldaccess;

@SuppressWarnings("rawtypes")
final class ProductFieldReader implements FieldGetter {

    private final ProductDetailsPage product;
    private final Class              type;

    private ProductFieldReader( ProductDetailsPage product, Class type ) {
        this.product = product;
        this.type = type;
    }

    public static FieldGetter create( ProductDetailsPage product, Class type ) {
        return new ProductFieldReader( product, type );
    }

    @Override
    public Object getValue( Enum key ) throws LookupException {
        return ProductDetailsPage.readNotesField( product, type, key );
    }

}
