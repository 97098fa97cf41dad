/*
 * Supplies tab titles for the browse pager and also serves as an error logger, a channel click
 * forwarder, a fullscreen listener for a VAST renderer, and a clamped color transfer function.
 * `onConfigureTab` reads layout, network, language and anime flags fresh from settings on each
 * call and maps a tab position to a title, so the tab count the pager creates must follow the same
 * flags. `applyAsDouble` runs the color space's transfer function and clamps the result into that
 * space's range.
 */
package app.callbacks;

import app.listeners2.ChannelAdapter;
import app.ui.browse.BrowseFragment;

import colorspace.DoubleTransform;
import colorspace.RgbSpace;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.mobilefuse.videoplayer.controller.FullscreenChangedListener;
import com.quareto.R;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;

import logging.Logger2;

import reactive.Procedure;
import reactive.ValueConsumer;

public final class TabConfigurator implements ValueConsumer, FullscreenChangedListener, Procedure, TabLayoutMediator.TabConfigurationStrategy, DoubleTransform {
    public final Object target;

    public TabConfigurator(Object obj) {
        this.target = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        StreamingDetailViewModel streamingDetailViewModel = (StreamingDetailViewModel) this.target;
        Throwable th = (Throwable) obj;
        streamingDetailViewModel.getClass();
        Logger2.logger.e("In onError()%s", th.getMessage());
    }

    @Override // reactive.Procedure
    public final void run() {
        ChannelAdapter.EpisodeViewHolder episodeViewHolder = (ChannelAdapter.EpisodeViewHolder) this.target;
        ChannelAdapter channelAdapter = episodeViewHolder.adapter;
        // Reports the adapter's currently selected channel at the time this runs, not the one
        // bound when the holder was created.
        channelAdapter.clickListener.onChannelClick(channelAdapter.selectedChannel);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        BrowseFragment browseFragment = (BrowseFragment) this.target;
        int browseLayout = browseFragment.settingsManager.getSettings().getBrowseLayout();
        int networks = browseFragment.settingsManager.getSettings().getNetworksEnabled();
        int languages = browseFragment.settingsManager.getSettings().getLanguagesEnabled();
        // Layout 1 shows Browse, then Networks if enabled or else Languages, then Languages at
        // position 2 only when enabled; with networks=1 and languages=1 the titles are Browse,
        // Networks, Languages.
        if (browseLayout == 1) {
            if (position == 0) {
                tab.setText(R.string.browse);
            } else if (position == 1) {
                if (networks == 1) {
                    tab.setText(R.string.networks);
                } else if (languages == 1) {
                    tab.setText(R.string.languages);
                }
            } else if (position == 2 && languages == 1) {
                tab.setText(R.string.languages);
            }
        } else if (position == 0) {
            tab.setText(R.string.movies);
        } else if (position == 1) {
            tab.setText(R.string.series);
        } else if (position == 2) {
            // Example: animes=1, networks=0, languages=1 gives Movies, Series, Animes, Languages.
            if (browseFragment.settingsManager.getSettings().getAnimesEnabled().intValue() == 1) {
                tab.setText(R.string.animes);
            } else if (networks == 1) {
                tab.setText(R.string.networks);
            } else if (languages == 1) {
                tab.setText(R.string.languages);
            }
        } else if (position == 3) {
            if (browseFragment.settingsManager.getSettings().getAnimesEnabled().intValue() == 1) {
                if (networks == 1) {
                    tab.setText(R.string.networks);
                } else if (languages == 1) {
                    tab.setText(R.string.languages);
                }
            } else if (networks == 1 && languages != 1) {
                tab.setText(R.string.networks);
            } else if (languages == 1) {
                tab.setText(R.string.languages);
            }
        } else if (position == 4 && browseFragment.settingsManager.getSettings().getAnimesEnabled().intValue() == 1 && networks == 1 && languages == 1) {
            tab.setText(R.string.languages);
        }
    }

    @Override // com.mobilefuse.videoplayer.controller.FullscreenChangedListener
    public final void onFullscreenChanged(boolean z) {
        // Delegates to a static method on the renderer, passing the renderer and the new
        // fullscreen flag.
        VastAdRenderer.g((VastAdRenderer) this.target, z);
    }

    @Override // colorspace.DoubleTransform
    public final double applyAsDouble(double d) {
        RgbSpace rgbSpace = (RgbSpace) this.target;
        // Example: range 0 to 1 and a transfer result of 1.2 gives 1.0; results inside the range
        // pass through unchanged.
        return kotlin.ranges.RangesKt.coerceIn(rgbSpace.transferFunction.applyAsDouble(d), rgbSpace.min, rgbSpace.max);
    }
}
