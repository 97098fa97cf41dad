/*
 * The same empty Observer of Resume values as ResumeSubscriber, but built on the nq.Observer and
 * oq.Disposable types instead of the RxJava 3 ones.
 */
package com.quareto.ui.player.activities

import android.annotation.SuppressLint
import com.quareto.data.model.media.Resume
import nq.Observer
import oq.Disposable

class ResumeSubscriberCopy(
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
