package app.listeners2;

import api.ApiService;

import app.managers.RegisterViewModel;

import com.quareto.data.local.entity.Media;

import java.util.Collections;
import java.util.List;

/**
 * A genre row of the home screen (one for each genre of the top, middle and bottom sections): the
 * genre's titles as posters, tapped and long-pressed as in any home row. The session and the
 * settings are the screen's; the home screen's data observer sets the items and the context.
 */
public class ContentAdapter extends GenericAdapter {

    public final RegisterViewModel tokenManager;
    public final ApiService settingsManager;
    public List<Media> items;

    public ContentAdapter(RegisterViewModel tokenManager, ApiService settingsManager) {
        super(null);
        this.tokenManager = tokenManager;
        this.settingsManager = settingsManager;
    }

    @Override
    List<Media> items() {
        return items == null ? Collections.emptyList() : items;
    }
}
