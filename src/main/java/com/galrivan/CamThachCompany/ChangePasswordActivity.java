/*
 * Shows the change-password screen: onCreate inflates the layout through its binding, titles the
 * action bar and turns on its Up arrow, then places ChangePasswordFragment into the binding's
 * root. Pressing Up is handled as Back.
 */
package com.galrivan.CamThachCompany;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.controller.changePassword.ChangePasswordFragment;
import com.galrivan.CamThachCompany.databinding.ChangePasswordActivityBinding;

/**
 * Hosts ChangePasswordFragment in its root, under an action bar with the Up arrow.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    private String TAG = "ChangePasswordActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChangePasswordActivityBinding binding = ChangePasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The action bar is absent when the theme has none, so the title and Up arrow are set only
        // when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.account_change_password);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The empty back stack name keeps the fragment off the back stack, so Back finishes the
        // activity rather than removing the fragment.
        Utils.addFragment(getSupportFragmentManager(), "", binding.root.getId(), new ChangePasswordFragment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
