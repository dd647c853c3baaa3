package com.galrivan.CamThachCompany.view.genderDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galrivan.CamThachCompany.R;

/**
 * Builder preset with the gender list (0 Nam, 1 Nữ); a tap hands the chosen position to the
 * callback. The caller still creates and shows the dialog.
 */
public class GenderDialog extends AlertDialog.Builder {

    public GenderDialog(Context context, final SelectGenderCallBack callBack) {
        super(context);
        setTitle(R.string.account_gender);
        setItems(R.array.account_genders, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onSelect(which);
            }
        });
    }
}
