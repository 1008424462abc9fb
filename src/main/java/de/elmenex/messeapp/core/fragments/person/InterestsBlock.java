/*
 * Adds a match-interests list section to a person detail page. The constructor inflates the shared
 * list block, attaches it, sets the caption and gives the list container a generated id. bind
 * builds the interest content for the fragment's person and hands it to an EmptyViewsHelper, which
 * places it into that container. close releases the helper and is called when the fragment's view
 * is torn down.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.categories.injection.MatchInterestBuilder;
import de.elmenex.messeapp.core.list.EmptyViewsHelper;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.io.Closeable;

public class InterestsBlock implements Closeable {

  private final TextView captionView;
  private final LinearLayout listLayout;
  private final PersonDetailFragment fragment;

  private EmptyViewsHelper fragmentPlacer;
  private View root;
  private PageComponent    dataRepository;

  public InterestsBlock(LinearLayout detailLayout, PersonDetailFragment fragment) {
    root = AppUtils.layoutInflater(AppContext.getInstance().getCurrentActivity())
            .inflate(R.layout.detail_block_list, detailLayout, false);
    detailLayout.addView(root);

    captionView = (TextView) root.findViewById(R.id.detailListCaption);
    captionView.setText(R.string.match_interests);
    listLayout = (LinearLayout) root.findViewById(R.id.detailList);
    // A generated id keeps the target container unique when other list blocks from the same layout
    // are on the page.
    listLayout.setId(AppUtils.nextId());

    this.fragment = fragment;

    fragmentPlacer = new EmptyViewsHelper(fragment.getFragmentManager());
    dataRepository = AppContext.getInstance().getPageComponent();
  }

  public void bind()
  {
    // The cast is needed because setCategorizedItemId returns a more general builder type. The
    // person id serves as the categorized item id, and root rather than the caption is passed as
    // the last argument.
    fragmentPlacer.bindEmptyViews(((MatchInterestBuilder) dataRepository.matchInterestBuilder()
            .setCategorizedItemId(fragment.person.getId()))
            .build(), listLayout.getId(), root);

  }

  @Override public void close() {
    fragmentPlacer.close();
  }
}
