/*
 * Lists exhibitors and lets the user search them and open a profile. On view creation it binds
 * views through ButterKnife, installs an adapter and fires an asynchronous fetch with a progress
 * indicator. The response stores the full list in exhibitorsList, which the search watcher reads.
 * Until that list arrives and is non-empty, typing has no effect. A tap on an item starts
 * VDBFragmentActivity, which is told which fragment to show and is handed the exhibitor.
 */
package com.galbevia.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.VdbExhibitorResponse;
import com.galbevia.android.R;
import com.galbevia.android.adapters.ExhibitorsAdapter;
import com.galbevia.android.adapters.VdbExhibitorSection;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.network.VdbResponse;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.viewModels.ExhibitorsViewModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class VDBExhibitorListFragment extends VdbBaseFragment {

    @BindView(R.id.recycler_view_exhibitors_list) RecyclerView recyclerViewExhibitorsList;
    @BindView(R.id.search_result_progress) View mProgress;
    @BindView(R.id.input_field_exhibitors_search) VdbInputField inputFieldExhibitorsSearch;

    ExhibitorsAdapter exhibitorsAdapter;
    ExhibitorsViewModel exhibitorsViewModel;

    ArrayList<VdbExhibitorResponse.VdbExhibitor> exhibitorsList;
    /**
     * Reused buffer, cleared on every non-empty query and handed to the new adapter.
     */
    ArrayList<VdbExhibitorResponse.VdbExhibitor> filteredExhibitorsList = new ArrayList<>();

    public VDBExhibitorListFragment() {

    }

    /**
     * Method reference, so every adapter created below routes taps to goToExhibitorProfilePage.
     */
    VdbExhibitorSection.OnItemListener itemClickListener = this::goToExhibitorProfilePage;

    TextWatcher exhibitorSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The filter matches a case-insensitive substring of name, city or country. For
            // example, "ant" matches a name "Antwerp Gems" or a city "Antwerp". An empty query
            // restores the full list.
            if (exhibitorsList != null && !exhibitorsList.isEmpty()){
                if (s.length() > 0) {
                    filteredExhibitorsList.clear();

                    String searchString = s.toString().toLowerCase();
                   for (VdbExhibitorResponse.VdbExhibitor exhibitor : exhibitorsList) {
                       if (exhibitor.name.toLowerCase().contains(searchString) || exhibitor.city.toLowerCase().contains(searchString) || exhibitor.country.toLowerCase().contains(searchString))
                           filteredExhibitorsList.add(exhibitor);
                   }
                    // A fresh adapter is created and attached on every text change rather than
                    // updating the existing one.
                    exhibitorsAdapter = new ExhibitorsAdapter(itemClickListener, mColors);
                    recyclerViewExhibitorsList.setAdapter(exhibitorsAdapter);
                    exhibitorsAdapter.setExhibitors(filteredExhibitorsList);

                }
                else {

                    exhibitorsAdapter = new ExhibitorsAdapter(itemClickListener, mColors);
                    recyclerViewExhibitorsList.setAdapter(exhibitorsAdapter);
                    exhibitorsAdapter.setExhibitors(exhibitorsList);

                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.exhibitors));
        View v = inflater.inflate(R.layout.layout_fragment_exhibitors, container, false);
        ButterKnife.bind(this, v);
        // Scoped to this fragment; the view model is only obtained here in the code shown.
        exhibitorsViewModel = new ViewModelProvider(this).get(ExhibitorsViewModel.class);
        exhibitorsAdapter = new ExhibitorsAdapter(itemClickListener, mColors);

        recyclerViewExhibitorsList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewExhibitorsList.setAdapter(exhibitorsAdapter);

        inputFieldExhibitorsSearch.addTextWatchers(exhibitorSearchTextWatcher);
        inputFieldExhibitorsSearch.setHint(getString(R.string.enter_exhibitor_name));

        // Fired on each view creation, so a recreated view fetches the list again.
        getExhibitors();

        return v;
    }

    private void showProgress() {
        if (mProgress != null) mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (mProgress != null) mProgress.setVisibility(View.GONE);
    }

    public void goToExhibitorProfilePage(VdbExhibitorResponse.VdbExhibitor exhibitor) {
        Intent intent = new Intent(getActivity(), VDBFragmentActivity.class);
        // The target activity reads the fragment class name and the parcelable exhibitor under
        // these two keys.
        intent.putExtra("FRAGMENT_NAME", ExhibitorProfileFragment.class.getName());
        Bundle args = new Bundle();
        args.putParcelable("vdb_exhibitor_info", exhibitor);
        intent.putExtras(args);
        this.startActivity(intent);
    }

    void getExhibitors() {
        showProgress();
        Api.getService().getExhibitors().enqueue(new VDBCallback<VdbResponse<VdbExhibitorResponse>>(getContext()) {
            @Override
            public void onResponse(Call<VdbResponse<VdbExhibitorResponse>> call, Response<VdbResponse<VdbExhibitorResponse>> response) {
                // The base callback runs first with the raw response.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // A NullPointerException from a missing body, response or suppliers field is
                    // swallowed, leaving the list and adapter unchanged.
                    try {
                        VdbResponse<VdbExhibitorResponse> res = response.body();
                        exhibitorsList = res.response.body.suppliers;
                        exhibitorsAdapter.setExhibitors(res.response.body.suppliers);
                    } catch (NullPointerException e) {
                        // avoid crash
                    }
                }

                // Progress is hidden only while still attached to an activity, on both success and
                // failure.
                if (getActivity() != null)
                    hideProgress();
            }

            @Override
            public void onFailure(Call<VdbResponse<VdbExhibitorResponse>> call, Throwable t) {
                super.onFailure(call, t);

                if (getActivity() != null)
                    hideProgress();
            }
        });
    }
}
