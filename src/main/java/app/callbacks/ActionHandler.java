/*
 * Gathers several unrelated one-method callback interfaces into one class that holds a single
 * target object. Every method casts that target to the type it needs, so an instance only works
 * through the interface that matches the object it was built with; any other call throws
 * ClassCastException. Some methods pass the target on to a static method of its own class. The
 * rest work here on settings, media timing, download search and device registration state owned by
 * the target.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebStorage;

import androidx.preference.Preference;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.snackbar.Snackbar;
import com.mobilefuse.sdk.MobileFuseInterstitialAd;
import com.mobilefuse.sdk.internal.Callback;
import com.quareto.R;
import com.quareto.ui.devices.UserDevicesManagement;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quareto.ui.downloadmanager.ui.settings.sections.BrowserSettingsFragment;
import com.quareto.ui.viewmodels.AnimeViewModel;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView;

import app.devices.AddDeviceObserver;
import app.devices.DevicesCallback;
import com.quareto.data.model.auth.UserAuthInfo.Device;
import app.misc.DeviceUtils;
import repository.AnimeRepository;
import app.storage.DataSource;
import app.ui.listeners2.DownloadsFilter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ActionHandler implements io.reactivex.rxjava3.functions.Consumer<Object>, com.criteo.publisher.s_2.a_2, com.google.android.exoplayer2.extractor.SeekTimestampConverter, Callback, SnappingRecyclerView.OnViewSelectedListener, mf.a_2, Preference.OnPreferenceClickListener, yc.b_2.a_2 {
    /**
     * Receiver for every callback below; set once and never replaced.
     */
    public final Object target;

    public ActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object a_6() {
        // Hands the target, cast to its own class, to a static method of that class and returns
        // the result unchanged.
        return com.criteo.publisher.s_2.D1((com.criteo.publisher.s_2) target);
    }

    @Override
    public void accept(Object error) {
        AnimeViewModel viewModel = (AnimeViewModel) target;
        // The received object must be a Throwable; only its message is logged, not the stack
        // trace.
        Object[] objects = {((Throwable) error).getMessage()};
        logging.Logger2.log.e("In onError()%s", objects);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only touches the static field; the value is not used
        int x = BrowserSettingsFragment.REQUEST_CODE;
        BrowserSettingsFragment browserSettingsFragment = (BrowserSettingsFragment)target;
        // Clears all storage the WebView keeps for JavaScript storage APIs across every origin,
        // then confirms with a short snackbar on the fragment's coordinator layout. Returning true
        // marks the click as handled.
        WebStorage.getInstance().deleteAllData();
        Snackbar.make(browserSettingsFragment.coordinatorLayout, R.string.pref_browser_clear_cache_done, Snackbar.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public long timeUsToTargetTime(long x) {
        FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) target;
        // Converts microseconds to a sample index as x * sampleRate / 1,000,000, clamped to
        // 0..totalSamples - 1; multiplying first keeps sub-second precision. Example: 2,000,000 us
        // at 44,100 Hz gives 88,200, and a negative time gives 0.
        return Util.constrainValue(x * flacStreamMetadata.sampleRate / 1000000L, 0L, flacStreamMetadata.totalSamples - 1L);
    }

    @Override
    public void call(Object i) {
        MobileFuseInterstitialAd.e((MobileFuseInterstitialAd) target, (String) i);
    }

    @Override
    public void onSelected(View v, int position) {
        PayPalSnappingRecyclerView.b((PayPalSnappingRecyclerView) target, v, position);
    }

    @Override
    public boolean test(Object info) {
        InfoAndPieces pieces = (InfoAndPieces) info;
        boolean filter = true;
        DownloadsFilter downloadsFilter = (DownloadsFilter) target;
        // A null or empty query matches every download.
        if (TextUtils.isEmpty(downloadsFilter.searchQuery)) {
            return true;
        }
        // The query is trimmed and lower-cased, and the names are lower-cased below, so the match
        // is a case-insensitive substring test: ' Ep1 ' matches the file name 'show_ep1.mp4'.
        String filterKey = downloadsFilter.searchQuery.toLowerCase().trim();
        DownloadInfo downloadInfo = pieces.info;
        String title = downloadInfo.fileName;
        final String subTitle = downloadInfo.description;
        // Drops the item only when neither the file name nor the description contains the query; a
        // null description just counts as no match.
        if (!title.toLowerCase().contains(filterKey) && (subTitle == null || !subTitle.toLowerCase().contains(filterKey))) {
            filter = false;
        }
        return filter;
    }

    @Override
    public void a(yc.b_2.b_3 device) {
        DevicesCallback devicesCallback = (DevicesCallback) target;
        String deviceName = device.a();
        // The record combines the callback's name and model with this installation's device id,
        // which is also the id sent to the server below.
        Device builder = new Device();
        builder.setName(deviceName);
        UserDevicesManagement userDevicesActivity = devicesCallback.activity;
        builder.setSerialNumber(DeviceUtils.getDeviceId(userDevicesActivity.getApplicationContext()));
        String deviceModel = device.d;
        builder.setModel(deviceModel);
        DataSource dataSource = userDevicesActivity.dataSource;
        String savedName = builder.getName();
        SharedPreferences.Editor editor = dataSource.editor;
        // Persists the three fields under the keys name, serial_number and model through the data
        // source's shared editor.
        editor.putString("name", savedName).commit();
        editor.putString("serial_number", builder.getSerialNumber()).commit();
        editor.putString("model", builder.getModel()).commit();
        editor.apply();
        AnimeRepository animeRepository = userDevicesActivity.animeRepository;
        // The request runs on the io scheduler, and AddDeviceObserver receives its outcome on the
        // main thread.
        animeRepository.api.addDevice(DeviceUtils.getDeviceId(userDevicesActivity.getApplicationContext()), deviceModel, deviceName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddDeviceObserver());
    }
}
