/*
 * Adapts ProductDetailsPage.readGalleryField to the raw FieldGetter interface. It keeps a product
 * page and the requested value class, and forwards each getValue key to that static reader.
 */
package de.elmenex.messeapp.core.fieldaccess;

@SuppressWarnings("rawtypes")
final class GalleryFieldReader implements FieldGetter {

    private final ProductDetailsPage product;
    private final Class              type;

    private GalleryFieldReader( ProductDetailsPage product, Class type ) {
        this.product = product;
        this.type = type;
    }

    public static FieldGetter create( ProductDetailsPage product, Class type ) {
        return new GalleryFieldReader( product, type );
    }

    @Override
    public Object getValue( Enum key ) throws LookupException {
        return ProductDetailsPage.readGalleryField( product, type, key );
    }

}
