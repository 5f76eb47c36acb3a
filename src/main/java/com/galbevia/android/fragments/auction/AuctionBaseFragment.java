/*
 * Keeps a Socket.IO connection for one auction screen and hands its "/jfc" and "message" events to
 * the subclass through onAuctionEvent. onAttach builds the socket and registers every listener,
 * but nothing connects until onResume, and onPause disconnects, so live events arrive only while
 * the fragment is resumed. Each successful connect sends the room name, which rejoins the room
 * after any reconnect. The same base also shows the terms dialog and passes the user's agreement
 * to whatever listener was set through setOnAgreeClickListener.
 */
package com.galbevia.android.fragments.auction;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.galbevia.android.AuctionBaseActivity;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.network.Api;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

public abstract class AuctionBaseFragment extends VdbBaseFragment {

    /**
     * Created in onAttach; it stays null if the socket URL cannot be parsed.
     */
    Socket mSocket;
    /**
     * Set by subclasses before the socket connects; the connect handler emits it as the "room"
     * event only when it is non-empty.
     */
    String socketRoomName;
    AuctionBaseActivity.onAgreeClickListener onAgreeClickListener;
    AuctionAcceptTermsDialog auctionAcceptTermsDialog;

    /**
     * Receives the event name ("/jfc" or "message") and the raw payload arguments exactly as the
     * socket delivered them.
     */
    abstract void onAuctionEvent(String type, Object... args);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Building the client does not open a connection; that happens in onResume.
            mSocket = IO.socket(Api.getSocketUrl());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (mSocket != null) {
            mSocket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket connect super", Api.getSocketUrl());
                    // Running this on every "connect" event, not just once, rejoins the room after
                    // each reconnect, including the forced disconnect and connect a subclass may
                    // do.
                    if (!TextUtils.isEmpty(socketRoomName)) {
                        mSocket.emit("room", socketRoomName);
                    }
                }
            }).on("error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket event error", args.toString());

                }
            }).on("connecting", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket connecting", args.toString());
                }
            }).on("connect_error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket connect error", args.toString());
                }
            }).on("connect_timeout", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket connect timeout", args.toString());
                }
            }).on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket disconnect", args.toString());
                }
            }).on("/jfc", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket jfc", args.toString());
                    onAuctionEvent("/jfc", args);
                }
            }).on("message", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d("socket message", args.toString());
                    onAuctionEvent("message", args);
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the disconnect in onPause, so the connection lives only between resume and
        // pause.
        mSocket.connect();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSocket.disconnect();
    }

    public void setOnAgreeClickListener(AuctionBaseActivity.onAgreeClickListener onAgreeClickListener) {
        this.onAgreeClickListener = onAgreeClickListener;
    }

    public void createAuctionAcceptTermDialog(String disclaimerText, String action, int auctionId, boolean fromList) {
        // Skips the dialog when the host activity is gone, because the fragment transaction below
        // needs a live activity.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        auctionAcceptTermsDialog = null;
        auctionAcceptTermsDialog = new AuctionAcceptTermsDialog(mColors, getActivity(), disclaimerText, action, auctionId, fromList);
        auctionAcceptTermsDialog.setCancelable(false);
        // The dialog dismisses itself only when a listener is set; the dialog is not cancelable,
        // so with no listener, agreeing leaves it on screen.
        auctionAcceptTermsDialog.setAgreeToContinueListener((action1, auctionId1) -> {
            if (onAgreeClickListener != null) {
                onAgreeClickListener.onAgreeClick(action1, auctionId1);
                auctionAcceptTermsDialog.dismiss();
            }
        });

        // Finally, we need FragmentManager to pull the DialogFragment to even show it.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(auctionAcceptTermsDialog, "Auction Accept Terms");
        // Allowing state loss lets the dialog be added even after the activity saved its state,
        // such as when this is called from a network callback.
        ft.commitAllowingStateLoss();
    }
}
