package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetCategoryDataSourcesTransaction implements Realm.Transaction {

    private final Category category;
    private final EnumSet dataSources;

    private SetCategoryDataSourcesTransaction(Category category, EnumSet dataSources) {
        this.category = category;
        this.dataSources = dataSources;
    }

    public static Realm.Transaction create(Category category, EnumSet dataSources) {
        return new SetCategoryDataSourcesTransaction(category, dataSources);
    }

    @Override
    public void execute(Realm realm) {
        // The set is stored serialized in the data sources field, which getDataSources parses back.
        // An empty set is stored too, leaving the category with no sources.
        category.setDataSources(ContentType.toFlags(dataSources));
    }

}
