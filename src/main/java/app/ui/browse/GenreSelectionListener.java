package app.ui.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.callbacks.GenresPagedListFactory2;

import com.quareto.data.model.genres.Genre;
import com.quareto.ui.viewmodels.GenresViewModel;

/**
 * Spinner callback that reveals the content area and loads the series list for the chosen genre.
 */
public final class GenreSelectionListener implements AdapterView.OnItemSelectedListener
{
  public final GenresFragment fragment;

  private LiveData resultList;

  /**
   * Creates a listener that updates the given fragment when a genre is selected.
   * @param fragment
   * Reference to the fragment whose views and view model are updated.
   */
  public GenreSelectionListener(GenresFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemSelected(
      AdapterView<?> adapter, View v, int position, long arg3) {
    // Hide the loading bar
    fragment.binding.progressBar.setVisibility(View.GONE);
    // Show content screens
    fragment.binding.contentView.setVisibility(View.VISIBLE);
    Genre genre = (Genre) adapter.getItemAtPosition(position);
    int id = genre.getId();
    String name = genre.getName();
    fragment.binding.titleView.setText(name);
    if (resultList != null) {
      resultList.removeObservers(fragment.getViewLifecycleOwner());
    }
    // The id is set before the switchMap is attached, so the mapping has a value when it becomes
    // active.
    fragment.viewModel.genreId.setValue(String.valueOf(id));

    GenresViewModel viewModel = fragment.viewModel;
    // The genre name goes to ResultObserver branch 0, which uses it in the no-results message.
    resultList = Transformations.switchMap(viewModel.genreId, new GenresPagedListFactory2(viewModel, "serie"));
    resultList.observe(fragment.
                    getViewLifecycleOwner(),
            new ResultObserver(0, this, name));
  }

  @Override
  public final void onNothingSelected(AdapterView<?> arg0)
  {
  }
}
