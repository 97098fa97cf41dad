/*
 * Pairs two stored objects for two jobs: saving a series to favorites through a view model's
 * repository, or reading a value for Sentry by trying three reader methods in turn. Fields are
 * assigned by constructor position, the first argument to `viewModel` and the second to `series`,
 * whatever types they actually hold.
 */
package app.callbacks;

import com.quareto.data.local.entity.Series;
import com.quareto.ui.viewmodels.SerieDetailViewModel;

import java.io.IOException;

import reactive.Procedure;

public final class SeriesDetailTask implements Procedure, io.sentry.v0_2.b_2 {
    public final Object series;
    public final Object viewModel;

    /**
     * The first argument goes to viewModel and the second to series, the reverse of the field
     * declaration order.
     */
    public SeriesDetailTask(Object obj, Object obj2) {
        this.viewModel = obj;
        this.series = obj2;
    }

    @Override // reactive.Procedure
    public final void run() {
        ((SerieDetailViewModel) this.viewModel).mediaRepository.favoritesDao.insert((Series) this.series);
    }

    @Override // io.sentry.v0_2.b_2
    public final Object d() throws IOException {
        io.sentry.w0_2 source = (io.sentry.w0_2) this.series;
        ((io.sentry.v0_2) this.viewModel).getClass();
        try {
            return source.p();
        } catch (Exception unused) {
            try {
                return source.o();
            } catch (Exception unused2) {
                return source.q();
            }
        }
    }
}
