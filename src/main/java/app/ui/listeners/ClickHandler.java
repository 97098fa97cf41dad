/*
 * Dispatches clicks for six unrelated screens by a kind code: closing the referrer dialog, acting
 * on cast queue rows, saving a profile, dismissing a dialog, leaving the series details screen and
 * moving on from first-launch configuration. Each case casts the shared target to its own type, so
 * a mismatched kind and target fails on click. The queue case reads the MediaQueueItem stored in
 * the view tag and reaches the receiver through a RemoteMediaClient. The profile case validates
 * the form, then sends either a plain profile update or one carrying a salted password hash, and
 * observes the result on the activity's lifecycle.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.MenuActionHandler;
import app.dialog.ResultDialog;
import at.favre.lib.bytes.Bytes;
import castqueue.QueueListAdapter;
import castqueue.QueueListFragment;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.player.cast.ExpandedControlsActivity;
import com.quareto.ui.profile.EditProfileActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.splash.ConfiigurationFirstLaunch;
import com.quareto.ui.streaming.StreamingDataObserver;
import crypto.PasswordHasher;
import crypto.PasswordLengthStrategies;
import logging.Logger2;
import castqueue.CastQueueManager;
import repository.AuthRepository;
import repository.PasswordUpdateCallback;
import repository.ProfileUpdateCallback;
import androidx.transition.TransitionManager;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the try so the finally block in the profile case can reach it; the
        // index and client locals below are likewise shared by later cases.
        byte[] passwordBytes = null;
        int index = 0;
        // Stays null unless a connected session supplies a client, which makes the container and
        // play-pause branches do nothing when no receiver is connected.
        RemoteMediaClient remoteMediaClient = null;
        switch (this.kind) {
            case 0: {
                ReferrerDialogPresenter referrerDialogPresenter = (ReferrerDialogPresenter) this.target;
                Intent intent = new Intent();
                ResultDialog.Outcome outcome = ResultDialog.Outcome.OK;
                AsyncTask asyncTask = referrerDialogPresenter.viewModel.fetchTask;
                // Cancelling with interruption allowed stops a fetch that is still running before
                // the dialog is dismissed.
                if (asyncTask != null) {
                    asyncTask.cancel(true);
                }
                referrerDialogPresenter.dialog.dismiss();
                return;
            }
            case 1: {
                QueueListAdapter adapter = (QueueListAdapter) this.target;
                // The row's queue item is kept in the view tag under the queue_tag_item key; here
                // its id is only logged.
                if (view.getTag(R.string.queue_tag_item) != null) {
                    String format = String.valueOf(((MediaQueueItem) view.getTag(R.string.queue_tag_item)).getItemId());
                    Object[] args = new Object[0];
                    Logger2.log.debug(format, args);
                }
                QueueListAdapter.OnItemViewClickListener listener = adapter.itemViewClickListener;
                // Without a registered listener the click ends after logging; the listener's owner
                // must be a QueueListFragment.
                if (listener != null) {
                    QueueListFragment fragment = (QueueListFragment) ((MenuActionHandler) listener).owner;
                    int id = view.getId();
                    if (id == R.id.container) {
                        Object[] args = {view.getTag(R.string.queue_tag_item)};
                        Logger2.Delegate log = Logger2.log;
                        log.debug("onItemViewClicked() container %s", args);
                        CastSession currentCastSession = CastContext.getSharedInstance(fragment.getContext()).getSessionManager().getCurrentCastSession();
                        // A session that exists but is not connected yields no client, so nothing
                        // is sent.
                        if (currentCastSession != null && currentCastSession.isConnected()) {
                            remoteMediaClient = currentCastSession.getRemoteMediaClient();
                        }
                        if (remoteMediaClient != null) {
                            MediaQueueItem mediaQueueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                            CastQueueManager queueManager = fragment.queueManager;
                            // When the manager is detached, the whole local queue is reloaded on
                            // the receiver, starting at the clicked item, instead of jumping
                            // within the remote queue.
                            if (queueManager.detached) {
                                log.debug("Is detached: itemId = %s", Integer.valueOf(mediaQueueItem.getItemId()));
                                int position = fragment.queueManager.getPositionByItemId(mediaQueueItem.getItemId());
                                CopyOnWriteArrayList<MediaQueueItem> queue = fragment.queueManager.queue;
                                MediaQueueItem[] items;
                                if (queue == null || queue.isEmpty()) {
                                    items = null;
                                } else {
                                    items = new MediaQueueItem[queue.size()];
                                    for (int i = 0; i < queue.size(); i++) {
                                        MediaQueueItem queueItem = queue.get(i);
                                        // Each item is copied with its id cleared, so the reloaded
                                        // items carry no ids of their own; an empty or missing
                                        // local queue passes null instead of an array.
                                        items[i] = new MediaQueueItem.Builder(queueItem).clearItemId().build();
                                    }
                                }
                                // The clicked item's local position becomes the start index, and
                                // no custom data is sent.
                                remoteMediaClient.queueLoad(items, position, 0, null);
                            } else if (queueManager.currentItem.getItemId() == mediaQueueItem.getItemId()) {
                                if (CastContext.getSharedInstance(fragment.getContext().getApplicationContext()).getSessionManager().getCurrentCastSession() != null) {
                                    FragmentActivity activity = fragment.getActivity();
                                    fragment.startActivity(new Intent(activity, ExpandedControlsActivity.class));
                                }
                            } else {
                                remoteMediaClient.queueJumpToItem(mediaQueueItem.getItemId(), null);
                            }
                        }
                    } else if (id == R.id.play_pause) {
                        Object[] args = {view.getTag(R.string.queue_tag_item)};
                        Logger2.log.debug("onItemViewClicked() play-pause %s", args);
                        CastSession currentCastSession = CastContext.getSharedInstance(fragment.getContext()).getSessionManager().getCurrentCastSession();
                        if (currentCastSession != null && currentCastSession.isConnected()) {
                            remoteMediaClient = currentCastSession.getRemoteMediaClient();
                        }
                        if (remoteMediaClient != null) {
                            // Toggles play and pause on the receiver for its current media,
                            // whichever row's button was pressed; the row's tag is only logged.
                            remoteMediaClient.togglePlayback();
                        }
                    } else if (id == R.id.play_upcoming) {
                        CastQueueManager queueManager = fragment.queueManager;
                        MediaQueueItem mediaQueueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                        // This branch takes the client from the queue manager rather than from the
                        // current session, and ignores the click when that client is null.
                        RemoteMediaClient client = queueManager.getRemoteMediaClient();
                        if (client != null) {
                            client.queueJumpToItem(mediaQueueItem.getItemId(), null);
                        }
                    } else if (id == R.id.stop_upcoming) {
                        CastQueueManager queueManager = fragment.queueManager;
                        MediaQueueItem mediaQueueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                        RemoteMediaClient client = queueManager.getRemoteMediaClient();
                        if (client != null) {
                            // Removes the clicked item and every item after it. For a queue of 5
                            // and a clicked position of 2, itemIds gets length 3 and holds the ids
                            // at indices 2, 3 and 4.
                            int position = queueManager.getPositionByItemId(mediaQueueItem.getItemId());
                            CopyOnWriteArrayList<MediaQueueItem> queue = queueManager.queue;
                            int[] itemIds = new int[queue.size() - position];
                            while (index < itemIds.length) {
                                itemIds[index] = queue.get(index + position).getItemId();
                                index += 1;
                            }
                            client.queueRemoveItems(itemIds, null);
                        }
                    }
                }
                return;
            }
            case 2: {
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                // requireNonNull makes a layout without an EditText fail at once with a
                // NullPointerException.
                EditText editText = editProfileActivity.binding.nameLayout.getEditText();
                Objects.requireNonNull(editText);
                String name = editText.getText().toString();
                EditText editText2 = editProfileActivity.binding.emailLayout.getEditText();
                Objects.requireNonNull(editText2);
                String email = editText2.getText().toString();
                String password = editProfileActivity.binding.passwordLayout.getEditText().getText().toString();
                // Errors from a previous attempt are cleared before validation, so only current
                // problems stay visible.
                editProfileActivity.binding.nameLayout.setError(null);
                editProfileActivity.binding.emailLayout.setError(null);
                editProfileActivity.binding.passwordLayout.setError(null);
                // Nothing is sent unless validation passes.
                if (editProfileActivity.validation.validate()) {
                    // Animates the swap of the update button, set to GONE, for the progress bar,
                    // set to VISIBLE.
                    TransitionManager.beginDelayedTransition(editProfileActivity.binding.rootLayout, null);
                    editProfileActivity.binding.updateButton.setVisibility(8);
                    editProfileActivity.binding.progressBar.setVisibility(0);
                    // An empty password leaves the password unchanged, so only the name and email
                    // are sent.
                    if (password.isEmpty()) {
                        AuthRepository authRepository = editProfileActivity.loginViewModel.authRepository;
                        MutableLiveData mutableLiveData = new MutableLiveData();
                        // The call runs asynchronously and its callback posts the outcome to the
                        // LiveData, which the activity observes only while its lifecycle is
                        // active.
                        authRepository.apiService.updateProfile(name, email).enqueue(new ProfileUpdateCallback(mutableLiveData));
                        mutableLiveData.observe(editProfileActivity,
                                new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.q_2(editProfileActivity, 5));
                        return;
                    }
                    Charset defaultCharset = PasswordHasher.DEFAULT_CHARSET;
                    PasswordHasher.Version version = PasswordHasher.Version.PREFERRED;
                    SecureRandom secureRandom = new SecureRandom();
                    Objects.requireNonNull(version);
                    int maxPasswordLength = version.maxPasswordLength;
                    // The hasher is built from the preferred version, a SecureRandom for salts and
                    // a length strategy given that version's maximum password length.
                    PasswordLengthStrategies.StrictMaxLength lengthStrategy = new PasswordLengthStrategies.StrictMaxLength(maxPasswordLength);
                    PasswordHasher.Hasher hasher = new PasswordHasher.Hasher(version, secureRandom, lengthStrategy);
                    char[] chars = password.toCharArray();
                    if (chars == null) {
                        throw new IllegalArgumentException("provided password must not be null");
                    }
                    byte[] hash;
                    // The try makes the wipe in the finally block run whether hashing succeeds or
                    // throws.
                    try {
                        // The password characters are turned into bytes so that this copy can be
                        // wiped after hashing.
                        passwordBytes = Bytes.from(chars).array();
                        Random random = hasher.random;
                        // A new 16-byte salt is drawn from the hasher's random source on every
                        // update and passed to hash together with the password bytes.
                        byte[] salt = new byte[16];
                        random.nextBytes(salt);
                        hash = hasher.hash(Bytes.wrap(salt).array(), passwordBytes);
                    } finally {
                        // wipe the plain password bytes
                        Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe();
                    }
                    // The hash bytes are decoded with the hasher's charset into the string that is
                    // sent as the new password.
                    String hashedPassword = new String(hash, hasher.charset);
                    AuthRepository authRepository = editProfileActivity.loginViewModel.authRepository;
                    MutableLiveData mutableLiveData2 = new MutableLiveData();
                    authRepository.apiService.updateProfileWithPassword(name, email, hashedPassword).enqueue(new PasswordUpdateCallback(mutableLiveData2));
                    // Observed the same way as the profile-only path, but with a separate observer
                    // for the password-update result.
                    mutableLiveData2.observe(editProfileActivity, new StreamingDataObserver(editProfileActivity, 5));
                    return;
                }
                return;
            }
            case 3:
                ((Dialog) this.target).dismiss();
                return;
            case 4: {
                int requestCode = SerieDetailsActivity.REQUEST_CODE;
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                // onBackPressed starts the exit, and overridePendingTransition right after it
                // replaces the default animation with the split enter and exit animations.
                serieDetailsActivity.onBackPressed();
                serieDetailsActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
            }
            default: {
                int requestCode = ConfiigurationFirstLaunch.REQUEST_CODE;
                ConfiigurationFirstLaunch configiigurationFirstLaunch = (ConfiigurationFirstLaunch) this.target;
                Class<?> cls = BaseActivity.class;
                // A skip-login value of exactly 1 goes straight to the main screen; any other
                // value, including 0, routes through login first.
                if (configiigurationFirstLaunch.settings.getSettings().getSkipLogin() != 1) {
                    cls = LoginActivity.class;
                }
                configiigurationFirstLaunch.startActivity(new Intent(configiigurationFirstLaunch, cls));
                // Finishing the configuration screen keeps Back from returning to it.
                configiigurationFirstLaunch.finish();
                return;
            }
        }
    }

}
