/*
 * Binds eight category kinds to fixed lowercase table names read through getTableName; EXHIBITOR
 * maps to organization, and each other kind to its own name in lowercase without underscores.
 */
package de.elmenex.messeapp.core.realm.category;

public enum CategoryType{
    EXHIBITOR   ("organization"),
    EVENT       ("event"),
    EVENTDATE   ("eventdate"),
    NEWS        ("news"),
    PRODUCT     ("product"),
    TRADEMARK   ("trademark"),
    CUSTOM_ENTITY ("customentity"),
    MATCH       ("match");

    private String tableName;

    CategoryType(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
