/*
 * Shows the text entries of the system clipboard in a pick list and reports a picked entry through
 * a view model shared with the host activity. onCreate fetches that view model and installs a
 * listener that pushes each pick onto its items subject. onDestroy removes the listener only if it
 * is still this dialog's own.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quareto.R

import io.reactivex.rxjava3.subjects.PublishSubject

import app.media.MediaDefaults

/** Clipboard dialog */
open class ClipboardDialogFragment : DialogFragment() {
    /**
     * Set in onAttach when the context is an AppCompatActivity; otherwise onCreateDialog casts
     * activity to one.
     */
    lateinit var hostActivity: AppCompatActivity
    lateinit var viewModel: ClipboardViewModel
    lateinit var adapter: ArrayAdapter<CharSequence>
    /**
     * Kept so onDestroy can tell whether the shared view model still holds this dialog's listener.
     */
    private var ownListener: EventListener? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            hostActivity = context
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner = activity!!
        val provider = ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory)
        val modelClass = ClipboardViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows ViewModelProvider's default key format, so this dialog gets the same
        // activity-scoped instance as any other default lookup of ClipboardViewModel.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java)
        // A picked entry goes out as an item labelled with the dialog's tag (the field it fills).
        ownListener = EventListener { event ->
            viewModel.items.onNext(ClipboardItem().apply { label = event.dialogTag; text = event.item })
        }
        viewModel.listener = ownListener
    }

    override fun onDestroy() {
        // Another dialog may have installed its own listener since; clearing only our own leaves
        // that one in place.
        if (::viewModel.isInitialized && viewModel.listener === ownListener) {
            viewModel.listener = null
        }
        ownListener = null
        super.onDestroy()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!::hostActivity.isInitialized) {
            hostActivity = activity as AppCompatActivity
        }
        val dialogBuilder = AlertDialog.Builder(hostActivity)
        dialogBuilder.setTitle(R.string.clipboard)
        val alertBuilder = dialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener())
        val list = mutableListOf<CharSequence>()
        // Null clip data gives an empty list, and entries without text are skipped.
        MediaDefaults.getClipData(hostActivity.applicationContext)?.let { data ->
            for (index in 0 until data.itemCount) {
                data.getItemAt(index).text?.let(list::add)
            }
        }
        adapter = ArrayAdapter(hostActivity, R.layout.item_clipboard_list)
        adapter.addAll(list)
        alertBuilder.setAdapter(adapter, MultiClickListener(this, 0))
        return alertBuilder.create()
    }

    class ClipboardViewModel : ViewModel() {
        @JvmField
        val items = PublishSubject.create<ClipboardItem>()
        @JvmField
        var listener: EventListener? = null
    }

    /** An entry picked in the dialog (item), from the dialog shown under dialogTag. */
    class ItemEvent {
        @JvmField
        var dialogTag: String? = null
        @JvmField
        var item: String? = null
    }

    fun interface EventListener {
        fun onEvent(event: ItemEvent)
    }

    /**
     * Being inner, each item keeps a reference to the dialog that created it.
     */
    inner class ClipboardItem {

        @JvmField
        var label: String? = null
        @JvmField
        var text: String? = null
    }
}
