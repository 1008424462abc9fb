/*
 * Declares the getters and setters the proxy and the copy helpers use to read and write an
 * EntityProperty's five persisted fields.
 */
package io.realm;

public interface EntityPropertyRealmProxyInterface {
    void realmSet$dataSources(int dataSources);
    void realmSet$realmId(String realmId);
    void realmSet$confirmed(boolean confirmed);
    String realmGet$realmId();
    void realmSet$key(String key);
    int realmGet$dataSources();
    void realmSet$value(String value);
    boolean realmGet$confirmed();
    String realmGet$key();
    String realmGet$value();
}
