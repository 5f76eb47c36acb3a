/*
 * Shows the jewelry types for a search as a grid, lets the user toggle a type that has no subtypes
 * or open a type's subtypes, and writes the resulting selection into the shared searchParams.
 * Types load from a view model on an IO thread. On the first load the stored selection is
 * reapplied and a root level is pushed onto a back stack kept in searchParams; on later loads that
 * stack is restored instead. Each opened level pushes a pair of subtype list and parent type,
 * which the toolbar back button and a local back-press broadcast pop. Watches get a three-way size
 * switch whose value also counts as a selection.
 */
package com.galbevia.android.fragments.search.jewelry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.JewelryTypeAdapter;
import com.galbevia.android.controllers.IconTableRowItemWidget;
import com.galbevia.android.controllers.JewelryBuilderDataManager;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.fragments.search.SearchMainFragment;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.JewelryTypeViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Passes itself to the adapter as its item listener, so taps on type tiles arrive in onClick.
 */
public class SearchJewelryTypeFragment2 extends SearchFragmentBase implements JewelryTypeAdapter.OnItemListener{
	MultiSwitch mTriStateWatchLayout;
	private LinearLayout mountSwitchContainer;
	/**
	 * When this equals "yes", a reload that finds an existing back stack collapses it to the root
	 * level instead of reopening the last level.
	 */
	public String showMainScreen;
	private VdbButtonWidget mMounted;
	private VdbButtonWidget mUnmounted;
	private VdbTextWidget mMountedTv;
	private VdbTextWidget mUnmountedTv;
	
	RecyclerView jewelryTypeRecyclerView;
	private JewelryTypeAdapter jewelryTypeAdapter;
	/**
	 * Root-level list; the selection is always rebuilt from this list, never from the subtype list
	 * being displayed.
	 */
	ArrayList <JewelryType> jewelryTypes = new ArrayList<>();
	/**
	 * Reused list that updateSelectedJewelryTypes assigns by reference to
	 * searchParams.selectedJewelryTypesv2, so clearing it also empties what searchParams holds
	 * until it is refilled.
	 */
	private ArrayList<JewelryType> mSelectedJewelryTypes = new ArrayList<>();
	/**
	 * Set only by enterSubtypeMode and cleared by the three back-stack methods when attached;
	 * onPause and onResume read it to restore the back button.
	 */
	private boolean isSubtypeMode;
	/**
	 * Last title sent to the parent; onResume sends it again after re-entering subtype mode.
	 */
	private String pendingToolbarTitle = "";
	private BackPressedReceiver mBackPressedReceiver;
	boolean enterSecondFlow;
	private Toolbar mToolbar;
	private Drawable mCurrentDrawerIcon;
	private Drawable drawableBackIcon;
	private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
	private JewelryTypeViewModel jewelryTypeViewModel;
	private SearchMainFragment parent;

