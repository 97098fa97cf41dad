package app.callbacks

import app.misc.AppUtils

import com.quareto.ui.viewmodels.GenresViewModel

import genres.GenreDataSourceFactory

import kotlinx.coroutines.CoroutineDispatcher

import medias.MediaDataSourceFactory

import repository.MediaRepository

import tu.z0_2

class GenresPagedListFactory(@JvmField val source: Any, @JvmField val kind: Int) : Function1<String, Any> {

    /**
     * Kind 0 needs a GenresViewModel as source, and any other kind needs a MediaRepository. A
     * mismatched source throws ClassCastException.
     */
    override fun invoke(params: String): Any =
        when (kind) {
            0 -> (source as GenresViewModel).let {
                val mediaSource = it.repository.mediaSource
                val dataSourceFactory = GenreDataSourceFactory(params, mediaSource)
                val config = it.pagedListConfig
                val ioExecutor = q.c_2.g
                // The same fetch dispatcher feeds both paging factories and the builder.
                // Notifications go through the dispatcher built from q.c_2.f.
                val fetchDispatcher: CoroutineDispatcher = androidx.recyclerview.widget.g_2.j(
                    ioExecutor, "getIOThreadExecutor()", ioExecutor, "fetchDispatcher"
                )
                val pagingSourceFactory = b6.f_2(fetchDispatcher, dataSourceFactory)
                val suspendingFactory = b6.n0_2(fetchDispatcher, pagingSourceFactory)
                val mainExecutor = q.c_2.f
                val notifyDispatcher: CoroutineDispatcher = z0_2.b(mainExecutor)
                b6.r_2(config, suspendingFactory, notifyDispatcher, fetchDispatcher)
            }
            else -> {
                val mediaSource = (source as MediaRepository).mediaSource
                val dataSourceFactory = MediaDataSourceFactory(params, mediaSource)
                // This branch has no view model, so it takes the shared default paging config.
                val config = AppUtils.defaultPagedListConfig
                val ioExecutor = q.c_2.g
                val fetchDispatcher: CoroutineDispatcher = androidx.recyclerview.widget.g_2.j(
                    ioExecutor, "getIOThreadExecutor()", ioExecutor, "fetchDispatcher"
                )
                // Throws ClassCastException if the factory is not a b6.e_2.b_2.
                val pagingSourceFactory = b6.f_2(fetchDispatcher, dataSourceFactory as b6.e_2.b_2)
                val suspendingFactory = b6.n0_2(fetchDispatcher, pagingSourceFactory)
                val mainExecutor = q.c_2.f
                val notifyDispatcher: CoroutineDispatcher = z0_2.b(mainExecutor)
                b6.r_2(config, suspendingFactory, notifyDispatcher, fetchDispatcher)
            }
        }
}
