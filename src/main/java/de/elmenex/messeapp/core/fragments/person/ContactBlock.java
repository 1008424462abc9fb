/*
 * Builds the contact table of a person detail page. The constructor inflates the contact layout
 * and attaches it to the given detail layout at once. bind then finds the value views, sets their
 * link masks and fills them from the Company record. Rows whose value is empty are removed, and
 * the whole block is hidden once the table has no children left. Any exception during bind is
 * logged and swallowed, so a failure leaves the block partly filled instead of ending the page.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.ActivityHolder;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.tools.AppUtils;

public class ContactBlock {

  private TextView         phoneView;
  private TextView         faxView;
  private TextView         emailView;
  private TextView         webView;
  private Company  person;
  private final View       root;

  public ContactBlock(Company person, LinearLayout detailLayout) {
    this.person    = person;
    // Inflated against detailLayout with attachToRoot false so its layout params are resolved,
    // then added by hand on the next line.
    root = AppUtils.layoutInflater(AppContext.getInstance().getCurrentActivity()).inflate(R.layout.person_detail_block_contact, detailLayout, false);
    detailLayout.addView(root);
  }

  public void bind() {
    try {
      // Order matters: the views are found and replaced first, then link masks are set, and only
      // then is text assigned, because a TextView applies its auto-link mask when text is set.
      findViews();
      enableLinks();
      fillValues();
    }
    catch (Exception e) {
      Log.e("PersonContactPresenter", "init failed: " + e.getLocalizedMessage());
    }
  }

  private void findViews() {
    phoneView         = recreateView((TextView)root.findViewById(R.id.tvDetailPhoneValue));
    faxView           = (TextView)root.findViewById(R.id.tvDetailFaxValue);
    emailView         = recreateView((TextView)root.findViewById(R.id.tvDetailEmailValue));
    webView           = recreateView((TextView)root.findViewById(R.id.tvDetailWebValue));
  }

  /**
   * Swaps a view from the inflated layout for a fresh TextView in the same parent slot with the
   * same layout params, and returns the new one. Only the layout params are carried over, so the
   * new view has no id and a later findViewById on the old id won't find it.
   */
  private TextView recreateView(TextView oldView) {
    ViewGroup   parent = (ViewGroup)oldView.getParent();
    // Taken before removal so that the new view goes back at the same position among its siblings.
    int         index  = parent.indexOfChild(oldView);
    TextView    newView;

    parent.removeView(oldView);
    newView = new TextView(ActivityHolder.getInstance());
    newView.setLayoutParams(oldView.getLayoutParams());
    parent.addView(newView, index);

    return newView;
  }

  private void fillValues() {
    phoneView.setText(person.getPhone());
    faxView.setText(person.getFax());
    emailView.setText(person.getEmail());
    webView.setText(person.getWebsite());

    hideEmptyRows((TableLayout)root.findViewById(R.id.tableLayoutContact));
  }

  /**
   * Example: with phone and email set but fax and website empty, the fax and url rows are removed
   * and the phone and email rows remain, so the block stays visible. It is hidden only when
   * nothing at all is left in the table.
   */
  private void hideEmptyRows(TableLayout tableLayout) {
    if (AppUtils.isEmpty(person.getPhone()))
      tableLayout.removeView(root.findViewById(R.id.phone_tablerow));

    if (AppUtils.isEmpty(person.getFax()))
      tableLayout.removeView(root.findViewById(R.id.fax_tablerow));

    if (AppUtils.isEmpty(person.getEmail()))
      tableLayout.removeView(root.findViewById(R.id.email_tablerow));

    if (AppUtils.isEmpty(person.getWebsite()))
      tableLayout.removeView(root.findViewById(R.id.url_tablerow));

    if (tableLayout.getChildCount() == 0)
      root.setVisibility(View.GONE);
  }

  private void enableLinks() {
    // Each view gets a single link kind, so only phone numbers are linked in the phone field, web
    // URLs in the web field and addresses in the email field.
    phoneView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
    enableWebLinks(webView);
    enableEmailLinks(emailView);
  }

  private void enableWebLinks(TextView textView) {
    textView.setAutoLinkMask(Linkify.WEB_URLS);
    textView.setLinksClickable(true);
  }

  private void enableEmailLinks(TextView textView) {
    textView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
    textView.setLinksClickable(true);
  }

}
