/*
 * Reads TitleKey fields of a trademark page, each cast to the value class fixed at creation.
 * FAVORITE_STATUS comes from the user's relation record in the page repository, and the other keys
 * come straight from the loaded entity. It uses the page's package-private repository and entity
 * directly, so it must stay in this package.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter.TitleKey;

@SuppressWarnings("rawtypes")
final class TrademarkFieldReader implements FieldGetter {

    private final TrademarkDetailPage page;
    private final Class               type;

    private TrademarkFieldReader( TrademarkDetailPage page, Class type ) {
        this.page = page;
        this.type = type;
    }

    public static FieldGetter create( TrademarkDetailPage page, Class type ) {
        return new TrademarkFieldReader( page, type );
    }

    @Override
    public Object getValue( Enum key ) throws LookupException {
        Object value;
        // Of the five keys read here, writeTitleField accepts only PICTURE_HASH and
        // FAVORITE_STATUS. Any other key is logged and throws LookupException.
        TitleKey trademarkKey = (TitleKey) key;
        switch ( trademarkKey ) {
            case PICTURE_HASH:
                value = type.cast( page.entity.getPictureHash() );
                break;

            case FAVORITE_STATUS:
                // Read from the same relation record that writeTitleField updates, not from the
                // trademark entity.
                value = type.cast( page.repository.getOrCreateRelation( page.entity ).getRelation() );
                break;

            case ENTITY_NAME:
                value = type.cast( page.entity.getName() );
                break;

            case PICTURE_URL:
                value = type.cast( page.entity.getPictureUrl() );
                break;

            case PICTURE_VERSION:
                value = type.cast( page.entity.getPictureVersion() );
                break;

            // Keys with no case log a warning under the page's tag before throwing, so a missing
            // case shows up in the log.
            default:
                String message = "cannot get field " + trademarkKey.name();
                Log.w( TrademarkDetailPage.TAG, message );
                throw new LookupException( message );
        }

        return value;
    }

}
