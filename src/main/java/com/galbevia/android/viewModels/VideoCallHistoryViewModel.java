/*
 * Loads the video call log list and one exhibitor's profile, each by returning the injected
 * Repository's Observable for that request unchanged.
 */
package com.galbevia.android.viewModels;

import androidx.lifecycle.ViewModel;

import com.sylelia.android.data.VdbExhibitorProfileResponse;
import com.sylelia.android.data.VideoCallHistoryResponse;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoCallHistoryViewModel extends ViewModel {

    @Inject
    Repository repository;

    /**
     * No-arg constructor, so the application is reached through IlluminexApplication.getContext();
     * the cast throws ClassCastException if that returns another type.
     */
    public VideoCallHistoryViewModel() {
        ((IlluminexApplication) IlluminexApplication.getContext()).getAppComponent().inject(this);
    }

    public Observable<ArrayList<VideoCallHistoryResponse.VideoCallLog>> getCallLogs() {
        return repository.getCallLogs();
    }

    /**
     * exhibitor_id is forwarded unchecked, so any id, including zero or negative, reaches the
     * repository.
     */
    public Observable<VdbExhibitorProfileResponse> getExhibitorProfileInfo(int exhibitor_id) {
        return repository.getExhibitorProfileInfo(exhibitor_id);
    }
}
