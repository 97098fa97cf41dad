package com.quareto.ui.downloadmanager.ui.filemanager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import app.callbacks.ConsumerAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import listing.ListingPage;

/**
 * The file manager's state: what it was opened for (config) and the folder listed (listing, read
 * in the background; a folder that can't be read lists nothing).
 */
public class FileManagerViewModel extends ViewModel {
    public FileManagerConfig config;
    public final p0_2<ListingPage> listing = new p0_2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable loading;

    /** Lists dir: its folders, then its files (only folders when a folder is picked). */
    public void load(File dir) {
        if (loading != null) {
            disposables.remove(loading);
        }
        disposables.add(loading = Observable.fromCallable(() -> {
            File[] entries = dir.listFiles();
            List<File> items = new ArrayList<>();
            for (File entry : entries == null ? new File[0] : entries) {
                if (entry.isDirectory() || config.mode != 1) {
                    items.add(entry);
                }
            }
            items.sort(Comparator.comparing((File entry) -> !entry.isDirectory()).thenComparing(File::getName));
            return new ListingPage(dir, items);
        }).subscribeOn(Schedulers.io()).subscribe(new ConsumerAdapter(listing, 0)));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
