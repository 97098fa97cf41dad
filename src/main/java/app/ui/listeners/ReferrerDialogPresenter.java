package app.ui.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import adddownload.AddDownloadViewModel;
import databinding.DialogAddDownloadBinding;
import com.quareto.R;

/**
 * The add-download dialog: a link, a file name and the folder to save into (picked with the
 * system folder picker), and in the advanced settings the piece count, the referer and the checksum
 * (each of the last two may be pasted from the clipboard). Add puts the download in the download list; Cancel (ClickHandler kind 0)
 * stops a fetch still running and closes.
 */
public class ReferrerDialogPresenter extends DialogFragment {

    public AddDownloadViewModel viewModel;
    /** The form's views. */
    public DialogAddDownloadBinding binding;
    /** The screen the form shows over. */
    public androidx.appcompat.app.AppCompatActivity activity;
    /** The storage permission request (below Android 10, where saving to a folder needs it). */
    public ActivityResultLauncher<String> storagePermissionLauncher;
    /** The dialog that explains a denied storage permission and offers to ask again. */
    public app.dialog.PermissionDeniedDialog permDeniedDialog;
    private io.reactivex.rxjava3.disposables.Disposable dialogEvents;
    /** The entries picked in the clipboard dialog (AnalyticsEventHandler fills the field each names). */
    private io.reactivex.rxjava3.disposables.Disposable clipboardItems;
    public AlertDialog dialog;
    public ActivityResultLauncher<Uri> openDirLauncher;
    public TextView dirView;
    /** The link field; a link pasted from the clipboard goes into it. */
    public EditText urlView;

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        if (viewModel == null) {
            viewModel = new AddDownloadViewModel(context);
        }
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            activity = (androidx.appcompat.app.AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new StoragePermissionCallback(this));
        // "Yes" on the denied-permission dialog (which its buttons leave open) closes it and asks
        // again, "No" only closes it.
        dialogEvents = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.dialog.BaseDialogFragment.Callbacks.class)
                .events.subscribe(event -> {
                    if ("perm_denied_dialog".equals(event.dialogTag)
                            && event.type == app.dialog.BaseDialogFragment.EventType.POSITIVE_BUTTON_CLICKED) {
                        if (permDeniedDialog != null) {
                            permDeniedDialog.dismiss();
                        }
                        storagePermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else if ("perm_denied_dialog".equals(event.dialogTag)
                            && event.type == app.dialog.BaseDialogFragment.EventType.NEGATIVE_BUTTON_CLICKED
                            && permDeniedDialog != null) {
                        permDeniedDialog.dismiss();
                    }
                });
        clipboardItems = new androidx.lifecycle.ViewModelProvider(requireActivity())
                .get(app.dialog.ClipboardDialogFragment.ClipboardViewModel.class)
                .items.subscribe(new app.callbacks.AnalyticsEventHandler(this, 1));
        openDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new DirectoryPickCallback(this));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = DialogAddDownloadBinding.inflate(LayoutInflater.from(requireContext()));
        View view = binding.getRoot();
        EditText urlInput = view.findViewById(R.id.add_download_url);
        EditText nameInput = view.findViewById(R.id.add_download_name);
        dirView = view.findViewById(R.id.add_download_dir);
        urlInput.setText(viewModel.params.url);
        nameInput.setText(viewModel.params.fileName);
        urlInput.addTextChangedListener(new FieldWatcher(urlInput));
        nameInput.addTextChangedListener(new FieldWatcher(nameInput));
        urlView = urlInput;
        view.findViewById(R.id.url_clipboard_button).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.add_download_choose_dir).setOnClickListener(new MultiClickListener(this, 0));
        view.findViewById(R.id.add_download_cancel).setOnClickListener(new ClickHandler(this, 0));
        binding.refererClipboardButton.setOnClickListener(new app.listeners3.DialogDismissListener(this, 2));
        binding.checksumClipboardButton.setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.add_download_add).setOnClickListener(v -> {
            viewModel.params.referer = binding.referer.getText().toString();
            viewModel.params.checksum = binding.checksum.getText().toString();
            // A count typed in the piece count field, within the seek bar's range, is the one used.
            String pieces = binding.pieceCountInput.getText().toString();
            if (pieces.matches("[0-9]{1,9}") && Integer.parseInt(pieces) > 0) {
                viewModel.params.pieceCount = Math.min(Integer.parseInt(pieces), binding.pieceCountSeekBar.getMax() + 1);
            }
            if (viewModel.addDownload(requireContext())) {
                dialog.dismiss();
            } else {
                Toast.makeText(requireContext(), R.string.add_download_no_link, Toast.LENGTH_SHORT).show();
            }
        });
        // The advanced settings open and close under their header; the seek bar sets the piece
        // count (SeekBarListener), which the field beside it shows; a count typed there is taken on Add.
        binding.advancedSettingsHeader.setOnClickListener(new ExpandClickListener(this, 0));
        binding.pieceCountSeekBar.setProgress(viewModel.params.pieceCount - 1);
        binding.pieceCountInput.setText(String.valueOf(viewModel.params.pieceCount));
        binding.pieceCountSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // Left empty, the piece count field shows the count again when it loses focus.
        binding.pieceCountInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        viewModel.params.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // The properties: 7 the folder (DirectoryPickCallback), 29 the link, 19 the referer
                // and 2 the checksum (AnalyticsEventHandler), 18 the piece count (SeekBarListener).
                if (propertyId == 7) {
                    showDir();
                } else if (propertyId == 29) {
                    urlView.setText(viewModel.params.url);
                } else if (propertyId == 19) {
                    binding.referer.setText(viewModel.params.referer);
                } else if (propertyId == 2) {
                    binding.checksum.setText(viewModel.params.checksum);
                } else {
                    binding.pieceCountInput.setText(String.valueOf(viewModel.params.pieceCount));
                }
            }
        });
        showDir();
        dialog = new AlertDialog.Builder(requireContext()).setTitle(R.string.add_download_title).setView(view).create();
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q
                && androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            storagePermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The clipboard buttons follow what the clipboard holds each time the form's window gains focus.
        handleWindowFocus();
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(this));
        return dialog;
    }

    /**
     * Offers the clipboard's entries (ClipboardDialogFragment, shown under tag: the field the
     * picked entry fills, read by AnalyticsEventHandler).
     */
    public void showClipboardDialog(String tag) {
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            new app.dialog.ClipboardDialogFragment().show(getChildFragmentManager(), tag);
        }
    }

    /** Fills the file name from the link (its last path segment) while the name is empty. */
    public void fetchLink() {
        EditText nameInput = binding.getRoot().findViewById(R.id.add_download_name);
        String name = Uri.parse(viewModel.params.url.trim()).getLastPathSegment();
        if (TextUtils.isEmpty(nameInput.getText()) && name != null) {
            nameInput.setText(name);
        }
    }

    @Override
    public void onDestroy() {
        if (dialogEvents != null) {
            dialogEvents.dispose();
        }
        if (clipboardItems != null) {
            clipboardItems.dispose();
        }
        super.onDestroy();
    }

    /** Enables the link's, the referer's and the checksum's clipboard buttons while the clipboard holds text. */
    public void handleWindowFocus() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        boolean hasText = clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null
                && clip.getItemAt(0).getText().length() > 0;
        binding.urlClipboardButton.setEnabled(hasText);
        binding.refererClipboardButton.setEnabled(hasText);
        binding.checksumClipboardButton.setEnabled(hasText);
    }

    void showDir() {
        if (dirView != null) {
            dirView.setText(viewModel.params.dirPath == null ? "" : viewModel.params.dirPath.toString());
        }
    }

    /** Copies a field of the form into the params as it is typed. */
    final class FieldWatcher implements TextWatcher {
        final EditText field;

        FieldWatcher(EditText field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (field.getId() == R.id.add_download_url) {
                viewModel.params.url = s.toString();
            } else {
                viewModel.params.fileName = s.toString();
            }
        }
    }
}
