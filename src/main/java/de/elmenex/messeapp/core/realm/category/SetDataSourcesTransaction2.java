package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetDataSourcesTransaction2 implements Realm.Transaction {

    private final Category category;
    private final EnumSet dataSources;

    private SetDataSourcesTransaction2(Category category, EnumSet dataSources) {
        this.category = category;
        this.dataSources = dataSources;
    }

    public static Realm.Transaction create(Category category, EnumSet dataSources) {
        return new SetDataSourcesTransaction2(category, dataSources);
    }

    @Override
    public void execute(Realm realm) {
        // The set is stored serialized in the category type id, which getDataSources parses back.
        // An empty set is stored too, leaving the category with no sources.
        category.setCategoryTypeId(ContentType.toFlags(dataSources));
    }

}
