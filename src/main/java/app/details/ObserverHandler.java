/*
 * Handles LiveData updates for two screens, picked by kind. Kind 0 fills the details screen's
 * resume panel from a History entry: it shows the panel and title, loads saved progress from the
 * local database or from the remote API depending on the resume mode setting, and wires the resume
 * button, while a null entry hides the panel. Any other kind checks an access code response on the
 * login screen, storing the code and revealing the login form on a match, or showing a toast
 * otherwise.
 */
package app.details;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.listeners.ActionClickListener6;
import app.misc.ApiConfig;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.AnimeDetailsActivity.ResumeProgressObserver;
import com.quareto.ui.login.LoginActivity;
import mainthread.MainScheduler;
import app.watchlist.WatchlistResponse;
import schedulers.AppSchedulers;

public final class ObserverHandler implements Observer {
    public final int kind;
    public final AppCompatActivity activity;
    public final Object payload;

    public ObserverHandler(AppCompatActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public void onChanged(Object value) {
        Object extra = this.payload;
        AppCompatActivity self = this.activity;
        switch (kind) {
            case 0: {
                History history = (History) value;
                AnimeDetailsActivity host = (AnimeDetailsActivity) self;
                if (history != null) {
                    host.binding.resumeLayout.setVisibility(View.VISIBLE);
                    host.binding.resumeTitle.setText(history.getTitle());

                    final int source_mode = host.settingsProvider.getSettings().getResumeMode();
                    // Mode 1 reads progress from the local history table. Any other value asks the
                    // API, running the request on the io scheduler and delivering the result on
                    // the main thread, where the observer can touch views.
                    if (source_mode == 1) {
                        // history.id is parsed as an int on this path, so a non-numeric id throws
                        // NumberFormatException; the API path passes it as text instead.
                        host.animeRepository.historyDao.findById(Integer.parseInt(history.id)).observe(host, new ProgressObserver(0, host, history));
                    } else {
                        host.animeRepository.api.getResumeHistory(String.valueOf(history.id), host.settingsProvider.getSettings().apiKey)
                                .subscribeOn(AppSchedulers.io)
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new ResumeProgressObserver(host, history));
                    }

                    // The payload must be this screen's Media, since it is cast when the resume
                    // button is wired.
                    host
                            .binding
                            .resumePlay
                            .setOnClickListener(new ActionClickListener6(
                                    history,
                                    (Media) extra,
                                    host
                            ));
                } else {
                    host.binding.resumeLayout.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                WatchlistResponse response = (WatchlistResponse) value;
                String accessCode = (String) extra;
                LoginActivity loginActivity = (LoginActivity) self;
                // A null response, or any status other than exactly "match" (compared
                // case-sensitively), counts as a rejected code.
                if (response != null && response.getStatus().equals("match")) {
                    // A fresh editor is stored on the activity, the code is written under the key
                    // held in ApiConfig.emptyToken, and apply saves it asynchronously.
                    loginActivity.editor = loginActivity.preferences.edit();
                    loginActivity.editor.putString(ApiConfig.emptyToken, accessCode);
                    loginActivity.editor.apply();
                    loginActivity.binding.accessCodeLayout.setVisibility(View.GONE);
                    loginActivity.binding.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(loginActivity, R.string.access_code, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
