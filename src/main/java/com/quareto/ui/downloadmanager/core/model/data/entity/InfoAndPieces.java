package com.quareto.ui.downloadmanager.core.model.data.entity;

/**
 * One download as the download list and its notifications read it: the download's info (the
 * progress of its pieces is kept in the info itself).
 */
public class InfoAndPieces {
    public final DownloadInfo info;

    public InfoAndPieces(DownloadInfo info) {
        this.info = info;
    }
}
