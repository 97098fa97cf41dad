package com.applovin.impl;

import com.google.gson.Gson;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;

import io.reactivex.rxjava3.functions.Function;

/**
 * A merged mapper (an R8 lambda class parked in this package); kind picks the mapping.
 * Kind 6: a download to a copy of it for the download list, so the list keeps the state it was
 * built with while the store's item goes on changing.
 */
public final class nv_2 implements Function<Object, Object> {
    public final int kind;

    public nv_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6: {
                DownloadInfo info = ((InfoAndPieces) value).info;
                Gson gson = new Gson();
                return new DownloadItem(gson.fromJson(gson.toJson(info), DownloadInfo.class));
            }
            default:
                throw new IllegalArgumentException("No mapper of kind " + kind);
        }
    }
}
