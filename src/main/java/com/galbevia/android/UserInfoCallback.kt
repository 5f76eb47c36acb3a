package com.galbevia.android

import com.sylelia.android.data.SignedUser
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * VDBCallback that refreshes the saved signed-in user from the server.
 *
 * Key params:
 * - [mainActivity]: The activity that updates the markup field and may sign the user out.
 */
class UserInfoCallback(private val mainActivity: MainActivity) :
    VDBCallback<SignedUser>(mainActivity) {
    /**
     * Saves the returned user and updates the markup field. Signs the user out when the
     * force-green price profile setting has changed, otherwise updates the profile visibility.
     */
    override fun onResponse(call: Call<SignedUser>, response: Response<SignedUser>) {
        super.onResponse(call, response)

        if (response.isSuccessful) {
            val loggedInUser = response.body()

            // A response that arrives when no user is signed in is ignored and nothing is saved.
            if (loggedInUser != null && SignedUser.getUser() != null) {

                loggedInUser.saveUser()

                mainActivity.setUpMarkUpPriceEditText()

                // A changed force-green setting signs the user out, and profile visibility is then
                // left unchanged.
                if (SignedUser.hasForceGreenAttrChanged(loggedInUser.user.forceGreenPriceProfile())) {
                    mainActivity.onSignOutClick(mainActivity.drawerItemSignout)
                } else {
                    SignedUser.updateUserProfileVisibility(loggedInUser.user.isPriceProfileVisible)
                }
            }
        }
    }
}
