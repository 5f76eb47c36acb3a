package com.galbevia.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.HomeWebViewClient
import com.galbevia.android.databinding.FragmentHomePageBinding
import com.sylelia.android.data.SignedUser

/**
 * The home page in a web view: the signed-in user's home page (private before public), or the page an
 * "action_redirect" names (getInstance). Links on the page go through HomeWebViewClient.
 */
class HomeFragment : VdbBaseFragment() {

    private lateinit var binding: FragmentHomePageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = HomeWebViewClient(deepLinkManager, activity as VdbBaseActivity?, mCompositeDisposable, binding.progressBar)
        val url = arguments?.getString(URL) ?: SignedUser.getUser()?.homePageUrl
        if (!url.isNullOrEmpty()) binding.webView.loadUrl(url)
    }

    companion object {
        private const val URL = "url"

        @JvmStatic
        fun getInstance(url: String?): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString(URL, url)
            // MainActivity's back handling returns to the default screen from a redirected page.
            args.putBoolean("action_redirect", true)
            fragment.arguments = args
            return fragment
        }
    }
}
