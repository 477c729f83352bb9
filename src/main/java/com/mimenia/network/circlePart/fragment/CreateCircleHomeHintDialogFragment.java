/*
 * Bottom sheet hint that loads an avatar from ivHeader into a circular image and offers a cancel
 * text and a button that calls editCircle on the caller's listener. show() passes the header
 * through the constructor and the listener through a setter; neither is stored in the arguments.
 * onCreate closes a rebuilt copy, onCreateDialog binds the layout and loads the image, and
 * onViewClicked handles the two clicks.
 */
package com.mimenia.network.circlePart.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateCircleHomeHintDialogFragment extends BottomSheetDialogFragment {
    Unbinder unbinder;
    private BottomSheetBehavior mBehavior;

    /** For the system, which rebuilds a shown sheet after rotation or a process restore. */
    public CreateCircleHomeHintDialogFragment() {
    }

    /**
     * ivHeader lives only in this field; if it is null, Glide shows the fallback image.
     */
    public CreateCircleHomeHintDialogFragment(String ivHeader) {
        this.ivHeader = ivHeader;
    }

    @BindView(R.id.ivLogo)
    CircleImageView ivLogo;
    String ivHeader;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore): its values and listener are gone, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.fragment_create_circle_home_hint,
                null);
        // Binding must happen before the Glide call, because ivLogo is a bound field.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The same default header image covers three cases: still loading, a null source, and a
        // failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        Glide.with(getContext()).load(ivHeader).apply(options).into(ivLogo);
        return dialog;
    }

    /**
     * The listener may be null; the button then only dismisses the sheet.
     */
    public static void show(@NonNull FragmentManager fragmentManager, OperationListener listener,String ivHeader) {
        CreateCircleHomeHintDialogFragment fragment = new CreateCircleHomeHintDialogFragment(ivHeader);
        fragment.setListener(listener);
        fragment.show(fragmentManager, "CreateCircleHomeHintDialogFragment");
    }

    private void setListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Set only through show(), so it is null in any instance not created there; onViewClicked
     * checks for that.
     */
    private OperationListener
            listener;

    public interface OperationListener{
        void editCircle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cancel, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // editCircle runs before dismiss, so the callback fires while the fragment is still
            // attached.
            case R.id.bt:
                if (listener != null){
                    listener.editCircle();
                }
                dismiss();
                break;
            default:
                break;
        }
    }


}
