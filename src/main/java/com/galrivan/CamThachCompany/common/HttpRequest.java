/*
 * Sends the app's form-encoded requests through one shared Volley queue, turns each JSON reply
 * into a model with Gson, and routes it to a typed callback's onSuccess or onFail; it also reads
 * product pages off the main thread and uploads image files. Each wrapper method such as Register,
 * Login or GetAllCart hands its url and params to getResponse. getResponse adds the stored Key and
 * UID for listed endpoints, sends the request through queue(), and catches a forced-logout reply
 * before the wrapper sees it. Each wrapper then parses the reply, builds a Code 101 model with a
 * localized message when parsing yields nothing, and calls onSuccess only for Code 102 plus
 * whatever field check it adds. parse and uploadFile run on AsyncTask background threads and
 * report back in onPostExecute on the main thread, and the only shared state is the lazily created
 * static queue.
 */
package com.galrivan.CamThachCompany.common;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.common.interfaces.GetResponseCallBack;
import com.galrivan.CamThachCompany.common.interfaces.HttpRequestCallBack;
import com.galrivan.CamThachCompany.common.interfaces.MenuCallBack;
import com.galrivan.CamThachCompany.common.interfaces.NotificationCallBack;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.common.interfaces.WareHouseModelCallBack;
import com.galrivan.CamThachCompany.controller.parseHtml.Funcs;
import com.galrivan.CamThachCompany.model.AccountDto;
import com.galrivan.CamThachCompany.model.HttpRequestDto;
import com.galrivan.CamThachCompany.model.MenuDto;
import com.galrivan.CamThachCompany.model.NotificationDto;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.galrivan.CamThachCompany.model.WareHouseModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * HttpRequest has no instance fields of its own, so a fresh instance per call and one kept
 * instance behave alike; only the request queue is static and shared.
 */
public class HttpRequest {
    public static String TAG = "HttpRequest";

    /**
     * The service's address: the JVM property shop.server, where it is set, replaces the coded
     * hosts.
     */
    public static String address(String url) {
        // The property is read on every call rather than cached, so setting it later changes every
        // following request; when it is unset or empty the url is returned exactly as given.
        String server = System.getProperty("shop.server");
        if (server == null || server.length() == 0) return url;
        // Both coded hosts map to the same server value, and replace swaps every occurrence, so a
        // url naming either host is rewritten while a url on any other host passes through
        // unchanged.
        return url.replace("https://shop.example", server).replace("https://shop-api.example", server);
    }

