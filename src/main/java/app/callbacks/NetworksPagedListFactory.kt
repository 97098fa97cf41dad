package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.paging.Plan2
import com.quareto.ui.viewmodels.NetworksViewModel

class NetworksPagedListFactory(@JvmField val viewModel: NetworksViewModel) : Function<String, LiveData<Plan2>> {

    override fun apply(params: String): LiveData<Plan2> {
        // A fresh data-source factory is built for each params string, so every call produces an
        // independent list.
        val dataSourceFactory = viewModel.repository.networkDataSourceFactory(params, false, false)
        val config = viewModel.pagedListConfig
        return viewModel.pagedList(dataSourceFactory, config)
    }
}
