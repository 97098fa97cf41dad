/*
 * List-dialog callback that launches the cast queue with the URL of the picked quality option. The
 * clicked index selects an entry of serverNames, which must hold QualityOption objects; title and
 * url pass through unchanged.
 */
package app.misc;

import android.content.Context;
import android.content.DialogInterface;

import app.quality.QualityOption;
import misc.CastQueueLauncher;

import java.util.ArrayList;

public final class ServerSelectDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String title;
    public final ArrayList serverNames;
    public final String url;


    public ServerSelectDialogListener(Context context, String urlToStream, ArrayList sources, String subURL) {
        this.context = context;
        this.title = urlToStream;
        this.serverNames = sources;
        this.url = subURL;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // An index outside serverNames throws, since get is called without a bounds check.
        String sources2 = ((QualityOption)serverNames.get(i)).url;
        CastQueueLauncher.launch(context, title, sources2, url);
    }
}
