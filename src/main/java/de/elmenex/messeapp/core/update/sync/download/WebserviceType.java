/*
 * Keys the webservice map in WebserviceLoader and tags each download's result so that it maps back
 * to its entry.
 */
package de.elmenex.messeapp.core.update.sync.download;

public enum WebserviceType
{
	SPONSORS,
	EXHIBITORS,
	CATEGORIES,
	NEWS_CATEGORIES,
	EVENTS,
	EVENT_CATEGORIES,
	EVENTDATE_CATEGORIES,
	PERSONS,
	PERSON_FUNCTIONS,
	CUSTOM_ENTITIES,
	CUSTOM_ENTITY_CATEGORIES,
	HALLS,
	MATCH_CATEGORIES,
	PRODUCTS,
	PRODUCT_CATEGORIES,
	TRADEMARKS,
	TRADEMARK_CATEGORIES
}
