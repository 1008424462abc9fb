/*
 * Wraps one PageItem fixed at construction and builds DetailPageBuilders for it: ComponentFactory
 * hands out the item, and DetailPageBuilderFactory calls the builder method with an activity.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBuilder;

/**
 * Module providing the page item and its DetailPageBuilder.
 */
public class ActivityModule {

    private PageItem component;

    public ActivityModule(PageItem provider) {
        this.component = provider;
    }

    PageItem getComponent() {
        return component;
    }

    /**
     * Creates the DetailPageBuilder for the held page item and the given activity.
     */
    DetailPageBuilder<?> createDetailPageBuilder(BaseActivity activity) {
        if (activity == null) {
            throw new IllegalStateException("The " + DetailPageBuilder.class.getSimpleName() + " need an activity");
        }
        // A null component fails this test and reaches the else branch, where component.getClass()
        // throws NullPointerException instead of the IllegalStateException.
        if (component instanceof DetailPageBase) {
            return new DetailPageBuilder<>(component, activity);

        } else {
            // For a component of class Foo, the message reads "The DetailPageBuilder can only be
            // used with a DetailPageBase. Instead Foo given."
            throw new IllegalStateException("The " + DetailPageBuilder.class.getSimpleName() +
                    " can only be used with a " + DetailPageBase.class.getSimpleName() +
                    ". Instead " + component.getClass().getSimpleName() + " given.");
        }
    }

}
