/*
 * Links the search field to DiscoverFragment. It toggles the clear button as the text changes.
 * After each edit it either resets the screen for an empty field, or shows progress and pushes the
 * text into the subject that feeds the search pipeline.
 */
package com.quareto.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import gr.a_2

class SearchTextWatcher (@kotlin.jvm.JvmField val fragment: DiscoverFragment , @kotlin.jvm.JvmField val querySubject: a_2<String>) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Spaces and control characters alone count as empty, so "   " hides the clear button.
        if (s.toString().trim { it <= ' ' }.length == 0) {
            fragment.binding!!.clearSearch.visibility = View.GONE
        } else {
            fragment.binding!!.clearSearch.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.toString() == "") {
            if (fragment.mediaList != null) {
                fragment.mediaList!!.clear()
                fragment.binding!!.emptyQueryView.visibility = View.VISIBLE
                fragment.binding!!.noResults.visibility = View.GONE
                fragment.binding!!.clearSearch.visibility = View.GONE
            }
        }
        if (s.toString().isEmpty()) {
            fragment.hideKeyboardAndSuggestions()
        } else {
            fragment.binding!!.progressBar.visibility = View.VISIBLE
            // The text is passed untrimmed, so "   " hides the clear button yet is still sent as a
            // query.
            querySubject.a(s.toString())
        }
    }
}
