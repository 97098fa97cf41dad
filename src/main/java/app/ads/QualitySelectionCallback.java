/*
 * Receives the qualities extracted for one StreamSource and turns them into playback through a
 * ServerPickListener at a stored position. When the second argument is true, a dialog lists each
 * quality label and StreamQualityClickListener handles the pick. When it is false, the first
 * quality's url plays at once with the source's first link.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import com.quareto.R;
import app.streams.StreamLink;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class QualitySelectionCallback implements MediaDialogPresenter.MediaDialogCallback {
        public final AdController2.ServerPickListener listener;
        public final Context context;
        public final StreamSource movieInfo;
        public final int position;

        public QualitySelectionCallback(int integer, Context context, StreamSource id, AdController2.ServerPickListener movieViewHolder) {
            this.listener = movieViewHolder;
            this.context = context;
            this.movieInfo = id;
            this.position = integer;
        }

        @Override
        public final void onQualitiesLoaded(ArrayList<QualityOption> arrayList, boolean onlyOne) {
            final StreamSource movie = this.movieInfo;
            final int position = this.position;
            final Context context = this.context;
            if (onlyOne) {
                // In the dialog case, a null list only shows a "NULL" toast.
                if (arrayList != null) {
                    AlertDialog.Builder changeQulityDilog = new AlertDialog.Builder(context,R.style.MyAlertDialogTheme);
                    changeQulityDilog.setTitle(context.getString(R.string.select_qualities));
                    CharSequence[] list = new CharSequence[arrayList.size()];
                    for (int i = 0; i < arrayList.size(); i++) {
                        list[i] = arrayList.get(i).quality;
                    }
                    changeQulityDilog.setCancelable(true);
                    changeQulityDilog.setItems(list, new StreamQualityClickListener(this, movie, arrayList, position));
                    changeQulityDilog.show();
                } else {
                    Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                }
            } else {
                // This branch needs a non-null, non-empty quality list and at least one link on
                // the source, or get(0) throws.
                String link = arrayList.get(0).url;
                StreamLink linkk = movie.getLinks().get(0);
                listener.playStream(position,link,movie,linkk);
            }


        }

        @Override
        public final void onError() {
            // Extraction errors only show a toast; nothing is played.
            Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }
