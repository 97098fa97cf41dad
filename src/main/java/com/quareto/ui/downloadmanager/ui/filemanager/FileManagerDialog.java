/*
 * Lets the user pick a file or a folder, or name a file to save, and returns it as a Uri in the
 * result's data. The config is kept in the ViewModel so that it outlives a recreated screen.
 * viewModel.load reads a folder in the background and publishes a ListingPage; the observer turns
 * that page into rows, with ".." first. Row taps come back through onEntryClicked, and the select
 * button goes through choose. Each successful path ends in finishWith.
 */
package com.quareto.ui.downloadmanager.ui.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.ConsumerAdapter;
import app.ui.handlers.OptionClickListener;

import com.quareto.R;

import databinding.DialogFileManagerBinding;

import java.io.File;

import listing.ListingPage;

/**
 * The file manager: lists a folder (tap a folder to open it, ".." to go up, pull to read it again)
 * and gives back, as its result's data, the folder chosen, or the file to save under the name typed
 * (extra TAG_CONFIG: a FileManagerConfig). The system's picker can be used instead.
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerListAdapter.Listener {

    public static final String TAG_CONFIG = "config";

    public FileManagerViewModel viewModel;
    public DialogFileManagerBinding binding;
    public FileManagerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        // The intent is read only while the ViewModel is new, so a recreated screen keeps its
        // config; without one it opens in folder mode 1 at the app's files directory.
        if (viewModel.config == null) {
            FileManagerConfig config = (FileManagerConfig) getIntent().getSerializableExtra(TAG_CONFIG);
            viewModel.config = config != null ? config : new FileManagerConfig(1, getFilesDir().getPath(), null);
        }
        binding = DialogFileManagerBinding.bind(getLayoutInflater().inflate(R.layout.dialog_file_manager, null));
        setContentView(binding.getRoot());
        adapter = new FileManagerListAdapter(this);
        binding.fileList.setLayoutManager(new LinearLayoutManager(this));
        binding.fileList.setAdapter(adapter);
        // The name field appears only in save mode 2, the only mode in which choose reads it.
        binding.fileName.setVisibility(viewModel.config.mode == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        viewModel.listing.observe(this, page -> {
            binding.path.setText(page.dir.getPath());
            java.util.List<File> entries = new java.util.ArrayList<>();
            // The up entry is added only when the folder has a parent, so a root folder lists no
            // way up.
            if (page.dir.getParentFile() != null) {
                entries.add(new File(page.dir, ".."));
            }
            entries.addAll(page.items);
            adapter.submitItems(entries);
            new ConsumerAdapter(this, 1).accept(entries);
        });
        // Pulling to refresh reloads the folder shown, or startDir if no listing has arrived yet.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.load(currentDir()));
        binding.systemPicker.setOnClickListener(new OptionClickListener(this, 1));
        binding.select.setOnClickListener(v -> choose());
        viewModel.load(new File(viewModel.config.startDir));
    }

    private File currentDir() {
        ListingPage page = viewModel.listing.getValue();
        return page != null ? page.dir : new File(viewModel.config.startDir);
    }

    @Override
    public void onEntryClicked(File entry) {
        if (entry.getName().equals("..")) {
            // The entry is page.dir plus "..", so going up needs two parents: for /a/b the entry
            // is /a/b/.., its parent is /a/b, and that folder's parent /a is loaded.
            viewModel.load(entry.getParentFile().getParentFile());
        } else if (entry.isDirectory()) {
            viewModel.load(entry);
        } else if (viewModel.config.mode == 0) {
            finishWith(Uri.fromFile(entry));
        }
    }

    /** A name for the file to save: not empty, and no folder in it. */
    public boolean validateFileName() {
        String name = binding.fileName.getText().toString().trim();
        // For example, "a/b" is rejected, and so is a name of spaces only, because it trims to
        // empty.
        boolean valid = !name.isEmpty() && !name.contains(File.separator);
        // A null error clears the message left by an earlier failed try.
        binding.fileName.setError(valid ? null : getString(R.string.file_name_is_invalid));
        return valid;
    }

    private void choose() {
        if (viewModel.config.mode == 2) {
            if (validateFileName()) {
                finishWith(Uri.fromFile(new File(currentDir(), binding.fileName.getText().toString().trim())));
            }
        } else if (viewModel.config.mode == 1) {
            finishWith(Uri.fromFile(currentDir()));
        }
    }

    private void finishWith(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The system picker's choice (request codes 1, 2, 3 of OptionClickListener) is the result.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(data.getData());
        }
    }
}
