/*
 * On click, builds a LiveData from the fragment's genre title through a genre loader, then hands
 * it and this listener's genre to the fragment's genre view.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.p1_2;

public final class FilterClickListener implements View.OnClickListener {

    public final HomeFragment2 fragment;
    public final String genre;

    public FilterClickListener(HomeFragment2 homeFragment2, String genre) {
        this.fragment = homeFragment2;
        this.genre = genre;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment2 homeFragment2 = this.fragment;
        // A new LiveData is built on each click, so every call to the fragment receives a freshly
        // built one.
        androidx.lifecycle.LiveData genreData = p1_2.a(homeFragment2.genreTitle, new GenreLoaderFunction(homeFragment2, 0));
        homeFragment2.showMoviesByGenre(this.genre, genreData);
    }
}
