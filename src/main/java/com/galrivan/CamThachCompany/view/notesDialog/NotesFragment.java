/*
 * A full-width dialog with a text field filled with a note, plus cancel and confirm buttons.
 * Confirm sends the trimmed text to the NotesCallBack and dismisses the dialog. The text and
 * callback come only through the constructor. bind() fills the field, places the cursor and wires
 * the buttons, and onResume resizes the window.
 */
package com.galrivan.CamThachCompany.view.notesDialog;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.interfaces.NotesCallBack;
import com.galrivan.CamThachCompany.databinding.NotesDialogBinding;

public class NotesFragment extends DialogFragment implements View.OnClickListener {
    private String TAG = "NotesFragment";
    private NotesDialogBinding binding;
    /**
     * Stays empty for a fragment built with the no-argument constructor, whose callback also stays
     * null.
     */
    private String msg = "";
    private NotesCallBack callBack;


    public NotesFragment(){}

    @SuppressLint("ValidFragment")
    public NotesFragment(String msg, NotesCallBack callBack){
        this.msg = msg;
        this.callBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notes_dialog, container, false);
        View rootView = binding.getRoot();
        bind();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnCancel) {
            dismiss();
        }else if (v == binding.btnConfirm) {
            confirm();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setLayoutParamsForDialog();
    }

    private void setLayoutParamsForDialog(){
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    public void bind(){
        if(msg == null)msg = "";
        binding.ed.setText(msg);
        // Places the cursor at the length of the trimmed text. For example, "abc  " puts it at 3,
        // before the trailing spaces. The trimmed length never exceeds the text length, so the
        // position is in range.
        binding.ed.setSelection(msg.trim().length());
        /** CLICK **/
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

    }

    private void confirm(){
        // With a null callback the text is dropped, but the dialog still closes.
        if(callBack != null){
            // Leading and trailing spaces are removed before sending, so "  note " arrives as
            // "note".
            callBack.onConfirm(binding.ed.getText().toString().trim());
        }
        dismiss();
    }
}
