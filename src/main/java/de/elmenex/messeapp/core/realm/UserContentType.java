/*
 * Entity kinds that relation records point to, stored by enum name.
 */
package de.elmenex.messeapp.core.realm;

public enum UserContentType {
   CUSTOM_ENTITY,
   EVENT,
   EVENT_DATE,
   EXHIBITOR,
   NEWS_ITEM,
   PERSON,
   PRODUCT,
   TRADEMARK;
}
