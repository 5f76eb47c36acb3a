/*
 * Shows the terms of use. onCreateView sets the activity toolbar's title, inflates the layout,
 * records the screen with analytics and starts an asynchronous fetch through
 * Api.getService().getTerms(). The callback renders the returned HTML with tappable links. It
 * shows a "try again" toast instead when the request fails, when terms_of_service is missing or
 * when its body is empty. The progress view is hidden after either callback. onAttach requires the
 * host context to implement SearchFragmentBase.ToolbarIconsVisibilityListener, and onViewCreated
 * calls it to update the toolbar icons.
 */
package com.galbevia.android.fragments;

import android.content.Context;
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

import com.sylelia.android.data.Terms;
import com.galbevia.android.R;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import retrofit2.Call;
import retrofit2.Response;

public class TermsOfUseFragment extends VdbBaseFragment {

    /**
     * TAG is also the screen name sent to analytics in onCreateView.
     */
    private static final String TAG = "TermsOfUseFragment";

    private static final String TERMS_FILE_NAME = "terms_of_use.html";
    private static final String UTF_8 = "utf-8";

    private TextView mTermsOfUseTv;
    private View mProgress;

    private SearchFragmentBase.ToolbarIconsVisibilityListener toolbarIconsVisibilityListener;

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so it exists before onCreateView calls setCurrentScreen.
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Requires the host activity's layout to contain R.id.toolbar with an R.id.toolbar_title
        // child; the title goes on the activity's toolbar, not into this fragment's view.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.drawer_terms_of_use);
        View v = inflater.inflate(R.layout.fragment_termsofuse, container, false);

        mTermsOfUseTv = v.findViewById(R.id.terms_of_use_content);

        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), TAG);
        mProgress = v.findViewById(R.id.terms_progress);
        // Started only after mTermsOfUseTv and mProgress are assigned, because getTerms and its
        // callback use both.
        getTerms();

        return v;
    }

    private void getTerms() {
        // Shown before the request is enqueued and hidden again in both onResponse and onFailure.
        mProgress.setVisibility(View.VISIBLE);

        Call<Terms> call = Api.getService().getTerms();
        call.enqueue(new VDBCallback<Terms>(getActivity()) {
            @Override
            public void onResponse(Call<Terms> call, Response<Terms> response) {
                super.onResponse(call, response);
                // Only a successful response with a non-null terms_of_service goes on to the body
                // check; anything else ends in the toast branch.
                if (response.isSuccessful() && response.body().terms_of_service != null) {
                    String htmlText = response.body().terms_of_service.body;
                    if (!TextUtils.isEmpty(htmlText)) {
                        // Html.fromHtml turns the markup into styled text, and LinkMovementMethod
                        // makes its links respond to taps.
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

                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Terms> call, Throwable t) {
                super.onFailure(call, t);
                mProgress.setVisibility(View.GONE);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), R.string.terms_try_again, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement the listener, so only
        // such hosts can attach this fragment.
        toolbarIconsVisibilityListener = (SearchFragmentBase.ToolbarIconsVisibilityListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the activity once detached.
        toolbarIconsVisibilityListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check skips the call when no listener is set, for example after detach.
        if (toolbarIconsVisibilityListener != null) {
            toolbarIconsVisibilityListener.setToolbarIconsVisibility();
        }
    }
}
