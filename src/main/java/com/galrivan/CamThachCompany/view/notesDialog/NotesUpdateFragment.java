/*
 * A dialog for editing a product note and saving it to the server with a POST. bind() picks the
 * starting text: Note when typeNote equals UpdateShopNote, otherwise Brand. Confirm builds a
 * parameter map and URL, either OrderTempID with UpdateNote or OrderShopID with UpdateShopNote. It
 * then shows the progress bar, hides the confirm button and sends the request through HttpRequest.
 * On success it passes the server message or "Success" to stopLoading, gives the trimmed note to
 * the CommentCallBack and dismisses. On failure or a Volley error it passes a message to
 * stopLoading, which brings the confirm button back, and the dialog stays open.
 */
package com.galrivan.CamThachCompany.view.notesDialog;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.databinding.NotesUpdateDialogBinding;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.galrivan.CamThachCompany.view.commentDialog.CommentCallBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class NotesUpdateFragment extends DialogFragment implements View.OnClickListener {
    private String TAG = "NotesFragment";
    private NotesUpdateDialogBinding binding;
    private ProductModel productModel;
    private CommentCallBack callBack;


    public NotesUpdateFragment(){}

    /**
     * productModel must be non-null because bind and UpdateNote read its fields without a check.
     * callBack may be null.
     */
    @SuppressLint("ValidFragment")
    public NotesUpdateFragment(ProductModel productModel, CommentCallBack callBack){
        this.productModel = productModel;
        this.callBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notes_update_dialog, container, false);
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
        String msg = productModel.Brand;
        // Only the UpdateShopNote type edits Note; any other typeNote value starts from Brand.
        if(productModel.typeNote == ProductModel.UpdateShopNote){
            msg = productModel.Note;
        }
        if(msg == null)msg = "";
        binding.ed.setText(msg);
        // Puts the cursor after the trimmed text, the same way NotesFragment does.
        binding.ed.setSelection(msg.trim().length());
        /** CLICK **/
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        // Starts idle, with the progress bar hidden and confirm visible.
        stopLoading("");
    }

    private void confirm(){
        UpdateNote();
    }

    private void startLoading(){
        binding.progressBar.setVisibility(View.VISIBLE);
        // Hiding confirm while a request runs prevents a second send; INVISIBLE keeps its space,
        // so the layout does not shift.
        binding.btnConfirm.setVisibility(View.INVISIBLE);
    }

    private void stopLoading(String msg){
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.btnConfirm.setVisibility(View.VISIBLE);
        if (!Utils.isNull(msg)) {
            Utils.showMsg(getActivity(), msg);
        }
    }

    private void UpdateNote(){
        // Declared final so the success callback can pass on the same trimmed text that was sent.
        final String strNote = binding.ed.getText().toString().trim();
        String url = "https://shop.example/webservice1.asmx/UpdateNote";
        /** params **/
        Map<String, String> map = new HashMap<>();
        // Each value is turned into a String by concatenation, because the map holds strings only.
        map.put("UID", ""+new PrefManager(getActivity()).userId());
        map.put("Note", ""+strNote);
        map.put("OrderTemp", ""+productModel.OrderTempID);
        map.put("Key", "API_KEY_PLACEHOLDER");
        Log.d(TAG,"UpdateNote params:"+new Gson().toJson(map));
        // The shop-note case builds a new map instead of changing the first one, so OrderTemp is
        // not sent and the first map is dropped.
        if(productModel.typeNote == ProductModel.UpdateShopNote) {
            /** params **/
            map = new HashMap<>();
            map.put("UID", ""+new PrefManager(getActivity()).userId());
            map.put("Note", ""+strNote);
            map.put("OrderShopID", ""+productModel.OrderShopID);
            map.put("Key", "API_KEY_PLACEHOLDER");
            Log.d(TAG,"UpdateShopNote params:"+new Gson().toJson(map));
            /** link **/
            url = "https://shop.example/webservice1.asmx/UpdateShopNote";
        }
        /** loading display **/
        startLoading();
        // The response can arrive after the dialog is gone. Each branch checks getActivity()
        // first, so the views are not touched once the fragment is detached.
        new HttpRequest().UpdateNote(getActivity(), Request.Method.POST, map, url, new ProductModelCallBack(){
            @Override
            public void onSuccess(ProductModel model) {
                if(getActivity() == null)return;
                /** Message Alert **/
                String msg = "Success";
                // Uses the server's Message when it is non-empty, otherwise the default text.
                if(model != null && model.Message != null && model.Message.length() != 0){
                    msg = model.Message;
                }
                // stopLoading runs before dismiss, so the message is shown while the activity is
                // still attached.
                stopLoading(msg);
                /** CallBack **/
                if(callBack != null){
                    // Passes on the note as it was sent, not a value from the server model.
                    callBack.onSend(strNote);
                }
                dismiss();
            }

            @Override
            public void onFail(ProductModel model) {
                if(getActivity() == null)return;
                /** Message Alert **/
                String msg = "Order Fail";
                if(model != null && model.Message != null && model.Message.length() != 0){
                    msg = model.Message;
                }
                // No dismiss here, so the dialog stays open with confirm visible again and the
                // user can retry.
                stopLoading(msg);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(getActivity() == null)return;
                // The VolleyError's toString() becomes the message passed to stopLoading.
                stopLoading(error.toString());
            }
        });
    }
}