	/**
	 * The two arguments stored here are read back in onCreate.
	 */
	public static SearchFragmentBase NewFragmentInstance(String productType, boolean enterSecondFlow) {
		SearchFragmentBase newFragment = new SearchJewelryTypeFragment2();
		Bundle bundle = new Bundle();
		bundle.putString("product_type", productType);
		bundle.putBoolean("enter_second_flow", enterSecondFlow);
		newFragment.setArguments(bundle);

		return newFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When detached, this returns before the arguments, the analytics helper and the view
		// model are set up.
		if (getActivity() == null)
			return;

		final Bundle args = getArguments();
		if(args != null) {
			enterSecondFlow = args.getBoolean("enter_second_flow");
			String productType = args.getString("product_type");
			if (!TextUtils.isEmpty(productType)) {
				updateProductType(productType);
			}
		}
		fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
		// Scoped to this fragment, so the same view model instance survives configuration changes.
		jewelryTypeViewModel = new ViewModelProvider(this).get(JewelryTypeViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchJewelryTypeFragment");
		View rootView = inflater.inflate(R.layout.jewelery_type_fragment2, container, false);
		
		bindViews(rootView);
		// The mounted/unmounted switch is bound and localized but always hidden on this screen.
		mountSwitchContainer.setVisibility(View.GONE);
		final CustomMenu.SearchItem disableWhiteLabelingJewelryTypeScreen = mCustomMenu.disableWhiteLabelingJewelryTypeScreen;

		FlexboxLayoutManager flexboxLayoutManager = ViewUtils.getFlexBoxLayoutManager(getContext(), 2);
		flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
		jewelryTypeRecyclerView.setLayoutManager(flexboxLayoutManager);
		// A cache size of zero keeps no off-screen views, so each tile is rebound from its
		// JewelryType when it scrolls back.
		jewelryTypeRecyclerView.setItemViewCacheSize(0);
		jewelryTypeRecyclerView.addItemDecoration(new ViewUtils.CustomItemDecoration(40));
		// The adapter starts with the field's list, which is still empty until the subscription
		// below delivers.
		jewelryTypeAdapter = new JewelryTypeAdapter(disableWhiteLabelingJewelryTypeScreen, jewelryTypes, new ArrayList<>(), this, mCustomMenu ,searchPreferences ,mPriceMode, searchParams);
		jewelryTypeRecyclerView.setAdapter(jewelryTypeAdapter);

		// Fetched on the IO scheduler and delivered on the main thread; the disposable is tracked
		// by the base class, and errors go to the activity's network error consumer.
		mCompositeDisposable.add(jewelryTypeViewModel.getJewelryTypes()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(jewelryTypes -> {
					Log.d("", jewelryTypes.toString());
					// empty back stack: take the loaded list and restore the previous selection
					if(searchParams.jewelryTypebBackStack.size()==0) {
						this.jewelryTypes = jewelryTypes;
						// In the second flow with a gemstone stone type, earrings are dropped; the
						// iterator's remove avoids a concurrent modification error.
						if(enterSecondFlow && TextUtils.equals(JewelryBuilderDataManager.getStoneProductType(),"gemstone")) {
							Iterator<JewelryType> iterator = this.jewelryTypes.iterator();
							while (iterator.hasNext()) {
								if (TextUtils.equals(iterator.next().searchKey, "earrings"))
									iterator.remove();
							}
						}
						// Matches saved types to loaded ones by searchKey; e.g. a saved type with
						// key k and one selected subtype s marks the loaded k as selected and then
						// its subtype s, but s only when the saved s reports a selection.
						if (searchParams.selectedJewelryTypesv2 != null && !searchParams.selectedJewelryTypesv2.isEmpty()) {
							for (int i = 0; i < searchParams.selectedJewelryTypesv2.size(); i++) {
								JewelryType selectedJewelryType = searchParams.selectedJewelryTypesv2.get(i);
								String selctedSerchKey = selectedJewelryType.searchKey;
								for (int j = 0; j < this.jewelryTypes.size(); j++) {
									JewelryType jewelryType = this.jewelryTypes.get(j);
									String searchKey = jewelryType.searchKey;
									if (selctedSerchKey.equals(searchKey)) {
										jewelryType.setCurrentSelected(true);
										if (selectedJewelryType.subtypes != null && !selectedJewelryType.subtypes.isEmpty()) {
											if (jewelryType.subtypes != null && !jewelryType.subtypes.isEmpty()) {
												ArrayList<JewelryType> selectedSubtypes = selectedJewelryType.subtypes;
												ArrayList<JewelryType> jewelryTypeSubtypes = jewelryType.subtypes;
												for (int si = 0; si < selectedSubtypes.size(); si++) {
													JewelryType selectedSubType = selectedSubtypes.get(si);
													String srcType = selectedSubType.searchKey;
													for (int sj = 0; sj < jewelryTypeSubtypes.size(); sj++) {
														JewelryType subType = jewelryTypeSubtypes.get(sj);
														String subSrcType = subType.searchKey;
														if ( selectedSubType.isAnySelected() && subSrcType.equals(srcType)) {
															subType.setCurrentSelected(true);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// Each stack entry holds the list to show at index 0 and its parent type
						// at index 1; the root entry's parent is null.
						ArrayList<Object> currentState = new ArrayList<>();
						currentState.add(0, this.jewelryTypes);
						currentState.add(1, null);
						searchParams.jewelryTypebBackStack.add(currentState);
						// get selected type and make stuff active
						JewelryType activeType = null;
						for (JewelryType jewelryType : this.jewelryTypes) {
							if (jewelryType.isSelected && jewelryType.subtypes != null && !jewelryType.subtypes.isEmpty() && !jewelryType.isSubTypeSelected()) {
								activeType = jewelryType;
							}
						}
						// Pushes the subtype level above the root, exactly as a tap in onClick
						// would.
						if (activeType != null) {
							ArrayList<Object> activeObjs = new ArrayList<>();
							activeObjs.add(0, activeType.subtypes);
							activeObjs.add(1, activeType);
							searchParams.jewelryTypebBackStack.add(activeObjs);
							updateToolbarTitle(activeType.name);
							enterSubtypeMode();
							jewelryTypeAdapter.setJewelryTypes(activeType.subtypes);
							jewelryTypeAdapter.notifyDataSetChanged();
						} else {
							jewelryTypeAdapter.setJewelryTypes(this.jewelryTypes);
							jewelryTypeAdapter.notifyDataSetChanged();
						}
						// Rebuilds the selection from the restored flags and publishes it to
						// searchParams and the parent.
						updateSelectedJewelryTypes();
					}
					else{
						// A later load either resets to the root level or redraws the top level
						// stored in the stack.
						if(TextUtils.equals(showMainScreen, "yes")){
							clearBackStack();
						}
						else
							showPreviousStack();
					}
					Log.d("jewelrytype", "loaded");
				},((VdbBaseActivity)getActivity()).networkErrorConsumer));
		
		if (getActivity() == null)
			return rootView;

		// The toolbar belongs to the activity, so it is looked up only once the attached-activity
		// check has passed.
		mToolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
		//noinspection ConstantConditions
		mCurrentDrawerIcon = mToolbar.getNavigationIcon();
		setCustomColorOnBackIcon();

		// register back event receiver
		IntentFilter filter = new IntentFilter("com.galbevia.back_pressed_action");
		// Unregistering the previous receiver keeps a recreated view from leaving two receivers
		// that would each pop the stack on one back press.
		if (mBackPressedReceiver != null) {
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBackPressedReceiver);
		}
		mBackPressedReceiver = new BackPressedReceiver();
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBackPressedReceiver, filter);
		
		// updateToolbarTitle does nothing while this is null.
		parent = (SearchMainFragment)getParentFragment();

		setLocalizationData();

		return rootView;
	}
	private void setLocalizationData() {
		mMountedTv.setText(getLocalizedString("mounted"));
		mUnmountedTv.setText(getLocalizedString("unmounted"));
	}

	private void bindViews(View rootView){
		mountSwitchContainer = rootView.findViewById(R.id.mount_switch_container);
		mMounted = rootView.findViewById(R.id.mount_checkbox);
		mUnmounted = rootView.findViewById(R.id.unmount_checkbox);
		mMountedTv = rootView.findViewById(R.id.mounted_tv);
		mUnmountedTv = rootView.findViewById(R.id.unmounted_tv);
		mTriStateWatchLayout = rootView.findViewById(R.id.tri_state_watch_type);
		jewelryTypeRecyclerView = rootView.findViewById(R.id.jewelry_type_recycler_view);
	}

	/**
	 * Prepares a tinted back arrow; mutate gives the drawable its own state so the color filter
	 * does not change other uses of the same resource.
	 */
	private void setCustomColorOnBackIcon(){
		if (getContext()==null)
			return;
		drawableBackIcon = ContextCompat.getDrawable(requireContext(), R.drawable.btn_back);
		if (drawableBackIcon != null) {
			drawableBackIcon = drawableBackIcon.mutate();
			final FragmentActivity activity = getActivity();
			if (activity instanceof VdbBaseActivity) {
					int color=((VdbBaseActivity) activity).getBackButtonColor();
					drawableBackIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// verify if we need to show the back button
		Fragment jewelryBuilderContainer = getParentFragment().getParentFragment();
		if (jewelryBuilderContainer != null && jewelryBuilderContainer instanceof JewelryBuilderParentFragment) {
			if (isSubtypeMode) {
				enterSubtypeMode();
				if (!TextUtils.isEmpty(pendingToolbarTitle)) {
					updateToolbarTitle(pendingToolbarTitle);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		try {
			// Any exception from unregistering is swallowed so super.onDestroy always runs.
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBackPressedReceiver);
		} catch (Exception e) {}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Restores the drawer icon on pause only when the menu has multiple types; isSubtypeMode
		// stays true, so onResume can bring the back arrow back.
		if (isSubtypeMode && ViewUtils.hasMultipleTypes(mCustomMenu)) {
			leaveSubtypeMode();
		}
		super.onPause();
	}

	/**
	 * Sets up the size switch: removes the mid-size button when it is hidden, clears the buttons,
	 * defaults the stored size to "off", applies the stored size and then listens for taps.
	 */
	private void initButtonsForWatches() {
		if (SignedUser.hideMidSizeWatch()) {
			View midSize = mTriStateWatchLayout.findViewById(R.id.button_mid_size);
			if (midSize != null) {
				mTriStateWatchLayout.mContainer.removeView(midSize);
			}
			IconTableRowItemWidget triStateButton = (IconTableRowItemWidget) mTriStateWatchLayout.findViewById(R.id.button_women);
			triStateButton.showRightCapsule();
		}

		mTriStateWatchLayout.deselectAllButtons();

		if (searchParams.mWatchType == null) {
			searchParams.mWatchType = "off";
		}

		setParamsForWatches();

		mTriStateWatchLayout.setListener((view) -> {
			switch (view.getId()) {
				case R.id.button_men:
					setWatchTypeParams("men");
					break;
				case R.id.button_mid_size:
					setWatchTypeParams("mid");
					break;
				case R.id.button_women:
					setWatchTypeParams("women");
					break;
			}
		});
	}

	/**
	 * Tapping the active size turns it off; e.g. with "men" stored, tapping men gives "off" while
	 * tapping women gives "women".
	 */
	private void setWatchTypeParams(String watchType) {
		if (searchParams.mWatchType.equals(watchType)) {
			searchParams.mWatchType = "off";
		} else {
			searchParams.mWatchType = watchType;
		}
		setParamsForWatches();
	}

	/**
	 * Button indexes map men to 0, women to 1 and mid to 2; any other value, including "off",
	 * clears all buttons, and a hidden mid size leaves them as they are.
	 */
	private void setParamsForWatches() {
		if (searchParams.mWatchType != null) {
			switch (searchParams.mWatchType) {
				default:
					selectWatch();
					mTriStateWatchLayout.deselectAllButtons();
					break;
				case "men":
					mTriStateWatchLayout.selectButtonByIndex(0);
					selectWatch();
					break;
				case "mid":
					if (!SignedUser.hideMidSizeWatch()) {
						mTriStateWatchLayout.selectButtonByIndex(2);
						selectWatch();
					}
					break;
				case "women":
					mTriStateWatchLayout.selectButtonByIndex(1);
					selectWatch();
					break;
			}
		}
		// Runs even when no size is stored, so the parent always sees the current state.
		updateParent();
	}

	/**
	 * Changes no flags itself; it recomputes the selection once for each root type keyed "watch",
	 * which lets isWatchSizeSelected take effect.
	 */
	private void selectWatch() {
		for (int i = 0; i < jewelryTypes.size(); i++) {
			JewelryType jewelryType = jewelryTypes.get(i);
			if (jewelryType.searchKey.equals("watch")) {
				updateSelectedJewelryTypes();
			}
		}
	}
	
	/**
	 * Needs mToolbar from onCreateView; afterwards the toolbar's navigation tap pops one level
	 * instead of opening the drawer.
	 */
	private void enterSubtypeMode() {
		isSubtypeMode = true;
		if (mJewSubtypeModeListener != null) {
			mJewSubtypeModeListener.subtypeModeSelected(true);
		}


		setToolbarBackIcon();

		mToolbar.setNavigationOnClickListener(v -> {
			popBackStack();
		});
	}
	
	/**
	 * Requires the activity to be a MainActivity; it restores the drawer but leaves isSubtypeMode
	 * for the caller to reset.
	 */
	private void leaveSubtypeMode() {
		if (getActivity() != null) {
			mToolbar.setNavigationIcon(mCurrentDrawerIcon);
			((MainActivity)getActivity()).initDrawerListener();
			((MainActivity)getActivity()).updateHamburgerColor();
			if (mJewSubtypeModeListener != null) {
				mJewSubtypeModeListener.subtypeModeSelected(false);
			}
		}
	}
	
	/**
	 * Changes only what the adapter shows; the root list in jewelryTypes stays as it was.
	 */
	public void setJewelryTypes(ArrayList<JewelryType> jewelryTypes) {
		jewelryTypeAdapter.setJewelryTypes(jewelryTypes);
		jewelryTypeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Each tile's tag carries its JewelryType; a type without subtypes toggles in both model
		// and view, and any other opens a new level.
		IconTableRowItemWidget jewelryBtn = (IconTableRowItemWidget) v;
		JewelryType currentJewType = (JewelryType)jewelryBtn.getTag();
		ArrayList<JewelryType> subtypes = ((JewelryType)jewelryBtn.getTag()).subtypes;
		if (subtypes == null || subtypes.size() == 0) {
			currentJewType.toggleSelection();
			jewelryBtn.setSelected(!jewelryBtn.isSelected());
		}
		else {
			updateToolbarTitle(currentJewType.name);
			
			// we must now switch the list of types to the subtypes and pass them to the adapter
			ArrayList<Object> prevList = new ArrayList<>();
			prevList.add(0, subtypes);
			prevList.add(1, currentJewType);
			// Pushed before the list switch, so popBackStack can later read this type from the top
			// entry.
			searchParams.jewelryTypebBackStack.add(prevList);
			// Only the watch level shows the size switch; every other level hides it.
			if (currentJewType != null && currentJewType.searchKey.equals("watch")) {
				mTriStateWatchLayout.setVisibility(View.VISIBLE);
				initButtonsForWatches();
			} else {
				mTriStateWatchLayout.setVisibility(View.GONE);
			}
			setJewelryTypes(subtypes);
			enterSubtypeMode();
		}
		updateSelectedJewelryTypes();
	}

	/**
	 * Counts a root type as selected when it or its subtypes report a selection, or when it is the
	 * watch and a size is stored.
	 */
	private void updateSelectedJewelryTypes() {
		mSelectedJewelryTypes.clear();
		for (JewelryType jewelryType : jewelryTypes) {
			if ((jewelryType.isAnySelected() || isWatchSizeSelected(jewelryType))) {
				mSelectedJewelryTypes.add(jewelryType);
			}
		}

		searchParams.selectedJewelryTypesv2 = mSelectedJewelryTypes;
		updateParent();
	}

	/**
	 * E.g. a stored size of "mid" while mid size is hidden gives false, as does "off" or a null
	 * size.
	 */
	private boolean isWatchSizeSelected(JewelryType jewelryType) {
		return jewelryType.searchKey.equals("watch")
				&& searchParams.mWatchType != null
				&& !searchParams.mWatchType.equals("off")
				&& !(SignedUser.hideMidSizeWatch() && searchParams.mWatchType.equals("mid"));
	}

	/** User has pressed the back button */
	void popBackStack() {
		// The root entry is never removed: with [root, X] a pop leaves [root], shows the root
		// list, leaves subtype mode and sets the customized "Type W" title.
		if( searchParams.jewelryTypebBackStack.size() > 0) {
			// handle watch UI if popped from a watch
			JewelryType topType = (JewelryType) searchParams.jewelryTypebBackStack.get(searchParams.jewelryTypebBackStack.size() - 1).get(1);
			if (topType != null && topType.searchKey.equals("watch")) {
				mTriStateWatchLayout.setVisibility(View.GONE);
			}

			// remove the top level from the back stack if possible
			if( searchParams.jewelryTypebBackStack.size() > 1)
				searchParams.jewelryTypebBackStack.remove(searchParams.jewelryTypebBackStack.size() - 1);
			//noinspection unchecked
			ArrayList<Object> prevList = searchParams.jewelryTypebBackStack.get(searchParams.jewelryTypebBackStack.size() - 1);
			setJewelryTypes((ArrayList<JewelryType>) prevList.get(0));
			// The root entry's parent is null, so the caught exception leaves the title empty.
			String title = "";
			try {
				title = ((JewelryType) prevList.get(1)).name;
			}catch (NullPointerException e){}

			// if on the first level..reset toolbar
			updateToolbarTitle(title);
			if(searchParams.jewelryTypebBackStack.size() == 1) {
				if (getActivity() != null) {

					isSubtypeMode = false;
				}
				leaveSubtypeMode();
				updateToolbarTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Type W"));
			}
		}
	}

	/** Resets the back stack to its root level */
	public void clearBackStack() {
		// Keeps only the bottom entry and points jewelryTypes back at its list, so later selection
		// updates use the root again.
		if( searchParams.jewelryTypebBackStack.size() > 0) {
			// return back home
			ArrayList<Object> rootObj = searchParams.jewelryTypebBackStack.get(0);
			@SuppressWarnings("unchecked")
			ArrayList<JewelryType> rootList = (ArrayList<JewelryType>) rootObj.get(0);

			// clear and save root
			searchParams.jewelryTypebBackStack.clear();
			searchParams.jewelryTypebBackStack.add(rootObj);
			jewelryTypes = rootList;
			setJewelryTypes(rootList);
			if (getActivity() != null) {

				isSubtypeMode = false;
			}
			leaveSubtypeMode();
			updateParent();
		}
	}
	/**
	 * Takes the root list from the bottom entry for selection and the list to show from the top
	 * entry; one entry gives the customized title, more than one re-enters subtype mode.
	 */
	private void showPreviousStack() {
		if( searchParams.jewelryTypebBackStack.size() > 0 && !TextUtils.equals(showMainScreen,"yes")) {
			@SuppressWarnings("unchecked")
			ArrayList<JewelryType> lastLevelTypes = (ArrayList<JewelryType>)searchParams.jewelryTypebBackStack.get(0).get(0);
			jewelryTypes = lastLevelTypes;

			ArrayList<Object> prevList = searchParams.jewelryTypebBackStack.get(searchParams.jewelryTypebBackStack.size() - 1);
			//noinspection unchecked
			ArrayList<JewelryType> currentLevelTypes = (ArrayList<JewelryType>) prevList.get(0);
			JewelryType currentJewType = (JewelryType) prevList.get(1);
			if (currentJewType != null && currentJewType.searchKey.equals("watch")) {
				mTriStateWatchLayout.setVisibility(View.VISIBLE);
				initButtonsForWatches();
			} else {
				mTriStateWatchLayout.setVisibility(View.GONE);
			}
			setJewelryTypes(currentLevelTypes);
			String title = "";
			try {
				title = ((JewelryType) prevList.get(1)).name;
			}catch (NullPointerException e){}
			if(searchParams.jewelryTypebBackStack.size() == 1) {
				if (getActivity() != null) {

					isSubtypeMode = false;
				}
				leaveSubtypeMode();
				title = CustomSettings.getSearchWheelCustomization().getLongTitle("Type W");
			}
			updateToolbarTitle(title);
			if(searchParams.jewelryTypebBackStack.size() > 1) {
				enterSubtypeMode();
			}
			Log.d("jewelrytypebackstack", "loaded");
		}
	}

	/** Receiver linked to the Main Activity back press action */
	private class BackPressedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive while this fragment is detached are ignored.
			if(getActivity() == null || !isAdded())
				return;
			popBackStack();
		}
	}

	/**
	 * The title is remembered only when there is a parent to receive it.
	 */
	private void updateToolbarTitle(String title) {
		if (parent != null) {
			pendingToolbarTitle = title;
			parent.updateToolBarTitle(title);
		}
	}

	/**
	 * Falls back to the untinted resource when no tinted drawable was prepared because the context
	 * was missing.
	 */
	private void setToolbarBackIcon(){
		if(drawableBackIcon != null){
			mToolbar.setNavigationIcon(drawableBackIcon);
		}else{
			mToolbar.setNavigationIcon(R.drawable.btn_back);
		}
	}
}
