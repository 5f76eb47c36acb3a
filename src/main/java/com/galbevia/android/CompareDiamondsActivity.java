/*
 * Shows the items of a collection, passed in as a list of ids, in a two-page pager with an image
 * page and a video page. onCreate reads the collection name, id and id list from the intent extras
 * and builds the bottom buttons from the custom menu. It then fetches the items through one of
 * three search endpoints, picked by the base class flags. Once the search succeeds, both fragments
 * receive the same item list. A removal goes through the server and is then applied to
 * mDiamondsId, both fragments and mItems, and the current id list is handed back to the caller on
 * back.
 */
package com.galbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.Collections;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.controllers.FixedViewPager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.fragments.compare.CompareBaseFragment;
import com.galbevia.android.fragments.compare.CompareImageFragment;
import com.galbevia.android.fragments.compare.CompareVideoFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for its own bottom buttons and, through onItemSelected, receives the
 * chosen share option as a plain string.
 */
public class CompareDiamondsActivity extends VdbBaseActivity implements View.OnClickListener, OnItemSelectedListener {

    FixedViewPager mViewPager;
    VdbButtonWidget mImageButton;
    VdbButtonWidget mVideoButton;
    VdbButtonWidget mShareButton;
    View mButtonsContainer;
    ProgressBar mProgressBar;

    private CompareVideoFragment mVideoFragment;
    private CompareImageFragment mImageFragment;
    /**
     * Pager pages in order, with index 0 the image fragment and index 1 the video fragment; it
     * stays empty until the search succeeds, which is also the only time the adapter is created.
     */
    private List<CompareBaseFragment> mPages;
    private ComparePageAdapter mAdapter;
    /**
     * Ids of the collection's items: it starts as the intent's list, is replaced by the server's
     * list after each removal, and is returned to the caller in onBackPressed.
     */
    private List<Integer> mDiamondsId;
    /**
     * Items returned by the search, null until it succeeds; positions in it match the positions
     * passed to removeDiamondFromCollection and to both fragments' removeDiamond.
     */
    private List<Item> mItems;
    /**
     * Stays 0 when the extras do not carry it; it is sent with removals, analytics events and
     * share calls.
     */
    private int mCollectionId;
    private String collectionName;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;


