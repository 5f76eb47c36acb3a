/*
 * Runs a gem-type search screen built around a CircleDial. Tapping a type writes
 * searchParams.gem_type, updates the toolbar title and the dial centre, and enables the colour
 * button when that type has a colour family. The colour button switches the same dial into colour
 * mode, where several colour buttons can be selected into searchParams.color and the static id
 * list. The toolbar navigation button or a local back-pressed broadcast switches the dial back.
 * When SignedUser allows it, a single/pair toggle writes searchParams.pair.
 */
package com.galbevia.android.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SearchGemTypeFragment extends SearchGemTypeFragmentBase {
	/**
	 * Holds the dial button ids of the selected colours and mirrors searchParams.color. It is
	 * static, so every instance shares it; onCreateView replaces it with a fresh list and refills
	 * it from searchParams.
	 */
	private static List<Integer> sCurrentSelectedColorId;
	private VdbButtonWidget mSelectFamilyButton;
	Drawable mSelectGemTypeDrawable;
	Drawable mCentreImageBackgroundDrawable, mTypeImageBgDrawable, mOtherBackgroundDrawable;
	private boolean mIsColorMode;
	/**
	 * True while the dial shows the "more" type images (button id 2), false after id 3; it decides
	 * which id-to-type map and which image set apply.
	 */
	private boolean mIsShowingMore;
	/**
	 * Last clicked dial button id in type mode; the colour button's switch compares it against
	 * drawable ids to pick a colour set.
	 */
	private int mSelectedType;
	/**
	 * Centre image of the selected type. setCenterImage updates it only outside colour mode, so
	 * colour mode can fall back to the type's image.
	 */
	private int mSelectedCenterImage;
	private Toolbar mToolbar;
	private Drawable mCurrentDrawerIcon;
	LinearLayout shapePairContainer;
	private Observable<Boolean> shapePairObservable;
	private BackPressedReceiver mBackPressedReceiver;
	private CircleDial mTypes;
	private VdbButtonWidget singleGems, doubleGems;

	/**
	 * Linear scan that returns the first key, in the map's iteration order, whose value equals
	 * value; Objects.equals also matches a null value. Returns null when nothing matches.
	 */
	public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
		for (Map.Entry<T, E> entry : map.entrySet()) {
			if (Objects.equals(value, entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * The product type is passed through the arguments bundle, so it is still there when the
	 * fragment is re-created; onCreate reads it.
	 */
	public static SearchFragmentBase NewFragmentInstance(String productType){
		Bundle bundle = new Bundle();
		bundle.putString("product_type", productType);
		SearchFragmentBase fragment = new SearchGemTypeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			String type = bundle.getString("product_type");
			// A missing or empty type leaves the base class's product type unchanged.
			if (!TextUtils.isEmpty(type)) {
				updateProductType(type);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_search_gem_type, container, false);
		// A cold observable that only runs when onViewCreated subscribes. It computes the pair
		// option's visibility on the computation scheduler and delivers it on the main thread.
		shapePairObservable = Observable.fromCallable(() -> mCustomMenu.shapePairOption != null && ViewUtils.getItemVisibility(mCustomMenu.shapePairOption, mPriceMode))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread());
		mSelectFamilyButton = rootView.findViewById(R.id.select_gem_family_color);
		mSelectFamilyButton.setBtnText(getLocalizedString("select_color"));
		// Map all our lookup data to the right objects
		populateCustomMaps();
		populateButtonsImages();
		populateHasFamilyMap();
		populateCenterImages();
		populateGemTypes();
		populateMoreTypes();
		populateGemColors();
		// Reset before refilling, so ids left by an earlier instance of the shared static list are
		// dropped.
		sCurrentSelectedColorId = new ArrayList<>();
		getSelectedGemColors();

		mTypes = rootView.findViewById(R.id.gem_shapes);
		shapePairContainer = rootView.findViewById(R.id.shape_pair_container);
		singleGems = rootView.findViewById(R.id.single_shape_button);
		doubleGems = rootView.findViewById(R.id.pair_shape_button);
		mTypes.setButtonImages(mButtonImages);
		mTypes.setBlockAutoInvert(true);
		mTypes.setCanDeselectButton(true);
		mTypes.setCanSelectMultiple(false);
		mSelectGemTypeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_gemstone_type_center, getActivity().getTheme());
		mCentreImageBackgroundDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.round_bg_button_idle, getActivity().getTheme());
		// The idle centre background gets the highlight colour drawn over it (SRC_OVER), while the
		// placeholder icon is tinted by multiplying with the font colour.
		mCentreImageBackgroundDrawable.setColorFilter(mColors.main_bg_highlight, PorterDuff.Mode.SRC_OVER);
		mSelectGemTypeDrawable.setColorFilter(mColors.main_bg_font_color, PorterDuff.Mode.MULTIPLY);

		mTypeImageBgDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.gemstone_type_background, getActivity().getTheme());
		mOtherBackgroundDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.round_bg_button_selected, getActivity().getTheme());
		setCenterImage(R.drawable.ic_select_gemstone_type_center, getLocalizedString("select_gemstone_type"), false);
		setupTypesButton();
		setupSelectFamilyButton();
		// The colour button starts disabled; gemButtonClicked enables it only when a selected type
		// has a colour family.
		enableFamilyButton(false);
		selectGemType();
		mToolbar = getActivity().findViewById(R.id.toolbar);
		// The drawer icon is captured here because colour mode replaces it with a back arrow and
		// leaveColorMode puts this one back.
		mCurrentDrawerIcon = mToolbar.getNavigationIcon();

		// Setup back press receiver
		IntentFilter filter = new IntentFilter("com.galbevia.back_pressed_action");
		mBackPressedReceiver = new BackPressedReceiver();
		// A failed registration is ignored, and the screen then does not react to back broadcasts.
		// onDestroyView, which unregisters it with its view, ignores unregister failures in the same way.
		try {
			LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBackPressedReceiver, filter);
		}
		catch (Exception e) {

		}
		String title = "";
		String colorName = "";
		// Worked example: with color = ["Blue"] and gem_type = "sapphire", the title becomes "Blue
		// " followed by the label for "sapphire". With two colours there is no prefix.
		if ( searchParams.color != null && !searchParams.color.isEmpty() && searchParams.color.size() == 1) {
			colorName = searchParams.color.get(0);
			colorName += " ";
		}

		if ( searchParams.gem_type != null && !searchParams.gem_type.isEmpty() ) {
			title = searchParams.gem_type;
		}


		// With neither a single colour nor a type, the customised long title for "Type W" is
		// shown.
		if (colorName.isEmpty() && title.isEmpty()) {
			setTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Type W"));
		}
		else {
			setTitle(colorName + mTypeLabelMap.get(title));
		}

		if(SignedUser.showPairSectionOnTypeScreen()) {
			// With the pair section shown, the colour button is moved to the right edge with a
			// 25dp right margin and resized to 60dp square.
			RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) mSelectFamilyButton.getLayoutParams();
			mainLayoutParams.setMargins(0, 0, ViewUtils.parseDpValues(25), 0);
			mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mSelectFamilyButton.setLayoutParams(mainLayoutParams);
			mSelectFamilyButton.setButtonSize(ViewUtils.parseDpValues(60), ViewUtils.parseDpValues(60));
			initializePairParams();
			SetupListener();
		}

		return rootView;
	}

	/**
	 * Syncs the toggle buttons with an existing pair value. A null value is written back as null
	 * and still triggers updateParent; a value matching neither string leaves both buttons and the
	 * parameter as they are.
	 */
	private void initializePairParams() {
		if(searchParams.pair == null) {
			setPairParam(false,false);
		}else if(searchParams.pair.equals(getString(R.string.other_shape_param))){
			setPairParam(true,false);
			singleGems.setSelected(true);
			doubleGems.setSelected(false);
		}else if(searchParams.pair.equals(getString(R.string.pair_shape_param))){
			setPairParam(false,true);
			singleGems.setSelected(false);
			doubleGems.setSelected(true);
		}
	}

	/**
	 * The two buttons act as an exclusive toggle. Tapping one flips it and always clears the
	 * other, so tapping the selected one again leaves neither selected and pair becomes null.
	 */
	private void SetupListener() {
		singleGems.setOnClickListener(v -> {
			singleGems.setSelected(!singleGems.isSelected());
			doubleGems.setSelected(false);
			setPairParam(singleGems.isSelected(),doubleGems.isSelected());
		});

		doubleGems.setOnClickListener(v -> {
			doubleGems.setSelected(!doubleGems.isSelected());
			singleGems.setSelected(false);
			setPairParam(singleGems.isSelected(),doubleGems.isSelected());
		});
	}

	/**
	 * otherSelected takes precedence when both flags are true. Every call ends in updateParent, so
	 * the parent sees the new pair value.
	 */
	private void setPairParam(boolean otherSelected, boolean pairSelected) {
		if (otherSelected){
			searchParams.pair = getString(R.string.other_shape_param);
		}else if (pairSelected) {
			searchParams.pair = getString(R.string.pair_shape_param);
		}else{
			searchParams.pair = null;
		}
		updateParent();
	}

	private String getGemTypeParam() {
		return searchParams.gem_type;
	}

	@Override
	protected void setTitle(final String title) {
		if(mToolbar == null) {
			mToolbar = getActivity().findViewById(R.id.toolbar);
		}

		TextView titleTextView = mToolbar.findViewById(R.id.toolbar_title);
		titleTextView.setText(title);
	}

	/**
	 * Iterates searchParams.color directly, so the list must be non-null. Each name maps to its
	 * dial id through getKeyByValue on mGemColors.
	 */
	private void getSelectedGemColors() {
		for (String colorName : searchParams.color) {
			sCurrentSelectedColorId.add(getKeyByValue(mGemColors, colorName));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The subscription is added to mCompositeDisposable, which ties its lifetime to that
		// container. A false result leaves the pair layout untouched; a true one shows or hides it
		// according to SignedUser.
		mCompositeDisposable.add(shapePairObservable.subscribe(
				isVisible -> {
					if(isVisible){
						if(SignedUser.showPairSectionOnTypeScreen()) {
							showMatchPairLayout(true);
						}else{
							showMatchPairLayout(false);
						}
					}
				},
				e -> {
					// Errors go to the activity's network error consumer only while the activity
					// is alive and is a VdbBaseActivity; otherwise they are dropped.
					FragmentActivity activity = getActivity();
					if(!activity.isDestroyed() && !activity.isFinishing() && activity instanceof VdbBaseActivity) {
						((VdbBaseActivity)activity).networkErrorConsumer.accept(e);
					}
				}
		));
	}

	@Override
	public void onDestroyView() {
		try {
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBackPressedReceiver);
		}
		catch (Exception e) {

		}
		super.onDestroyView();
	}

	/**
	 * Every back-pressed broadcast runs leaveColorMode(true) even outside colour mode, which
	 * resets the dial images and reselects the current type.
	 */
	private class BackPressedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			leaveColorMode(true);
		}
	}

	/**
	 * Selects the dial button mapped to the current gem type; a type absent from mButtonImageMap
	 * selects nothing. With no type, the centre shows the placeholder instead.
	 */
	private void selectGemType() {
		if(searchParams != null && searchParams.gem_type != null && !searchParams.gem_type.isEmpty()){
			String gem_type = searchParams.gem_type;
			if(mButtonImageMap.get(gem_type) != null) {
				mTypes.selectButtonById(mButtonImageMap.get(gem_type));
			}
		}else{
			setCenterImage(R.drawable.ic_select_gemstone_type_center, getLocalizedString("select_gemstone_type"), false);
		}
	}

	/**
	 * Same as selectGemType but looks the type up in mMoreMap, for when the "more" image set is
	 * showing.
	 */
	private void selectMoreGemType() {
		if(searchParams != null && searchParams.gem_type != null && !searchParams.gem_type.isEmpty()){
			String gem_type = searchParams.gem_type;
			if(mMoreMap.get(gem_type) != null) {
				mTypes.selectButtonById(mMoreMap.get(gem_type));
			}
		}else{
			setCenterImage(R.drawable.ic_select_gemstone_type_center, getLocalizedString("select_gemstone_type"), false);
		}
	}

	/**
	 * Reselects every stored colour id on the dial, but only while searchParams.color is
	 * non-empty.
	 */
	private void selectGemColor() {
		if(searchParams != null && searchParams.color != null && !searchParams.color.isEmpty()){
			for(int i=0; i<sCurrentSelectedColorId.size(); i++) {
				mTypes.selectButtonById(sCurrentSelectedColorId.get(i));
			}
		}
	}

	@Override
	public void onPause() {
		// Leaving the screen always drops colour mode so the toolbar and drawer are not left
		// locked. In colour mode the dial goes back to the gem types too, so on resume its buttons
		// match the mode.
		leaveColorMode(mIsColorMode);
		super.onPause();
	}

	/**
	 * mIsColorMode is set before the navigation listener is installed, so the listener and later
	 * dial clicks already see colour mode. The cast requires the host to be a MainActivity.
	 */
	private void enterColorMode() {
		if (mColorModeListener != null) {
			mColorModeListener.colorModeSelected(true);
		}
		mSelectFamilyButton.setVisibility(View.GONE);
		((MainActivity) getActivity()).lockDrawer();
		mIsColorMode = true;
		setCustomSettings();
		// The listener replaces the drawer toggle; it acts only while in colour mode and otherwise
		// does nothing.
		mToolbar.setNavigationOnClickListener(v -> {
			if (mIsColorMode) {
				leaveColorMode(true);
			}
		});
        // Colour mode allows several colours at once, while type mode keeps single selection.
        mTypes.setCanSelectMultiple(true);
        if(SignedUser.showPairSectionOnTypeScreen()) {
            showMatchPairLayout(false);
        }
	}

    /**
     * With doChanges false, as in onPause outside colour mode, only mode state, toolbar and drawer
     * are restored and the dial keeps its buttons.
     */
    private void leaveColorMode(boolean doChanges) {
		if (doChanges) {
			// The image set is chosen by mIsShowingMore, so leaving colour mode lands on the same
			// type page the user came from.
			if (mIsShowingMore) {
				mTypes.setButtonImages(mMoreImages);
				selectMoreGemType();
			} else {
				mTypes.setButtonImages(mButtonImages);
				selectGemType();
				// With no type selected, the idle background and placeholder icon are applied to
				// the dial centre directly.
				if(searchParams == null || TextUtils.isEmpty(searchParams.gem_type)) {
					mTypes.setCentralLayoutDrawable(mCentreImageBackgroundDrawable, false, false, 0);
					mTypes.setCenterImageDrawable(mSelectGemTypeDrawable);
				}
			}
		}
		mSelectFamilyButton.setVisibility(View.VISIBLE);
		mIsColorMode = false;
		mToolbar.setNavigationIcon(mCurrentDrawerIcon);
		// initDrawerListener and updateHamburgerColor are only called while the fragment is
		// attached to an activity.
		if (getActivity() != null) {
			((MainActivity) getActivity()).initDrawerListener();
			((MainActivity) getActivity()).updateHamburgerColor();
		}
		if (mColorModeListener != null) {
			mColorModeListener.colorModeSelected(false);
		}
        mTypes.setCanSelectMultiple(false);
        // As in onViewCreated, the menu option must show the pair section as well.
        if(SignedUser.showPairSectionOnTypeScreen() && mCustomMenu.shapePairOption != null && ViewUtils.getItemVisibility(mCustomMenu.shapePairOption, mPriceMode)) {
            showMatchPairLayout(true);
        }
	}

	private void setupTypesButton() {
		mTypes.setButtonClickedListener(new CircleDial.OnButtonClicked() {
			@Override
			public void imageButtonClicked(int buttonId, boolean currentSelectionState) {
				// Ids of zero or below are ignored. Every other id is routed by the current mode,
				// so one listener serves both the type dial and the colour dial.
				if (buttonId <= 0) {
					return;
				}
				if (mIsColorMode) {
					colorButtonClicked(buttonId, currentSelectionState);
				} else {
					gemButtonClicked(buttonId, currentSelectionState);
				}
			}

			@Override
			public void clicked(final String tag, final boolean wasSelected) {

			}
		});
	}

	/**
	 * The type name comes from mMoreGemTypes while the "more" page is showing, otherwise from
	 * mGemTypes.
	 */
	private void gemButtonClicked(int buttonId, boolean currentSelectionState) {
		String gemTypeString = mGemTypes.get(buttonId);
		if (mIsShowingMore) {
			gemTypeString = mMoreGemTypes.get(buttonId);
		}
		// Choosing a different type clears both colour lists, because colours from the previous
		// type's family would no longer apply.
		if(searchParams.gem_type != null && gemTypeString != null && !gemTypeString.isEmpty()) {
			if (!searchParams.gem_type.equals(gemTypeString)) {
				sCurrentSelectedColorId.clear();
				searchParams.color.clear();
			}
		}
		// A "less" entry is not written into gem_type; only real type names reach searchParams and
		// updateParent.
		if(gemTypeString != null && !gemTypeString.isEmpty() && !TextUtils.equals(gemTypeString,"less")) {
			searchParams.gem_type = gemTypeString;
			updateParent();
		}
		// The colour button is enabled only when the clicked type has a colour family and the
		// click selected it; deselecting disables it.
		enableFamilyButton(hasFamily(buttonId) && currentSelectionState);
		mSelectedType = buttonId;
		// Button id 2 swaps in the "more" images and their selected images, and id 3 restores the
		// main images with no selected images. In both cases the type matching gem_type is
		// reselected and the deselect branch is skipped.
		if (buttonId == 2) {
			mIsShowingMore = true;
			changeAllButtons(mMoreImages, mMoreSelectedImages);
			selectMoreGemType();
		} else if (buttonId == 3) {
			mIsShowingMore = false;
			changeAllButtons(mButtonImages, new int[0]);
			selectGemType();
		} else {
			String prefix = "";
			// Deselecting a type resets gem_type to an empty string, clears the colours, restores
			// the default title and notifies the parent.
			if (!currentSelectionState) {
				setCenterImage(R.drawable.ic_select_gemstone_type_center, getLocalizedString("select_gemstone_type"), false);
				sCurrentSelectedColorId.clear();
				searchParams.gem_type = "";
				searchParams.color.clear();
				setTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Type W"));
				updateParent();
			}
			else if (buttonId >= 0) {
				if (
						searchParams.color != null &&
								searchParams.color.size() == 1
				) {
					String colorName = searchParams.color.get(0);
					prefix = colorName + " ";
				}
				setTitle(prefix + mTypeLabelMap.get(searchParams.gem_type));
				setCenterImage(mCenterImagesMap.get(buttonId), mTypeLabelMap.get(searchParams.gem_type), false);
			}
		}
	}

	/**
	 * buttonId is an Integer, so sCurrentSelectedColorId.remove(buttonId) removes that value
	 * rather than the element at that index. The name list and the id list are updated in step and
	 * skip duplicates.
	 */
	private void colorButtonClicked(Integer buttonId, boolean currentSelectionState) {
		String selectedColor = mGemColors.get(buttonId);
		if (currentSelectionState) {
			if(selectedColor != null && !searchParams.color.contains(selectedColor)) {
				searchParams.color.add(selectedColor);
			}
		}
		else {
			searchParams.color.remove(selectedColor);
		}
		if (currentSelectionState) {
			if ( selectedColor != null && !sCurrentSelectedColorId.contains(buttonId) ) {
				sCurrentSelectedColorId.add(buttonId);
			}
		}
		else {
			sCurrentSelectedColorId.remove(buttonId);
		}


		// Worked example: with one colour whose id is found, the title is the colour label plus
		// the type label and the centre shows that colour. With two colours, the title is the type
		// label only and the centre shows the multiple image at full width. With none, it falls
		// back to mSelectedCenterImage.
		int selectedColorId = 0;
		if (searchParams.color.size() == 1) {
			String colorName = searchParams.color.get(0);
			selectedColorId = getButtonIdByName(colorName);
		}

		if (selectedColorId > 0) {
			String colornm = mColorLabelMap.get(searchParams.color.get(0)) + " " + mTypeLabelMap.get(searchParams.gem_type);
			setTitle(colornm);
			setCenterImage(mCenterImagesMap.get(selectedColorId), mColorLabelMap.get(searchParams.color.get(0)), false);
		}
		else if (searchParams.color.size() > 1){
			setTitle(mTypeLabelMap.get(searchParams.gem_type));
			setCenterImage(R.drawable.ic_gem_center_multiple, getLocalizedString("multiple"), true);
		} else {
			setTitle(mTypeLabelMap.get(searchParams.gem_type));
			setCenterImage(mSelectedCenterImage, mTypeLabelMap.get(searchParams.gem_type), false);
		}
	}

	/**
	 * Looks up the dial id of a colour name in mGemColors; the Integer result is unboxed to an
	 * int.
	 */
	private int getButtonIdByName(String name) {
		int id = getKeyByValue(mGemColors, name);
		return id;
	}

	/**
	 * Swaps both the normal and the selected image sets on the dial, then resets the centre to the
	 * placeholder.
	 */
	private void changeAllButtons(int[] typeButtons, int[] colorButtons) {
		mTypes.setButtonImages(typeButtons);
		mTypes.setSelectedButtonImages(colorButtons);
		setCenterImage(R.drawable.ic_select_gemstone_type_center, getLocalizedString("select_gemstone_type"), false);
	}

	private void setupSelectFamilyButton() {
		// enterColorMode runs first, so the setCenterImage calls below leave mSelectedCenterImage
		// holding the type's image.
		mSelectFamilyButton.setOnClickListener(v -> {
            enterColorMode();
            // mSelectedType holds a dial button id and is compared with drawable resource ids. A
            // family's colour array replaces the dial images only when its first entry is not -1;
            // otherwise the dial keeps its current images.
            switch (mSelectedType) {
                case R.drawable.ic_gem_garnet:
                    if (mGarnetColors[0] != -1) {
                        mTypes.setButtonImages(mGarnetColors);
                    }
                    break;
                case R.drawable.ic_gem_jade:
                    if (mJadeColors[0] != -1) {
                        mTypes.setButtonImages(mJadeColors);
                    }
                    break;
                case R.drawable.ic_gem_morganite:
                    if (mMorganiteColors[0] != -1) {
                        mTypes.setButtonImages(mMorganiteColors);
                    }
                    break;
                case R.drawable.ic_gem_ruby:
                    if (mRubyColors[0] != -1) {
                        mTypes.setButtonImages(mRubyColors);
                    }
                    break;
                case R.drawable.ic_gem_sapphire:
                    if (mSapphireColors[0] != -1) {
                        mTypes.setButtonImages(mSapphireColors);
                    }
                    break;
                case R.drawable.ic_gem_spinel:
                    if (mSpinelColors[0] != -1) {
                        mTypes.setButtonImages(mSpinelColors);
                    }
                    break;
                case R.drawable.ic_gem_topaz:
                    if (mTopazColors[0] != -1) {
                        mTypes.setButtonImages(mTopazColors);
                    }
                    break;
                case R.drawable.ic_gem_tourmaline:
                    if (mTourmalineColors[0] != -1) {
                        mTypes.setButtonImages(mTourmalineColors);
                    }
                    break;
                case R.drawable.ic_gem_zircon:
                    if (mZirconColors[0] != -1) {
                        mTypes.setButtonImages(mZirconColors);
                    }
                    break;
            }
			if (mIsShowingMore) {
                setTitle(mTypeLabelMap.get(mMoreGemTypes.get(mSelectedType)));
                setCenterImage(mSelectedCenterImage, mTypeLabelMap.get(mMoreGemTypes.get(mSelectedType)), false);
            } else {
                setTitle(mTypeLabelMap.get(mGemTypes.get(mSelectedType)));
                setCenterImage(mSelectedCenterImage, mTypeLabelMap.get(mGemTypes.get(mSelectedType)), false);
            }
            // Colour mode uses the colour selected images, and previously chosen colours are
            // selected again on the new buttons.
            mTypes.setSelectedButtonImages(mColorSelectedImages);
			selectGemColor();
		});
	}

	private void setCenterImage(int imageId, String text, boolean fullWidth) {
		if (!mIsColorMode) {
			mSelectedCenterImage = imageId;
		}
		// The localized "other" label gets its own background with the image id passed through.
		// The placeholder id gets the idle background and tinted icon, and any other image uses
		// the type background with fixed size values; fullWidth picks the alternate values used
		// for the multiple-colours image.
		if (TextUtils.equals(text, getLocalizedString("other"))) {
			mTypes.setCentralLayoutDrawable(mOtherBackgroundDrawable, false, true, imageId);
		} else if (imageId == R.drawable.ic_select_gemstone_type_center) {
			mTypes.setCentralLayoutDrawable(mCentreImageBackgroundDrawable, false, false, 0);
			mTypes.setCenterImageDrawable(mSelectGemTypeDrawable);
		} else {
			mTypes.clearCentreImage();
			mTypes.setCentralLayoutDrawable(mTypeImageBgDrawable, true, false, 0);
			if (fullWidth) {
				mTypes.setCenterImage(imageId, text, 110, 61, 20);
			} else {
				mTypes.setCenterImage(imageId, text, 64, 72, 10);
			}
		}
	}

	public void enableFamilyButton(boolean enabled) {
		// Clickable controls whether taps reach the listener, and activated controls the button's
		// drawn state, so both are kept in step.
		mSelectFamilyButton.setClickable(enabled);
		mSelectFamilyButton.setActivated(enabled);
	}

	private boolean hasFamily(int buttonIndex) {
		// Keyed by dial button id; the stored Boolean is unboxed to the return value.
		return mHasColorFamily.get(buttonIndex);
	}

	public void setCustomSettings() {
		// mutate() gives this back arrow its own drawable state, so the colour filter does not
		// change other users of the same resource. The tint is applied only when the host is a
		// VdbBaseActivity.
		Drawable backArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_back, getActivity().getTheme());
		if (backArrow != null) {
        backArrow = backArrow.mutate();
        FragmentActivity activity = getActivity();
        if(activity instanceof  VdbBaseActivity) {
			backArrow.setColorFilter(((VdbBaseActivity)activity).getBackButtonColor(),PorterDuff.Mode.MULTIPLY);
        }
        }
        mToolbar.setNavigationIcon(backArrow);
	}

	private void showMatchPairLayout(boolean show){
		if(show){
			shapePairContainer.setVisibility(View.VISIBLE);
		}
		else {
			shapePairContainer.setVisibility(View.GONE);
		}
	}
}
