/*
 * Fetches the signed-in user's notifications and shows them in a RecyclerView. onCreate builds the
 * screen and calls GetAllNoti, which posts the user id and, by callback, fills the list and
 * refreshes the adapter, or shows the no-data text or a reload button. Tapping a row calls
 * UpdateNoti, which posts the notification id to mark it read and, without waiting for the reply,
 * opens the notification's link in another app.
 */
package com.galrivan.CamThachCompany;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.NotificationCallBack;
import com.galrivan.CamThachCompany.databinding.NotificationFragmentBinding;
import com.galrivan.CamThachCompany.databinding.NotificationItemBinding;
import com.galrivan.CamThachCompany.databinding.NotificationLayoutBinding;
import com.galrivan.CamThachCompany.model.NotificationDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the account's notifications from GetAllNoti. A tap marks the notification read through
 * UpdateNoti and opens its link, when it has one.
 */
public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "NotificationActivity";
    private NotificationFragmentBinding binding;
    /**
     * Read by the adapter for every row; the callbacks change it only in place and then notify the
     * adapter.
     */
    private List<NotificationDto> list = new ArrayList<>();
    private NotificationAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationLayoutBinding layoutBinding = NotificationLayoutBinding.inflate(getLayoutInflater());
        setContentView(layoutBinding.getRoot());
        // Attached to layoutBinding.root at inflate time, so no further addView is needed.
        binding = NotificationFragmentBinding.inflate(getLayoutInflater(), layoutBinding.root, true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.account_notification);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new NotificationAdapter();
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.content.recyclerView.setAdapter(adapter);
        // The activity itself handles the reload click and tells it apart in onClick by comparing
        // views.
        binding.content.btnReload.setOnClickListener(this);
        GetAllNoti();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.content.btnReload) {
            GetAllNoti();
        }
    }

    /**
     * Hides the no-data text and reload button so a retry starts clean; each outcome in GetAllNoti
     * shows again only what applies to it.
     */
    private void startLoading() {
        binding.content.progressBar.setVisibility(View.VISIBLE);
        binding.content.tvNodata.setVisibility(View.GONE);
        binding.content.btnReload.setVisibility(View.GONE);
    }

    /**
     * A null or empty message just hides the spinner; any other message is also toasted.
     */
    private void stopLoading(String msg) {
        binding.content.progressBar.setVisibility(View.GONE);
        if (msg != null && msg.length() > 0) {
            Utils.showMsg(this, msg);
        }
    }

    private void GetAllNoti() {
        startLoading();
        Map<String, String> params = new HashMap<>();
        // The id is sent as text; with no saved user, PrefManager gives 0 and UID is "0".
        params.put("UID", "" + new PrefManager(this).userId());
        Log.d(TAG, "GetAllNoti params: UID=" + params.get("UID"));
        new HttpRequest().GetAllNoti(this, Request.Method.POST, params, "https://shop.example/webservice1.asmx/GetAllNoti", new NotificationCallBack() {
            @Override
            public void onSuccess(NotificationDto notificationDto) {
                // A reply can arrive after the user has left; a finishing activity's views are not
                // touched.
                if (isFinishing()) return;
                stopLoading("");
                // Clearing first makes a reload replace the rows rather than append to them.
                list.clear();
                list.addAll(notificationDto.ListNoti);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(NotificationDto notificationDto) {
                if (isFinishing()) return;
                // The old rows are dropped so the no-data text does not appear beside them.
                list.clear();
                adapter.notifyDataSetChanged();
                // An empty list comes with Code 102 and only shows the no-data text; any other
                // failure also shows the service's message.
                stopLoading(notificationDto.Code == 102 ? "" : notificationDto.Message);
                binding.content.tvNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (isFinishing()) return;
                stopLoading(error.toString());
                // Only a network error offers a retry; a failure the service reports shows the
                // no-data text instead.
                binding.content.btnReload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The read update and the link opening start together: the link opens even if the update later
     * fails, and the row's unread mark clears only on success.
     */
    private void UpdateNoti(final NotificationDto noti) {
        Map<String, String> params = new HashMap<>();
        params.put("NotificationID", "" + noti.NotificationID);
        new HttpRequest().UpdateNoti(this, Request.Method.POST, params, "https://shop.example/webservice1.asmx/UpdateNoti", new NotificationCallBack() {
            @Override
            public void onSuccess(NotificationDto notificationDto) {
                // The row observes noti, so the unread mark goes as soon as Status changes.
                noti.Status = "2";
                noti.notifyPropertyChanged(BR._all);
            }

            @Override
            public void onFail(NotificationDto notificationDto) {
                Utils.showMsg(NotificationActivity.this, notificationDto.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                Utils.showMsg(NotificationActivity.this, error.toString());
            }
        });
        // The capital Link field wins; the lower-case link is the fallback when Link is null or
        // blank.
        String link = !Utils.isNull(noti.Link) ? noti.Link : noti.link;
        if (!Utils.isNull(link)) {
            if (!link.startsWith("http")) {
                // A relative link gets the site's origin in front, with a slash added only when
                // missing: both "news/1" and "/news/1" end as the origin plus "/news/1".
                link = "https://shop.example" + (link.startsWith("/") ? "" : "/") + link;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpRequest.address(link))));
        }
    }

    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Final so the anonymous click listener can capture it; each bind sets a new listener,
            // so a recycled row opens its current item.
            final NotificationDto noti = list.get(position);
            holder.binding.setViewModel(noti);
            // Title and message go on two lines of one TextView, set by hand after the view model.
            holder.binding.tvNoti.setText(noti.title + "\n" + noti.message);
            // Applies the bindings now instead of on the next frame, so the row shows the right
            // data before it is drawn.
            holder.binding.executePendingBindings();
            holder.binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateNoti(noti);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            NotificationItemBinding binding;

            ViewHolder(NotificationItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
