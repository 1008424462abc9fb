/*
 * Realm model of one parent-to-child link between two FlexNaviItems, with a weight, a content-type
 * flag bitmask kept in position and a confirmed mark used by the binding repository's cleanup of
 * unconfirmed data. Its primary key is derived from parent, child and weight.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FlexNaviItemBinding extends RealmObject implements Identifiable {

    public FlexNaviItem parent;
    public FlexNaviItem child;
    public int weight;

    /**
     * Set by FlexNaviItemBindingRepository.computeKey as the MD5 of parent id, child id and weight
     * concatenated; ids "p" and "c" with weight 3 hash the string "pc3".
     */
    @PrimaryKey
    String bindingKey;
    /**
     * Holds ContentType flags as an int, not a place in a list; getFlags reads it back with
     * ContentType.fromFlags.
     */
    int position;

    boolean confirmed;

    public FlexNaviItemBinding() { }

    @Override
    public String getId() {
        return getBindingKey();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setParent(FlexNaviItem parent) {
        this.parent = parent;
    }

    public void setBindingKey(String bindingKey) {
        this.bindingKey = bindingKey;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getBindingKey() {
        return bindingKey;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setChild(FlexNaviItem child) {
        this.child = child;
    }

    public int getPosition() {
        return position;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public FlexNaviItem getParent() {
        return parent;
    }

    public FlexNaviItem getChild() {
        return child;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * The weight orders the children of one parent into rows; it is the binding's level.
     */
    public int getLevel() {
        return weight;
    }
}
