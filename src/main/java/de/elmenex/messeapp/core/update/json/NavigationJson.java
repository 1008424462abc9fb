package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Envelope of the navigation webservice answer; the navigation itself is under the key "content".
 */
public final class NavigationJson {
    @NotNull
    private final NavigationContentJson content;

    public NavigationJson(@JsonProperty("content") @NotNull NavigationContentJson content) {
        this.content = content;
    }

    @NotNull
    public final NavigationContentJson getContent() {
        return this.content;
    }

    @Override
    public String toString() {
        return "NavigationJson(content=" + this.content + ")";
    }
}
