/*
 * Shows a video page by hosting VideoWebViewFragment and passing it the launching intent's "URL"
 * extra. The "diamond" Item extra serves only to set up the toolbar, whose home button acts as
 * back.
 */
package com.galbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.sylelia.android.data.Item;
import com.galbevia.android.fragments.details.VideoWebViewFragment;

public class VideoWebViewActivity extends VdbBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_video);
        Intent intent = getIntent();
        String title = intent.getStringExtra("URL");
        Item item = intent.getParcelableExtra("diamond");

        setupToolbar(item, true, false, true, true, true);
        VideoWebViewFragment videoWebViewFragment = new VideoWebViewFragment();

        Bundle bundle = new Bundle();
        // The URL is forwarded under the same "URL" key the activity read it from.
        bundle.putString("URL", title);

        videoWebViewFragment.setArguments(bundle);

        // replace inserts a new fragment on every onCreate, including recreation after a
        // configuration change.
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.fragment_container_video_web_view, videoWebViewFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home arrow behaves as back rather than navigating to a parent screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
