/*
 * A search-screen fragment that shows gem shapes as icons on a CircleDial and records the user's
 * picks in the shared search parameters. onCreate reads the product type and second-flow flag from
 * the arguments. onCreateView fills the name-to-drawable maps, builds up to 12 icon ids from the
 * custom shape menu, and marks already-chosen shapes. In the second flow, that menu is narrowed to
 * shapes selected in the jewelry builder configuration. Icon taps toggle names in
 * searchParams.shapes, and the single/pair buttons set searchParams.pair and redraw the dial's
 * centre image. The pair section's visibility is computed off the main thread and applied once
 * onViewCreated subscribes.
 */
package com.galbevia.android.fragments.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.sylelia.android.data.ConfiguratorOptionValue;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.JewelrySelector;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.JewelryBuilderDataManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchGemShapeFragment extends SearchGemTypeFragmentBase {

	/**
	 * These names are the keys of mGemstoneShapeMap and the values of mShapeDrawableMap, so menu
	 * item names and searchParams.shapes entries must match them exactly to get an icon.
	 */
	public static final String ASSCHER = "Asscher";
	public static final String RADIANT = "Radiant";
	public static final String OVAL = "Oval";
	public static final String CUSHION = "Cushion";
	public static final String HEART = "Heart";
	public static final String PEAR = "Pear";
	public static final String MARQUISE = "Marquise";
	public static final String CABOCHON = "Cabochon";
	public static final String OTHER = "Other";
	public static final String ROUND = "Round";
	public static final String SQUARE = "Square";
	public static final String EMERALD = "Emerald";
	private Drawable mTypeImageBgDrawable;
	private CircleDial mShapes;
	private Toolbar mToolbar;
	/**
	 * Working list of selected shape names; after the first icon tap it is assigned to
	 * searchParams.shapes, so both refer to the same list from then on.
	 */
	private ArrayList<String> mShapesSelected;
	private View mRootView;

	private VdbButtonWidget doubleGems;
	private VdbButtonWidget singleGems;
	LinearLayout shapePairContainer;
	/**
	 * Built in onCreateView but only evaluated when onViewCreated subscribes to it.
	 */
	private Observable<Boolean> shapePairObservable;

	/**
	 * The two maps are inverses of each other; Other maps to the integer 1 rather than a drawable
	 * resource, and 1 maps back to Other.
	 */
	public HashMap<String, Integer> mGemstoneShapeMap = new HashMap<>();
	public HashMap<Integer, String> mShapeDrawableMap = new HashMap<>();

	/**
	 * Reused buffer returned by getSelectedShapes; each call clears and refills it.
	 */
	List<Integer> shapesIndex = new ArrayList<>();
	/**
	 * Set when exactly one shape was selected in the builder configuration; the dial then gets no
	 * click listener, so that shape cannot be toggled.
	 */
	boolean disableClickEvent;
	boolean enterSecondFlow;

	/**
	 * Packs the product type and flow flag into arguments that onCreate reads back.
	 */
	public static SearchFragmentBase NewFragmentInstance(String productType, boolean enterSecondFlow) {
		SearchFragmentBase frag = new SearchGemShapeFragment();
		Bundle args = new Bundle();
		args.putString("product_type", productType);
		args.putBoolean("enter_second_flow", enterSecondFlow);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			// A missing flag defaults to the normal, unfiltered flow.
			enterSecondFlow = args.getBoolean("enter_second_flow", false);
			String productType = args.getString("product_type");
			if (!TextUtils.isEmpty(productType))
				updateProductType(productType);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflate the layout
		mRootView = inflater.inflate(R.layout.fragment_search_gem_shape, container, false);
		mTypeImageBgDrawable=getResources().getDrawable(R.drawable.gemstone_type_background);
		mShapes = (CircleDial) mRootView.findViewById(R.id.gem_shapes);

		//Inflate SinglePair
		singleGems=(VdbButtonWidget)mRootView.findViewById(R.id.single_shape_button);
		doubleGems=(VdbButtonWidget)mRootView.findViewById(R.id.pair_shape_button);
		shapePairContainer=(LinearLayout)mRootView.findViewById(R.id.shape_pair_container);

		// The maps must be filled before getImageArray and getSelectedShapes run below, since both
		// read mGemstoneShapeMap.
		populateCustomMaps();
		populateCenterImagesByName();
		populateDoubleCenterImagesByName();
		populateGemstoneMap();
		populateShapeDrawableMap();
		//Shapes image are updated from CustomMenu
		int[] shapesImages = new int[0];
		// Both configuration sources filter the same menuItems list, so when both exist the second
		// pass filters the already-narrowed list and its images replace the first result.
		if (enterSecondFlow && mCustomMenu.shape != null) {

			ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.shape.getMenuItems(), mPriceMode);
			LinkedHashMap<String, ArrayList<JewelrySelector>> choicesMap;
			choicesMap = JewelryBuilderDataManager.getConfigurationMap();

			if(choicesMap!=null) {
				ArrayList<JewelrySelector> configValues = choicesMap.get("stone_shape_selector");
				List<String> selectedShapeList = new ArrayList<>();
				if (configValues != null && !configValues.isEmpty()) {

					for (JewelrySelector selector : configValues) {
						if (selector.isSelected()) {
							// Selections hold configuration values, which are compared below with
							// each menu item's short name, while the icon lookup in getImageArray
							// uses the full name.
							selectedShapeList.add(selector.getConfigValue());
						}
					}
					if(selectedShapeList.size()==1){
						disableClickEvent = true;
					}
					Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator();
					while (iterator.hasNext()) {
						CustomMenu.MenuItem adapterItem = iterator.next();
						// Keeps only named items whose short name was selected; a null or empty
						// selector list skips this loop and leaves every menu item in place.
						if (TextUtils.isEmpty(adapterItem.getName()) || !selectedShapeList.contains(adapterItem.getShortName())) {
							iterator.remove();
						}
					}
				}
				shapesImages = getImageArray(menuItems);
			}
			//v2
			LinkedHashMap<String, List<ConfiguratorOptionValue>> choicesMapV2 = JewelryBuilderDataManager.getSelectedConfigMapV2();
			if(choicesMapV2!=null) {
				List<ConfiguratorOptionValue> configValues = choicesMapV2.get("stone_shape_selector");
				List<String> selectedShapeList = new ArrayList<>();
				if (configValues != null && !configValues.isEmpty()) {

					for (ConfiguratorOptionValue selector : configValues) {
						if (selector.getSelected()) {
							selectedShapeList.add(selector.getValue());
						}
					}
					if(selectedShapeList.size()==1){
						disableClickEvent = true;
					}
					Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator();
					while (iterator.hasNext()) {
						CustomMenu.MenuItem adapterItem = iterator.next();
						if (TextUtils.isEmpty(adapterItem.getName()) || !selectedShapeList.contains(adapterItem.getShortName())) {
							iterator.remove();
						}
					}
				}
				shapesImages = getImageArray(menuItems);
			}
		} else {
			if (mCustomMenu.shape != null) {
				ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.shape.getMenuItems(), mPriceMode);
				shapesImages = getImageArray(menuItems);
			}
		}

		//If no shape images were found, fall back to the full shape menu from mCustomMenu
		if(hasNoImages(shapesImages)) {
            if (mCustomMenu.shape != null) {
                ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.shape.getMenuItems(), mPriceMode);
                shapesImages = getImageArray(menuItems);
            }
        }
		// A fresh list, so taps do not change the incoming searchParams.shapes list until it is
		// reassigned below.
		mShapesSelected = new ArrayList<>();
		if (searchParams.shapes != null) {
			mShapesSelected.addAll(searchParams.shapes);
		}
		//Set Shapes Selected
		List<Integer> selectedShapes = getSelectedShapes(searchParams.shapes);
		// The dial is configured for multi-select and deselect before the stored selections are
		// applied by drawable id.
		mShapes.setButtonImages(shapesImages);
		mShapes.setBlockAutoInvert(true);
		mShapes.setCanSelectMultiple(true);
		mShapes.setCanDeselectButton(true);
		setGemShapesSelected(selectedShapes);

		if(disableClickEvent){
			mShapes.setButtonClickedListener(null);
		}
		else{
			mShapes.setButtonClickedListener(new CircleDial.OnButtonClicked(){

				@Override
				public void clicked(String title, boolean disabled) {
					//Do nothing
				}

				@Override
				public void imageButtonClicked(int imageId, boolean isDisabled) {

					// Zero marks an empty slot from getImageArray, so taps on it are ignored.
					if (imageId != 0) {
						// Unknown ids give "", which is then toggled like any other name.
						String shape = getShapeName(imageId);
						if (mShapesSelected.contains(shape)) {
							mShapesSelected.remove(shape);
						} else {
							mShapesSelected.add(shape);
						}
						searchParams.shapes = mShapesSelected;
						updateParent();
					}
				}
			});
		}

		setHasOptionsMenu(true);
		// The two buttons act as exclusive toggles: with single selected, tapping pair sets single
		// false and pair true, then setPairParam(false, true) stores the pair value.
		singleGems.setOnClickListener(view -> {
			singleGems.setSelected(singleGems.isSelected()? false : true);
			doubleGems.setSelected(false);
			setPairParam(singleGems.isSelected(), doubleGems.isSelected());
		});
		doubleGems.setOnClickListener(view -> {
			doubleGems.setSelected(doubleGems.isSelected()? false : true);
			singleGems.setSelected(false);
			setPairParam(singleGems.isSelected(), doubleGems.isSelected());
		});
		// Looked up on the activity, since the toolbar lives outside this fragment's layout.
		mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
		setTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Shape W"));
		// Runs after the maps and dial are set up, because setPairParam draws the dial's centre
		// image and calls updateParent.
		initializePairParams();
		// Emits true only when a pair option exists and ViewUtils reports it visible for the
		// current price mode.
		shapePairObservable = Observable.fromCallable(() -> mCustomMenu.shapePairOption != null
				&& ViewUtils.getItemVisibility( mCustomMenu.shapePairOption, mPriceMode))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread());
		return mRootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// When the result is false, the container keeps the visibility from the layout; when true,
		// it is shown only if SignedUser.showPairSectionOnTypeScreen() returns false.
		mCompositeDisposable.add(shapePairObservable.subscribe(showPairSection -> {
			if (showPairSection) {
                if(SignedUser.showPairSectionOnTypeScreen() == false){
                    showMatchPairLayout(true);
                }
                else{
                    showMatchPairLayout(false);
                }
			}
		}, throwable -> {
			// Errors go to the activity's network error consumer only when it is a VdbBaseActivity
			// that is neither destroyed nor finishing.
			FragmentActivity activity = getActivity();
			if (!(activity.isDestroyed() || activity.isFinishing())
					&& activity instanceof VdbBaseActivity) {
				((VdbBaseActivity) activity).networkErrorConsumer
						.accept(throwable);
			}
		}));
	}

	/**
	 * Entries are drawable ids from getSelectedShapes, which match the ids passed to
	 * setButtonImages.
	 */
	private void setGemShapesSelected(List<Integer> selectedShapes) {
		for (int i = 0; i < selectedShapes.size(); i++) {
			mShapes.selectButtonById(selectedShapes.get(i));
		}
	}

	private void populateGemstoneMap() {
		mGemstoneShapeMap.clear();

		mGemstoneShapeMap.put(ASSCHER, R.drawable.icon_asscher);
		mGemstoneShapeMap.put(RADIANT, R.drawable.icon_radiant);
		mGemstoneShapeMap.put(OVAL, R.drawable.icon_oval);
		mGemstoneShapeMap.put(CUSHION, R.drawable.icon_cushion);
		mGemstoneShapeMap.put(HEART, R.drawable.icon_heartcut);
		mGemstoneShapeMap.put(PEAR, R.drawable.icon_pear);
		mGemstoneShapeMap.put(MARQUISE, R.drawable.icon_marquise);
		mGemstoneShapeMap.put(CABOCHON, R.drawable.icon_cabochon);
		mGemstoneShapeMap.put(OTHER, 1);
		mGemstoneShapeMap.put(ROUND, R.drawable.icon_round);
		mGemstoneShapeMap.put(SQUARE, R.drawable.icon_square);
		mGemstoneShapeMap.put(EMERALD, R.drawable.icon_emerald);
	}

	/**
	 * Inverse of populateGemstoneMap, used to turn a tapped image id back into a shape name.
	 */
	private void populateShapeDrawableMap() {
		mShapeDrawableMap.clear();
		mShapeDrawableMap.put(R.drawable.icon_asscher, ASSCHER);
		mShapeDrawableMap.put(R.drawable.icon_radiant, RADIANT);
		mShapeDrawableMap.put(R.drawable.icon_oval, OVAL);
		mShapeDrawableMap.put(R.drawable.icon_cushion, CUSHION);
		mShapeDrawableMap.put(R.drawable.icon_heartcut, HEART);
		mShapeDrawableMap.put(R.drawable.icon_pear, PEAR);
		mShapeDrawableMap.put(R.drawable.icon_marquise, MARQUISE);
		mShapeDrawableMap.put(R.drawable.icon_cabochon, CABOCHON);
		mShapeDrawableMap.put(1, OTHER);
		mShapeDrawableMap.put(R.drawable.icon_round, ROUND);
		mShapeDrawableMap.put(R.drawable.icon_square, SQUARE);
		mShapeDrawableMap.put(R.drawable.icon_emerald, EMERALD);
	}

	@Override
	protected void setTitle(String title) {
		// Fetches the toolbar on demand, in case this runs before onCreateView has cached it.
		if (mToolbar == null) {
			mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
		}
		TextView locationText = (TextView) mToolbar.findViewById(R.id.toolbar_title);
		locationText.setText(title);
	}

	/**
	 * Returns "" for ids with no entry, including 0.
	 */
	private String getShapeName(int shapeImageId) {
		if (mShapeDrawableMap.get(shapeImageId) != null) {
			return mShapeDrawableMap.get(shapeImageId);
		}
		return "";
	}

	/**
	 * Converts shape names to drawable ids through mGemstoneShapeMap; the returned list is
	 * shapesIndex itself, so a later call overwrites it.
	 */
	private List<Integer> getSelectedShapes(List<String> shapesSelected) {
		shapesIndex.clear();
		if (shapesSelected != null) {
			for (String key : shapesSelected) {
				shapesIndex.add(mGemstoneShapeMap.get(key));
			}
		}
		return shapesIndex;
	}

	private String getGemTypeParam() {
		return searchParams.gem_type;
	}
	/**
	 * Initializes the pair selection from the current search params
	 */
	private void initializePairParams() {
		// A value matching neither string resource leaves both the pair parameter and the button
		// states unchanged.
		if(searchParams.pair == null) {
			setPairParam(false, false);
		} else if (searchParams.pair.equals(getString(R.string.other_shape_param))){
			setPairParam(true, false);
			singleGems.setSelected(true);
			doubleGems.setSelected(false);
		} else if (searchParams.pair.equals(getString(R.string.pair_shape_param))) {
			setPairParam(false, true);
			singleGems.setSelected(false);
			doubleGems.setSelected(true);
		}
	}

	/**
	 * Sets pair param values for the search request
	 * @param hasOther - flag indicating to have Other in the pair
	 * @param isEnabled - parameter indicating if search by pair enabled
	 */
	private void setPairParam(boolean hasOther, boolean isEnabled) {
		// hasOther wins over isEnabled; the single centre image is drawn for both Other and no
		// pair, and the double image only for the pair case.
		boolean isOtherPairSelected;
		if (hasOther) {
			searchParams.pair = getString(R.string.other_shape_param);
			isOtherPairSelected = true;
		} else if (isEnabled) {
			searchParams.pair = getString(R.string.pair_shape_param);
			isOtherPairSelected = false;
		} else {
			searchParams.pair = null;
			isOtherPairSelected = true;
		}

		String featuredGemType = getGemTypeParam();
		// Without a gem type, generic Other icons and an empty label are used; otherwise
		// type-specific images and labels come from the base class maps along with the background
		// drawable.
		if (featuredGemType == null || featuredGemType.isEmpty()) {
			mShapes.setDoubleCenterImage(isOtherPairSelected ? R.drawable.icon_other_center : R.drawable.icon_other_center_double, "", isOtherPairSelected, true, null, 0, 0, 0, 0, 0, 0);
		} else {
            mShapes.setDoubleCenterImage(isOtherPairSelected ? mCenterImagesByName.get(featuredGemType) : mDoubleCenterImagesByName.get(featuredGemType), mTypeLabelMap.get(featuredGemType), isOtherPairSelected, false, mTypeImageBgDrawable, 64, 90, 72, 50, 10, 30);
		}

		// Called after every pair change so the parent sees the updated searchParams.pair.
		updateParent();
	}

	/**
	 * Always returns 12 slots: extra items are dropped and missing ones stay 0. Unboxing a null id
	 * for an unknown name throws NullPointerException, which is caught, so [Round, Foo, Oval]
	 * gives [round icon, 0, oval icon, then nine zeros].
	 */
	public int[] getImageArray(ArrayList<CustomMenu.MenuItem> items){

		int itemCount = 12;
		int[] imgIds = new int[itemCount];
		if(items != null){
			int iItemCount = Math.min(itemCount, items.size());
			CustomMenu.MenuItem item;
			for(int i = 0; i < iItemCount; i++){
				try {
					item = items.get(i);
					Integer id = mGemstoneShapeMap.get(item.getName());
					imgIds[i] = id;
				}catch (NullPointerException e){
					// unknown shape names leave the slot empty
				}
			}
		}
		return imgIds;
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden section takes no layout space.
	 */
	private void showMatchPairLayout(boolean isVisible){
        if(isVisible){
            shapePairContainer.setVisibility(View.VISIBLE);
        }
        else{
            shapePairContainer.setVisibility(View.GONE);
        }
    }

	/**
	 * True for an empty array or one holding only zeros.
	 */
	private boolean hasNoImages(int[] ids) {
		for (int id : ids) {
			if (id != 0) {
				return false;
			}
		}
		return true;
	}


}
