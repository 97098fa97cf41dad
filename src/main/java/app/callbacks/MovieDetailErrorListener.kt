/*
 * Serves three callback roles over one owner. accept logs a received Throwable's message, then its
 * cause, through Logger2's root tree. onSuccess feeds the success value to owner, called as a
 * function.
 */
package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import com.ironsource.md_2
import com.quareto.ui.viewmodels.MovieDetailViewModel
import reactive.ValueConsumer
import logging.Logger2

class MovieDetailErrorListener(
    private val owner: Any
) : ValueConsumer,
    com.ironsource.b0_2,
    OnSuccessListener<Any?> {

    override fun a(request: com.ironsource.z_2?): com.ironsource.y_2? {
        return md_2.j(owner as md_2, request)
    }

    override fun accept(value: Any?) {
        val movieViewModel = owner as MovieDetailViewModel
        // The value must be a Throwable. Only its message and cause are logged, not the throwable
        // itself.
        val throwable = value as Throwable
        val message = throwable.message
        val tree = Logger2.root
        tree.logFormat("In onError()%s", *arrayOf(message))
        tree.logThrowable(throwable.cause)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        val cont = owner as Function1<Any?, Any?>
        cont(result)
    }
}
