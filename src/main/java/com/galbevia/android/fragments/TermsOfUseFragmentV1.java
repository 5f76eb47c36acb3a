/*
 * Shows the terms of use the same way as TermsOfUseFragment: toolbar title, an analytics screen
 * record, and an asynchronous getTerms fetch rendered as HTML with links or replaced by a retry
 * toast. In addition, it tints the toolbar's back icon with the base class's
 * mColors.main_bg_icon_color. Unlike TermsOfUseFragment, it does not require the host to implement
 * a toolbar-icons listener; its onAttach, onDetach and onViewCreated only call the base class.
 */
package com.galbevia.android.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.sylelia.android.data.Terms;
import com.galbevia.android.R;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import retrofit2.Call;
import retrofit2.Response;

public class TermsOfUseFragmentV1 extends VdbBaseFragment {

    private TextView mTermsOfUseTv;
    private View mProgress;

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.drawer_terms_of_use);
        View v = inflater.inflate(R.layout.fragment_termsofuse, container, false);

        mTermsOfUseTv = v.findViewById(R.id.terms_of_use_content);

        mProgress = v.findViewById(R.id.terms_progress);
        // Uses the same screen name string as TermsOfUseFragment's TAG, so analytics records both
        // fragments under one name.
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "TermsOfUseFragment");
        getTerms();
        // Passed the activity's toolbar found above, so the tinted icon replaces the activity
        // toolbar's navigation icon rather than anything in this fragment's layout.
        setCustomColorOnBackIcon(toolbar);

        return v;
    }

    private void setCustomColorOnBackIcon(Toolbar toolbar) {
        FragmentActivity activity = getActivity();
        // Returns early when there is no usable activity, since the drawable's resources and theme
        // come from it.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Loaded with the activity theme so that theme attributes referenced by the drawable
        // resolve.
        Drawable backIconDrawable =
                ResourcesCompat.getDrawable(
                        activity.getResources(), R.drawable.btn_back, activity.getTheme());
        // getDrawable can return null, in which case the navigation icon is left as it was.
        if (backIconDrawable != null) {
            // mutate() gives this drawable its own state, so the color filter does not tint other
            // uses of btn_back that share state with it.
            backIconDrawable = backIconDrawable.mutate();
            // MULTIPLY scales each icon pixel by the color: white areas take on the color fully,
            // and black areas stay black.
            backIconDrawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
            toolbar.setNavigationIcon(backIconDrawable);
        }
    }

    private void getTerms() {
        // Made visible before the request is enqueued; both callbacks hide it again.
        mProgress.setVisibility(View.VISIBLE);

        Call<Terms> call = Api.getService().getTerms();
        call.enqueue(new VDBCallback<Terms>(getActivity()) {
            @Override
            public void onResponse(Call<Terms> call, Response<Terms> response) {
                super.onResponse(call, response);
                // Only a successful response with a non-null terms_of_service reaches the body
                // check; every other response shows the retry toast.
                if (response.isSuccessful() && response.body().terms_of_service != null) {
                    String htmlText = response.body().terms_of_service.body;
                    if (!TextUtils.isEmpty(htmlText)) {
                        // Html.fromHtml styles the markup, and LinkMovementMethod makes its links
                        // respond to taps.
                        mTermsOfUseTv.setText(Html.fromHtml(htmlText));
                        mTermsOfUseTv.setMovementMethod(LinkMovementMethod.getInstance());
                    } else if (getActivity() != null && !getActivity().isFinishing()) {
                        Toast.makeText(getActivity(), R.string.terms_try_again, Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Toast.makeText(getActivity(), R.string.terms_try_again, Toast.LENGTH_LONG).show();
                    }
                }

                // Runs after either branch, so the progress view is hidden whether the terms were
                // shown or a toast was raised.
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Terms> call, Throwable t) {
                super.onFailure(call, t);
                mProgress.setVisibility(View.GONE);
                // The toast is shown only while an activity is attached and not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), R.string.terms_try_again, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Only calls the base class; unlike TermsOfUseFragment, no listener is taken from the context
     * here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
