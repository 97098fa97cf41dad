package com.quareto.ui.downloadmanager.ui.adddownload;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import adddownload.AddDownloadViewModel;

/**
 * Adds the url of its AddInitParams (extra "init_params") to the app's download list, into the
 * folder the storage settings name, then finishes: RESULT_OK when it was added, RESULT_CANCELED without a url.
 */
public class AddDownloadActivity extends AppCompatActivity {

    public AddInitParams initParams;
    public AddDownloadViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new AddDownloadViewModel(this);
        initParams = (AddInitParams) getIntent().getSerializableExtra("init_params");
        viewModel.params.url = initParams == null ? null : initParams.url;
        setResult(viewModel.addDownload(this) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
