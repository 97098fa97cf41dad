/*
 * Bottom-sheet dialog that shows the URL from its "url" argument with share, download and copy
 * options. All three buttons share one click listener, which reports the chosen action to the host
 * activity. The dialog stores that activity in onAttach and falls back to getActivity when its
 * view is created, so the listener has a host to report to.
 */
package app.ui.handlers;

import databinding.BrowserContextMenuDialogBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quareto.R;

public class ContextMenuDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach or onViewCreated. The click listener casts it to the result handler, so the
     * host activity must implement that interface.
     */
    public AppCompatActivity activity;

    public final OptionClickListener clickListener = new OptionClickListener(this, 0);
    public BrowserContextMenuDialogBinding binding;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the context is not an AppCompatActivity, this stays null until onViewCreated sets it.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated later reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.browser_context_menu_dialog, container, true, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (activity == null) {
            activity = (AppCompatActivity) getActivity();
        }

        // Open the sheet fully expanded once it has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass. The expand then runs once,
                // and later layouts do not reset a sheet the user has dragged.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                BottomSheetDialog dlg = (BottomSheetDialog) getDialog();
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) dlg.findViewById(R.id.design_bottom_sheet));

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With a peek height of 0, the collapsed sheet shows nothing, so dragging it down
                // hides it completely.
                behavior.setPeekHeight(0);
            }
        });

        // The arguments bundle is expected to exist, as the long-click listener sets it. A missing
        // "url" key leaves the text view empty.
        String url = getArguments().getString("url");
        if (url != null) {
            binding.url.setText(url);
        }

        OptionClickListener l = clickListener;
        binding.share.setOnClickListener(l);
        binding.downloadFromLink.setOnClickListener(l);
        binding.copyLink.setOnClickListener(l);
    }
}
