package de.elmenex.messeapp.core.fragments.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppResources.IdResources;
import de.elmenex.messeapp.core.AppResources.LayoutIds;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.tools.AppUtils;

/**
 * Shows the person's info text. The block is hidden when the text is empty.
 */
public class InfoBlock {

  private TextView             valueView;
  private Company              person;
  private LinearLayout         root;

  public InfoBlock(Company person, LinearLayout detailLayout) {
    this.person    = person;
    root = (LinearLayout) AppUtils.inflaterFor(AppContext.getInstance().getActivity())
            .inflate(LayoutIds.person_detail_block_info, detailLayout, false);
    detailLayout.addView(root);
  }

  public void bind() {
    if (AppUtils.isEmpty(person.getInfo())) {
      root.setVisibility(View.GONE);
    }
    else {
      root.setVisibility(View.VISIBLE);
      valueView     = (TextView)root.findViewById(IdResources.personDetailInfoText);
      valueView.setText(person.getInfo());
    }
  }

}
