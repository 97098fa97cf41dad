package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.media.MediaDataSourceFactory

import com.quareto.data.local.entity.Media
import com.quareto.ui.viewmodels.CastersViewModel

class CastersPagedListFactory(@JvmField val viewModel: CastersViewModel) : Function<String, LiveData<PagedList<Media>>> {

    override fun apply(params: String): LiveData<PagedList<Media>> {
        val mediaSource = viewModel.repository.settings
        // A fresh factory is built for each params string, so every call produces an independent
        // list: the titles of the caster whose id params is.
        val dataSourceFactory = MediaDataSourceFactory("caster-$params", mediaSource)
        val config = viewModel.pagedListConfig
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
