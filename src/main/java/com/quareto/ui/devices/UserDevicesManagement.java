/*
 * Lists the signed-in account's devices from the API and lets the user remove any of them. The
 * answer to the first load and the answer to each delete both go to showDevices, which rebuilds
 * the list from scratch. Every request is held in one disposable set that is cleared when the
 * screen is destroyed.
 */
package com.quareto.ui.devices;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.interceptors.MediaApi;

import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.di.Injectable;

import core.ActivityInitializer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The devices registered to the signed-in account, one row each (name and model) with a button
 * that takes the device off the account.
 */
public class UserDevicesManagement extends AppCompatActivity implements Injectable {

    @Inject
    public MediaApi mediaApi;
    /** Where this device's registration is saved, and the API it is registered with. */
    @Inject
    public app.storage.DataSource dataSource;
    @Inject
    public repository.AnimeRepository animeRepository;

    public LinearLayout devicesList;

    /**
     * Holds the load and every delete request, so onDestroy can drop them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_devices);
        devicesList = findViewById(R.id.devices_list);
        // The request runs on the io scheduler and its answer comes back on the main thread, where
        // the rows are built. Any failure of this first load is shown as the expired-token
        // message.
        disposables.add(mediaApi.getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDevices,
                        error -> Toast.makeText(this, R.string.your_token_has_expired_try_to_login_again, Toast.LENGTH_SHORT).show()));
    }

    public void showDevices(UserAuthInfo info) {
        // Cleared first, so each answer replaces the rows instead of adding to them.
        devicesList.removeAllViews();
        // A null or empty device list shows a single placeholder line in place of rows.
        if (info.getDevices() == null || info.getDevices().isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.no_devices);
            devicesList.addView(empty);
            return;
        }
        for (UserAuthInfo.Device device : info.getDevices()) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = new TextView(this);
            // Zero width with weight 1 gives the name the row's spare width and leaves the button
            // at its own size.
            name.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // For example, name "Phone" with model "X1" shows "Phone (X1)"; with no model, only
            // the name shows.
            name.setText(device.getModel() != null ? device.getName() + " (" + device.getModel() + ")" : device.getName());
            android.widget.Button remove = new android.widget.Button(this);
            remove.setText(R.string.remove_device);
            // Each button keeps its own device, so a tap removes the device of that row.
            remove.setOnClickListener(v -> removeDevice(device));
            row.addView(name);
            row.addView(remove);
            devicesList.addView(row);
        }
    }

    /** Takes a device off the account on the server; the list shows the devices left. */
    public void removeDevice(UserAuthInfo.Device device) {
        // The delete answers with the account info that is left, so the same showDevices redraws
        // the list. A failure shows the message that LoginViewModel derives from the error.
        disposables.add(mediaApi.deleteDevice(device.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDevices,
                        error -> Toast.makeText(this, com.quareto.ui.viewmodels.LoginViewModel.errorMessage(error), Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        // Disposes every pending request, so no answer reaches the views after the screen is gone.
        disposables.clear();
        super.onDestroy();
    }
}
