/*
 * Shows a certificate for an item passed in a bundle extra, and hosts CertificateFragment with
 * that same bundle as its arguments. A missing bundle shows a toast, logs a non-fatal exception to
 * Crashlytics and closes the screen.
 */
package com.galbevia.android;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylelia.android.data.Item;
import com.galbevia.android.fragments.details.CertificateFragment;

public class CertificateActivity extends VdbBaseActivity {

	private Item mItem;
	private Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_certificate);

		// The "diamond" extra is itself a Bundle that holds the item parcelable under the same
		// key.
		bundle = getIntent().getBundleExtra("diamond");
		if(bundle == null) {
			Toast.makeText(this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();

			//Log caught exception in crashlytics
			FirebaseCrashlytics.getInstance().log("CertificateActivity");
			FirebaseCrashlytics.getInstance().recordException(new Exception("Item null"));
			finish();
			// Stops here so the toolbar and fragment are not set up without a bundle.
			return;
		}
		mItem = bundle.getParcelable("diamond");
		if (mItem != null) {
			setupToolbar(mItem, true, false, true, true, true);
		}else{
			// Without an item, the toolbar shows a plain "PDF" title.
			setupToolbar("PDF");
		}

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		CertificateFragment mCertificateFragment = new CertificateFragment();
		// The whole bundle is forwarded, so the fragment reads its own keys from it.
		mCertificateFragment.setArguments(bundle);

		ft.replace(R.id.fragment_container, mCertificateFragment);
		ft.commit();
	}

	//Take the back arrow of the tool bar to work
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow acts as the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
