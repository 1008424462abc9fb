/*
 * Builds a settings screen from AppSettings.getDefinitions(). Definitions whose type is Boolean
 * become switch rows under a "Switches" heading, and every other definition becomes a tile under
 * "Complex" that shows its value as text. A switch click writes the new state straight into its
 * definition. A tile click opens an edit dialog: a radio list for enum types, a text field
 * otherwise. Both dialogs pass the chosen text to trySetValue, which converts it to the
 * definition's type, and the tile is updated only when that returns true.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import de.elmenex.common.data.model.Item;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AppSettings;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class AppSettingsFragment extends BaseFragment {
    /**
     * Root of the inflated layout, set in onCreateView before addSettingViews looks up the content
     * container in it.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_app_settings, parent, false);

        addSettingViews();

        return view;
    }

    private void addSettingViews() {
        LinearLayout content = ((LinearLayout) view.findViewById(R.id.content));
        // Switch rows are added first, so they appear above the complex settings in the content
        // container.
        addSwitchSettings(content);
        addComplexSettings(content);
    }

    private void addSwitchSettings(LinearLayout content) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        TextView subheader = (TextView) inflater.inflate(R.layout.list_subheader, null);
        subheader.setText("Switches");
        content.addView(subheader);
        LinearLayout item = null;
        // only the boolean settings
        List<Item> definitions = (List<Item>) io.reactivex.Observable.fromIterable(AppSettings.getDefinitions()).filter(new io.reactivex.functions.Predicate() {
            // The filter keeps definitions whose getType() is exactly Boolean.class. blockingGet
            // collects them synchronously into a list in the order getDefinitions() yields them.
            @Override
            public boolean test(Object t) throws Exception {
                return ((Item<?>) t).getType() == Boolean.class;
            }
        }).toList().blockingGet();

        for (final Item<?> def : definitions) {
            // item is declared outside the loop so that, once the loop ends, it refers to the last
            // row added.
            item = (LinearLayout) inflater.inflate(R.layout.item_settings_switch, null);
            TextView name = (TextView) item.findViewById(R.id.settings_name);
            final Switch valSwitch = (Switch) item.findViewById(R.id.settings_switch);
            name.setText(def.getName());
            // The cast relies on the Boolean type the filter checked.
            valSwitch.setChecked((Boolean) def.getValue());
            valSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    @SuppressWarnings("unchecked")
                    Item<Boolean> item = (Item<Boolean>) def;
                    // When onClick runs, isChecked already reflects the toggled state, so the
                    // stored value becomes the new switch position.
                    item.setValue(valSwitch.isChecked());
                }
            });
            content.addView(item);
        }
        // Removes the divider of the last row so the section does not end in a separator. With no
        // boolean definitions, item stays null and only the heading is shown.
        if (item != null) {
            item.removeView(item.findViewById(R.id.divider));
        }
    }

    private void addComplexSettings(LinearLayout content) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        TextView subheader = (TextView) inflater.inflate(R.layout.list_subheader, null);
        subheader.setText("Complex");
        content.addView(subheader);
        LinearLayout item = null;

        // all settings that are not boolean
        List<Item> definitions = (List<Item>) io.reactivex.Observable.fromIterable(AppSettings.getDefinitions()).filter(new io.reactivex.functions.Predicate() {
            @Override
            public boolean test(Object t) throws Exception {
                return ((Item<?>) t).getType() != Boolean.class;
            }
        }).toList().blockingGet();

        for (final Item<?> def : definitions) {
            item = (LinearLayout) inflater.inflate(R.layout.item_settings_valued, null);
            TextView name = (TextView) item.findViewById(R.id.settings_name);
            final TextView value = (TextView) item.findViewById(R.id.settings_value);
            name.setText(def.getName());
            // The tile shows the value's toString(), which is also what the text dialog later uses
            // as its hint.
            value.setText(def.getValue().toString());
            // Only the settings_tile view reacts to clicks. The tile's value TextView is handed to
            // editSetting so that a successful save updates this tile.
            item.findViewById(R.id.settings_tile).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editSetting(def, value);
                }
            });
            content.addView(item);
        }
        // Same divider removal as for the switch rows.
        if (item != null) {
            item.removeView(item.findViewById(R.id.divider));
        }
    }

    private void editSetting(final Item<?> def, final TextView value) {
        // isAssignableFrom is true for any enum class, so enum settings get the fixed-choice
        // dialog instead of free text.
        if (Enum.class.isAssignableFrom(def.getType())) {
            showEnumDialog(def, value);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_settings, null);
            final TextView input = (TextView) view.findViewById(R.id.settings_value);
            new AlertDialog.Builder(activity)
                    .setTitle(def.getName())
                    .setView(view)
                    .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CharSequence text = input.getText();
                            // If trySetValue rejects the text, it shows a toast and the tile keeps
                            // its old value. For example, "abc" for an Integer setting fails in
                            // parseInt.
                            if (trySetValue(def, text.toString())) {
                                value.setText(text);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // nothing to do, the dialog closes itself
                        }
                    })
                    .show();
            // The stored value is shown as the hint of the input field.
            input.setHint(def.getValue().toString());
        }
    }

    private void showEnumDialog(final Item<?> def, final TextView value) {
        LinearLayout radioView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_settings_enum, null);
        final RadioGroup group = (RadioGroup) radioView.findViewById(R.id.settings_radio_group);

        // The buttons are added before the dialog is built, so the current value is already
        // checked when the dialog opens.
        fillRadioButtons(group, def);

        new AlertDialog.Builder(activity)
                .setTitle(def.getName())
                .setView(radioView)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The checked button's label is the option's toString(). trySetValue turns
                        // it back into a constant with Enum.valueOf, so this matches where
                        // toString() returns the constant's name.
                        CharSequence text = ((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText();
                        if (trySetValue(def, text.toString())) {
                            value.setText(text);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // nothing to do, the dialog closes itself
                    }
                })
                .show();
    }

    private void fillRadioButtons(RadioGroup group, Item<?> def) {
        for (Object t : def.getOptions()) {
            RadioButton radioButton = new RadioButton(activity);
            // Each button gets its own id from AppUtils.nextId because RadioGroup tracks and
            // checks its buttons by id.
            radioButton.setId(AppUtils.nextId());
            radioButton.setText(t.toString());
            group.addView(radioButton);
            // Preselects the option equal to the stored value. If none matches, no button starts
            // checked.
            if (t.equals(def.getValue())) {
                group.check(radioButton.getId());
            }
        }
    }

    /**
     * Converts the text according to the definition's type. A String is stored as is, an Integer
     * goes through Integer.parseInt ("42" gives 42), and an enum goes through Enum.valueOf by
     * constant name. Any exception, such as NumberFormatException for "4x", shows an "illegal
     * value: 4x" toast and returns false, and callers update the tile only when the result is
     * true.
     */
    private boolean trySetValue(Item<?> def, String value) {
        boolean result = false;

        @SuppressWarnings("unchecked")
        Class<?> inputType = def.getType();
        try {
            if (inputType == String.class) {
                ((Item<String>) def).setValue(value);
            } else if (inputType == Integer.class) {
                ((Item<Integer>) def).setValue(Integer.parseInt(value));
            } else if (Enum.class.isAssignableFrom(inputType)) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                Enum<?> toSet = Enum.valueOf((Class) inputType, value);
                ((Item<? super Enum<?>>) def).setValue(toSet);
            }
            result = true;
        } catch (Exception e) {
            Toast.makeText(activity, "illegal value: " + value, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    @Override
    protected String getTitleText() {
        return "Settings";
    }

    /*
     * Handlers for the listener classes of this package (AccessibleFilter, ViewClickListener and
     * the Dialog*Listener classes); they do what the inline handlers above do.
     */

    /** True for the boolean settings, which are shown as switches. */
    static boolean isSwitchSetting(Item item) {
        // Same exact-type test as the filter in addSwitchSettings.
        return item.getType() == Boolean.class;
    }

    /** A click on a value tile opens its edit dialog. */
    static void onValueTileClick(AppSettingsFragment fragment, Item item, TextView value, View view) {
        fragment.editSetting(item, value);
    }

    /** Save in the text dialog: the input is set if it parses, and then shown on the tile. */
    static void onTextDialogSave(AppSettingsFragment fragment, TextView input, Item item, TextView value,
                            DialogInterface dialog, int which) {
        // Parses first and shows afterwards, in the same order as the inline save handler, so the
        // tile changes only when trySetValue accepts the text.
        CharSequence text = input.getText();
        if (fragment.trySetValue(item, text.toString())) {
            value.setText(text);
        }
    }

    /** Cancel in the text dialog: nothing to do, the dialog closes itself. */
    static void onTextDialogCancel(DialogInterface dialog, int which) {
    }

    /** Save in the choice dialog: the checked option is set and shown on the tile. */
    static void onChoiceDialogSave(AppSettingsFragment fragment, RadioGroup group, Item item, TextView value,
                            DialogInterface dialog, int which) {
        // The label is converted back by trySetValue, as in showEnumDialog.
        CharSequence text = ((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText();
        if (fragment.trySetValue(item, text.toString())) {
            value.setText(text);
        }
    }

    /** Cancel in the choice dialog: nothing to do, the dialog closes itself. */
    static void onChoiceDialogCancel(DialogInterface dialog, int which) {
    }
}
