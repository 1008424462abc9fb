package io.realm;

/**
 * Accessors Tag implements: realmId (the tag's name), dataSources (the flags) and confirmed.
 */
public interface cl {
    public void setDataSources(int value);
    public void setRealmId(String value);
    public void setConfirmed(boolean value);
    public String getRealmId();
    public int getDataSources();
    public boolean getConfirmed();
}
