/*
 * Implements the RxJava 3 Observer contract for Resume values with every callback empty, so a
 * stream subscribed to it is drained with no visible effect.
 */
package com.quareto.ui.player.activities

import android.annotation.SuppressLint
import com.quareto.data.model.media.Resume
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResumeSubscriber(
) : Observer<Resume> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(resume: Resume) {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        //Do nothing
    }

}
