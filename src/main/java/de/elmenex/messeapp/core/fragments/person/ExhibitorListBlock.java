/*
 * Fills an exhibitor list section of a person detail page. The superclass calls bindEntry with a
 * caption, a list layout and a function. bindEntry looks up the A–Z exhibitor tab for the
 * fragment's person and has the shared helper place that tab's exhibitor list into the list
 * layout, together with the caption.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.fragments.detailpage.PersonFunctionsBlockPresenter;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;
import de.elmenex.messeapp.core.realm.person.PersonFunction;

public class ExhibitorListBlock extends PersonFunctionsBlockPresenter {

  private final PersonDetailFragment fragment2;
  private PageComponent dataRepository;

  public ExhibitorListBlock(LinearLayout detailLayout, PersonDetailFragment fragment2){
    super(detailLayout);
    this.fragment2 = fragment2;
    dataRepository = AppContext.getInstance().getPageComponent();

  }
  @Override
  protected void bindEntry(TextView caption, LinearLayout listLayout, PersonFunction function) {

    // The tab is looked up by the person id read from the fragment. The result is cast to
    // AzExhibitorListTab, so any other tab type returned here throws a ClassCastException.
    AzExhibitorListTab tab = (AzExhibitorListTab) dataRepository.getTabs().personIds(fragment2.person.getId());
        fragmentHelper.bindEmptyViews(tab.getExhibitorList(), listLayout.getId(), listLayout, caption);
  }
}
