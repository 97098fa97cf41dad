package app.listeners2;

import animes.AnimeListAdapter;

import app.repository.MediaRepository;

import com.quareto.data.local.entity.Animes;

/**
 * Deletes an anime from the watch history of the account's user ("main_account" set) or of the
 * current profile, then takes its row out of the list.
 */
public final class AnimeUpdateTask implements qq.a_2 {
    public final AnimeListAdapter.AnimeViewHolder holder;
    public final Animes animes;

    public AnimeUpdateTask(AnimeListAdapter.AnimeViewHolder holder, Animes animes) {
        this.holder = holder;
        this.animes = animes;
    }

    @Override
    public void run() {
        AnimeListAdapter adapter = holder.this$0;
        MediaRepository repository = adapter.mediaRepository;
        if (repository.sharedPreferences.getBoolean("main_account", false)) {
            repository.historyDao.updateForUser(adapter.authManager.getUserInfo().getId(), animes.getId());
        } else {
            repository.historyDao.updateForProfile(adapter.authManager.getProfile().getId(), animes.getId());
        }
        holder.itemView.post(() -> adapter.remove(animes));
    }
}
