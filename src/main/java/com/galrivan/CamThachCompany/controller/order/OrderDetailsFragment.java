/*
 * Hosts an in-app browser for Taobao, Tmall and 1688 product pages, with an address bar, a
 * translated keyword search, a category picker and order buttons. The child WebViewOrderFragment
 * reports page loads, and each load gets injected scripts that show prices converted at the
 * account's currency rate. Pressing order shows the property popup and copies typed quantities
 * into page attributes. After a short delay it asks the web fragment for the page HTML, which
 * returns through the HtmlCallBack and the handler. HttpRequest.parse turns that HTML into
 * products, and each valid product is posted to the AddToCart service. The webviewFragment field
 * is created in onCreateView, and the click, key, order and back methods all need it.
 */
package com.galrivan.CamThachCompany.controller.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.Common;
import com.galrivan.CamThachCompany.common.interfaces.HtmlCallBack;
import com.galrivan.CamThachCompany.common.interfaces.NotesCallBack;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.common.interfaces.WebViewLoadingCallBack;
import com.galrivan.CamThachCompany.controller.WebViewOrderFragment;
import com.galrivan.CamThachCompany.controller.category.CategoryFragment;
import com.galrivan.CamThachCompany.controller.parseHtml.Site1688Quantity;
import com.galrivan.CamThachCompany.databinding.OrderDetailsFragmentBinding;
import com.galrivan.CamThachCompany.model.CategoryModel;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.galrivan.CamThachCompany.view.confirmDialog.ConfirmDialog;
import com.galrivan.CamThachCompany.view.confirmDialog.ConfirmDialogCallBack;
import com.galrivan.CamThachCompany.view.notesDialog.NotesFragment;
import com.google.gson.Gson;
import com.xd.commander.translatetool.GoogleTrans;
import com.xd.commander.translatetool.OnTransSuccess;

import java.util.HashMap;
import java.util.Map;

/**
 * One onClick and one onKey serve every button and both text bars, telling them apart by comparing
 * the view with the binding's fields.
 */
public class OrderDetailsFragment extends Fragment implements View.OnClickListener, View.OnKeyListener
{
    private String TAG = "OrderDetailsFragment";
    /**
     * Assigned in onCreateView before bind() runs, and every view reference goes through it, so it
     * is null until the view exists.
     */
    private OrderDetailsFragmentBinding binding;
    /**
     * Empty when the fragment is created through the no-argument constructor, which Android uses
     * when it re-creates a fragment. The keyword search reads this field first to choose its
     * search site.
     */
    private String url = "";
    /**
     * Note text from the notes dialog. It starts empty, each confirm replaces it, and it is sent
     * as the brand field of every AddToCart request.
     */
    private String noteMsg = "";
    /**
     * The confirmation dialog now showing, kept so showNotification can dismiss it before it opens
     * another.
     */
    private Dialog dialog = null;
    /**
     * Created anew in each onCreateView by webViewOrderLayout, and used by most methods here, so
     * it is null before the first view is created.
     */
    private WebViewOrderFragment webviewFragment;
    /**
     * The what code for messages carrying a HandlerModel; handleMessage ignores any other code.
     */
    private static final int MSG_SEND = 1;

    public OrderDetailsFragment() { }

