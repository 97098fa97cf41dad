/*
 * Shows a certification's meaning in a snackbar whose default look is replaced by the inflated
 * snackbar_login layout.
 */
package app.moviedetails.ads;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.quareto.R;
import com.quareto.data.model.certifications.Certification;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class CertificationSnackbarListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Certification certification;

    /**
     * Instantiates a new Certification snackbar listener.
     *
     * @param activity      the activity
     * @param certification the certification
     */
    public CertificationSnackbarListener(MovieDetailsActivity activity, Certification certification) {
        this.activity = activity;
        this.certification = certification;
    }

    @Override
    public final void onClick(View view) {
        final String xIconMean = certification.getMeaning();
        // Duration 0 is Snackbar.LENGTH_LONG; the text stays empty because the custom view carries
        // the meaning.
        final Snackbar snackbar = Snackbar.make(activity.binding.rootLayout, "", 0);
        @SuppressLint("InflateParams") final View snackView = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);

        // The snackbar's own layout is made transparent and unpadded so only the inserted view
        // shows, with no default frame around it.
        final Snackbar.SnackbarLayout sbLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        sbLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        sbLayout.setPadding(0, 0, 0, 0);

        final TextView ccMean = snackView.findViewById(R.id.meaning);
        ccMean.setText(xIconMean);
        // Index 0 puts the custom view first, ahead of the snackbar's default text child.
        sbLayout.addView(snackView, 0);
        snackbar.show();

    }


}
