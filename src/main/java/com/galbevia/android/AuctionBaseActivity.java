package com.galbevia.android;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.auction.AuctionAcceptTermsDialog;
import com.galbevia.android.network.Api;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

/**
 * Base for the auction screens. It owns the auction toolbar, the accept-terms dialog and a
 * socket.io connection whose "/jfc" and "message" events reach onAuctionEvent. The socket is made
 * in onCreate; the screen joins its room and connects once it knows the room.
 */
public abstract class AuctionBaseActivity extends VdbBaseActivity {

    Socket mSocket;
    onAgreeClickListener onAgreeClickListener;
    AuctionAcceptTermsDialog auctionAcceptTermsDialog;

    /**
     * Called back with the action the terms dialog was opened for once the terms are accepted.
     */
    public interface onAgreeClickListener {
        void onAgreeClick(String action, int auctionId);
    }

    /**
     * Receives the event name ("/jfc" or "message") and the raw socket arguments unchanged.
     */
    abstract void onAuctionEvent(String event, Object... args);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mSocket = IO.socket(Api.getSocketUrl());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (mSocket != null) {
            mSocket.on("connect_error", args -> Log.d("socket connect error", args.toString()))
                    .on("disconnect", args -> Log.d("socket disconnect", args.toString()))
                    .on("/jfc", args -> onAuctionEvent("/jfc", args))
                    .on("message", args -> onAuctionEvent("message", args));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
        }
    }

    /**
     * Needs R.id.toolbar holding R.id.toolbar_title (toolbar_main_auction). It becomes the support
     * action bar with an up arrow.
     */
    public void setUpAuctionDetailToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setAuctionToolbarTitle(String title) {
        VdbTextWidget toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
    }

    public void setOnAgreeClickListener(onAgreeClickListener onAgreeClickListener) {
        this.onAgreeClickListener = onAgreeClickListener;
    }

    /**
     * Shows the non-cancelable terms dialog, as AuctionBaseFragment does for the auction lists.
     * The dialog is dismissed on agree only when onAgreeClickListener is set.
     */
    public void createAuctionAcceptTermDialog(String disclaimerText, String action, int auctionId) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        auctionAcceptTermsDialog = new AuctionAcceptTermsDialog(mColors, this, disclaimerText, action, auctionId, false);
        auctionAcceptTermsDialog.setCancelable(false);
        auctionAcceptTermsDialog.setAgreeToContinueListener((action1, auctionId1) -> {
            if (onAgreeClickListener != null) {
                onAgreeClickListener.onAgreeClick(action1, auctionId1);
                auctionAcceptTermsDialog.dismiss();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(auctionAcceptTermsDialog, "Auction Accept Terms");
        ft.commitAllowingStateLoss();
    }
}
