package com.galbevia.android.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sylelia.android.data.AuctionItem;
import com.galbevia.android.R;
import com.galbevia.android.fragments.VdbBaseDialogFragment;
import com.galbevia.android.fragments.details.MediaSliderFragment;

import java.util.List;

/**
 * Full-screen viewer of an item's media: a MediaSliderFragment opened at the tapped position, a
 * close button and, when asked for, the "n of m" page counter.
 */
public class MediaSliderDialogFragment extends VdbBaseDialogFragment {

    private List<AuctionItem.Media> mediaList;
    private int position;
    private String scaleType;
    private int itemId;
    private boolean showPageCounterForFullScreen;
    private boolean loadCertFromURLDirectly;
    private boolean suppressMediaShareButton;

    public static MediaSliderDialogFragment newInstance(List<AuctionItem.Media> mediaList, int position,
                                                        boolean showPageCounterForFullScreen) {
        return newInstance(mediaList, position, null, 0, showPageCounterForFullScreen, false, false);
    }

    /**
     * Like MediaSliderFragment, the values are kept on fields, not in the arguments.
     */
    public static MediaSliderDialogFragment newInstance(List<AuctionItem.Media> mediaList, int position,
                                                        String scaleType, int itemId,
                                                        boolean showPageCounterForFullScreen,
                                                        boolean loadCertFromURLDirectly,
                                                        boolean suppressMediaShareButton) {
        MediaSliderDialogFragment fragment = new MediaSliderDialogFragment();
        fragment.mediaList = mediaList;
        fragment.position = position;
        fragment.scaleType = scaleType;
        fragment.itemId = itemId;
        fragment.showPageCounterForFullScreen = showPageCounterForFullScreen;
        fragment.loadCertFromURLDirectly = loadCertFromURLDirectly;
        fragment.suppressMediaShareButton = suppressMediaShareButton;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media_slider, container, false);
        view.findViewById(R.id.rl_iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        VdbTextWidget pageNumberWidget = view.findViewById(R.id.media_page_number_widget);
        pageNumberWidget.setTextColor(mColors.main_bg_font_label_color);
        view.setBackgroundColor(mColors.main_bg_color);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MediaSliderFragment.newInstance(mediaList, false, null,
                        position, pageNumberWidget, false, scaleType, itemId, showPageCounterForFullScreen,
                        loadCertFromURLDirectly, suppressMediaShareButton))
                .commit();
        return view;
    }
}
