/*
 * One stored target answers six callbacks, each casting it to its own type. The main logic is in
 * c, which checks Sentry's outbox directory for a startup crash marker file and deletes it once
 * found, so each crash is counted once. The other methods log an error message, delegate to s_2's
 * static t1, return the target as a Firebase component, save a player's resume position, or pass
 * new audio capabilities to a DefaultAudioSink.
 */
package app.callbacks;

import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.Assertions;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.q3_2;
import io.sentry.v3_2;

import java.io.File;

import logging.Logger;

import reactive.QueuedTask;
import reactive.ValueConsumer;

public final class StartupCrashChecker implements ValueConsumer, com.criteo.publisher.s_2.a_2, AudioCapabilitiesReceiver.Listener, ComponentFactory, io.sentry.util.f_2.a_2, QueuedTask {
    public final Object target;

    public StartupCrashChecker(Object obj) {
        this.target = obj;
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.t1((com.criteo.publisher.s_2) this.target);
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Logger.tree.e("In onError()%s", throwable.getMessage());
    }

    // Reports whether the startup crash marker existed, deleting it when found.
    public final Boolean c() {
        // Stays false unless a marker file is seen, so a null outbox path or any exception gives
        // false.
        boolean markerFound = false;
        v3_2 options = (SentryAndroidOptions) this.target;
        String outboxPath = options.getOutboxPath();
        // With no outbox path there is no place for a marker, so the result is false, logged only
        // at debug level.
        if (outboxPath == null) {
            options.getLogger().c(q3_2.DEBUG, "Outbox path is null, the startup crash marker file does not exist");
        } else {
            File file = new File(outboxPath, "startup_crash");
            try {
                boolean exists = file.exists();
                // Deletion is only tried when the file exists; a failed delete is logged, but the
                // result is still true.
                if (exists && !file.delete()) {
                    options.getLogger().c(q3_2.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
                }
                // Set after the delete attempt: a marker that existed gives true even if it could
                // not be deleted, and in that case it remains for the next check.
                markerFound = exists;
            } catch (Throwable th) {
                // Any error while checking or deleting is logged and leaves the result false.
                options.getLogger().a(q3_2.ERROR, "Error reading/deleting the startup crash marker file on the disk", th);
            }
        }
        return markerFound;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object a(ComponentContainer componentContainer) {
        // Ignores the container and returns the same stored object on every call.
        return this.target;
    }

    @Override // reactive.QueuedTask
    public final void run() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
        // Writes the player's current resume through the resume DAO each time it runs.
        easyPlexMainPlayer.mediaRepository.resumeDao.saveResume(easyPlexMainPlayer.resume);
    }

    @Override // com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver.Listener
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The target must be a DefaultAudioSink; any other type throws ClassCastException before
        // the call.
        DefaultAudioSink defaultAudioSink = (DefaultAudioSink) this.target;
        // The library's own method: it fails unless the playback looper is the current thread's,
        // and only a changed value is stored and told to the sink's listener.
        defaultAudioSink.onAudioCapabilitiesChanged(audioCapabilities);
    }
}
