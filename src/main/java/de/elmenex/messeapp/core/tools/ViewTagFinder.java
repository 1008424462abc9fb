package de.elmenex.messeapp.core.tools;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views of a layout whose tag (a String) matches a pattern, e.g. the page item buttons
 * of a navigation page tagged "pageitem##halls".
 */
public final class ViewTagFinder {

    private ViewTagFinder() {
    }

    /**
     * All views below parent (parent itself included) whose String tag matches the regex, in
     * layout order (depth first).
     */
    public static List<View> findViewsByTag(ViewGroup parent, String regex) {
        List<View> result = new ArrayList<>();
        collect(parent, regex, result);
        return result;
    }

    private static void collect(View view, String regex, List<View> result) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).matches(regex)) {
            result.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), regex, result);
            }
        }
    }
}
