/*
 * Builds the contact block of a detail page, with rows for address, phone, fax, e-mail and web,
 * each read from a FieldGetter keyed by AddressKey. The constructor inflates the layout and
 * appends it to the parent, and bind then finds the row views, attaches click listeners and fills
 * or hides the rows. Each bind helper returns whether its row stayed visible, and those flags
 * decide the dividers or hide the whole block. Phone, e-mail and web values are copied into
 * contactMap during binding, and onClick reads them back from there, so clicks only have data
 * after bind has run.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringFormatter;

import java.util.HashMap;
import java.util.Map;

public class AddressBlockPresenter extends DetailBlockPresenter implements View.OnClickListener {

    /**
     * Source of every row value; a LookupException from it is treated like an empty value.
     */
    private FieldGetter<AddressKey, String> values;
    private View rootView;

    private TextView addressView;
    private TextView phoneView;
    private TextView faxView;
    private TextView emailView;
    private TextView webView;

    private View addressLayout;
    private View phoneLayout;
    private View faxLayout;
    private View emailLayout;
    private View webLayout;

    /**
     * MAP_URL has no row of its own; it is read only when the address row is clicked.
     */
    public enum AddressKey {
        ADDRESS,
        MAP_URL,
        PHONE,
        FAX,
        MAIL,
        WEB
    }

    /**
     * Filled only by bindPhone, bindEmail and bindWeb, and only with non-empty values, so onClick
     * gets null for a key whose row was never bound.
     */
    private Map<AddressKey, String> contactMap;

    /**
     * Inflates with attachToRoot false and then adds the view explicitly, so each block lands at
     * the end of the parent in the order presenters are constructed.
     */
    public AddressBlockPresenter(LinearLayout parent, FieldGetter<AddressKey, String> values) {

        Context themedContext = AppContext.getInstance().getCurrentActivity();

        LayoutInflater inflater = AppUtils.layoutInflater(themedContext);
        rootView = inflater.inflate(R.layout.detail_block_address, parent, false);
        this.values = values;
        parent.addView(rootView);
        contactMap = new HashMap<>();
    }

    @Override
    public void bind(DetailPageBase.CategoryType detailPageType) {
        // findViews must run before updateVisibility, because the bind helpers write to the fields
        // it sets; setClickListeners looks its views up again itself.
        try {
            int title = DetailStringResolver.getStringResourceId("detail_block_address", detailPageType);
            ((TextView) rootView.findViewById(R.id.title)).setText(title);
            findViews();

            setClickListeners();

            updateVisibility();
        } catch (Exception e) {
            // Any failure is only logged, which can leave the block half bound, with some rows
            // filled and others untouched.
            Log.e("AddressPresenter", "init failed", e);
        }
    }

    @Override
    public void close() {
        // no resources to free up here
    }

    @Override
    public void onClick(View view) {
        // The address row opens MAP_URL with ACTION_VIEW rather than the displayed address; if the
        // lookup fails nothing is started.
        if (view.getId() == R.id.addressLayout) {

            try {
                String mapUrl = values.get(AddressKey.MAP_URL);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
                AppUtils.startActivity(intent);
            } catch (LookupException e) {
                Log.w("AddressPresenter", "no map url", e);
            }

        } else if (view.getId() == R.id.phoneLayout) {

            // Uses the phone value stored by bindPhone, not a fresh lookup.
            AppUtils.dial(
                    AppContext.getInstance().getCurrentActivity(),
                    contactMap.get(AddressKey.PHONE));


        } else if (view.getId() == R.id.emailLayout) {
            // The first two arguments are passed as null and the e-mail value is passed as the
            // shared text.
            AppUtils.shareText(null, null, contactMap.get(AddressKey.MAIL), AppContext.getInstance().getCurrentActivity());

        } else if (view.getId() == R.id.webLayout) {

            AppUtils.openUrl(AppContext.getInstance().getCurrentActivity(), contactMap.get(AddressKey.WEB));


        }
    }

    private void findViews() {
        addressView = ((TextView) rootView.findViewById(R.id.tvDetailAddressValue));
        phoneView = ((TextView) rootView.findViewById(R.id.tvDetailPhoneValue));
        faxView = ((TextView) rootView.findViewById(R.id.tvDetailFaxValue));
        emailView = ((TextView) rootView.findViewById(R.id.tvDetailEmailValue));
        webView = ((TextView) rootView.findViewById(R.id.tvDetailWebValue));

        addressLayout = rootView.findViewById(R.id.addressLayout);
        phoneLayout = rootView.findViewById(R.id.phoneLayout);
        faxLayout = rootView.findViewById(R.id.faxLayout);
        emailLayout = rootView.findViewById(R.id.emailLayout);
        webLayout = rootView.findViewById(R.id.webLayout);
    }

    /**
     * The shown array keeps row order (address, phone, fax, e-mail, web), which updateDividers
     * relies on to pick divider indices.
     */
    private void updateVisibility() {
        boolean[] shown = new boolean[5];
        shown[0] = bindAddress();
        shown[1] = bindPhone();
        shown[2] = bindFax();
        shown[3] = bindEmail();
        shown[4] = bindWeb();

        // True only if all five rows were hidden; in that case the block itself goes GONE and the
        // dividers are left untouched.
        boolean fullyHidden = !(
                shown[0] |
                        shown[1] |
                        shown[2] |
                        shown[3] |
                        shown[4]
        );

        if (fullyHidden) {
            rootView.setVisibility(View.GONE);
        } else {
            updateDividers(shown);
        }
    }

    /**
     * dividers[i - 1] sits above row i. Example: shown = {false, true, false, true, true}. Phone
     * is the first visible row and gets none, e-mail shows faxEmailDivider and web shows
     * emailWebDivider.
     */
    private void updateDividers(boolean[] shown) {
        View[] dividers = new View[4];
        dividers[0] = rootView.findViewById(R.id.addressPhoneDivider);
        dividers[1] = rootView.findViewById(R.id.phoneFaxDivider);
        dividers[2] = rootView.findViewById(R.id.faxEmailDivider);
        dividers[3] = rootView.findViewById(R.id.emailWebDivider);

        for (View divider : dividers) {
            divider.setVisibility(View.GONE);
        }

        // a divider is shown above every visible entry except the first one
        boolean seenVisible = true;
        // seenVisible stays true until the first visible row is met and is then set to false;
        // every later visible row shows the divider above it.
        for (int i = 0; i < shown.length; ++i) {
            if (shown[i]) {
                if (!seenVisible) {
                    dividers[i - 1].setVisibility(View.VISIBLE);
                } else {
                    seenVisible = false;
                }
            }
        }
    }

    /**
     * Each bind helper follows the same pattern: look the value up, treat a failed lookup as null,
     * then fill the text view or hide the row's layout.
     */
    private boolean bindAddress() {
        String value = null;
        boolean shown;
        try {
            value = values.get(AddressKey.ADDRESS);
        } catch (LookupException ignored) {
        }
        // Null and empty both count as missing, so the row is hidden in either case.
        shown = !StringFormatter.isEmpty(value);
        if (shown) {
            addressView.setText(value);
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        return shown;
    }

    private boolean bindPhone() {
        String value = null;
        boolean shown;
        try {
            value = values.get(AddressKey.PHONE);
        } catch (LookupException ignored) {
        }
        shown = !StringFormatter.isEmpty(value);
        if (shown) {
            phoneView.setText(value);
            // Stored so onClick can dial the same number that is displayed.
            contactMap.put(AddressKey.PHONE, value);
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
        return shown;
    }

    private boolean bindFax() {
        String value = null;
        boolean shown;
        try {
            value = values.get(AddressKey.FAX);
        } catch (LookupException ignored) {
        }
        shown = !StringFormatter.isEmpty(value);
        if (shown) {
            // Fax is neither stored in contactMap nor given a click listener, so its row is
            // display-only.
            faxView.setText(value);
        } else {
            faxLayout.setVisibility(View.GONE);
        }
        return shown;
    }

    private boolean bindEmail() {
        String value = null;
        boolean shown;
        try {
            value = values.get(AddressKey.MAIL);
        } catch (LookupException ignored) {
        }
        shown = !StringFormatter.isEmpty(value);
        if (shown) {
            emailView.setText(value);
            contactMap.put(AddressKey.MAIL, value);
        } else {
            emailLayout.setVisibility(View.GONE);
        }
        return shown;
    }

    private boolean bindWeb() {
        String value = null;
        boolean shown;
        try {
            value = values.get(AddressKey.WEB);
        } catch (LookupException ignored) {
        }

        shown = !StringFormatter.isEmpty(value);
        if (shown) {
            webView.setText(value);
            contactMap.put(AddressKey.WEB, value);
        } else {
            webLayout.setVisibility(View.GONE);
        }
        return shown;
    }

    /**
     * Listeners go on the row layouts, whose ids onClick matches; the fax row is not registered.
     */
    private void setClickListeners() {
        // attach click listeners
        rootView.findViewById(R.id.addressLayout).setOnClickListener(this);
        rootView.findViewById(R.id.phoneLayout).setOnClickListener(this);
        rootView.findViewById(R.id.emailLayout).setOnClickListener(this);
        rootView.findViewById(R.id.webLayout).setOnClickListener(this);
    }
}
