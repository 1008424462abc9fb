/*
 * Fluent builder that collects an entity id and type and sets them on a RelatedEntityList obtained
 * from the base builder; build delegates to create, so both return the same configured list.
 */
package de.elmenex.messeapp.core.detail.related;

import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class RelatedEntityListBuilder extends ListFragmentBuilder
{
    private String entityId;
    private RelatedEntityList.EntityType entityType;


    @Override
    public BaseListFragment build()
    {
        return create();
    }


    @Inject
    RelatedEntityListBuilder(Provider<? extends BaseListFragment> component)
    {
        super(component);
    }


    public RelatedEntityListBuilder setEntityType(RelatedEntityList.EntityType value)
    {
        entityType = value;
        return this;
    }


    public RelatedEntityListBuilder setEntityId(String id)
    {
        entityId = id;
        return this;
    }


    public RelatedEntityList create()
    {
        // The base build runs first and the cast expects the injected provider to supply a
        // RelatedEntityList. The check then rejects a missing id or type with
        // IllegalArgumentException, so load never receives them unset.
        RelatedEntityList list = (RelatedEntityList) super.build();

        if (entityId == null || entityType == null)
        {
            throw new IllegalArgumentException("entityId and entityType must be set");
        }

        list.setEntityId(entityId);
        list.setEntityType(entityType);

        return list;
    }


    @Override
    protected String defaultKey()
    {
        return null;
    }
}
