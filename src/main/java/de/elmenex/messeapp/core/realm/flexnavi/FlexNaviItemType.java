/*
 * Lists the kinds of navigation items, each mapped by Jackson's JsonProperty to the lowercase,
 * separator-free name used in JSON. For example, menuitem reads as MENU_ITEM and MENU_ITEM writes
 * back as menuitem. A JSON value not listed here fails deserialization unless the ObjectMapper is
 * set to accept unknown enum values.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Declaration order sets ordinal() values; reordering changes ordinals but not the JSON names.
 */
public enum FlexNaviItemType {

    @JsonProperty("menuitem")
    MENU_ITEM,
    @JsonProperty("infoitem")
    INFO_ITEM,
    @JsonProperty("imageitem")
    IMAGE_ITEM,
    @JsonProperty("pdfitem")
    PDF_ITEM,
    @JsonProperty("webitem")
    WEB_ITEM,
    @JsonProperty("provideditem")
    PROVIDED_ITEM,
    @JsonProperty("favoritemenuitem")
    FAVORITE_MENU_ITEM,
    @JsonProperty("childnumbersummarizingmenuitem")
    CHILD_NUMBER_SUMMARIZING_MENU_ITEM,
    @JsonProperty("pageitem")
    PAGE_ITEM,
    @JsonProperty("organizationlistitem")
    ORGANIZATION_LIST_ITEM,
    @JsonProperty("countrylistitem")
    COUNTRY_LIST_ITEM,
    @JsonProperty("citylistitem")
    CITY_LIST_ITEM,
    @JsonProperty("eventlistitem")
    EVENT_LIST_ITEM,
    @JsonProperty("eventdatelistitem")
    EVENT_DATE_LIST_ITEM,
    @JsonProperty("daylistitem")
    DAY_LIST_ITEM,
    @JsonProperty("halllistitem")
    HALL_LIST_ITEM,
    @JsonProperty("hallplanitem")
    HALLPLAN_ITEM,
    @JsonProperty("personlistitem")
    PERSON_LIST_ITEM,
    @JsonProperty("productlistitem")
    PRODUCT_LIST_ITEM,
    @JsonProperty("trademarklistitem")
    TRADEMARK_LIST_ITEM,
    @JsonProperty("newslistitem")
    NEWS_LIST_ITEM,
    @JsonProperty("categorylistitem")
    CATEGORY_LIST_ITEM,
    @JsonProperty("organizationfavoritelistitem")
    ORGANIZATION_FAVORITE_LIST_ITEM,
    @JsonProperty("eventdatefavoritelistitem")
    EVENT_DATE_FAVORITE_LIST_ITEM,
    @JsonProperty("personfavoritelistitem")
    PERSON_FAVORITE_LIST_ITEM,
    @JsonProperty("productfavoritelistitem")
    PRODUCT_FAVORITE_LIST_ITEM,
    @JsonProperty("trademarkfavoritelistitem")
    TRADEMARK_FAVORITE_LIST_ITEM,
    @JsonProperty("newsfavoritelistitem")
    NEWS_FAVORITE_LIST_ITEM,
    @JsonProperty("notelistitem")
    NOTE_LIST_ITEM,
    @JsonProperty("calendarentrylistitem")
    CALENDAR_ENTRY_LIST_ITEM,
    /**
     * A new entry without its own JsonProperty would be read and written by Jackson under its
     * constant name instead.
     */
    @JsonProperty("routingitem")
    ROUTING_ITEM
}
