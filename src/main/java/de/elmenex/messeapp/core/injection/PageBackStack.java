package de.elmenex.messeapp.core.injection;

import android.util.Log;

import de.elmenex.messeapp.core.model.StateHolder;
import de.elmenex.messeapp.core.model.StateWrapper;
import de.elmenex.messeapp.core.tools.BackStack;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.FeatureToggles;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide stack of shown pages. Every member is static, so all callers share one stack.
 */
public class PageBackStack {

    private static final String TAG = "PageBackStack";

    private static final Stack<PageItem> pageStack = new Stack<>();

    /**
     * The screen variant switches that apply to the pages shown, read from the app preferences on
     * each call, so a changed toggle takes effect with the next page.
     */
    public static FeatureToggles featureToggles() {
        return new FeatureToggles(AppUtils.getPreferences());
    }

    // starts from the top item's back stack, then adds the back stacks of all other stacked items
    public static BackStack getStackSnapshot() {
        BackStack backItems;

        if (pageStack.isEmpty()) {
            backItems = new BackStack();
        } else {
            backItems = new BackStack(pageStack.peek().getBackStack());

            for (PageItem item : pageStack.subList(0, pageStack.size() - 1)) {
                backItems.addAll(item.getBackStack());
            }
        }

        return backItems;
    }

    /**
     * Posts the StateHolder before pushing, so its subscribers run while the stack does not yet
     * contain the item.
     */
    public static void push(PageItem item) {
        Log.d(TAG, "page item pushed to stack: " + item);
        EventBus.getDefault().post(new StateHolder(item));
        pageStack.push(item);
    }

    /**
     * Returns null on an empty stack. The StateWrapper is posted after removal, and a page
     * receiving it destroys itself unless PageComponent still holds a page with its id.
     */
    public static PageItem pop() {
        PageItem item = null;

        if (pageStack.isEmpty()) {
            Log.w(TAG, "tried to pop from empty page stack");
        } else {
            item = pageStack.pop();
            Log.d(TAG, "page item popped from stack: " + item);
            EventBus.getDefault().post(new StateWrapper(item));
        }

        return item;
    }

    /**
     * Returns null instead of throwing when the stack is empty.
     */
    public static PageItem peek() {
        PageItem item = null;

        if (pageStack.isEmpty()) {
            Log.w(TAG, "tried to peek from empty page stack");
        } else {
            item = pageStack.peek();
        }

        return item;
    }

    public static boolean isEmpty() {
        return pageStack.isEmpty();
    }

    public static void clear() {
        Log.d(TAG, "page stack cleared");
        pageStack.clear();
    }

}
