/*
 * Shows a person's info text in its own inflated block, which is added to the detail layout on
 * construction. bind hides the block when the info is empty, and otherwise shows it and writes the
 * text.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.tools.AppUtils;

public class InfoBlock {

  private TextView             valueView;
  private Company              person;
  private LinearLayout         root;

  public InfoBlock(Company person, LinearLayout detailLayout) {
    this.person    = person;
    root = (LinearLayout) AppUtils.layoutInflater(AppContext.getInstance().getCurrentActivity())
            .inflate(R.layout.person_detail_block_info, detailLayout, false);
    detailLayout.addView(root);
  }

  public void bind() {
    // Info is read from the record on each bind. VISIBLE is set explicitly because an earlier bind
    // may have hidden the block.
    if (AppUtils.isEmpty(person.getInfo())) {
      root.setVisibility(View.GONE);
    }
    else {
      root.setVisibility(View.VISIBLE);
      valueView     = (TextView)root.findViewById(R.id.personDetailInfoText);
      valueView.setText(person.getInfo());
    }
  }

}
