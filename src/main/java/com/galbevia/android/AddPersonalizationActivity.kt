/*
 * Shows a personalization screen for an Item passed as the diamond extra: onCreate sets up the
 * toolbar from that item and puts a PersonalizationFragment built from the same intent into
 * parent_container. Once that fragment exists it handles back presses, including the toolbar home
 * button.
 */
package com.galbevia.android

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import com.sylelia.android.data.Item
import com.galbevia.android.fragments.PersonalizationFragment

class AddPersonalizationActivity : VdbBaseActivity() {

	/**
	 * Set only when the diamond extra is present, which is why onBackPressed checks isInitialized.
	 */
	lateinit var mFragment: PersonalizationFragment
	lateinit var fragmentManager: FragmentManager

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_add_personalization)
		val intent = intent
		if (intent != null && intent.extras != null) {
			val diamond = intent.extras!!.getParcelable<Item>("diamond")
			if (diamond != null) {
				setupToolbar(diamond, true, false, true, false, false)
				mFragment = PersonalizationFragment.newInstance(intent)
				fragmentManager = supportFragmentManager
				fragmentManager.beginTransaction()
					.replace(R.id.parent_container, mFragment)
					.commit()
			}
		}
	}

	override fun onBackPressed() {
		// When the fragment is shown, super is not called, so the fragment alone decides whether the activity closes.
		if (::mFragment.isInitialized) mFragment.onBackPressed() else super.onBackPressed()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Home goes through onBackPressed so the toolbar up arrow and system back behave alike.
		if (item.itemId == android.R.id.home) {
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

}
