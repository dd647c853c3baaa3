/*
 * Hosts the login screen: it inflates the login layout, hides and tints the action bar, and places
 * a LoginFragment in the root container. The hotline button dials a fixed number directly, asking
 * for the call permission first and replaying the click once it is granted. Fragments can call
 * setToolbar to toggle the action bar and its up arrow.
 */
package com.galrivan.CamThachCompany;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.controller.login.LoginFragment;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
	private Button btnHotline;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		btnHotline = findViewById(R.id.hotline);
		btnHotline.setOnClickListener(this);

		// Colours are applied and the bar hidden only when an action bar exists on Lollipop or
		// later; otherwise the theme's bar stays visible.
		if (getSupportActionBar() != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				int color = Utils.getColor(this, R.color.login_background);
				getWindow().setStatusBarColor(color);
				getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
				getSupportActionBar().hide();
			}
		}
		// Passes an empty back-stack argument and puts the login fragment into the R.id.root
		// container.
		addFragment("",new LoginFragment());
	}

	/**
	 * The home-up arrow follows the same flag as visibility, so a hidden bar has no up button;
	 * nothing happens without an action bar.
	 */
	public void setToolbar(boolean visible, String title) {
		if (getSupportActionBar() == null) {
			return;
		}

		if (visible) {
			getSupportActionBar().show();
		} else {
			getSupportActionBar().hide();
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
		getSupportActionBar().setDisplayShowHomeEnabled(visible);

		getSupportActionBar().setTitle(title);

		// Every call turns the custom action-bar view off, so showCustomToolBar must come after
		// setToolbar.
		hideCustomToolBar();
	}

	public void hideCustomToolBar() {
		getSupportActionBar().setDisplayShowCustomEnabled(false);
	}

	public void showCustomToolBar() {
		getSupportActionBar().setDisplayShowCustomEnabled(true);
	}

	public void addFragment(String addToBackstack, Fragment fragment) {
		Utils.addFragment(getSupportFragmentManager(),
				addToBackstack, R.id.root, fragment);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in setToolbar arrives as android.R.id.home and acts as Back.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hotline) {
			// ACTION_CALL dials at once and needs the CALL_PHONE permission; until it is granted,
			// the permission is asked for and the call is placed once the user allows it.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
				return;
			}
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:0900000000"));
			startActivity(callIntent);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is read, since one permission was requested; on grant the click is
		// replayed, now passing the check and placing the call.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			onClick(btnHotline);
		}
	}
}
