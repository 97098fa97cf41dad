/*
 * Dispatches each LiveData change to one of eight handlers, chosen by the kind given at
 * construction, and casts the stored target and the new value to the types that handler expects.
 * Kinds 0, 5 and 6 feed paged lists into adapters. Kinds 1 to 3 pass view states to static helpers
 * of checkout views, and kind 4 reacts to a watchlist response on the home screen. Every other
 * kind fills a trailer preview screen from a Media. A target or value of the wrong type for its
 * kind fails with a ClassCastException.
 */
package com.quareto.ui.search;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.paging.PagedList;

import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;

import app.home.HomeFragment2;

import app.listeners2.ContentRepository;

import app.ui.browse.TabSelectionListener;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EasyPlexMainPlayer.GenreSelectionListener;
import com.quareto.ui.player.activities.EasyPlexMainPlayer.GenreSelectionListener.PlayerSetupCallbackHolder;
import com.quareto.ui.trailer.TrailerPreviewActivity;
import com.paypal.pyplcheckout.data.model.CurrencyConversionType;
import com.paypal.pyplcheckout.ui.feature.address.view.customview.PayPalCountryPickerBody;
import com.paypal.pyplcheckout.ui.feature.address.viewmodel.CountryPickerState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.q_2;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTextView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTextState;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCurrencyConversionView;

import app.watchlist.WatchlistResponse;

public final class SwitchingObserver implements Observer {
    /**
     * Fixed for the observer's life; it decides both how target is cast and what type the value
     * must have.
     */
    public final int kind;
    public final Object target;

    public SwitchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((ContentRepository) target).submitItems((PagedList) value);
                break;
            case 1:
                PayPalCountryPickerBody.c((PayPalCountryPickerBody) target, (CountryPickerState) value);
                break;
            case 2:
                PayPalBillingAgreementsTextView.c((PayPalBillingAgreementsTextView) target, (BaTextState) value);
                break;
            case 3:
                PayPalCurrencyConversionView.i((PayPalCurrencyConversionView) target, (CurrencyConversionType) value);
                break;
            case 4:
                WatchlistResponse response = (WatchlistResponse) value;
                HomeFragment2 fragment = (HomeFragment2) target;
                // Only an "expired" status starts a token refresh. The token result is then
                // observed with the activity as lifecycle owner, so that observer stays until the
                // activity is destroyed.
                if (response.getStatus().equals("expired")) {
                    fragment.loginViewModel.refreshToken();
                    fragment.loginViewModel.tokenResult.observe(fragment.requireActivity(), new q_2(fragment, 4));
                }
                break;
            case 5:
                PagedList plan = (PagedList) value;
                ((TabSelectionListener) target).fragment.resultsAdapter.submitResults(plan);
                break;
            case 6:
                PagedList plan2 = (PagedList) value;
                EasyPlexMainPlayer outer = ((PlayerSetupCallbackHolder) target).outer.playerActivity;
                // A null list skips the horizontal layout manager (orientation 0) and the spacing
                // decoration, but the adapter is still attached below.
                if (plan2 != null) {
                    outer.binding.recyclerViewGenres.setLayoutManager(new LinearLayoutManager(outer, 0, false));
                    GenreSelectionListener listener = ((PlayerSetupCallbackHolder) target).outer;
                    listener.playerActivity.binding.recyclerViewGenres.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(listener.playerActivity, 0)));
                    outer.genresAdapter.submitResults(plan2);
                }
                outer.binding.recyclerViewGenres.setAdapter(outer.genresAdapter);
                break;
            default:
                Media media = (Media) value;
                TrailerPreviewActivity activity = (TrailerPreviewActivity) target;
                // Source "All" passes both the trailer URL and the preview path to playTrailers.
                // Otherwise, a "Youtube" source with a non-empty trailer URL plays that URL;
                // failing that, the preview plays if present, and if not, a no-trailer dialog
                // shows. For example, source "Youtube" with an empty trailer URL and preview "p"
                // plays "p" with the flag false.
                if (activity.settingsManager.getSettings().getTrailerSource().equals("All")) {
                    activity.playTrailers(media.getTrailerUrl(), media.getName(), media.getBackdropPath(), media.getPreviewPath());
                } else {
                    if (activity.settingsManager.getSettings().getTrailerSource().equals("Youtube") && media.getTrailerUrl() != null && !media.getTrailerUrl().isEmpty()) {
                        activity.playTrailer(media.getTrailerUrl(), media.getName(), media.getBackdropPath(), true);
                    } else if (media.getPreviewPath() == null || media.getPreviewPath().isEmpty()) {
                        AppDialogs.showNoTrailerDialog(activity);
                    } else {
                        activity.playTrailer(media.getPreviewPath(), media.getName(), media.getBackdropPath(), false);
                    }
                }
                // These screen fields are filled whichever trailer branch ran, including when the
                // no-trailer dialog was shown.
                activity.setupGenres(media.getGenres());
                String name = media.getName();
                activity.binding.textTitle.setText(name);
                activity.setupRating(media.getVoteAverage());
                String x = media.getOverview();
                activity.binding.textOverview.setText(x);
                AppUtils.loadLogo(activity, activity.binding.logoImage, null);
                AppUtils.applyWindowInsets(activity, activity.binding.rootLayout);
                activity.setupActions(media);
                break;
        }
    }
}
