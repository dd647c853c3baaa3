/*
 * Static helpers the screens share, with no state of their own. Blank checks through isNull guard
 * addFragment, getSite and loadImageFromURL; the site codes from getSite drive showMenu and
 * WebViewOrderFragment.showPopup; network images go through HttpRequest's request queue.
 */
package com.galrivan.CamThachCompany.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;

public class Utils {
    public static String TAG = "Utils";

    /**
     * Site codes of the product pages HttpRequest.parse reads; 0 is a page that isn't a product.
     */
    public static final int val_taobao = 1;
    public static final int val_tmall = 2;
    public static final int val_1688 = 3;

    /**
     * Replaces what the container holds with fragment; a non-empty addToBackstack puts the change
     * on the back stack under that name.
     */
    public static void addFragment(FragmentManager fragmentManager, String addToBackstack, int containerId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        if (!isNull(addToBackstack)) {
            transaction.addToBackStack(addToBackstack);
        }
        // Allowing state loss lets the swap run after the activity has saved its state, at the
        // cost that the swap can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public static Fragment getCurrentFragment(FragmentManager fragmentManager, int containerId) {
        return fragmentManager.findFragmentById(containerId);
    }

    public static boolean isNull(String s) {
        // Blank counts as null: "  " is null here too.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNumber(String s) {
        // An optional minus, digits and at most one decimal part: " -12.5 " passes, while "1." and
        // "1e3" do not.
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isJSONValid(String s) {
        // True for a JSON object or a JSON array; anything else, blank text included, is false.
        if (isNull(s)) return false;
        try {
            new JSONObject(s);
        } catch (JSONException ex) {
            try {
                new JSONArray(s);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only a JSON object is a reply the typed parsers read.
     */
    public static boolean isResponseObject(String response) {
        if (isNull(response)) return false;
        try {
            new JSONObject(response);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    public static String getMsg(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static void showMsg(Context context, String msg) {
        // A null context, as from a detached fragment, makes this do nothing.
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(Context context, int id) {
        if (context == null) return;
        showMsg(context, getMsg(context, id));
    }

    /**
     * Groups the thousands with commas: 1250000 becomes "1,250,000".
     */
    public static String formatAMT(long amount) {
        // DecimalFormat takes the default locale's symbols, so the grouping mark can differ from a
        // comma.
        return new DecimalFormat("#,###").format(amount);
    }

    /**
     * Returns one of the val_ codes or 0. The val_tmall test runs before the val_taobao test, so
     * an address passing both gets val_tmall: one holding "tmall.com" and "item.htm" gives 2
     * whatever else it contains.
     */
    public static int getSite(String url) {
        if (isNull(url)) return 0;
        if (url.contains("tmall.com") && url.contains("item.htm")) return val_tmall;
        if (url.contains("taobao.com") && (url.contains("item.htm") || url.contains("detail.htm"))) return val_taobao;
        // Only offer pages count for val_1688; the same host without "/offer/" gives 0.
        if (url.contains("1688.com/offer/")) return val_1688;
        return 0;
    }

    /**
     * The order menu shows on a product page only.
     */
    public static boolean showMenu(String url) {
        return getSite(url) != 0;
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
        // Confirms with a toast that shows the copied text.
        showMsg(context, "Đã sao chép: " + text);
    }

    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when hidden and hides it when shown, so a second call
        // undoes the first.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window; a view not attached to a window has no token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void loadImageFromURL(Context context, String url, final ImageView imageView) {
        if (isNull(url)) return;
        ImageRequest request = new ImageRequest(HttpRequest.address(url), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, null);
        HttpRequest.queue(context).add(request);
    }
}
