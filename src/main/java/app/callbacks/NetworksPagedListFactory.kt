package app.callbacks

import com.quareto.ui.viewmodels.NetworksViewModel

import kotlinx.coroutines.CoroutineDispatcher

import tu.z0_2

class NetworksPagedListFactory(@JvmField val viewModel: NetworksViewModel) : Function1<String, Any> {

    override fun invoke(params: String): Any {
        // A fresh data-source factory is built for each params string, so every call produces an
        // independent list.
        val dataSourceFactory = viewModel.repository.networkDataSourceFactory(params, false, false)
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
