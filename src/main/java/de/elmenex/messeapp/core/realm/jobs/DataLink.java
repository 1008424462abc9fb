package de.elmenex.messeapp.core.realm.jobs;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored link to a related item or page (table "Link"): key part one is the link text, part two
 * the action type, part three its parameter (a url or an item id). The realmId is a hash of the
 * three parts, which DataLinkManager sets before saving.
 */
public class DataLink extends RealmObject implements Identifiable {

    @PrimaryKey
    String realmId;

    // bitmask of the content types this link was loaded from
    int dataSources;

    boolean confirmed;

    public String linkText;

    public String type;

    public String param;

    public DataLink() {
    }

    @Override
    public String getId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getKeyPartOne() {
        return linkText;
    }

    public void setKeyPartOne(String text) {
        this.linkText = text;
    }

    public String getKeyPartTwo() {
        return type;
    }

    public void setKeyPartTwo(String type) {
        this.type = type;
    }

    public String getKeyPartThree() {
        return param;
    }

    public void setKeyPartThree(String param) {
        this.param = param;
    }

    public void setText(String text) {
        this.linkText = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.param = url;
    }
}
