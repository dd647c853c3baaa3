/*
 * Builds an AlertDialog with a title, a message and a positive button that calls onConfirm on the
 * callback; when isNotification is true it also adds a negative button that calls onCancel. Both
 * constructors store the context and hand off to init.
 */
package com.galrivan.CamThachCompany.view.confirmDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog extends AlertDialog.Builder {
    private Context context;
    /**
     * Defaults to true, so the six-argument constructor always adds the cancel button.
     */
    private boolean isNotification = true;

    public ConfirmDialog(Context context, String title, String message, String rightButTxt, String leftButTxt, ConfirmDialogCallBack callBack) {
        super(context);
        this.context = context;
        init(title, message, rightButTxt, leftButTxt, callBack);
    }

    public ConfirmDialog(Context context, String title, String message, String confirmButTxt, String cancelButTxt, ConfirmDialogCallBack callBack, boolean isNotification) {
        super(context);
        this.context = context;
        // Must be assigned before init runs, because init reads it to decide whether the negative
        // button exists.
        this.isNotification = isNotification;
        init(title, message, confirmButTxt, cancelButTxt, callBack);
    }

    /**
     * callBack is used without a null check, so a click on either button needs a non-null
     * callback. The six-argument constructor passes rightButTxt as the positive label and
     * leftButTxt as the negative one.
     */
    private void init(String title, String message, String confirmButTxt, String cancelButTxt, final ConfirmDialogCallBack callBack){
        setTitle(title);
        setMessage(message);
        setPositiveButton(confirmButTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onConfirm();
            }
        });
        if (isNotification) {
            setNegativeButton(cancelButTxt, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack.onCancel();
                }
            });
        }
    }

}
