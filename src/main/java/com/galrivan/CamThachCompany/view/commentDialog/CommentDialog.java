/*
 * Bottom sheet that edits one note and passes the result to a CommentCallBack. The constructor
 * fills the field with the given text, focuses it and shows the keyboard. The send icon goes
 * through onClick and onSend, which hide the keyboard, pass the trimmed text on and close the
 * sheet. Touches outside the input row are caught in dispatchTouchEvent. Empty text closes the
 * sheet at once; any other text opens a confirm alert whose reference is kept so that a later
 * alert replaces it.
 */
package com.galrivan.CamThachCompany.view.commentDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.Utils;

/**
 * Bottom sheet for editing a note. Tapping outside the field and its send icon asks before
 * discarding any non-empty text.
 */
public class CommentDialog extends BottomSheetDialog implements View.OnClickListener {

    private Context context;
    private EditText edComment;
    private ImageView ivSend;
    private CommentCallBack callBack;
    private String TAG = "CommentDialog";
    /**
     * Holds the most recent confirm alert, so confirm can close it before showing another.
     */
    private Dialog dialog;

    public CommentDialog(@NonNull Context context, String msg, CommentCallBack callBack) {
        super(context);
        this.context = context;
        // A null message becomes empty, so the setText and setSelection calls below work, with the
        // cursor placed after the last character.
        if (msg == null) {
            msg = "";
        }
        this.callBack = callBack;
        // With outside taps no longer dismissing the sheet, dispatchTouchEvent can decide whether
        // to ask before the text is lost.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.comment_layout);
        Log.d(TAG, "msg:" + msg);
        edComment = findViewById(R.id.edComment);
        edComment.setHint(R.string.notes);
        edComment.setText(msg);
        edComment.setSelection(msg.length());
        ivSend = findViewById(R.id.ivSend);
        ivSend.setOnClickListener(this);
        edComment.requestFocus();
        Utils.showKeyBoard(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null) {
            // Only lift and move events count while an EditText holds focus. Because moves
            // qualify, a drag outside can also trigger the check, and it can do so several times.
            if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                Log.d(TAG, "view != null");
                // Outside means outside the sheet's row, which holds the field and the send icon,
                // so a tap on send is a send and not a discard.
                view = (View) view.getParent();
                int scrcoords[] = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Screen coordinates are converted into the same space as the row's getLeft and
                // getTop. For example, a row with left 16 drawn at screen x 16 turns a raw x of 10
                // into 10 + 16 - 16 = 10, which is less than 16, so the touch is outside.
                float x = ev.getRawX() + view.getLeft() - scrcoords[0];
                float y = ev.getRawY() + view.getTop() - scrcoords[1];

                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                    Log.d(TAG, "dispatchTouchEvent");
                    if (edComment != null && isShowing()) {
                        Log.d(TAG, "ed_comment != null");
                        // The text is trimmed first, so text made only of spaces counts as empty
                        // and closes the sheet without asking.
                        if (edComment.getText().toString().trim().length() > 0) {
                            confirm();
                        } else {
                            Utils.hideKeyboardFrom(context, edComment);
                            dismiss();
                        }
                    }
                }
            }
        }
        // The event is always passed on, so touches inside the sheet still reach the field and the
        // send icon.
        return super.dispatchTouchEvent(ev);
    }

    private void confirm() {
        // Closing an alert that is still showing stops repeated outside touches from stacking
        // several confirm alerts.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // The alert cannot be cancelled, so the user must choose. Choosing remove hides the
        // keyboard and closes the sheet without calling the callback. Choosing continue closes
        // only the alert and keeps the text.
        alertDialogBuilder.setMessage(Utils.getMsg(context, R.string.remove_cmt)).setCancelable(false).setPositiveButton(Utils.getMsg(context, R.string.remove), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Utils.hideKeyboardFrom(context, edComment);
                dismiss();
                dialog.cancel();
            }
        }).setNegativeButton(Utils.getMsg(context, R.string.continue_cmt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialog = alertDialogBuilder.create();
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        if (v == ivSend) {
            onSend();
        }
    }


    /**
     * Without a callback a tap on send does nothing and the sheet stays open. The text is passed
     * on trimmed and may be empty.
     */
    private void onSend() {
        if (callBack != null) {
            Utils.hideKeyboardFrom(context, edComment);
            callBack.onSend(edComment.getText().toString().trim());
            dismiss();
        }
    }
}