    /**
     * Lint flags fragments with non-default constructors because Android re-creates them with the
     * no-argument one; the annotation silences that check, and a url given here does not survive
     * re-creation.
     */
    @SuppressLint("ValidFragment")
    public OrderDetailsFragment(String url)
    {
        this.url = url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_details_fragment, container,false);
        View view = binding.getRoot();
        // bind() reads binding, so it must run after the assignment above.
        bind();
        return view;
    }

    @Override
    public void onClick(View view)
    {
        // The back button also leads to the cart, through the same cart() call as the cart button.
        if(view == binding.btnBack)
        {
            cart();
        }
        else if(view == binding.btnHeart)
        {

        }
        else if(view == binding.btnHome)
        {
            home();
        }
        else if(view == binding.btnCart)
        {
            cart();
        }
        else if(view == binding.btnNotes)
        {
            notes();
        }
        else if(view == binding.btnOrder)
        {
            order();
        }
        else if(view == binding.loading)
        {
        }
        else if(view == binding.btnProperty)
        {
            property();
        }
        else if(view == binding.btnSearch)
        {
            // The search button acts on whichever bar has focus, and does nothing if neither has
            // it.
            if(binding.addressbar.hasFocus())
            {
                String url = binding.addressbar.getText().toString();
                if(!url.contains("http://") && !url.contains("https://"))
                {
                    url = "http://" + url;
                }

                if(url.contains("tmall") || url.contains("taobao") || url.contains("1688") || url.contains("m" +
                        ".tb.cn"))
                {
                    webviewFragment.loadUrl(url);
                }
                else
                {
                    Toast.makeText(getContext(), "Không phải link mua hàng, không thể truy cập", Toast.LENGTH_SHORT)
                         .show();
                }
            }
            else if(binding.searchbar.hasFocus())
            {
                String keyword = binding.searchbar.getText().toString();

                // The keyword is translated from Vietnamese to Chinese, and the search URL is
                // built only when the translated text arrives in out.
                GoogleTrans.build().with(keyword).setFrom("vi").setTo("zh").into(new OnTransSuccess()
                {
                    @Override
                    public void out(String str)
                    {
                        String strurl = "";
                        // The local url above is scoped to the address-bar branch, so this reads
                        // the field: the URL the fragment was built with. Where that names no site
                        // (a short link, or a re-created fragment), the page shown now is used.
                        // If neither matches, strurl stays "" and that empty string is passed to
                        // loadUrl.
                        String site = siteUrl();
                        // The first match wins, in the order taobao, 1688, tmall. The translated
                        // text is URL-encoded before it goes into the query.
                        if(site.contains("taobao"))
                        {
                            strurl = "https://m.intl.taobao.com/search/search.html?q=" + Uri.encode(str) +
                                    "&search=Submit&tab=all";
                        }
                        else if(site.contains("1688"))
                        {
                            strurl = "https://m.1688.com/offer_search/-6D7033.html?keywords=" + Uri.encode(str);
                        }
                        else if(site.contains("tmall"))
                        {
                            strurl = "https://list.tmall.com/search_product.htm?q=" + Uri.encode(str) +
                                    "&type=p&tmhkh5=&spm=a220m" +
                                    ".6910245.a2227oh.d100&from=mallfp..m_1_searchbutton";
                        }

                        webviewFragment.loadUrl(strurl);
                    }
                });
            }
        }
    }

    /**
     * The URL that names the search site: the one the fragment was built with or, where that names
     * no site, the page shown now.
     */
    private String siteUrl()
    {
        // The constructor URL wins whenever it names one of the three sites. String.valueOf turns
        // a null current URL into the text "null", which matches none of them.
        if(url.contains("taobao") || url.contains("1688") || url.contains("tmall"))
        {
            return url;
        }
        return String.valueOf(webviewFragment.getUrl());
    }

    private void property()
    {
        // Passes the current page URL to the web fragment's showPopup; order() calls this too,
        // before it reads the page.
        webviewFragment.showPopup(webviewFragment.getUrl());
    }

    private void showNotification(String msg)
    {
        // Only one confirmation dialog is kept open; a new message replaces the one shown.
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }

        // Both callbacks are empty, so confirm and cancel only close the dialog.
        dialog = new ConfirmDialog(getActivity(), Utils.getMsg(getActivity(), R.string.app_name), msg,
                Utils.getMsg(getActivity(), R.string.confirm), Utils.getMsg(getActivity(), R.string.no),
                new ConfirmDialogCallBack()
                {
                    @Override
                    public void onConfirm()
                    {
                    }

                    @Override
                    public void onCancel()
                    {
                    }
                }, false).create();
        dialog.show();
    }

    /**
     * Switches the address bar between full width (weight 9.5) with the search bar gone, and half
     * of that (4.75) with the search bar shown.
     */
    private void searchBar()
    {
        if(binding.searchbar.getVisibility() == View.GONE)
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.addressbar.getLayoutParams();
            params.weight = 4.75f;
            binding.addressbar.setLayoutParams(params);

            binding.searchbar.setVisibility(View.VISIBLE);
        }
        else
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.addressbar.getLayoutParams();
            params.weight = 9.5f;
            binding.addressbar.setLayoutParams(params);

            binding.searchbar.setVisibility(View.GONE);
        }
    }

    private void home()
    {
        // Does nothing unless the host is MainActivity, because loadHome belongs to that class.
        if(getActivity() != null && getActivity() instanceof MainActivity)
        {
            ((MainActivity) getActivity()).loadHome();
        }
    }

    private void cart()
    {
        // Same host check as home(); the cart screen is opened by MainActivity.
        if(getActivity() != null && getActivity() instanceof MainActivity)
        {
            ((MainActivity) getActivity()).cart();
        }
    }

    private void notes()
    {
        if(getActivity() != null && getActivity() instanceof FragmentActivity)
        {
            // The dialog starts with the saved note, so the user edits rather than retypes it, and
            // a confirm replaces noteMsg.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            NotesFragment fragment = new NotesFragment(noteMsg, new NotesCallBack()
            {
                @Override
                public void onConfirm(String msg)
                {
                    noteMsg = msg;
                }
            });
            fragment.show(fragmentManager, "NotesFragment");
        }
    }

    private void order()
    {
        // Ordering reads the page through the web fragment, so there is nothing to do before it
        // exists.
        if(webviewFragment == null)
        {
            return;
        }

        // Shows the property popup first, so the quantity scripts below run while it is up.
        property();

        // For 1688 pages, copies each amount-input's typed value into the attribute named by
        // Site1688Quantity.input_key. A changed input value is not reflected in its attributes, so
        // without this the serialized HTML would hold no quantity.
        String Site1688QuantityJs = "javascript:(function() { var priceEls = document.getElementsByClassName(\"amount-input\");\n" +
                "if(priceEls!=null && priceEls.length > 0)\n" +
                "{\n" +
                "\tfor (var i = 0; i < priceEls.length; i++) \n" +
                "\t{\n" +
                "\t\tpriceEls[i].setAttribute(\"" + Site1688Quantity.input_key + "\",priceEls[i].value);\n" +
                "\t\tconsole.log(priceEls[i].value);\n" +
                "\t}\n" +
                "}})()";
        // For Taobao, copies each quantity input's value into data-wing-guid, as the 1688 script
        // does with its own attribute.
        String TaobaoQuantity = "javascript:(function() { var priceEls = document.getElementsByClassName" +
                "(\"amount-input J_SkuItem_AmountInput\");\n" +
                "if(priceEls!=null && priceEls.length > 0)\n" +
                "{\n" +
                "\tfor (var i = 0; i < priceEls.length; i++) \n" +
                "\t{\n" +
                "\t\tpriceEls[i].setAttribute(\"data-wing-guid\",priceEls[i].value);\n" +
                "\t\tconsole.log(priceEls[i].value);\n" +
                "\t}\n" +
                "}})()";
        // For Tmall there is one quantity field, found by id; if the page has none, the null check
        // skips it.
        String TmallQuantity = "javascript:(function() { var priceEls = document.getElementById(\"number\");\n" +
                "if(priceEls!=null)\n" +
                "{\n" +
                "\tpriceEls.setAttribute(\"data-wing-guid\",priceEls.value);\n" +
                "}})()";

        // All three scripts run on every page, and each one does nothing when its elements are
        // missing, so the site does not need to be known here.
        webviewFragment.loadUrl(Site1688QuantityJs);
        webviewFragment.loadUrl(TaobaoQuantity);
        webviewFragment.loadUrl(TmallQuantity);

        // give the scripts time to copy the quantities into attributes before reading the HTML
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // By the time the delay ends, the fragment may have left its activity; then the
                // HTML is not requested.
                if(getActivity() == null)
                {
                    return;
                }

                webviewFragment.getHtml();
            }
        }, 500);
    }

    public void bind()
    {
        // The spinner and the menu start hidden; startLoading and showMenu show them later.
        binding.loading.setVisibility(View.GONE);
        binding.menu.setVisibility(View.GONE);

        // Adds the web and category child fragments before the listeners are attached.
        webViewOrderLayout();
        categoryLayout();

        binding.btnBack.setOnClickListener(this);
        binding.btnHeart.setOnClickListener(this);
        binding.btnHome.setOnClickListener(this);
        binding.btnCart.setOnClickListener(this);
        binding.btnNotes.setOnClickListener(this);
        binding.btnOrder.setOnClickListener(this);
        // A click listener makes the overlay clickable, so while it shows, taps do not reach the
        // views beneath it.
        binding.loading.setOnClickListener(this);

        binding.btnProperty.setOnClickListener(this);
        // A long press on order copies the current page URL to the clipboard instead of ordering;
        // returning true stops the normal click from firing as well.
        binding.btnOrder.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                String url = webviewFragment.getUrl();
                Utils.copyToClipBoard(getActivity(), url);
                Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        binding.btnSearch.setOnClickListener(this);
        binding.addressbar.setOnKeyListener(this);
        binding.searchbar.setOnKeyListener(this);
        // The text is selected on focus so a new URL can be typed over it in one go.
        binding.addressbar.setSelectAllOnFocus(true);

        binding.addressbar.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Selects the whole text on every focus change, gain or loss.
                binding.addressbar.setSelection(0, binding.addressbar.getText().length());

                if(hasFocus)
                {
                    LinearLayout.LayoutParams paramsAddress = (LinearLayout.LayoutParams) binding.addressbar
                                                                                                 .getLayoutParams();
                    // On focus the address bar takes the larger share, 7 against 2.5 for the
                    // search bar; the search bar's listener applies the reverse split.
                    paramsAddress.weight = 7f;
                    binding.addressbar.setLayoutParams(paramsAddress);

                    LinearLayout.LayoutParams paramsSearchbar = (LinearLayout.LayoutParams) binding.searchbar
                                                                                                   .getLayoutParams();
                    paramsSearchbar.weight = 2.5f;
                    binding.searchbar.setLayoutParams(paramsSearchbar);
                }
            }
        });

        binding.searchbar.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if(hasFocus)
                {
                    LinearLayout.LayoutParams paramsAddress = (LinearLayout.LayoutParams) binding.addressbar
                                                                                                 .getLayoutParams();
                    paramsAddress.weight = 2.5f;
                    binding.addressbar.setLayoutParams(paramsAddress);

                    LinearLayout.LayoutParams paramsSearchbar = (LinearLayout.LayoutParams) binding.searchbar
                                                                                                   .getLayoutParams();
                    paramsSearchbar.weight = 7f;
                    binding.searchbar.setLayoutParams(paramsSearchbar);
                }
            }
        });
    }

    private void showMenu(String url)
    {
        // Utils.showMenu decides from the URL alone whether the menu bar is shown; it is called on
        // both page start and page finish.
        boolean isShow = Utils.showMenu(url);
        if(isShow)
        {
            binding.menu.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.menu.setVisibility(View.GONE);
        }
    }

    private void webViewOrderLayout()
    {
        // The web fragment starts on the constructor URL, and this fragment reacts to its page
        // events.
        webviewFragment = new WebViewOrderFragment(this.url, new WebViewLoadingCallBack()
        {

            @Override
            public void onPageStarted(String url)
            {
                Log.d(TAG, "onPageStarted");
                // Keeps the address bar in step with the page, including pages reached by links or
                // redirects.
                binding.addressbar.setText(url);
                showMenu(url);
            }

            @Override
            public void onPageFinished(String url)
            {
                Log.d(TAG, "onPageFinished");
                // Every script built below has Common.accountDto.Currency's string form spliced
                // in, both as the number that multiplies prices and as the displayed rate.
                showMenu(url);

                //price
                String priceTaobaoTmall = "javascript:(function() { var priceEls = document.getElementsByClassName(\"price\");var price = 0;for (var i = 0; i < priceEls.length; i++) {price = priceEls[i].innerText;}var res = price.split(\"-\");var stringPrice = '';if(res.length > 1){var priceFrom = (parseFloat(res[0])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo = (parseFloat(res[1])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice = priceFrom+\"-\"+priceTo;}else{stringPrice = (parseFloat(price)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}" +
                        "if(document.getElementsByClassName(\"price-vnd-container1\")[0]){}else{document" +
                        ".getElementsByClassName(\"prices-wrapper\")[0].insertAdjacentHTML" +
                        "('afterbegin','<div class=\"price-vnd-container1\" style=\"padding:0px\"><table border=\"2\" bordercolor=\"#eb663c\" style=\"width:100%; border-collapse:collapse; font-size:15px;\"><tr><td style=\"width:35%; padding:5px;\"><img src=\"https://shop.example/Uploads/NewsIMG/5-2-2020-40203-PM.png\" class=\"temp-logo\"></td><td style=\"padding:5px;\"><div class=\"{1}\"><p>Giá: <span class=\"price-vnd\" style=\"color:red;\">{2}</span><span style=\"color:red;\"></span></br><span style=\"color:gray;\">Tỉ giá: " +
                        Common.accountDto.Currency + "<sup>đ</sup>/tệ</span></p></div></td></tr><tr><td colspan=\"2\" style=\"padding:5px;\"><p style=\"color:red; font-size:12px !important\">*Vui lòng chọn đầy đủ thông tin sản phẩm ở bên dưới để xem giá chuẩn.</p></td></tr></table></div>');" +
                        "document.getElementsByClassName(\"price-vnd\")[0].innerHTML = " +
                        "stringPrice;}})()";
                // Runs on every finished page. It takes the innerText of the last element with
                // class price, splits it on "-" and multiplies each part by the rate. For example,
                // "12.5-20" at a rate of 3500 gives 43750 and 70000, formatted in Italian style as
                // VND. It then inserts the converted box at the top of the first prices-wrapper,
                // unless a price-vnd-container1 is already there.
                webviewFragment.loadUrl(priceTaobaoTmall);

                // Same conversion, but the box goes at the top of the SKU modal's title and fills
                // price-vnd1, so it stays apart from the main page box.
                String priceTaobaoTmallA = "javascript:(function() { var priceEls = document.getElementsByClassName(\"price\");var price = 0;for (var i = 0; i < priceEls.length; i++) {price = priceEls[i].innerText;}var res = price.split(\"-\");var stringPrice = '';if(res.length > 1){var priceFrom = (parseFloat(res[0])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo = (parseFloat(res[1])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice = priceFrom+\"-\"+priceTo;}else{stringPrice = (parseFloat(price)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}" +
                        "if(document.getElementsByClassName(\"price-vnd-container\")[0]){}else{document" +
                        ".getElementsByClassName(\"modal-sku-title\")[0].insertAdjacentHTML" +
                        "('afterbegin','<div class=\"price-vnd-container\" style=\"padding:0px\"><table border=\"2\" bordercolor=\"#eb663c\" style=\"width:100%; border-collapse:collapse; font-size:15px;\"><tr><td style=\"width:35%; padding:5px;\"><img src=\"https://shop.example/Uploads/NewsIMG/5-2-2020-40203-PM.png\" class=\"temp-logo\"></td><td style=\"padding:5px;\"><div class=\"{1}\"><p>Giá: <span class=\"price-vnd1\" style=\"color:red;\">{2}</span><span style=\"color:red;\"></span></br><span style=\"color:gray;\">Tỉ giá: " +
                        Common.accountDto.Currency + "<sup>đ</sup>/tệ</span></p></div></td></tr><tr><td colspan=\"2\" style=\"padding:5px;\"><p style=\"color:red; font-size:12px !important\">*Vui lòng chọn đầy đủ thông tin sản phẩm ở bên dưới để xem giá chuẩn.</p></td></tr></table></div>');" +
                        "document.getElementsByClassName(\"price-vnd1\")[0].innerHTML = " +
                        "stringPrice;}})()";
                // Each SKU option in the modal gets a click listener. 500 ms after a click it
                // re-reads modal-sku-title-price and rewrites price-vnd1, giving the page time to
                // show the option's price.
                String priceTaobaoTmallB = "javascript:(function() { let els = document" +
                        ".querySelectorAll('.modal-sku-content-item');\n" + "for(let i =0; i<els.length ; i++){els[i].addEventListener(\"click\", function(){setTimeout(function() {\n" +
                        "var priceEls = document.getElementsByClassName(\"modal-sku-title-price\");var price = 0;for (var i = 0; i < priceEls.length; i++) {price = priceEls[i].innerText;}var res = price.split(\"-\");var stringPrice = '';if(res.length > 1){var priceFrom = (parseFloat(res[0])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo = (parseFloat(res[1])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice = priceFrom+\"-\"+priceTo;}else{stringPrice = (parseFloat(price)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}document.getElementsByClassName(\"price-vnd1\")[0].innerHTML = stringPrice;" +
                        "            }, 500)});}})()";
                // On the minus button, the price is also multiplied by the last sku-number-edit
                // value. For example, price 10, quantity 3 and rate 3500 give 105000.
                String priceTaobaoTmallC = "javascript:(function() { let els = document" +
                        ".querySelectorAll('.sku-number-minus');\n" + "for(let i =0; i<els.length ; i++){els[i].addEventListener(\"click\", function(){setTimeout(function() {\n" +
                        "var amount = document" +
                        ".getElementsByClassName(\"sku-number-edit\");var amountStr = 0;for (var i = 0; i < amount.length; i++) {amountStr = amount[i].value;}" +
                        "var priceEls = document.getElementsByClassName(\"modal-sku-title-price\");var price = 0;for (var i = 0; i < priceEls.length; i++) {price = priceEls[i].innerText;}var res = price.split(\"-\");var stringPrice = '';if(res.length > 1){var priceFrom = (parseFloat(res[0])*parseInt(amountStr)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo = (parseFloat(res[1])*parseInt(amountStr)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice = priceFrom+\"-\"+priceTo;}else{stringPrice = (parseFloat(price)*parseInt(amountStr)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}document.getElementsByClassName(\"price-vnd1\")[0].innerHTML = stringPrice;" +
                        "            }, 500)});}})()";
                // The plus button gets the same quantity-scaled update as the minus button.
                String priceTaobaoTmallD = "javascript:(function() { let els = document" +
                        ".querySelectorAll('.sku-number-append');\n" + "for(let i =0; i<els.length ; i++){els[i].addEventListener(\"click\", function(){setTimeout(function() {\n" +
                        "var amount = document" +
                        ".getElementsByClassName(\"sku-number-edit\");var amountStr = 0;for (var i = 0; i < amount.length; i++) {amountStr = amount[i].value;}" +
                        "var priceEls = document.getElementsByClassName(\"modal-sku-title-price\");var price = 0;for (var i = 0; i < priceEls.length; i++) {price = priceEls[i].innerText;}var res = price.split(\"-\");var stringPrice = '';if(res.length > 1){var priceFrom = (parseFloat(res[0])*parseInt(amountStr)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo = (parseFloat(res[1])*parseInt(amountStr)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice = priceFrom+\"-\"+priceTo;}else{stringPrice = (parseFloat(price)*parseInt(amountStr)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}document.getElementsByClassName(\"price-vnd1\")[0].innerHTML = stringPrice;" +
                        "            }, 500)});}})()";

                // These scripts run only on the SKU selection modal, which is identified by this
                // text in its URL.
                if(url.contains("modal=sku&timeStamp"))
                {
                    // Hides the page's own add-to-cart and buy-now buttons in the modal.
                    webviewFragment.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('modal-addcart-btn')[0].style.display = 'none';" +
                            "document.getElementsByClassName('modal-buynow-btn')[0].style.display = 'none';" +
                            "})()");
                    // Widens the modal container to 800px.
                    webviewFragment.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('modal-container')[0].setAttribute('style','width:800px');" +
                            "})()");
                    webviewFragment.loadUrl(priceTaobaoTmallA);
                    webviewFragment.loadUrl(priceTaobaoTmallB);
                    webviewFragment.loadUrl(priceTaobaoTmallC);
                    webviewFragment.loadUrl(priceTaobaoTmallD);
                }

                //price
                String priceSite1688 = "javascript:(function() { if(document.getElementsByClassName(\"step-price-container\")[0]){return;}var priceEls = document.getElementsByClassName(\"price-show-box\");var price = 0;for (var i = 0; i < priceEls.length; i++) {price = priceEls[i].innerText;break;}var ress = price.replace(/¥/g, '');var res = ress.split('-');var stringPrice = '';if(res.length > 1){var priceFrom = (parseFloat(res[0])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo = (parseFloat(res[1])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice = priceFrom+\"-\"+priceTo;}else{stringPrice = (parseFloat(ress)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}" +
                        "document.getElementsByClassName(\"takla-wap-dpl-box module-wap-detail-common-logistics\")[0].insertAdjacentHTML" +
                        "('afterbegin','<div class=\"price-vnd-container\" style=\"padding:0px\"> <table border=\"2\" bordercolor=\"#eb663c\" style=\"width:100%; border-collapse:collapse; font-size:15px;\"> <tr><td colspan=\"2\" style=\"padding:5px;\"> <p style=\"color:black; font-size:12px !important\"> <div class=\"step-price-container\"> </div></p></td></tr> <tr><td colspan=\"2\" style=\"padding:5px;\"><p style=\"color:black; font-size:12px !important\"> <div class=\"tmp-price-container\"> <p>Giá tạm tính: <span class=\"price-vnd\" style=\"color:red;\">{1}</span><span style=\"color:red;\"></span> </br> <span style=\"color:gray;\">Tỉ giá: " +
                        Common.accountDto.Currency + "<sup>đ</sup>/tệ</span></p></div></p></td></tr> <tr><td colspan=\"2\" style=\"padding:5px;\"><p style=\"color:red; font-size:12px !important\">*Vui lòng chọn đầy đủ thông tin sản phẩm ở bên dưới để xem giá chuẩn.</p></td></tr> </table> </div>');" +
                        "document.getElementsByClassName(\"price-vnd\")[0].innerHTML = stringPrice;" +
                        "" +
                        "" +
                        //number
                        "var numAmount = document.getElementsByClassName(\"price-begin-amount\");if(numAmount.length >0){var nAmount = numAmount[0].innerText;if(nAmount.length > 0){if(nAmount.includes('-')){document.getElementsByClassName(\"step-price-container\")[0].insertAdjacentHTML('afterbegin','<p>Mua từ <strong class=\"amount-number-cl1\">100</strong> sản phẩm trở lên giá là: <strong class=\"amount-number-cl2\">100¥ (100đ)</strong></p>');}else{document.getElementsByClassName(\"step-price-container\")[0].insertAdjacentHTML('afterbegin','<p>Mua từ <strong class=\"amount-number-cl1\">100</strong> sản phẩm giá là: <strong class=\"amount-number-cl2\">100¥ (100đ)</strong></p>');}var nAmountSplite = nAmount.split(' ');document.getElementsByClassName(\"amount-number-cl1\")[0].innerHTML = nAmountSplite[0];var gia1= ress+'¥'+' ('+stringPrice+')';document.getElementsByClassName(\"amount-number-cl2\")[0].innerHTML = gia1;}document.getElementsByClassName(\"step-price-container\")[0].insertAdjacentHTML('afterend','<p>Số lượng mua phải là bội số của <strong>1( VD: 2, 3, 4, 5, ... )</strong>, mua ít nhất <strong>1</strong> sản phẩm</p>');var price1 = 0;for (var i = 0; i < priceEls.length; i++) {if(i==1){price1 = priceEls[i].innerText;break;}}var ress1 = price1.replace(/¥/g, '');var res1 = ress1.split('-');var stringPrice1 = '';if(res1.length > 1){var priceFrom1 = (parseFloat(res1[0])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo1 = (parseFloat(res1[1])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice1 = priceFrom1+\"-\"+priceTo1;}else{stringPrice1 = (parseFloat(ress1)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}if(numAmount[1]!== 'undefined' && numAmount[1] !== null){var nAmount1 = numAmount[1].innerText;if(nAmount1.includes('-')){var nAmountSplite1 = nAmount1.split(' ');document.getElementsByClassName(\"step-price-container\")[0].insertAdjacentHTML('beforeend','<p>từ <strong class=\"amount-number-cr1\">100</strong> sản phẩm trở lên giá là: <strong class=\"amount-number-cr2\">100¥ (100đ)</strong></p>');document.getElementsByClassName(\"amount-number-cr1\")[0].innerHTML = nAmountSplite1[0];var gia2= ress1+'¥'+' ('+stringPrice1+')';document.getElementsByClassName(\"amount-number-cr2\")[0].innerHTML = gia2;}else{var nAmountSplite1 = nAmount1.split(' ');document.getElementsByClassName(\"step-price-container\")[0].insertAdjacentHTML('beforeend','<p>từ <strong class=\"amount-number-cr1\">100</strong> sản phẩm giá là: <strong class=\"amount-number-cr2\">100¥ (100đ)</strong></p>');document.getElementsByClassName(\"amount-number-cr1\")[0].innerHTML = nAmountSplite1[0];var gia2= ress1+'¥'+' ('+stringPrice1+')';document.getElementsByClassName(\"amount-number-cr2\")[0].innerHTML = gia2;}}var price2 = 0;for (var i = 0; i < priceEls.length; i++) {if(i==2){price2 = priceEls[i].innerText;break;}}var ress2 = price2.replace(/¥/g, '');var res2 = ress2.split('-');var stringPrice2 = '';if(res2.length > 1){var priceFrom2 = (parseFloat(res2[0])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 	{style : 'currency', currency : 'VND'});var priceTo2 = (parseFloat(res2[1])*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 		{style : 'currency', currency : 'VND'});stringPrice2 = priceFrom2+\"-\"+priceTo2;}else{stringPrice2 = (parseFloat(ress2)*" +
                        Common.accountDto.Currency + ").toLocaleString('it-IT', 			{style : 'currency', currency : 'VND'})}if(numAmount[2]!== 'undefined' && numAmount[2] !== null){var nAmount2 = numAmount[2].innerText;if(nAmount2.includes('-')){var nAmountSplite2 = nAmount2.split(' ');document.getElementsByClassName(\"step-price-container\")[0].insertAdjacentHTML('beforeend','<p>từ <strong class=\"amount-number-ce1\">100</strong> sản phẩm trở lên giá là: <strong class=\"amount-number-ce2\">100¥ (100đ)</strong></p>');document.getElementsByClassName(\"amount-number-ce1\")[0].innerHTML = nAmountSplite2[0];var gia3= ress2+'¥'+' ('+stringPrice2+')';document.getElementsByClassName(\"amount-number-ce2\")[0].innerHTML = gia3;}else{var nAmountSplite2 = nAmount2.split(' ');document.getElementsByClassName(\"step-price-container\")[0].insertAdjacentHTML('beforeend','<p>từ <strong class=\"amount-number-ce1\">100</strong> sản phẩm giá là: <strong class=\"amount-number-ce2\">100¥ (100đ)</strong></p>');document.getElementsByClassName(\"amount-number-ce1\")[0].innerHTML = nAmountSplite2[0];var gia3= ress2+'¥'+' ('+stringPrice2+')';document.getElementsByClassName(\"amount-number-ce2\")[0].innerHTML = gia3;}}}})()";

                // The 1688 price scripts run only on 1688 mobile product pages, which are matched
                // by this URL text.
                if(url.contains("m.1688.com/offer/"))
                {
                    // Takes the first price-show-box and strips every ¥ before converting. It also
                    // fills the step-price box with up to three quantity tiers, read from
                    // price-begin-amount and the matching price elements. The "100" values in the
                    // inserted markup are placeholders that are overwritten right after insertion.
                    // As on the other sites, a box already on the page is not inserted again.
                    webviewFragment.loadUrl(priceSite1688);
                    // After a quantity change, the page's own selected total, converted at the
                    // account's rate, replaces the price text. The 1000 ms wait lets the page
                    // recompute that total first.
                    String priceSite1688A = "javascript:(function() { let els = document" +
                            ".querySelectorAll('.amount-down-btn');\n" + "for(let i = 0; i< els.length ; i++){els[i].addEventListener(\"click\", function(){setTimeout(function() {\n" +
                            "let doc = document" +
                            ".getElementsByClassName(\"price-num J_SelectedTotalPrice\")[0].innerText;document.getElementsByClassName(\"price-vnd\")[0].innerHTML = (parseFloat(doc.replace(/¥/g, ''))*" +
                            Common.accountDto.Currency + ").toLocaleString('it-IT', {style : 'currency', currency : 'VND'});" +
                            "            }, 1000)});}})()";
                    // Rewrites price-vnd after a minus click.
                    webviewFragment.loadUrl(priceSite1688A);
                    // The same script for the plus button.
                    String priceSite1688B = "javascript:(function() { let els = document" +
                            ".querySelectorAll('.amount-up-btn');\n" + "for(let i = 0; i<els.length ; i++){els[i].addEventListener(\"click\", function(){setTimeout(function() {\n" +
                            "let doc = document" +
                            ".getElementsByClassName(\"price-num J_SelectedTotalPrice\")[0].innerText;document.getElementsByClassName(\"price-vnd\")[0].innerHTML = (parseFloat(doc.replace(/¥/g, ''))*" +
                            Common.accountDto.Currency + ").toLocaleString('it-IT', {style : 'currency', currency : 'VND'});" +
                            "            }, 1000)});}})()";
                    webviewFragment.loadUrl(priceSite1688B);
                }
            }
        });
        // Whatever HTML the web fragment returns through getHtml arrives here with the URL it came
        // from.
        webviewFragment.setHtmlCallBack(new HtmlCallBack()
        {
            @Override
            public void onReceive(String html, String url)
            {
                // The pair is wrapped in a HandlerModel and sent through the Handler, so
                // handler(...) runs on the thread whose looper the Handler took when the fragment
                // was built.
                handler.obtainMessage(MSG_SEND, new HandlerModel(html, url)).sendToTarget();
            }
        });
        // Placed in the R.id.webView container through the child fragment manager, so it belongs
        // to this fragment's lifecycle.
        Utils.addFragment(getChildFragmentManager(), "", R.id.webView, webviewFragment);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Only Enter key-down is acted on; every other key and Enter's key-up return false, so
        // typing works normally.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
        {
            // The address-bar branch checks and prefixes the URL exactly as the search button does
            // in onClick.
            if(v == binding.addressbar)
            {
                String url = binding.addressbar.getText().toString();
                if(!url.contains("http://") && !url.contains("https://"))
                {
                    url = "http://" + url;
                }

                if(url.contains("tmall") || url.contains("taobao") || url.contains("1688") || url.contains("m" +
                        ".tb.cn"))
                {
                    webviewFragment.loadUrl(url);
                }
                else
                {
                    Toast.makeText(getContext(), "Không phải link mua hàng, không thể truy cập", Toast.LENGTH_SHORT)
                         .show();
                }
            }
            else if(v == binding.searchbar)
            {
                String keyword = binding.searchbar.getText().toString();

                GoogleTrans.build().with(keyword).setFrom("vi").setTo("zh").into(new OnTransSuccess()
                {
                    @Override
                    public void out(String str)
                    {
                        String strurl = "";
                        // As in onClick, the site comes from the field, or from the page shown now
                        // where the field names none. An unmatched site loads an empty URL.
                        String site = siteUrl();
                        if(site.contains("taobao"))
                        {
                            strurl = "https://m.intl.taobao.com/search/search.html?q=" + Uri.encode(str) +
                                    "&search=Submit&tab=all";
                        }
                        else if(site.contains("1688"))
                        {
                            strurl = "https://m.1688.com/offer_search/-6D7033.html?keywords=" + Uri.encode(str);
                        }
                        else if(site.contains("tmall"))
                        {
                            // The same Tmall search URL as in onClick, built in two steps.
                            strurl = "https://list.tmall.com/search_product.htm";
                            strurl += "?q=" + Uri.encode(str) + "&type=p&tmhkh5=&spm=a220m" +
                                    ".6910245.a2227oh.d100&from=mallfp..m_1_searchbutton";
                        }

                        webviewFragment.loadUrl(strurl);
                    }
                });
            }

            // Consumes Enter on any view this listener is set on, so no newline is inserted into a
            // bar.
            return true;
        }

        return false;
    }

    private void handler(String html, String url)
    {
        Log.d(TAG, "url: " + url);
        // Site 0 means the URL matched no supported site; the user is asked to wait for loading,
        // and no request is made.
        int site = Utils.getSite(url);
        if(site == 0)
        {
            Log.d(TAG, "url: " + url);
            Utils.showMsg(getActivity(), "Wait loading finish!!");
            return;
        }

        // The spinner stays up until a parse failure, an empty result or an AddToCart response
        // calls stopLoading.
        startLoading();

        HttpRequest.parse(html, url, site, new ProductModelCallBack()
        {
            @Override
            public void onSuccess(ProductModel model)
            {
                // Callbacks may arrive after the fragment has left its activity; then there is no
                // UI to update.
                if(getActivity() == null)
                {
                    return;
                }

                // An empty or missing product list means the page had no complete selection. The
                // dialog asks the user to choose all quantities and properties.
                if(model == null || model.productModelList == null || model.productModelList.size() == 0)
                {
                    showNotification("Vui lòng chọn đầy đủ số lượng và thuộc tính");
                    stopLoading("");
                    return;
                }

                // Each product is checked and posted separately, so one order may send several
                // requests, and every response calls stopLoading.
                for(ProductModel product : model.productModelList)
                {
                    AddToCart(product);
                }
            }

            @Override
            public void onFail(ProductModel model)
            {
                if(getActivity() == null)
                {
                    return;
                }

                stopLoading("Fail");
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
                if(getActivity() == null)
                {
                    return;
                }

                stopLoading("error");
            }
        });
    }

    private void categoryLayout()
    {
        // A fresh CategoryFragment goes into R.id.category; getCategoryModel later reads the
        // current selection from that container.
        Fragment fragment = new CategoryFragment();
        Utils.addFragment(getChildFragmentManager(), "", R.id.category, fragment);
    }

    private CategoryModel getCategoryModel()
    {
        // Returns null when the container holds no CategoryFragment. AddToCart then sends empty
        // category fields.
        Fragment fragment = Utils.getCurrentFragment(getChildFragmentManager(), R.id.category);
        if(fragment != null && fragment instanceof CategoryFragment)
        {
            CategoryModel category = ((CategoryFragment) fragment).getCategoryModel();
            return category;
        }
        return null;
    }

    private void orderSuccessDialog()
    {
        // Shown through the child fragment manager.
        final FragmentManager fragmentManager = getChildFragmentManager();
        OrderDialogFragment fragment = new OrderDialogFragment();
        fragment.show(fragmentManager, "OrderDialogFragment");
    }

    public boolean canGoBack()
    {
        // Needs webviewFragment, so it must not be called before onCreateView has run.
        return webviewFragment.canGoBack();
    }

    public void goBack()
    {
        // The check makes the call harmless when there is no history.
        if(webviewFragment.canGoBack())
        {
            webviewFragment.goBack();
        }
    }

    private void startLoading()
    {
        // Without an activity, the view may be gone, so nothing is touched.
        if(getActivity() == null)
        {
            return;
        }

        binding.loading.setVisibility(View.VISIBLE);
    }

    private void stopLoading(String msg)
    {
        if(getActivity() == null)
        {
            return;
        }

        // A blank or null msg only hides the spinner. Callers pass "" when a dialog already
        // explains the outcome.
        binding.loading.setVisibility(View.GONE);

        if(msg != null && msg.trim().length() > 0)
        {
            Utils.showMsg(getActivity(), msg);
        }
    }

    private void AddToCart(final ProductModel product)
    {
        // Products without every property chosen are refused with a dialog asking for all
        // properties. The spinner stops, and later products in the same order are still tried.
        if(product.isFullProperties == false)
        {
            showNotification("Vui lòng chọn đầy đủ thuộc tính");
            stopLoading("");
            return;
        }

        // A quantity of 0 means none was entered, and the dialog says so.
        if(product.Quantity == 0)
        {
            showNotification("Bạn chưa chọn số lượng");
            stopLoading("");
            return;
        }

        // These eight fields must all be present; otherwise nothing is sent.
        if(Utils.isNull(product.ProductName) || Utils.isNull(product.title_translated) || Utils
                .isNull(product.price) || Utils.isNull(product.price_promotion) || Utils.isNull(product.Image) || Utils
                .isNull(product.image_origin) || Utils.isNull(product.site) || Utils.isNull(product.item_id))
        {
            showNotification("missing data");
            stopLoading("");
            return;
        }

        // The category chosen in the picker is stored on the product, so the later puts send it.
        final CategoryModel categoryModel = getCategoryModel();
        if(categoryModel != null)
        {
            product.category_id = "" + categoryModel.id;
            product.category_name = categoryModel.name;
        }
        else
        {
            product.category_id = "";
            product.category_name = "";
        }

        Map<String, String> params = new HashMap<>();
        // The "" + prefix turns every value into a String, so a null field is sent as the text
        // "null". stock and location_sale are put as they are.
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        params.put("title_origin", "" + product.ProductName);
        params.put("title_translated", "" + product.title_translated);
        params.put("price_origin", "" + product.price);
        params.put("price_promotion", "" + product.price_promotion);
        params.put("property_translated", "" + product.property_translated);
        params.put("property", "" + product.Property);
        params.put("data_value", "" + product.data_value);
        params.put("image_model", "" + product.Image);
        params.put("image_origin", "" + product.image_origin);
        params.put("shop_id", "" + product.shop_id);
        params.put("shop_name", "" + product.OrderShopName);
        params.put("seller_id", "" + product.seller_id);
        params.put("wangwang", "" + product.wangwang);
        params.put("quantity", "" + product.Quantity);
        params.put("stock", product.stock);
        params.put("location_sale", product.location_sale);
        params.put("site", "" + product.site);
        params.put("comment", "");
        params.put("item_id", "" + product.item_id);
        // The link is the page shown now, not the constructor URL.
        params.put("link_origin", "" + webviewFragment.getUrl());
        params.put("outer_id", "" + product.outer_id);
        params.put("error", "");
        params.put("weight", "");
        params.put("step", "");
        params.put("pricestep", "" + product.pricestep);
        // The user's note is sent under the brand key.
        params.put("brand", "" + noteMsg);
        params.put("category_name", "" + product.category_name);
        params.put("category_id", "" + product.category_id);
        params.put("tool", "Android");
        params.put("version", "1.0.1");
        params.put("is_translate", "" + product.is_translate);

        Log.d(TAG, "AddToCart params:" + new Gson().toJson(params));
        // the service key is added after logging so it never reaches the log
        params.put("Key", "YOUR_API_KEY");
        String api = "https://shop.example/webservice1.asmx/AddToCart";

        HttpRequest mHttpRequest = new HttpRequest();
        // The request is made with the activity as its context, and its outcome is reported
        // through the ProductModelCallBack below.
        mHttpRequest.AddToCart(getActivity(), Request.Method.POST, params, api, new ProductModelCallBack()
        {
            @Override
            public void onSuccess(ProductModel model)
            {
                if(getActivity() == null)
                {
                    return;
                }

                String msg = "Success";
                // The server's Message is shown when it is non-empty; otherwise a generic text is
                // shown, and the same rule applies to failures.
                if(model != null && model.Message != null && model.Message.length() != 0)
                {
                    msg = model.Message;
                }

                stopLoading(msg);
            }

            @Override
            public void onFail(ProductModel model)
            {
                if(getActivity() == null)
                {
                    return;
                }

                String msg = "Order Fail";
                if(model != null && model.Message != null && model.Message.length() != 0)
                {
                    msg = model.Message;
                }

                stopLoading(msg);
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
                if(getActivity() == null)
                {
                    return;
                }

                // Network errors show the Volley error's string form.
                stopLoading(error.toString());
            }
        });
    }

    /**
     * Created when the fragment is constructed, so it is bound to that thread's looper.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message message)
        {
            if(message.what == MSG_SEND)
            {
                HandlerModel model = (HandlerModel) message.obj;
                handler(model.html, model.url);
            }
        }
    };

    /**
     * Carries one HTML and URL pair as the Message obj from the HtmlCallBack to handler(...).
     */
    class HandlerModel
    {
        public HandlerModel(String html, String url)
        {
            this.html = html;
            this.url = url;
        }

        public String html;
        public String url;
    }
}
