/*
 * Declares a getter and setter for each of the six Node fields; NodeRealmProxy implements it, and
 * its static methods read and write every Node through it.
 */
package io.realm;

public interface NodeRealmInterface {
    public void setDataSources(int value);
    public void setRealmId(String value);
    public void setConfirmed(boolean value);
    public void setTypeString(String value);
    public String getRealmId();
    public void setName(String value);
    public int getDataSources();
    public void setInfo(String value);
    public boolean getConfirmed();
    public String getTypeString();
    public String getName();
    public String getInfo();
}
