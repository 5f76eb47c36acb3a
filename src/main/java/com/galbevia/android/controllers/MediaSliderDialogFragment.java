/*
 * Opens an item's media full screen. newInstance packs every option into the fragment's arguments,
 * and onCreate reads them back into fields and sets a full-screen style with no title.
 * onCreateView then uses those fields: it wires the close views, colors the page counter and
 * background with the inherited mColors, and puts a MediaSliderFragment into fragment_container.
 * onCreate runs before onCreateView in the fragment lifecycle, so the fields are set by the time
 * the view is built.
 */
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

import java.util.ArrayList;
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
        // Short form: no scale type, item id 0, and the certificate and share-button flags off.
        return newInstance(mediaList, position, null, 0, showPageCounterForFullScreen, false, false);
    }

    /**
     * The values are kept in the arguments, so a dialog the system rebuilds (rotation, process
     * restore) gets them back in onCreate.
     */
    public static MediaSliderDialogFragment newInstance(List<AuctionItem.Media> mediaList, int position,
                                                        String scaleType, int itemId,
                                                        boolean showPageCounterForFullScreen,
                                                        boolean loadCertFromURLDirectly,
                                                        boolean suppressMediaShareButton) {
        MediaSliderDialogFragment fragment = new MediaSliderDialogFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so any List is copied into one. A null list
        // stays null, and onCreate then reads null.
        args.putParcelableArrayList("media_list", mediaList == null ? null : new ArrayList<>(mediaList));
        args.putInt("position", position);
        args.putString("scale_type", scaleType);
        args.putInt("item_id", itemId);
        args.putBoolean("show_page_counter_for_full_screen", showPageCounterForFullScreen);
        args.putBoolean("load_cert_from_url_directly", loadCertFromURLDirectly);
        args.putBoolean("suppress_media_share_button", suppressMediaShareButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance, since there are no arguments then.
        Bundle args = requireArguments();
        mediaList = args.getParcelableArrayList("media_list");
        position = args.getInt("position");
        scaleType = args.getString("scale_type");
        itemId = args.getInt("item_id");
        showPageCounterForFullScreen = args.getBoolean("show_page_counter_for_full_screen");
        loadCertFromURLDirectly = args.getBoolean("load_cert_from_url_directly");
        suppressMediaShareButton = args.getBoolean("suppress_media_share_button");
        // Called in onCreate, before the dialog is created, so the full-screen theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media_slider, container, false);
        // Both close views, the outer area and the icon, dismiss the dialog.
        view.findViewById(R.id.rl_iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Passed on to the slider below, so it must come from this inflated layout.
        VdbTextWidget pageNumberWidget = view.findViewById(R.id.media_page_number_widget);
        pageNumberWidget.setTextColor(mColors.main_bg_font_label_color);
        view.setBackgroundColor(mColors.main_bg_color);

        // Runs each time the view is created, so the slider always opens at the position in the
        // arguments. commit() runs the transaction later, so the child fragment is not attached
        // yet when onCreateView returns.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MediaSliderFragment.newInstance(mediaList, false, null,
                        position, pageNumberWidget, false, scaleType, itemId, showPageCounterForFullScreen,
                        loadCertFromURLDirectly, suppressMediaShareButton))
                .commit();
        return view;
    }
}
