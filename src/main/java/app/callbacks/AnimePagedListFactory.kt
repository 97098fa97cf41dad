package app.callbacks

import animes.AnimeDataSourceFactory

import com.quareto.ui.viewmodels.AnimeViewModel

import kotlinx.coroutines.CoroutineDispatcher

import tu.z0_2

class AnimePagedListFactory(@JvmField val viewModel: AnimeViewModel) : Function1<String, Any> {

    override fun invoke(params: String): Any {
        val animesSource = viewModel.repository.animesSource
        // A fresh factory is built for each params string, so every call produces an independent
        // list.
        val dataSourceFactory = AnimeDataSourceFactory(params, animesSource)
        val config = viewModel.pagedListConfig
        val ioExecutor = q.c_2.g
        // The same fetch dispatcher feeds both paging factories and the builder. Notifications use
        // the dispatcher built from q.c_2.f.
        val fetchDispatcher: CoroutineDispatcher = androidx.recyclerview.widget.g_2.j(
            ioExecutor, "getIOThreadExecutor()", ioExecutor, "fetchDispatcher"
        )
        // Throws ClassCastException if the factory is not a b6.e_2.b_2.
        val pagingSourceFactory = b6.f_2(fetchDispatcher, dataSourceFactory as b6.e_2.b_2)
        val suspendingFactory = b6.n0_2(fetchDispatcher, pagingSourceFactory)
        val mainExecutor = q.c_2.f
        val notifyDispatcher: CoroutineDispatcher = z0_2.b(mainExecutor)
        return b6.r_2(config, suspendingFactory, notifyDispatcher, fetchDispatcher)
    }
}
