package com.quareto.ui.downloadmanager.core.model.data.entity;

/**
 * One download as the download list and its notifications read it: the download's info (its
 * pieces are not read by any caller, so they are not kept here).
 */
public class InfoAndPieces {
    public final DownloadInfo info;

    public InfoAndPieces(DownloadInfo info) {
        this.info = info;
    }
}
