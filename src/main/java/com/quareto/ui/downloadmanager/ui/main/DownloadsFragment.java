package com.quareto.ui.downloadmanager.ui.main;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DelegatingCallback;
import app.misc.AppUtils;
import app.ui.listeners.ReferrerDialogPresenter;
import app.ui.listeners2.DownloadPlaybackObserver;
import app.ui.listeners2.DownloadsListModel;

import com.quareto.R;
import com.quareto.di.AppInjector;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import downloads.DownloadRepository;
import downloads.InfoRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

/**
 * The download list (the main screen's downloads entry): every download with its state and
 * progress, narrowed by the search field (DownloadsListModel's filter, through DelegatingCallback's
 * filter and sort) and kept up to date as the downloads change; its add button opens the
 * add-download form. A row's tap or its menu's "open"
 * plays a finished file in the built-in player; the menu's "delete" removes the download and its file.
 */
public class DownloadsFragment extends Fragment implements DownloadListAdapter.DownloadItemCallback {

    /** The tag of the add-download form. */
    public static final String ADD_DOWNLOAD_TAG = "add_download";

    public final DownloadsListModel listModel = new DownloadsListModel();
    /** The search text as typed; each change redraws the list. */
    private final BehaviorSubject<String> queries = BehaviorSubject.createDefault("");
    public DownloadListAdapter adapter;
    public RecyclerView list;
    public TextView empty;
    private Disposable subscription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new DownloadListAdapter(this);
        adapter.repository = AppInjector.component().mediaRepository;
        adapter.userAgent = AppInjector.component().settingsManager.getSettings().getUserAgent();
        list = view.findViewById(R.id.downloads_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        empty = view.findViewById(R.id.downloads_empty);
        // The add button opens the add-download form (a link, its file name and folder).
        view.findViewById(R.id.downloads_add).setOnClickListener(v ->
                new ReferrerDialogPresenter().show(getChildFragmentManager(), ADD_DOWNLOAD_TAG));
        // The browser button opens the download manager's in-app browser.
        view.findViewById(R.id.downloads_browser).setOnClickListener(v -> startActivity(
                new android.content.Intent(requireContext(), com.quareto.ui.downloadmanager.ui.browser.BrowserActivity.class)));
        EditText search = view.findViewById(R.id.downloads_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                queries.onNext(s.toString());
            }
        });
        DelegatingCallback filterAndSort = new DelegatingCallback(listModel, 0);
        Flowable<List<InfoAndPieces>> downloads = DownloadRepository.getInstance(requireContext()).dao.getDownloads().distinctChanges();
        subscription = Flowable.combineLatest(downloads, queries.toFlowable(BackpressureStrategy.LATEST), (all, query) -> {
                    listModel.filter.searchQuery = query;
                    return all;
                })
                .observeOn(Schedulers.computation())
                .switchMapSingle(all -> {
                    @SuppressWarnings("unchecked")
                    Single<List<DownloadItem>> shown = (Single<List<DownloadItem>>) filterAndSort.apply(all);
                    return shown;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show);
    }

    private void show(List<DownloadItem> items) {
        adapter.submitList(items);
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(DownloadItem item) {
        open(item);
    }

    @Override
    public void onItemMenuClicked(int menuId, DownloadItem item) {
        if (menuId == R.id.download_item_delete) {
            InfoRequest.getInstance(requireContext()).delete(item.info.id, true);
        } else if (menuId == R.id.download_item_open) {
            open(item);
        }
    }

    /**
     * Plays a finished download's file (DownloadPlaybackObserver: the built-in player, or the
     * player sheet), under the title it was added for as the list's record keeps it.
     */
    void open(DownloadItem item) {
        DownloadInfo info = item.info;
        if (info.statusCode != DownloadInfo.STATUS_SUCCESS) {
            Toast.makeText(requireContext(), R.string.downloads_not_finished, Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadListAdapter.ViewHolder holder = (DownloadListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(adapter.items.indexOf(item));
        DownloadPlaybackObserver player = new DownloadPlaybackObserver(holder, requireContext(), item);
        if (info.mediaId != null && info.mediaId.matches("[0-9]+")) {
            AppInjector.component().mediaRepository.downloadDao.getById(Integer.parseInt(info.mediaId))
                    .observe(getViewLifecycleOwner(), player);
        } else {
            player.onChanged(null);
        }
    }
}
