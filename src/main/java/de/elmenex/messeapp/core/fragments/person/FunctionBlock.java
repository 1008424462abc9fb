/*
 * Shows one function text of a person in its own inflated block, which is added to the detail
 * layout on construction. bind hides the block when the text is empty and otherwise shows it with
 * the text. updateText stores new text and binds again, so a block can switch between hidden and
 * shown on refresh.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

public class FunctionBlock {

  private TextView             valueView;
  private String               text;
  private final LinearLayout   root;

  public FunctionBlock(String text, LinearLayout detailLayout) {
    this.text    = text;
    root = (LinearLayout) AppUtils.layoutInflater(AppContext.getInstance().getCurrentActivity()).inflate(R.layout.person_detail_block_function, detailLayout, false);
    detailLayout.addView(root);
  }

  public void bind() {
    // VISIBLE is set explicitly in the else branch because an earlier bind may have set the block
    // to GONE.
    if (AppUtils.isEmpty(text)) {
      root.setVisibility(View.GONE);
    }
    else {
      root.setVisibility(View.VISIBLE);
      valueView     = (TextView)root.findViewById(R.id.tvDetailFunction);
      valueView.setText(text);
    }
  }

  public void updateText(final String newText) {
    this.text = newText;
    bind();
  }
}
