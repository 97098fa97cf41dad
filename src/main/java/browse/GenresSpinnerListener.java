package browse;

import android.view.View;
import android.widget.AdapterView;

import com.quareto.data.model.genres.Genre;

import app.ui.browse.GenresSortFragment;

/**
 * The genre spinner of the browse screen: picking a genre shows the grid with its titles, in the
 * order already chosen.
 */
public final class GenresSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final GenresSortFragment fragment;

    public GenresSpinnerListener(GenresSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Genre genre = (Genre) parent.getItemAtPosition(position);
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.contentView.setVisibility(View.VISIBLE);
        fragment.binding.titleView.setText(genre.getName());
        fragment.viewModel.selectGenre(genre.getId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
