/*
 * Stand-in for the lapism SearchView library, which no registry here serves: a plain search
 * field that opens over the toolbar, reports opening, closing, typing and submitting to its
 * listeners, and hides again when closed.
 */
package com.lapism.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A single-line text field that stays hidden until open() and hides again on close(). The animate
 * and menuItem arguments are ignored and the field just appears or disappears, where the lapism
 * library can animate the reveal from the menu item.
 */
public class SearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnOpenCloseListener {
        boolean onClose();

        boolean onOpen();
    }

    private final EditText editText;
    private OnQueryTextListener queryTextListener;
    private OnOpenCloseListener openCloseListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return queryTextListener != null && queryTextListener.onQueryTextSubmit(v.getText().toString());
            }
        });
        setVisibility(View.GONE);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setVoice(boolean voice) {
        // no voice search here
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnOpenCloseListener(OnOpenCloseListener listener) {
        openCloseListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        editText.setText(query);
        if (submit && queryTextListener != null) {
            queryTextListener.onQueryTextSubmit(String.valueOf(query));
        }
    }

    public void open(boolean animate, MenuItem menuItem) {
        setVisibility(View.VISIBLE);
        editText.requestFocus();
        if (openCloseListener != null) {
            openCloseListener.onOpen();
        }
    }

    public void close(boolean animate) {
        setVisibility(View.GONE);
        if (openCloseListener != null) {
            openCloseListener.onClose();
        }
    }

    public boolean isSearchOpen() {
        return getVisibility() == View.VISIBLE;
    }
}
