package de.elmenex.messeapp.core.tools;

/**
 * What an action of the navigation data or of a detail page section opens. ActionHandler maps the
 * action names of the data to these; the models store the constant's name.
 */
public enum ActionType {
    NONE,
    PAGE_LINK,
    URL,
    ORGANIZATION_LINK,
    ORGANIZATION_CATEGROY_LINK,
    ORGANIZATION_NEWS_LINK,
    ORGANIZATION_NEWS_CATEGORY_LINK,
    EVENT_LINK,
    EVENT_CATEGORY_LINK,
    EVENTDATE_LINK,
    EVENTDATE_CATEGORY_LINK,
    PERSON_LINK,
    PERSONFUNCTION_LINK,
    HALL_LINK,
    STAND_LINK,
    CUSTOMENTITY_LINK,
    CUSTOMENTITY_CATEGORY_LINK,
    SEND_MAIL,
    SPECIFIC_HALL_LIST,
    TRADEMARK_LINK,
    TRADEMARK_CATEGORY_LINK,
    PRODUCT_LINK,
    PRODUCT_CATEGORY_LINK
}
