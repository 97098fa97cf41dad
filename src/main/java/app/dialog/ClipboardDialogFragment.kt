package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.f0_2
import androidx.lifecycle.ViewModel

import com.applovin.impl.u20
import com.quareto.R

import holders.ValueHolder

import utils.MediaDefaults

/** Clipboard dialog */
open class ClipboardDialogFragment : DialogFragment() {
    lateinit var hostActivity: AppCompatActivity
    lateinit var viewModel: ClipboardViewModel
    lateinit var adapter: ArrayAdapter<CharSequence>

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AppCompatActivity leaves hostActivity unset, and onCreateDialog
        // then casts activity.
        if (context is AppCompatActivity) {
            hostActivity = context
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the fragment is not attached to an activity.
        val owner = activity!!
        val provider = u20.a(
            owner.viewModelStore, owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras, ClipboardViewModel::class.java, "modelClass"
        )
        val modelClass = f0_2.h("modelClass", ClipboardViewModel::class.java, "modelClass", "<this>")
        // Local and anonymous classes have no qualified name, so they cannot form the key.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches ViewModelProvider's default key. Any caller asking for this class on the
        // same activity therefore gets the same activity-scoped instance, and it survives
        // configuration changes.
        viewModel = provider.a("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as ClipboardViewModel
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!::hostActivity.isInitialized) {
            // This throws if the host is not an AppCompatActivity.
            hostActivity = activity as AppCompatActivity
        }
        val dialogBuilder = AlertDialog.Builder(hostActivity)
        dialogBuilder.l(R.string.clipboard)
        val alertBuilder = dialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener())
        val list = mutableListOf<CharSequence>()
        // Missing clip data leaves the list empty, so the dialog shows only Cancel. Items without
        // text are skipped.
        MediaDefaults.getClipData(hostActivity.applicationContext)?.let { data ->
            for (index in 0 until data.itemCount) {
                data.getItemAt(index).text?.let(list::add)
            }
        }
        adapter = ArrayAdapter(hostActivity, R.layout.item_clipboard_list)
        adapter.addAll(list)
        alertBuilder.a(adapter, MultiClickListener(this, 0))
        return alertBuilder.create()
    }

    class ClipboardViewModel : ViewModel() {
        @JvmField
        val items = ValueHolder<ClipboardItem>()
    }

    /**
     * This is an inner class, so each item holds a reference to its fragment.
     */
    inner class ClipboardItem {

        @JvmField
        var label: String? = null
        @JvmField
        var text: String? = null
    }
}
