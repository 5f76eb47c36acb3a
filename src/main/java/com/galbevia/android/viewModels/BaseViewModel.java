/*
 * Holds a UI flag for subclasses and fetches a signed user's details from the network service
 * through Api.getService(), not through a repository.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.sylelia.android.data.SignedUser;
import com.galbevia.android.network.Api;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BaseViewModel extends AndroidViewModel
{
    public boolean pendingErrorMessage = true;

    public BaseViewModel(@NonNull Application application)
    {
        super(application);
    }


    /**
     * subscribeOn(Schedulers.io()) moves the request onto an IO thread, and results arrive there
     * too unless the caller adds observeOn.
     */
    public Single<SignedUser> getUserInfo(int userId, String token)
    {
        return Api.getService().getUserInformation(userId,token)
                .subscribeOn(Schedulers.io());
    }
}