    private void setScreenLog(){
        fireBaseAnalyticsUtil.setCurrentScreen(this, "CompareDiamondsActivity");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK, but the extras are added only when an id list exists, so
        // a caller that passed none gets an intent without them.
        Intent result = new Intent();
        if (mDiamondsId != null) {
            result.putExtra("currentCollectionId", mCollectionId);
            result.putIntegerArrayListExtra("currentListOfDiamonds", new ArrayList<>(mDiamondsId));
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_diamonds);
        bindViews();
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
        mPages = new ArrayList<>();
        collectionName = "";
        mCollectionId = 0;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                collectionName = (String) extras.get("name");
                mDiamondsId = extras.getIntegerArrayList("diamonds");
                mCollectionId = extras.getInt("collection_id");

            }
        }

        // Must run after bindViews, because it looks for buttons inside mButtonsContainer; it also
        // replaces the three button fields set there with the buttons it finds by tag.
        setCustomMenu();

        // The image page is the default page, so its button starts selected when the menu provided
        // one.
        if (mImageButton != null) {
            mImageButton.setSelected(true);
        }

        setScreenLog();

        // Ids are sent as strings and null entries are skipped, e.g. [12, null, 7] becomes ["12",
        // "7"].
        List<String> diamondsId = new ArrayList<>();

        if (mDiamondsId != null) {
            for (int i = 0; i < mDiamondsId.size(); i++) {
                if (mDiamondsId.get(i) != null) {
                    diamondsId.add("" + mDiamondsId.get(i));
                }
            }
        }

        retrieveDiamonds(diamondsId);

        // Swiping goes through the same selection methods as the buttons, so button states and
        // analytics events follow the page; any page other than 0 is treated as the video page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    imageFragmentSelection();
                } else {
                    videoFragmentSelection();

                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });

        setupToolbar(collectionName);
        setUpBottomSheetForShare(this, getLocalizedString("native_share_type_question_collection"));
    }

    private void bindViews() {
        mImageButton = (VdbButtonWidget) findViewById(R.id.photo_button);
        mVideoButton = (VdbButtonWidget) findViewById(R.id.video_button);
        mShareButton = (VdbButtonWidget) findViewById(R.id.share_button);
        mViewPager = (FixedViewPager) findViewById(R.id.compare_fragment_pager);
        mButtonsContainer = findViewById(R.id.buttons_container);
        mProgressBar = (ProgressBar) findViewById(R.id.compare_result_progress);
    }

    private void setFirebaseAnalyticsEvent(String action){
        fireBaseAnalyticsUtil.setAction("collections", String.valueOf(mCollectionId), action);
    }

    /**
     * Picks the endpoint from the base class flags, checking gem first, then jewelry, otherwise
     * diamonds. With no ids nothing is requested: the spinner is hidden and the pager never gets
     * an adapter.
     */
    private void retrieveDiamonds(List<String> diamondsId) {
        if (diamondsId.size() == 0) {
            mProgressBar.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> options = new HashMap<>();
        Call<VdbSearchResult> call;
        List<Integer> preferredGroupIDs = getPreferredGroupdsID();

        if (mIsGem) {
            // A preferred group id of 0 adds the vdb_setting flag; the jewelry branch does the
            // same under its own key.
            if (preferredGroupIDs.contains(0)){
                options.put("gemstone[vdb_setting]", true);
            }
            options.put("price_mode", mPriceMode);
            call = Api.getService().searchGemById(options, diamondsId, preferredGroupIDs);

        } else if (mIsJew) {
            if (preferredGroupIDs.contains(0)) {
                options.put("jewelry[vdb_setting]", true);
            }
            // The jewelry search takes the price mode under a jewelry-prefixed key, unlike the gem
            // and diamond searches.
            options.put("jewelry[price_mode]", mPriceMode);
            call = Api.getService().searchJewById(options, diamondsId, preferredGroupIDs);
        } else {
            options.put("price_mode", mPriceMode);
            if (mIsLabGrown) {
                options.put("lab_grown", true);
            }
            // The diamond search is sent no group ids, and lab_grown is sent only when the flag is
            // set.
            call = Api.getService().searchDiamondsById(diamondsId, options);
        }

        call.enqueue(new VDBCallback<VdbSearchResult>(this) {
            @Override
            public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                mProgressBar.setVisibility(View.GONE);
                // The fragments and adapter are built only when the call succeeded and returned a
                // body; on any other result only the spinner is hidden and the pages stay empty.
                if (response.isSuccessful() & response.body() != null) {
                    mItems = response.body().response.body.items;
                    mImageFragment = CompareImageFragment.newInstance(mItems);
                    mVideoFragment = CompareVideoFragment.newInstance(mItems);
                    // Order matters: the page listener and the selection methods treat index 0 as
                    // images and index 1 as video.
                    mPages.add(mImageFragment);
                    mPages.add(mVideoFragment);
                    mAdapter = new ComparePageAdapter(getSupportFragmentManager());
                    mViewPager.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                super.onFailure(call, t);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        Api.addCall(call);
    }


    /**
     * Builds the bottom button row from the detailsCircleDial menu. Items are filtered by price
     * mode and then by name, and the i-th remaining item is shown on the view tagged
     * circle_button_i. E.g. with sharing allowed and menu items Image, Video and Share, the views
     * tagged 0, 1 and 2 become the image, video and share buttons.
     */
    private void setCustomMenu() {
        ArrayList<CustomMenu.MenuItem> list = new ArrayList<>();
        if (mCustomMenu.detailsCircleDial != null) {
            list.addAll(mCustomMenu.detailsCircleDial.getMenuItems());
        }

        list = DataUtils.filterItemsOnPriceMode(list, mPriceMode);

        filteredCollectionsList(list);

        VdbButtonWidget button;
        // Cleared first so that a button absent from the menu stays null; every later use of these
        // fields checks for null.
        mImageButton = null;
        mVideoButton = null;
        mShareButton = null;

        for (int i = 0; i < list.size(); i++) {
            CustomMenu.MenuItem item = list.get(i);
            button = (VdbButtonWidget) mButtonsContainer.findViewWithTag("circle_button_" + i);
            try {
                // After filteredCollectionsList only these three names remain, so every item hits
                // one case and gets its icon, label and this activity as click listener.
                switch (item.getName()) {
                    case "Image DCD":
                        addPropertiesToButton(button, R.drawable.btn_radial_image_idle, item.getLongName());
                        mImageButton = button;
                        mImageButton.setClickListener(this);
                        break;
                    case "Video DCD":
                        addPropertiesToButton(button, R.drawable.btn_radial_video_idle, item.getLongName());
                        mVideoButton = button;
                        mVideoButton.setClickListener(this);
                        break;
                    case "Share DCD":
                        addPropertiesToButton(button, R.drawable.btn_share_idle, item.getLongName());
                        mShareButton = button;
                        mShareButton.setClickListener(this);
                        break;
                }
                button.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                button.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void addPropertiesToButton(VdbButtonWidget button, int btnResource, String btnText) {
        button.setBtnImageResource(btnResource);
        button.setBtnText(btnText);
    }

    /**
     * Removes items in place through the iterator. When SignedUser allows collection sharing,
     * Image, Video and Share DCD are kept; otherwise only Image and Video DCD are kept, so no
     * share button appears.
     */
    private void filteredCollectionsList(ArrayList<CustomMenu.MenuItem>  list) {
        Iterator<CustomMenu.MenuItem> it = list.iterator();
        while (it.hasNext()) {
            CustomMenu.MenuItem item = it.next();
            if (SignedUser.allowCollectionShare()) {

                if (!item.getName().equals("Image DCD") && !item.getName().equals("Video DCD") && !item.getName().equals("Share DCD"))
                    it.remove();
            } else if (!item.getName().equals("Image DCD") && !item.getName().equals("Video DCD")) {
                it.remove();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by view id, not by the fields that setCustomMenu assigns.
        switch (view.getId()) {
            case R.id.photo_button:
                imageFragmentSelection();
                break;
            case R.id.video_button:
                videoFragmentSelection();
                break;
            case  R.id.share_button:
                shareCollectionPopUp();
                break;
        }
    }

    private void shareCollectionPopUp() {
        // The share sheet opens only after the items have loaded, which onItemSelected relies on
        // when it reads mItems.size().
        if (mItems != null) {
            showBottomSharePopUp(0);
        }
    }

    /**
     * Marks the video button as the only selected one, moves the pager to page 1 and logs a
     * collection_video_view event for the collection id.
     */
    private void videoFragmentSelection() {
        if (mImageButton != null) {
            mImageButton.setSelected(false);
        }
        if (mVideoButton != null) {
            mVideoButton.setSelected(true);
        }

        if (mShareButton != null) {
            mShareButton.setSelected(false);
        }
        mViewPager.setCurrentItem(1);

        setFirebaseAnalyticsEvent("collection_video_view");
    }

    /**
     * Same steps as videoFragmentSelection, but for the image button and page 0.
     */
    private void imageFragmentSelection() {
        if (mImageButton != null) {
            mImageButton.setSelected(true);
        }
        if (mVideoButton != null) {
            mVideoButton.setSelected(false);
        }

        if (mShareButton != null) {
            mShareButton.setSelected(false);
        }

        mViewPager.setCurrentItem(0);

        setFirebaseAnalyticsEvent("collection_image_view");
    }

    /**
     * Informational dialog with only an OK button, used to report the outcome of a removal.
     */
    private void showMaterialDialog(String content) {
        new MaterialDialog.Builder(this)
                .title(R.string.collections_title)
                .content(content)
                .positiveText(R.string.ok)
                .positiveColor(ViewUtils.getButtonForegroundColor(this))
                .negativeColor(ViewUtils.getButtonForegroundColor(this))
                .show();
    }

    /**
     * Removes the item at this position in mItems from the collection on the server, so mItems
     * must already be loaded and the position must be in range. The request carries one id, and
     * the endpoint is chosen by the same gem, jewelry or diamond flags as the search.
     */
    public void removeDiamondFromCollection(final int position) {
        mProgressBar.setVisibility(View.VISIBLE);

        List<Integer> diamondID = new ArrayList<>();
        diamondID.add(mItems.get(position).getId());

        Call<Collections> call;

        if (mIsGem) {
            call = Api.getService().removeGemsFromCollection(mCollectionId, diamondID);
        } else if (mIsJew) {
            call = Api.getService().removeJewsFromCollection(mCollectionId, diamondID);
        } else {
            call = Api.getService().removeDiamondFromCollection(mCollectionId, diamondID);
        }

        call.enqueue(new VDBCallback<Collections>(this) {
            @Override
            public void onResponse(Call<Collections> call, Response<Collections> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);

                    // A successful response without a body only hides the spinner and leaves the
                    // local lists unchanged.
                    if (response.body() != null) {

                        // The id list returned by the server replaces mDiamondsId, and the
                        // server's message is then shown.
                        removeDiamonds(response.body().diamonds, position);
                        showMaterialDialog(response.body().message);
                    }
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    showMaterialDialog(getString(R.string.problem_delete_diamond));
                }
            }

            @Override
            public void onFailure(Call<Collections> call, Throwable t) {
                super.onFailure(call, t);
                mProgressBar.setVisibility(View.GONE);
                showMaterialDialog(getString(R.string.problem_delete_diamond));
            }
        });
    }

    /**
     * Keeps four lists in step: the id list comes from the server, while both fragments and mItems
     * drop the same position, so their orders must already match.
     */
    private void removeDiamonds(List<Integer> list, int position) {
        mDiamondsId = list;
        mImageFragment.removeDiamond(position);
        mVideoFragment.removeDiamond(position);
        removeItemFromList(position);
    }

    private void removeItemFromList(int position) {
        mItems.remove(position);

        // Sharing is disabled once the last item is removed.
        if (mItems.isEmpty()) {
            if (mShareButton != null) {
                mShareButton.setEnabled(false);
            }
        }

    }


    /**
     * Serves fragments straight from mPages, so that list's order decides which page is image and
     * which is video.
     */
    public class ComparePageAdapter extends FragmentStatePagerAdapter {

        ComparePageAdapter(FragmentManager fragment) {
            super(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mPages.get(position);
        }

        @Override
        public int getCount() {
            return mPages.size();
        }
    }

    @Override
    public void onItemSelected(String clickedItem) {
        // A null choice is ignored, and strings that match no case do nothing.
        if (clickedItem == null) {
            return;
        }

        switch (clickedItem){
            // The first boolean chooses sharing with or without price; the last argument is false
            // for every option here.
            case "share via native link with price":
                shareCollectionViaNativeShare(mCollectionId, true, false);
                break;
            case "share via email without price":
                shareCollectionViaEmail(collectionName, mCollectionId, mItems.size(), false, false);
                break;
            case "share via email with price":
                shareCollectionViaEmail(collectionName, mCollectionId, mItems.size(), true, false);
                break;
            case "share via native link without price":
                shareCollectionViaNativeShare(mCollectionId, false, false);
                break;
        }
    }
}