    /**
     * Sends one request and hands its body to callBack.onResponse or its failure to onVolleyError;
     * Volley delivers both on the main thread. params is the caller's own map and is changed in
     * place by the puts below, and getParams returns that same map.
     */
    public void getResponse(final Context context, int method, final Map<String, String> params, final String url, final GetResponseCallBack callBack) {
        // The endpoint is recognised by a substring of url, not by which wrapper called, so any
        // url containing one of these names gets the session fields and a url containing none is
        // sent without them; a CreateOrder url gets them only if its text contains
        // CreateOrderCustom.
        if(url.contains("GetAllNoti")
                || url.contains("GetWareHouse")
                || url.contains("GetAllCart")
                || url.contains("CreateOrderCustom")
                || url.contains("UpdateQuantity")
                || url.contains("UpdateNote")
                || url.contains("UpdateShopNote")
                || url.contains("deleteOrderTemp")
                || url.contains("UpdateFeePacked")
                || url.contains("UpdateFastDelivery")
                || url.contains("UpdateFeeCheck")
                || url.contains("GetListCheck")
                || url.contains("AddToCart")
                || url.contains("ChangePassword")
                || url.contains("GetAllMenu")
                || url.contains("UpdateNoti")
                || url.contains("Login")
                || url.contains("Logout")
                || url.contains("Get_Info")){
            PrefManager prefManager = new PrefManager(context);
            String token_key = prefManager.getToken_key();
            int userId = prefManager.userId();
            // Any Key or UID already in params is overwritten with the stored values, and the
            // stored id is sent as decimal text, e.g. 42 becomes "42".
            params.put("Key", token_key);
            params.put("UID", String.valueOf(userId));
        }
        // address() is applied here, so callers pass the coded url and the shop.server override
        // reaches every request made through this method.
        StringRequest stringRequest = new StringRequest(method, address(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null body becomes an empty string so the contains check below and every
                // wrapper's parse never see null.
                if(response == null){
                    response = "";
                }
                // With a null callBack the reply is dropped entirely, and that includes the logout
                // broadcast below.
                if(callBack != null){
                    // The match is on this exact text with one space after the colon; a reply
                    // carrying the same pair without that space does not match and goes to the
                    // callback. When it does match, the callback is skipped, so the caller's
                    // onSuccess or onFail never fires and only LOGOUT_ACTION receivers learn of
                    // the reply.
                    if(response.contains("\"Logout\": \"1\"")){
                        Intent intent = new Intent("LOGOUT_ACTION");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }else{
                        callBack.onResponse(response);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, network failures and non-2xx statuses arrive here instead of
                // onResponse, and the logout check above is not applied to them.
                callBack.onVolleyError(error);
            }
        }) {
            // Volley form-encodes this map as the body for POST and PUT requests; for GET no body
            // is sent, so the added Key and UID reach the server only with a body-carrying method.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // A 7000 ms timeout with 0 retries means exactly one attempt: a server slower than seven
        // seconds produces a timeout through onVolleyError, and the backoff multiplier has no
        // effect because no retry happens.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // Every call goes through the app's one request queue and its dispatcher threads.
        queue(context).add(stringRequest);
    }

    /**
     * Shared by every HttpRequest instance and created only inside queue(), which holds the class
     * lock while checking and assigning it.
     */
    private static RequestQueue queue;

    /** The app's one request queue, started on first use and kept for the app's lifetime. */
    static synchronized RequestQueue queue(Context context) {
        // Because the method is synchronized on the class, two first calls racing from different
        // threads still create a single queue; later calls return the same one.
        if (queue == null) {
            // The application context is used so the queue, which lives as long as the process,
            // does not keep an Activity alive that passed itself in as context.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * Builds a ProductModel from a product page's html in the background and delivers it in
     * onPostExecute; type selects the parser and whether a second page is fetched. execute() uses
     * AsyncTask's serial executor, so parse tasks and upload tasks run one after another rather
     * than side by side.
     */
    public static void parse(final String html, final String mUrl, final int type, final ProductModelCallBack callBack) {
        new AsyncTask<String, String, ProductModel>() {
            @Override
            protected ProductModel doInBackground(String... strings) {
                ProductModel p = null;
                // The given html is parsed as a body fragment, so a full page string still yields
                // one Document; this copy, d, is what every type-specific parser reads first.
                Document d = Jsoup.parseBodyFragment(html);
                Document d0 = null;
                // The second page, d0, is fetched over the network in this block; any failure,
                // whether a bad link, a timeout or an exception from shopInfoTaobao, is swallowed
                // and leaves d0 null, and parsing below still runs with that null.
                try {
                    if (type == Utils.val_taobao) {
                        String linkPc = "";
                        Log.d(TAG, "linkPc:" + linkPc);
                        // The link to fetch is taken from the page already parsed into d, so this
                        // type always needs two page loads: the given html and the page behind
                        // LinkProduct.
                        linkPc = Funcs.shopInfoTaobao(d).LinkProduct;
                        d0 = Jsoup.connect(linkPc).get();
                    } else if (type == Utils.val_1688) {
                        // The mobile host in mUrl is swapped for the detail host before fetching;
                        // a url without the mobile host is fetched as it stands.
                        String linkPc = mUrl.replace("m.1688.com", "detail.1688.com");
                        Log.d(TAG, "linkPc:" + linkPc);
                        d0 = Jsoup.connect(linkPc).get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A separate try means a failed fetch does not stop parsing, and a parser
                // exception only leaves p null; a type matching none of the three branches also
                // leaves p null, which ends in onFail.
                try {
                    if (type == Utils.val_tmall) {
                        // This type parses from d alone, so no second page is fetched for it.
                        p = Funcs.tmall(d);
                    } else if (type == Utils.val_taobao) {
                        p = Funcs.taobao(d, d0);
                    } else if (type == Utils.val_1688) {
                        p = Funcs.m1688_v2(d, d0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return p;
            }

            @Override
            protected void onPostExecute(ProductModel productModel) {
                super.onPostExecute(productModel);
                // With no callback the result is discarded, and the image rewrite below never
                // runs.
                if (callBack == null) return;
                if (productModel == null) {
                    // onFail receives null here, so the callback gets no model and no Message on
                    // this path.
                    callBack.onFail(productModel);
                } else {
                    if (productModel.productModelList != null && productModel.productModelList.size() > 0) {
                        for (ProductModel item : productModel.productModelList) {
                            // endsWith _.webp -> bỏ _.webp
                            if(!Utils.isNull(item.Image) && item.Image.endsWith("_.webp")){
                                Log.d(TAG,"endsWith webp");
                                // Only items in productModelList are rewritten; the top-level
                                // model's own Image is left alone. Example: "abc.jpg_.webp" has
                                // length 13, and dropping its last 6 characters leaves "abc.jpg",
                                // which is stored in both Image and image_origin.
                                item.Image = item.Image.substring(0,item.Image.length()-6);
                                item.image_origin = item.Image;
                            }
                        }
                    }

                    callBack.onSuccess(productModel);
                }

            }
        }.execute();
    }

    /**
     * Code 102 passes the whole AccountDto to onSuccess; anything else, including the Code 101
     * model built when parsing yields nothing, goes to onFail carrying its Message.
     */
    public void Register(final Context context, int method, final Map<String, String> params, final String url, final AccountCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Register:" + response);
                AccountDto accountDto = null;
                try {
                    // Gson is tried only when Utils.isResponseObject accepts the text; a rejected
                    // or malformed reply leaves accountDto null instead of throwing out of the
                    // listener.
                    if(Utils.isResponseObject(response))
                    accountDto = new Gson().fromJson(response, AccountDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // A null result becomes a model with Code 101 and the can_not_parse_response text,
                // so onFail always receives an object rather than null on this path.
                if (accountDto == null) {
                    accountDto = new AccountDto();
                    accountDto.Code = 101;
                    accountDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (accountDto.Code == 102) {
                    callBack.onSuccess(accountDto);
                } else {
                    callBack.onFail(accountDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // The error is forwarded before it is logged; with a null callBack only the log
                // line runs.
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Success needs Code 102 and a non-null Account; onSuccess receives the Account rather than
     * the AccountDto, with token_key filled in from the reply's top-level Key.
     */
    public void Login(final Context context, int method, final Map<String, String> params, final String url, final AccountCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                // The response carries the session key, so it is not logged
                Log.d(TAG, "Login response received");
                AccountDto accountDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    accountDto = new Gson().fromJson(response, AccountDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (accountDto == null) {
                    accountDto = new AccountDto();
                    accountDto.Code = 101;
                    accountDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                // A reply with Code 102 but no Account goes to onFail with the full dto, so a
                // well-coded reply can still count as failure.
                if (accountDto.Code == 102 && accountDto.Account != null) {
                    // onSuccess gets only the Account, so copying Key onto it is the one way the
                    // caller can reach the session key; without this line the key in the reply
                    // would be lost at this point.
                    accountDto.Account.token_key = accountDto.Key;
                    callBack.onSuccess(accountDto.Account);
                } else {
                    callBack.onFail(accountDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Same outcome rule as Register: Code 102 on its own sends the full AccountDto to onSuccess,
     * and every other code or an unparsable reply goes to onFail.
     */
    public void ForgotPassword(final Context context, int method, final Map<String, String> params, final String url, final AccountCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "ForgotPassword:" + response);
                AccountDto accountDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    accountDto = new Gson().fromJson(response, AccountDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (accountDto == null) {
                    accountDto = new AccountDto();
                    accountDto.Code = 101;
                    accountDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (accountDto.Code == 102) {
                    callBack.onSuccess(accountDto);
                } else {
                    callBack.onFail(accountDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * onSuccess gets only the dto's Info object; Code 102 without Info counts as failure and
     * passes the whole dto to onFail.
     */
    public void Get_Info(final Context context, int method, final Map<String, String> params, final String url, final AccountCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Get_Info:" + response);
                AccountDto accountDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    accountDto = new Gson().fromJson(response, AccountDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (accountDto == null) {
                    accountDto = new AccountDto();
                    accountDto.Code = 101;
                    accountDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (accountDto.Code == 102 && accountDto.Info != null) {
                    callBack.onSuccess(accountDto.Info);
                } else {
                    callBack.onFail(accountDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * A Code 102 reply with a missing or empty ListMenu goes to onFail, so an empty menu is
     * reported as a failure rather than an empty success.
     */
    public void GetAllMenu(final Context context, int method, final Map<String, String> params, final String url, final MenuCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GetAllMenu:" + response);
                MenuDto menuDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    menuDto = new Gson().fromJson(response, MenuDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (menuDto == null) {
                    menuDto = new MenuDto();
                    menuDto.Code = 101;
                    menuDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                // Example: Code 102 with a ListMenu of three entries succeeds; Code 102 with
                // ListMenu of size 0 fails, and so does Code 101 with any list.
                if (menuDto.Code == 102 && menuDto.ListMenu != null && menuDto.ListMenu.size() > 0) {
                    callBack.onSuccess(menuDto);
                } else {
                    callBack.onFail(menuDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Same rule as Register; whatever else the reply holds reaches the caller inside the
     * AccountDto given to onSuccess or onFail.
     */
    public void UpdateProfile(final Context context, int method, final Map<String, String> params, final String url, final AccountCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "UpdateProfile:" + response);
                AccountDto accountDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    accountDto = new Gson().fromJson(response, AccountDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (accountDto == null) {
                    accountDto = new AccountDto();
                    accountDto.Code = 101;
                    accountDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (accountDto.Code == 102) {
                    callBack.onSuccess(accountDto);
                } else {
                    callBack.onFail(accountDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Starts an uploadFile task and returns at once; the outcome arrives later on the main thread
     * through callBack.
     */
    public void upload(final Context context, List<String> listPath, HttpRequestCallBack callBack,String url){
        new uploadFile(context,listPath,callBack,url).execute();
    }

    /**
     * Posts every path in listPath as a file part of one multipart request to url in the
     * background, then parses the reply as an HttpRequestDto on the main thread. Unlike
     * getResponse, it bypasses the Volley queue, address() and the stored Key and UID, and the
     * logout check is not applied.
     */
    public class uploadFile extends AsyncTask<String, String, String>{

        private Context context;
        private List<String> listPath;
        private HttpRequestCallBack callBack;
        private String url;

        public uploadFile(Context context, List<String> listPath, HttpRequestCallBack callBack,String url) {
            this.context = context;
            this.listPath = listPath;
            this.callBack = callBack;
            this.url = url;
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            try {
                MultipartUtility multipartUtility = new MultipartUtility(url);
                // All files go under the one field name images[], in listPath order; an empty list
                // adds no file part before finish() is called.
                for(String path: listPath){
                    Log.d(TAG,"path:"+path);
                    multipartUtility.addFilePart("images[]",new File(path));
                }
                response = multipartUtility.finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // Guards the log and the contains checks against a null result.
            if(response == null) response = "";
            Log.d(TAG,"response:"+response);

            // The log line above still runs when there is no callback; only the parsing and the
            // callback call are skipped.
            if(callBack == null) return;
            HttpRequestDto httpRequestDto = null;
            try {
                if(Utils.isResponseObject(response))
                    httpRequestDto = new Gson().fromJson(response, HttpRequestDto.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (httpRequestDto == null) {
                httpRequestDto = new HttpRequestDto();
                httpRequestDto.Code = 101;
                httpRequestDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
            }

            // Success also needs a non-blank Message: a Code 102 reply whose Message is missing or
            // only spaces goes to onFail, as does the Code 101 model built on a parse failure.
            if (httpRequestDto.Code == 102 && httpRequestDto.Message != null && httpRequestDto.Message.trim().length() > 0) {
                callBack.onSuccess(httpRequestDto);
            } else {
                callBack.onFail(httpRequestDto);
            }
        }
    }

    /**
     * Same parse and non-empty ListMenu rule as GetAllMenu. Its url gets Key and UID only if its
     * text contains one of the names getResponse lists.
     */
    public void GetMenuMain(final Context context, int method, final Map<String, String> params, final String url, final MenuCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GetMenuMain:" + response);
                MenuDto menuDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    menuDto = new Gson().fromJson(response, MenuDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (menuDto == null) {
                    menuDto = new MenuDto();
                    menuDto.Code = 101;
                    menuDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (menuDto.Code == 102 && menuDto.ListMenu != null && menuDto.ListMenu.size() > 0) {
                    callBack.onSuccess(menuDto);
                } else {
                    callBack.onFail(menuDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Code 102 alone decides success, and the full AccountDto with its Message is handed over on
     * either path.
     */
    public void ChangePassword(final Context context, int method, final Map<String, String> params, final String url, final AccountCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "ChangePassword:" + response);
                AccountDto accountDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    accountDto = new Gson().fromJson(response, AccountDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (accountDto == null) {
                    accountDto = new AccountDto();
                    accountDto.Code = 101;
                    accountDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (accountDto.Code == 102) {
                    callBack.onSuccess(accountDto);
                } else {
                    callBack.onFail(accountDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Its url gets Key and UID only if the text contains Logout, since getResponse matches by
     * substring. A reply carrying the forced-logout marker triggers the LOGOUT_ACTION broadcast
     * instead of reaching this callback.
     */
    public void LogOut(final Context context, int method, final Map<String, String> params, final String url, final AccountCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "LogOut:" + response);
                AccountDto accountDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    accountDto = new Gson().fromJson(response, AccountDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (accountDto == null) {
                    accountDto = new AccountDto();
                    accountDto.Code = 101;
                    accountDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (accountDto.Code == 102) {
                    callBack.onSuccess(accountDto);
                } else {
                    callBack.onFail(accountDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Success needs Code 102 and a non-empty ListNoti, so having no notifications is reported
     * through onFail rather than onSuccess.
     */
    public void GetAllNoti(final Context context, int method, final Map<String, String> params, final String url, final NotificationCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GetAllNoti:" + response);
                NotificationDto notificationDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    notificationDto = new Gson().fromJson(response, NotificationDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (notificationDto == null) {
                    notificationDto = new NotificationDto();
                    notificationDto.Code = 101;
                    notificationDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                // Example: Code 102 with ListNoti of size 0 fails; Code 102 with one notification
                // succeeds.
                if (notificationDto.Code == 102 && notificationDto.ListNoti != null && notificationDto.ListNoti.size()>0) {
                    callBack.onSuccess(notificationDto);
                } else {
                    callBack.onFail(notificationDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Only the code decides the outcome here; unlike GetAllNoti, ListNoti may be absent or empty
     * on success.
     */
    public void UpdateNoti(final Context context, int method, final Map<String, String> params, final String url, final NotificationCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "UpdateNoti:" + response);
                NotificationDto notificationDto = null;
                try {
                    if(Utils.isResponseObject(response))
                    notificationDto = new Gson().fromJson(response, NotificationDto.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (notificationDto == null) {
                    notificationDto = new NotificationDto();
                    notificationDto.Code = 101;
                    notificationDto.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (notificationDto.Code == 102) {
                    callBack.onSuccess(notificationDto);
                } else {
                    callBack.onFail(notificationDto);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Success needs Code 102 and a non-empty ListOrderShop, so an empty cart is reported through
     * onFail.
     */
    public void GetAllCart(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GetAllCart:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102 && productModel.ListOrderShop != null && productModel.ListOrderShop.size() > 0) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * The reply is read as a ProductModel and Code 102 alone decides the outcome; no list in it is
     * checked.
     */
    public void AddToCart(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "AddToCart:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Same code-only rule as AddToCart; the parsed ProductModel is handed to whichever callback
     * method is chosen.
     */
    public void UpdateQuantity(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "UpdateQuantity:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Same code-only rule as AddToCart; its url gets Key and UID when it contains deleteOrderTemp,
     * matched with that exact letter case.
     */
    public void deleteOrderTemp(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "deleteOrderTemp:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Same code-only rule as AddToCart, with the reply read into a ProductModel.
     */
    public void UpdateFeeCheck(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "UpdateFeeCheck:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * The reply is read as a WareHouseModel and Code 102 alone decides the outcome.
     */
    public void GetWareHouse(final Context context, int method, final Map<String, String> params, final String url, final WareHouseModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GetWareHouse:" + response);
                WareHouseModel wareHouseModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    wareHouseModel = new Gson().fromJson(response, WareHouseModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (wareHouseModel == null) {
                    wareHouseModel = new WareHouseModel();
                    wareHouseModel.Code = 101;
                    wareHouseModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (wareHouseModel.Code == 102) {
                    callBack.onSuccess(wareHouseModel);
                } else {
                    callBack.onFail(wareHouseModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Shares GetWareHouse's reply type and code-only rule; Key and UID are added only when the url
     * contains CreateOrderCustom, because CreateOrder by itself is not among the names getResponse
     * checks.
     */
    public void CreateOrder(final Context context, int method, final Map<String, String> params, final String url, final WareHouseModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "CreateOrder:" + response);
                WareHouseModel wareHouseModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    wareHouseModel = new Gson().fromJson(response, WareHouseModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (wareHouseModel == null) {
                    wareHouseModel = new WareHouseModel();
                    wareHouseModel.Code = 101;
                    wareHouseModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (wareHouseModel.Code == 102) {
                    callBack.onSuccess(wareHouseModel);
                } else {
                    callBack.onFail(wareHouseModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Success needs Code 102 and a non-null ListCheck; unlike GetAllCart, an empty list still
     * counts as success.
     */
    public void GetListCheck(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GetListCheck:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102 && productModel.ListCheck != null) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Same code-only rule as AddToCart, with the reply read into a ProductModel.
     */
    public void UpdateNote(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "UpdateNote:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }

    /**
     * Same code-only rule as UpdateNote; getResponse tells the two apart by url text, and both
     * names are in its list.
     */
    public void UpdateShopNote(final Context context, int method, final Map<String, String> params, final String url, final ProductModelCallBack callBack) {
        getResponse(context, method, params, url, new GetResponseCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "UpdateShopNote:" + response);
                ProductModel productModel = null;
                try {
                    if(Utils.isResponseObject(response))
                    productModel = new Gson().fromJson(response, ProductModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (productModel == null) {
                    productModel = new ProductModel();
                    productModel.Code = 101;
                    productModel.Message = Utils.getMsg(context, R.string.can_not_parse_response);
                }

                if (productModel.Code == 102) {
                    callBack.onSuccess(productModel);
                } else {
                    callBack.onFail(productModel);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(callBack != null){
                    callBack.onVolleyError(error);
                }
                Log.d(TAG, "onErrorResponse:" + error.toString());
            }
        });
    }
}
