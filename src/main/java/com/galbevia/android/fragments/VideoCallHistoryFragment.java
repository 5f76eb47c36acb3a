/*
 * Lists the user's video call history and lets them call a contact back. Each onResume calls
 * getCallLogs, which shows a spinner, requests the logs and, on success, replaces the list and the
 * adapter. A non-empty list also triggers missedCallSeen, which tells the server and resets
 * MainActivity's missed-call counter. Row taps reach itemClicked: unavailable contacts get a
 * reusable dialog naming the company, and available ones start a call through VideoCallManager.
 * View fields are bound in onCreateView and cleared in onDestroyView.
 */
package com.galbevia.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.VdbExhibitorMissedCallNotification;
import com.sylelia.android.data.VideoCallHistoryResponse;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.VideoCallHistoryAdapter;
import com.galbevia.android.controllers.EmptyVideoCallHistory;
import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.network.VdbResponse;
import com.galbevia.android.viewModels.VideoCallHistoryViewModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class VideoCallHistoryFragment extends VdbBaseFragment implements VideoCallHistoryAdapter.OnItemClicked {

    @BindView(R.id.recycler_view_call_logs)
    RecyclerView recyclerViewCallList;
    @BindView(R.id.empty_view)
    EmptyVideoCallHistory mEmptyView;
    @BindView(R.id.search_result_progress)
    View mProgress;

    /**
     * Starts empty in onCreateView and is replaced by the server's list on each successful load.
     * itemClicked indexes into it.
     */
    ArrayList<VideoCallHistoryResponse.VideoCallLog> videoCallLogList;
    VideoCallHistoryAdapter videoCallHistoryAdapter;
    VideoCallHistoryViewModel videoCallHistoryViewModel;

    /**
     * Built on the first unavailable tap and reused afterwards, with only its content replaced.
     */
    MaterialDialog unavailabilityDialog;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.video_chat_history));
        View v = inflater.inflate(R.layout.layout_fragment_video_chat_history, container, false);
        // Keeping the unbinder lets onDestroyView null the bound views. That is what the null
        // checks in showProgress and hideProgress guard against when a response arrives late.
        unbinder = ButterKnife.bind(this, v);
        videoCallLogList = new ArrayList<>();
        videoCallHistoryViewModel = new ViewModelProvider(this).get(VideoCallHistoryViewModel.class);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder stops a second onDestroyView from calling unbind again, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logs are fetched again each time the fragment returns to the foreground.
        getCallLogs();
    }

    private void showProgress() {
        // The check covers callbacks that run after the view has been unbound.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    void getCallLogs() {
        showProgress();
        Call<VdbResponse<VideoCallHistoryResponse>> request = Api.getService().getCallLogs();
        request.enqueue(new VDBCallback<VdbResponse<VideoCallHistoryResponse>>(getContext()) {
            @Override
            public void onResponse(Call<VdbResponse<VideoCallHistoryResponse>> call, Response<VdbResponse<VideoCallHistoryResponse>> response) {
                super.onResponse(call, response);
                // Only successful HTTP responses update the list. Any NullPointerException in this
                // block is caught, from a missing body or list or from views already unbound, and
                // the progress is still hidden below.
                if (response.isSuccessful()) {
                    try {
                        VideoCallHistoryResponse data = response.body().response.body;
                        videoCallLogList = data.calls;
                        // A new adapter is built on every load, and it holds this list for its
                        // rows.
                        videoCallHistoryAdapter = new VideoCallHistoryAdapter(videoCallLogList , VideoCallHistoryFragment.this::itemClicked , mColors);
                        recyclerViewCallList.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerViewCallList.setAdapter(videoCallHistoryAdapter);
                        // An empty list shows the empty view. Otherwise the list is shown, and
                        // missed calls are marked as seen only when at least one log exists.
                        if (videoCallLogList.size() == 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            recyclerViewCallList.setVisibility(View.VISIBLE);
                            missedCallSeen();
                        }
                    } catch (NullPointerException np) {
                    }
                }
                // Runs for both successful and unsuccessful HTTP statuses.
                hideProgress();
            }

            @Override
            public void onFailure(Call<VdbResponse<VideoCallHistoryResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // After a failure, the progress is hidden only while the fragment still has an
                // activity.
                if (getActivity() != null)
                    hideProgress();
            }
        });
    }

    @Override
    public void itemClicked(int position, boolean videoCallAvailable) {

        // Ignores positions from a stale list: for example, position 3 after a reload shrank the
        // list to two entries returns without doing anything.
        if (position < 0 || position >= videoCallLogList.size()) {
            return;
        }

        final VideoCallHistoryResponse.VideoCallLog log = videoCallLogList.get(position);

        String message = getString(R.string.supplier_not_available, log.companyName);

        if (!videoCallAvailable) {
            if (unavailabilityDialog == null) {
                unavailabilityDialog = new MaterialDialog.Builder(getActivity())
                        .content(message)
                        .positiveText(R.string.okay)
                        .positiveColorRes(R.color.default_purple_color)
                        .build();
            } else {
                // Reusing the dialog means a second unavailable tap shows the newly tapped
                // company's name.
                unavailabilityDialog.setContent(message);
            }

            // Avoids calling show again on a dialog that is already visible.
            if (!unavailabilityDialog.isShowing()) {
                unavailabilityDialog.show();
            }
        } else {
            // A call starts only when the activity is alive and the log carries a callback user id
            // above zero. With user_id 0 the tap does nothing. Both ids are sent as strings.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() && log != null && log.callBackDetails != null && log.callBackDetails.user_id > 0) {
                VideoCallManager.getInstance().startVideoCallOnUserId(String.valueOf(log.callBackDetails.user_id), String.valueOf(log.callBackDetails.reference_id), new VideoCallManager.VideoCallback() {
                    @Override
                    public void operationGotFailed() {

                    }

                    @Override
                    public void successfullyStartCall(Intent intent) {
                        // The activity is read again when the callback fires, because the fragment
                        // may have been detached in the meantime.
                        Activity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.startActivity(intent);
                        }

                    }
                }, getContext(), "StockItem");
            }
        }
    }
    /**
     * Reports to the server that missed calls were seen. On a successful reply with a body, it
     * resets the counter on the host activity, which must be a MainActivity or the cast throws.
     */
    public void missedCallSeen() {
        Call<VdbResponse<VdbExhibitorMissedCallNotification>> request = Api.getService().missedCallSeen();
        request.enqueue(new VDBCallback<VdbResponse<VdbExhibitorMissedCallNotification>>(getActivity()) {
            @Override
            public void onResponse(Call<VdbResponse<VdbExhibitorMissedCallNotification>> call, Response<VdbResponse<VdbExhibitorMissedCallNotification>> response) {
                super.onResponse(call, response);
                // The counter is reset only if the body and its inner response are present and the
                // fragment is still attached.
                if (response.isSuccessful() && response.body() != null && response.body().response != null && getActivity() != null) {
                    String message = response.body().response.header.message;
                    ((MainActivity)getActivity()).resetMissedCallCounter();
                }
            }

            @Override
            public void onFailure(Call<VdbResponse<VdbExhibitorMissedCallNotification>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }
}
