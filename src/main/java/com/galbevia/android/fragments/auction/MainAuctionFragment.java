/*
 * Hosts three bid-list pages for one auction in a pager: my bids, latest bids and no bids, at
 * indexes 0, 1 and 2. Whenever one of them becomes current, it tells that page it was selected,
 * which is what makes the page load. The auction id, force flag and room name go from the
 * constructor through the arguments into onCreate, and from there into each page's constructor in
 * getFragments. Selecting a page, selecting this fragment, or resuming while the parent pager is
 * at position 1 all reach onAuctionFragmentSelected on the current page. Pages report back through
 * setToolbarTitle and setCountDownTimer, which forward to the AuctionResultParentFragment parent.
 */
package com.galbevia.android.fragments.auction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galbevia.android.R;
import com.galbevia.android.adapters.FragmentViewPagerAdapter;
import com.galbevia.android.controllers.VdbCustomViewPager;
import com.galbevia.android.fragments.AuctionResultParentFragment;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainAuctionFragment extends VdbBaseFragment implements View.OnClickListener {
    // Id of the auction passed on to the bid list fragments
    private int auctionItemId;
    private String auctionEndDate;
    private boolean forceMyBid;
    /**
     * Public so the pages' tab buttons can switch pages with setCurrentItem.
     */
    public VdbCustomViewPager mViewPager;
    /**
     * Set in onCreateView, so setToolbarTitle and setCountDownTimer need the view to exist. The
     * parent must be an AuctionResultParentFragment for the cast to succeed.
     */
    private AuctionResultParentFragment mParent;
    private FragmentViewPagerAdapter mFragmentViewPagerAdapter;
    private String socketRoomName;
    /**
     * These constants are passed to getBids by the pages to choose which bid list to load.
     */
    public static final String MY_BID = "my_bid";
    public static final String LATEST_BID = "latest_bid";
    public static final String NO_BID = "no_bid";
    public static final int ORG_ID = 11;


    /**
     * Used when the system recreates the fragment; onCreate restores the values from the
     * arguments.
     */
    public MainAuctionFragment() {
    }

    /**
     * id becomes each page's auction id; roomname is passed on to every page unchanged. They are
     * kept in the arguments, so a fragment the system recreates gets them back in onCreate.
     */
    public MainAuctionFragment(int id, boolean mForceMyBid, String roomname) {
        auctionItemId = id;
        forceMyBid = mForceMyBid;
        socketRoomName = roomname;
        Bundle args = new Bundle();
        args.putInt("auction_id", id);
        args.putBoolean("force_my_bids", mForceMyBid);
        args.putString("socket_room_name", roomname);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments overwrite the fields, so a recreated instance ends up with the same id, flag
        // and room name.
        if (getArguments() != null) {
            auctionItemId = getArguments().getInt("auction_id");
            forceMyBid = getArguments().getBoolean("force_my_bids");
            socketRoomName = getArguments().getString("socket_room_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_main_auction, container, false);
        mParent = (AuctionResultParentFragment) getParentFragment();
        mViewPager = view.findViewById(R.id.viewpager);
        // A new set of page fragments is built on each view creation, and they are managed by the
        // child fragment manager.
        mFragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), getFragments());
        mViewPager.setAdapter(mFragmentViewPagerAdapter);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Takes the adapter's page at the new position; every page must be a
                // VdbBaseFragment for the cast to succeed.
                VdbBaseFragment vf = (VdbBaseFragment) mFragmentViewPagerAdapter.getItem(position);
                vf.onAuctionFragmentSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the my-bids page.
        mViewPager.setCurrentItem(0);
        return view;
    }

    /**
     * The order added here sets the indexes 0, 1 and 2 that the pages' tab buttons jump to.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<>();
        final MyBidsFragment myBidFrag = new MyBidsFragment(auctionItemId, forceMyBid, socketRoomName);
        final LatestBidsFragment latestBidsFrag = new LatestBidsFragment(auctionItemId, socketRoomName);
        final NoBidsFragment noBidsFrag = new NoBidsFragment(auctionItemId, socketRoomName);
        fList.add(myBidFrag);
        fList.add(latestBidsFrag);
        fList.add(noBidsFrag);
        return fList;
    }

    public void setToolbarTitle(int totalAuctionItems) {
        mParent.setToolbarTitle(totalAuctionItems);
    }

    public void setCountDownTimer(String timer) {
        mParent.setCountDownTimer(timer);
    }

    /**
     * Does nothing before onCreateView has set mViewPager. The post delays the lookup until later
     * on the UI thread, so getCurrentItem is read at that time.
     */
    @Override
    public void onAuctionFragmentSelected() {
        super.onAuctionFragmentSelected();
        if (mViewPager != null) {
            mViewPager.post(() -> {
                int pos = mViewPager.getCurrentItem();
                VdbBaseFragment vf = (VdbBaseFragment) mFragmentViewPagerAdapter.getItem(pos);
                vf.onAuctionFragmentSelected();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the current page on resume only while the parent pager is at position 1.
        if (mParent != null && mParent.getViewPagerPosition() == 1) {
            if (mViewPager != null) {
                mViewPager.post(() -> {
                    int pos = mViewPager.getCurrentItem();
                    VdbBaseFragment vf = (VdbBaseFragment) mFragmentViewPagerAdapter.getItem(pos);
                    vf.onAuctionFragmentSelected();
                });
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

}
