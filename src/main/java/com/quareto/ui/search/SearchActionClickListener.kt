/*
 * Dispatches a click to one of several unrelated behaviours chosen by the integer action fixed at
 * construction. Each branch casts target to the type it expects, so a mismatched action and target
 * pair throws ClassCastException only when the click happens. Branches range from toggling a
 * suggestions panel, deleting a bookmark through an Rx chain and closing a details screen, to
 * submitting a password-reset form and calling into other views. Any action value outside 0 to 6
 * falls into the else branch.
 */
package com.quareto.ui.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.p0_2
import auth.ForgotPasswordCallback
import bookmarks.BookmarkFragment
import bookmarks.ErrorHandler
import com.quareto.R
import com.quareto.ui.animes.AnimeDetailsActivity
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark
import com.quareto.ui.login.PasswordForget
import com.quareto.ui.settings.SettingsActivity
import com.stripe.android.stripe3ds2.views.c_2
import com.stripe.android.view.s_2
import app.listeners2.DetailsFragment
import app.listeners.ObserverHandler
import misc.CastQueueLauncher
import app.misc.ResultCallback2
import app.misc.ViewAnimations

// Click handler shared by several screens; action selects the target type and behaviour.
class SearchActionClickListener(
    val target : Any,
    val action : Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(action){

            0 -> {
                val fragment = target as DiscoverFragment
                // In search mode 1 the click toggles the suggestions panel: it is shown when gone
                // and collapsed with an animation otherwise. Any other mode only hides it.
                if (fragment.settings!!.getSettings().getSearchMode() == 1) {
                    if (fragment.binding!!.suggestionsLayout.isGone) {
                        fragment.showSuggestions()
                    } else {
                        ViewAnimations.collapse(fragment.binding!!.suggestionsLayout)
                    }
                } else {
                    fragment.binding!!.suggestionsLayout.isGone = true
                }
            }

            1 -> {
                val fragment = target as BookmarkFragment
                // Nothing happens when the arguments hold no "bookmark" parcelable, but a null
                // arguments bundle throws from the !!.
                fragment.arguments!!.getParcelable<BrowserBookmark>("bookmark")?.let {
                    val source = fragment.holder.repository.dao.bookmarks()
                        .delete(listOf(it))
                        .subscribeOn(hr.a_2.b)
                    val observable = fq.f_2(source, tp.a_2.a())
                    // ResultCallback2 handles success with mode 1, and ErrorHandler handles
                    // failure; both get the fragment and the bookmark.
                    val observer = aq.e_2(ResultCallback2(1, fragment, it), ErrorHandler(fragment, it))
                    observable.subscribe(observer)
                    // Keeping the observer in the fragment's disposables ties the delete
                    // subscription to them, so it is released along with them.
                    fragment.disposables.add(observer)
                }
            }

            2 -> {
                val fragment = target as AnimeDetailsActivity
                fragment.onBackPressed()
                // This is called right after onBackPressed, so the split animations replace the
                // default transition of the closing screen.
                fragment.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit)
            }

            3 -> {
                val holder = target as DetailsFragment.DetailsItemHolder
                // Reuses the action button's own click logic instead of duplicating it.
                holder.binding.actionButton.performClick()
            }

            4 -> {
                val activity = target as PasswordForget
                val password = activity.binding.passwordLayout.editText!!.text.toString()
                val repeatPassword = activity.binding.repeatPasswordLayout.editText!!.text.toString()
                val code = activity.binding.codeLayout.editText!!.text.toString()
                val email = activity.binding.emailLayout.editText!!.text.toString()

                // Errors from a previous attempt are cleared before the new request.
                activity.binding.repeatPasswordLayout.error = null
                activity.binding.passwordLayout.error = null
                activity.binding.codeLayout.error = null
                activity.binding.emailLayout.error = null

                activity.pendingJobs.clear()
                // The keyboard is hidden only if some view currently has focus, because its window
                // token is needed.
                activity.currentFocus?.let {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(it.windowToken, 0)
                }

                // The loader stays visible and the form stays hidden until the observer reacts to
                // the result.
                activity.binding.loader.isVisible = true
                activity.binding.formContainer.isGone = true

                val repository = activity.holder.repository
                val result = p0_2<Any>()
                // The callback receives result and the activity observes it, so the response
                // reaches ObserverHandler with mode 5.
                repository.api.forgot(password, repeatPassword, code, email).enqueue(ForgotPasswordCallback(result))
                result.observe(activity, ObserverHandler(activity, 5))
            }

            5 -> {
                val webView = target as s_2
                webView.o?.a(webView.r)
            }
            6 -> {
                val activity = target as SettingsActivity
                // Passes the application context instead of the activity, with the flag set to
                // true.
                CastQueueLauncher.launch(activity.applicationContext, activity.repository, activity.session, true)
            }

            else -> {
                val fragment = target as c_2
                val viewModel = fragment.r()
                val challengeAction = fragment.n()
                viewModel.i.postValue(challengeAction)
            }
        }

    }
}
