package com.quareto.ui.downloadmanager.ui.adddownload;

import java.io.Serializable;

/**
 * What the add-download screen opens with (extra "init_params"): the url to download.
 */
public class AddInitParams implements Serializable {
    public String url;
}
