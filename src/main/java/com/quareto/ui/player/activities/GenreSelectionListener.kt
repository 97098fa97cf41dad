/*
 * Reacts to a genre chosen in an AdapterView. The Genre's name is shown in the player's title at
 * once, and the player's media API is queried for that genre with the current access token. Each
 * page that arrives replaces the player's LiveTvAdapter and writes the genre id into its
 * selectedGenreId LiveData. A LiveData derived from that value with PlayerFunction is then
 * observed on the player's lifecycle.
 */
package com.quareto.ui.player.activities

import app.ads.LiveTvAdapter
import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.p1_2
import com.quareto.data.model.genres.Genre
import com.quareto.ui.search.SwitchingObserver
import fr.Schedulers
import functions.PlayerFunction
import mq.AndroidSchedulers
import nq.Observer
import oq.Disposable
import app.data.response.MediaPageResponse

class GenreSelectionListener(
    @kotlin.jvm.JvmField val player: EasyPlexMainPlayer
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
        // arg0 is force-unwrapped and the item is cast to Genre, so a null view or a non-Genre
        // item throws here.
        val movieGenre: Genre = arg0!!.getItemAtPosition(position) as Genre
        val genreId: Int = movieGenre.getId()
        val genreName: String? = movieGenre.getName()

        player.binding.genreTitle.text = genreName
        player.mediaRepository.api.getMediaByGenre(
            genreId, player.tokenManager.getToken().accessToken
        )
            .g(Schedulers.b).e(AndroidSchedulers.mainThread()).c(object
                : Observer<MediaPageResponse> {
                override fun onSubscribe(d: Disposable) {}
                @SuppressLint("SetTextI18n")
                override fun onNext(result: MediaPageResponse) {
                    player.liveTvAdapter = LiveTvAdapter(
                        player, player.playerController,
                        player.settingsManager, player.tokenManager, player.authManager
                    )
                    val playerStatusLiveData: MutableLiveData<String> = player.selectedGenreId
                    // LiveData.setValue is only allowed on the main thread, so this callback has
                    // to arrive there; the id is stored as text, so genre 12 becomes "12".
                    playerStatusLiveData.value = genreId.toString()
                    p1_2.a(playerStatusLiveData, PlayerFunction(player)).observe(player, SwitchingObserver(
                        this, 6
                    )
                    )
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }
}
