/*
 * Switches the genres screen between five sort orders when a spinner option is picked. Each of
 * positions 0 to 4 sets the sort title from the same index of sortOptions and starts observing the
 * matching list in the view model. Positions outside that range change nothing.
 */
package app.ui.browse;

import android.view.View;
import android.widget.AdapterView;

import com.quareto.ui.search.SwitchingObserver;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.b_2;
import com.paypal.pyplcheckout.ui.feature.address.view.customview.a_2;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.h_2;
import com.paypal.pyplcheckout.ui.feature.home.customviews.t_2;

public final class TabSelectionListener implements AdapterView.OnItemSelectedListener
{

  public final GenresFragment fragment;

  /**
   * Creates a listener that switches the fragment's sort order when an option is selected.
   * @param fragment
   * Reference to the fragment whose views and view model are updated.
   */
  public TabSelectionListener(GenresFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemSelected(
      AdapterView<?> adapter, View v, int position, long arg3) {

    // Each case adds a new observer without removing those from earlier selections. All of them
    // are bound to the view lifecycle owner, so LiveData drops them only when the fragment's view
    // is destroyed.
    switch (position) {
      case 4:
        // sortOptions must hold at least five entries, because index 4 is read here and a shorter
        // list throws IndexOutOfBoundsException.
        String newestOption = fragment.sortOptions.get(4);
        fragment.binding.sortTitle.setText(newestOption);
        fragment.viewModel.newestList.observe(
                fragment.getViewLifecycleOwner(),
                new t_2(this, 1));
        break;
      case 3:
        String upcomingOption = fragment.sortOptions.get(3);
        fragment.binding.sortTitle.setText(upcomingOption);
        fragment.viewModel.upcomingList.observe(
                fragment.getViewLifecycleOwner(),
                new h_2(this,2));
        break;

      case 2:
        String topRatedOption = fragment.sortOptions.get(2);
        fragment.binding.sortTitle.setText(topRatedOption);
        fragment.viewModel.topRatedList.observe(
                fragment.getViewLifecycleOwner(),
                new a_2(this,4));
        break;

      case 1:
        String popularOption = fragment.sortOptions.get(1);
        fragment.binding.sortTitle.setText(popularOption);

        fragment.viewModel.popularList.observe(
                fragment.getViewLifecycleOwner(),
                new SwitchingObserver(this, 5));
        break;
      case 0:
        String latestOption = fragment.sortOptions.get(0);
        fragment.binding.sortTitle.setText(latestOption);

        fragment.viewModel.latestList.observe(
                fragment.getViewLifecycleOwner(),
                new b_2(this, 4));
        break;
    }
  }

  /**
   * Clearing the selection does nothing; the last sort title and observers stay in place.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> arg0)
  {
  }
}
