/*
 * Shows the message thread for one request id, taken from the launching intent, and lets the
 * signed-in user post to it. fetchAllMessages rebuilds the whole list on start. A local
 * NEW_MESSAGE_ACTION broadcast makes getMessageById insert one message at index 0. Sending adds an
 * unsent item at index 0; postMessage's callback later finds it again through getMessageByText and
 * marks it sent or failed. Every change to mItems is followed by setPosition and
 * notifyDataSetChanged.
 */
package com.galbevia.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.DisplayableMessage;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.MessageToSend;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockItemMessage;
import com.sylelia.android.data.StockItemMessageList;
import com.sylelia.android.data.User;
import com.galbevia.android.adapters.MessagesAdapter;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesActivity extends VdbBaseActivity {

    /**
     * Action the receiver is registered for; each broadcast with it triggers a fetch of a single
     * message.
     */
    public static final String NEW_MESSAGE_ACTION = "com.galbevia.android.NEW_MESSAGE_ACTION";
    /**
     * Extra key holding the message id that NotificationBroadcastReceiver passes on to
     * getMessageById.
     */
    public static final String NEW_MESSAGE_ID = "com.galbevia.android.NEW_MESSAGE_REQUEST_ID";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private LinearLayoutManager mLayoutmanager;
    /**
     * Same list instance the adapter renders, so every mutation must be followed by
     * notifyDataSetChanged to show up.
     */
    private List<DisplayableMessage> mItems;

    private ImageView mSenderButton;
    private VdbEditTextWidget mMessageEditText;

    /**
     * Thread id from the launching intent, -1 when the extra is absent; used for the full fetch,
     * for posting and as the id published in onResume.
     */
    private int requestId;
    private int mMessageId;

    /**
     * Compared with each message's user_id to decide whether it is drawn as someone else's
     * message.
     */
    private int mMyID;
    private NotificationBroadcastReceiver mNotificationReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        Intent intent = getIntent();
        requestId = intent.getIntExtra("com.galbevia.android.REQUEST_ID", -1);

        User user = SignedUser.getUser();
        // With no signed-in user the activity finishes before any views, adapter or receiver are
        // set up.
        if (user == null) {
            finish();
            return;
        } else {
            mMyID = user.getUserId();
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.messages_recycler_view);
        // reverseLayout is true, so position 0 sits at the bottom: items inserted at index 0
        // appear as the latest, and scrolling to 0 shows them.
        mLayoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mRecyclerView.setLayoutManager(mLayoutmanager);

        mSenderButton = (ImageView) findViewById(R.id.sender_button);
        mMessageEditText = (VdbEditTextWidget) findViewById(R.id.message_edit_text);
        mMessageEditText.setHint(LanguageTranslationManager.getInstance().getTranslatedValue("messages"));

        mItems = new ArrayList<>();

        mAdapter = new MessagesAdapter(mItems, new MessagesAdapter.OnItemClicked() {
            @Override
            public void itemClicked(int position) {
                // Offers the tapped item's text for resending as is; no sent or failed flag is
                // checked here.
                if (mItems == null || mItems.isEmpty())
                    return;


                String message = mItems.get(position).message;
                showResendDialog(message);
            }
        }, mColors);
        mRecyclerView.setAdapter(mAdapter);

        setupButtons();
        fetchAllMessages();

        IntentFilter intentFilter = new IntentFilter(NEW_MESSAGE_ACTION);
        mNotificationReceiver = new NotificationBroadcastReceiver();
        // Registered here and unregistered only in onDestroy, so broadcasts are also handled while
        // the screen is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationReceiver, intentFilter);
        setupToolbar(getLocalizedString("messages"));

        setCustomSettings();
    }

    private void setCustomSettings() {
        mMessageEditText.setCursorColor(getResources().getColor(android.R.color.black));
        mMessageEditText.setTextColor(getResources().getColor(android.R.color.black));
        mMessageEditText.setHighlightColor(getResources().getColor(android.R.color.darker_gray));
        // mutate() keeps the tint from spreading to other views that share the same drawable
        // state.
        mSenderButton.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(mColors.input_field_static_font_color, PorterDuff.Mode.MULTIPLY));
        mRecyclerView.setBackgroundColor(mColors.chat_bg);
    }

    @Override
    protected void onResume() {
        // Publishes the open thread id as a string while in the foreground; onPause resets it to
        // "0".
        IlluminexApplication.sCurrentOpenMessageScreenId = String.valueOf(requestId);
        super.onResume();
    }

    @Override
    protected void onPause() {
        IlluminexApplication.sCurrentOpenMessageScreenId = "0";
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller; the toolbar home path in onOptionsItemSelected bypasses
        // this method.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void showResendDialog(final String message) {
        // Positive resends the text through postMessage without adding a new item, neutral opens
        // system settings, and negative only dismisses.
        new MaterialDialog.Builder(this)
                .content(getLocalizedString("message_did_not_send"))
                .positiveText(getLocalizedString("send_again"))
                .negativeText(getLocalizedString("dismiss"))
                .neutralText(getLocalizedString("settings"))
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color)
                .neutralColorRes(R.color.default_purple_color)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        postMessage(message);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        try {
            // Any IllegalArgumentException from unregistering is swallowed so that super.onDestroy
            // still runs.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationReceiver);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    private void fetchAllMessages() {
        Api.getService().getAllMessages(requestId).enqueue(new VDBCallback<StockItemMessageList>(this) {
            @Override
            public void onResponse(Call<StockItemMessageList> call, Response<StockItemMessageList> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The server's title replaces the localized "messages" title set in onCreate.
                    String newToolbarTitle = response.body().data.title;
                    setupToolbar(newToolbarTitle);
                    List<StockItemMessage.Message> stockItemMessages = response.body().data.stock_item_request_messages;
                    // Clearing first drops any local unsent items; the list is then rebuilt in
                    // server order, and only items built here carry a sender name.
                    mItems.clear();
                    for (StockItemMessage.Message message : stockItemMessages) {
                        DisplayableMessage displayableMessage = new DisplayableMessage();
                        displayableMessage.message = message.message;
                        displayableMessage.isOther = message.user_id != mMyID;
                        displayableMessage.sent = true;
                        displayableMessage.createdAt = message.created_at;
                        displayableMessage.name = message.name;
                        mItems.add(displayableMessage);
                    }
                }
                // Also runs for unsuccessful responses, so the view is scrolled and refreshed even
                // when mItems is unchanged.
                setPosition();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<StockItemMessageList> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Uses the request id carried by the broadcast, which defaults to 0, not the requestId field.
     */
    private void getMessageById(int stockRequestID, int messageId) {
        Api.getService().getMessage(stockRequestID, messageId).enqueue(new VDBCallback<StockItemMessage>(this) {
            @Override
            public void onResponse(Call<StockItemMessage> call, Response<StockItemMessage> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    StockItemMessage.Message stockItemMessage = response.body().data.stock_item_request_message;
                    DisplayableMessage displayableMessage = new DisplayableMessage();
                    displayableMessage.message = stockItemMessage.message;
                    displayableMessage.isOther = stockItemMessage.user_id != mMyID;
                    displayableMessage.sent = true;
                    displayableMessage.createdAt = stockItemMessage.created_at;
                    // Inserted at index 0, the newest slot; unlike fetchAllMessages, no name is
                    // set.
                    mItems.add(0, displayableMessage);
                }
                setPosition();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<StockItemMessage> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private void setupButtons() {
        mSenderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as non-empty and is sent; an empty field sends
                // nothing but is still cleared.
                final String message = mMessageEditText.getText().toString();
                if (!message.isEmpty()) {
                    DisplayableMessage displayableMessage = new DisplayableMessage();
                    displayableMessage.sent = false;
                    displayableMessage.message = message;
                    displayableMessage.isOther = false;
                    displayableMessage.hasFailedToSend = false;
                    // Placeholder time is now, formatted in UTC; a successful post replaces it
                    // with the server's created_at.
                    displayableMessage.createdAt = DateUtils.getInstance().formatDate(new Date(), DateUtils.getInstance().UTC_FORMAT, TimeZone.getTimeZone("UTC"));
                    mItems.add(0, displayableMessage);
                    setPosition();
                    mAdapter.notifyDataSetChanged();
                    // The item is shown before the request goes out, and postMessage later locates
                    // it by this same text.
                    postMessage(message);
                }
                mMessageEditText.setText("");
            }
        });
    }

    /**
     * Posts text to the requestId thread. On success it matches the local item by the text the
     * server returns and sets sent with the server time. On an unsuccessful response or a network
     * failure it matches by the original argument and sets hasFailedToSend.
     */
    private void postMessage(final String message) {
        MessageToSend toSend = new MessageToSend();
        toSend.message = message;
        Api.getService().postMessage(requestId, toSend).enqueue(new VDBCallback<StockItemMessage>(this) {
            @Override
            public void onResponse(Call<StockItemMessage> call, Response<StockItemMessage> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    StockItemMessage.Message mes = response.body().data.stock_item_request_message;

                    // Matched by the server-echoed text, so the lookup depends on the server
                    // returning the text unchanged.
                    DisplayableMessage displayableMessage = getMessageByText(mes.message);
                    if (displayableMessage == null)
                        displayableMessage = new DisplayableMessage();
                    displayableMessage.message = mes.message;
                    displayableMessage.createdAt = mes.created_at;
                    displayableMessage.sent = true;
                    displayableMessage.hasFailedToSend = false;

                } else {
                    // Failure paths look up by the text that was sent, since there is no server
                    // body to read.
                    DisplayableMessage displayableMessage = getMessageByText(message);
                    if (displayableMessage != null)
                        displayableMessage.hasFailedToSend = true;
                }
                setPosition();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<StockItemMessage> call, Throwable t) {
                super.onFailure(call, t);
                DisplayableMessage displayableMessage = getMessageByText(message);
                if (displayableMessage != null)
                    displayableMessage.hasFailedToSend = true;
                setPosition();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Scans from the start of mItems, which holds the newest messages, so with duplicate texts the
     * newest unsent match wins, else the newest match. Returns null when nothing matches,
     * including on an empty list.
     */
    private DisplayableMessage getMessageByText(String text) {
        DisplayableMessage match = null;
        for (int i = 0; i < mItems.size(); i++) {
            DisplayableMessage item = mItems.get(i);
            if (item.message != null && item.message.equals(text)) {
                if (!item.sent)
                    return item;
                if (match == null)
                    match = item;
            }
        }
        return match;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the superclass directly, so this path skips the setResult(RESULT_OK) done
                // in onBackPressed.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Inner class so it can reach the activity's list; both extras default to 0 when missing.
     */
    public class NotificationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int stockRequestID = intent.getIntExtra("com.galbevia.android.REQUEST_ID", 0);
            int messageId = intent.getIntExtra(NEW_MESSAGE_ID, 0);

            getMessageById(stockRequestID, messageId);
        }
    }

    /**
     * Scrolls to position 0, which the reversed layout puts at the bottom with the newest message;
     * does nothing while the adapter is empty.
     */
    public void setPosition() {
        if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

}
