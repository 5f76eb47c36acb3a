/*
 * Builds the lookup maps and fixed 12-slot image arrays that gem-search fragments use to draw
 * gem-type and color buttons from the custom menu. populateCustomMaps first fills name-keyed maps
 * (type or color name to drawable id). The get*DrawableArray methods then turn the
 * price-mode-filtered menu lists into arrays through those maps. The remaining populate methods
 * invert those maps or pair those arrays into lookups keyed by drawable id. Order matters:
 * populateCustomMaps runs before populateButtonsImages, and populateButtonsImages runs before
 * populateCenterImages, populateHasFamilyMap and populateMoreTypes.
 */
package com.galbevia.android.fragments.search;

import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomMenu.MenuItem;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * mCustomMenu, mPriceMode and getResources are used unqualified here, so they come from
 * SearchFragmentBase; every method reads or writes the shared fields below instead of returning
 * fresh state, except the get*DrawableArray methods.
 */
public abstract class SearchGemTypeFragmentBase extends SearchFragmentBase {

    // Gem Types/Colors
    public final static String RUBY = "Ruby";
    public final static String SAPPHIRE = "Sapphire";
    public final static String MORGANITE = "Morganite";
    public final static String TANZANITE = "Tanzanite";
    public final static String EMERALD = "Emerald";
    public final static String AQUAMARINE = "Aquamarine";
    public final static String ALEXANDRITE = "Alexandrite";
    public final static String PERIDOT = "Peridot";
    public final static String AMETHYST = "Amethyst";
    public final static String TOURMALINE = "Tourmaline";
    public final static String CHAMELEON = "Chameleon";
    public final static String ZIRCON = "Zircon";
    public final static String TOPAZ = "Topaz";
    public final static String GARNET = "Garnet";
    public final static String SPINEL = "Spinel";
    /**
     * Map keys are compared with String.equals against MenuItem.getName(), so a menu name must
     * match these spellings exactly, including case and spaces, to get an image.
     */
    public final static String HESSONITE_GARNET = "Hessonite Garnet";
    public final static String JADE = "Jade";
    public final static String OPAL = "Opal";
    public final static String OTHER = "Other";
    /**
     * From here the names are colors; they and CHAMELEON are the keys of mColorMap and the values
     * of mGemColors.
     */
    public final static String RED = "Red";
    public final static String BLUE = "Blue";
    public final static String GOLD = "Gold";
    public final static String GREEN = "Green";
    public final static String ORANGE = "Orange";
    public final static String PINK = "Pink";
    public final static String PURPLE = "Purple";
    public final static String YELLOW = "Yellow";
    public final static String PEACH = "Peach";
    public final static String PADPARADSCHA = "Padparadscha";
    public final static String LAVENDER = "Lavender";
    public final static String BLOOD_RED = "Blood Red";
    public final static String BLACK = "Black";
    public final static String BROWN = "Brown";
    public final static String WHITE = "White";
    public final static String GRAY = "Gray";

    /**
     * Key that getMoreDrawableArray stores in mMoreMap for the back slot, so populateMoreTypes
     * maps SOURCE_LESS back to this string.
     */
    public final static String LESS = "less";


    /**
     * Small ints written into arrays and maps that otherwise hold drawable resource ids, marking
     * the Other button, the slot that opens the overflow page and the slot that returns from it.
     */
    public static final int SOURCE_OTHER = 1;
    public static final int SOURCE_MORE = 2;
    public static final int SOURCE_LESS = 3;
    /**
     * Written by getDrawableArray into color slots past the last menu item; populateHasFamilyMap
     * tests slot 0 against it.
     */
    public static final int EMPTY = -1;
    /**
     * Color name to drawable id; Other maps to SOURCE_OTHER rather than a drawable.
     */
    public HashMap<String, Integer> mColorMap = new HashMap<>();
    public HashMap<String, Integer> mButtonImageMap = new HashMap<>();
    /**
     * Stays null until getMoreDrawableArray runs, which replaces it with a new map on every call.
     */
    public HashMap<String, Integer> mMoreMap;
    public HashMap<String, Integer> mCenterImageMap = new HashMap<>();
    public HashMap<String, Integer> mDoubleCenterImageTypeMap = new HashMap<>();
    /**
     * Short menu name to long menu name, filled once by populateGemTypeLabelMap.
     */
    public HashMap<String, String> mTypeLabelMap = new HashMap<>();
    /**
     * Filled by getDrawableArray with each known color name mapped to itself.
     */
    public HashMap<String, String> mColorLabelMap = new HashMap<>();
    /**
     * Button or color drawable id to its center drawable, built by populateCenterImages.
     */
    protected SparseIntArray mCenterImagesMap;
    protected SparseIntArray mDoubleCenterImagesMap;
    protected Map<String, Integer> mCenterImagesByName;
    protected Map<String, Integer> mDoubleCenterImagesByName;
    /**
     * Reverse of mButtonImageMap and mMoreMap respectively: drawable id, or marker int, to type
     * name.
     */
    protected SparseArray<String> mGemTypes;
    protected SparseArray<String> mMoreGemTypes;
    /**
     * Color drawable id to color name, the hand-written reverse of mColorMap.
     */
    protected HashMap<Integer, String> mGemColors;

    // Image Arrays
    protected int[] mButtonImages;
    protected int[] mCenterButtonImages;
    protected int[] mCenterDoubleButtonImages;
    protected int[] mColorSelectedImages;
    protected int[] mMoreImages;
    protected int[] mMoreSelectedImages;
    protected int[] mSapphireColors;
    protected int[] mRubyColors;
    protected int[] mGarnetColors;
    protected int[] mJadeColors;
    protected int[] mSpinelColors;
    protected int[] mZirconColors;
    protected int[] mTourmalineColors;
    protected int[] mTopazColors;
    protected int[] mMorganiteColors;
    /**
     * Button drawable id set to true for each gem type whose color list has at least one item.
     */
    protected SparseBooleanArray mHasColorFamily;

    /*
    Populates all custom maps used by fragments
     */
    protected void populateCustomMaps() {
        // Each populate method fills its map only while that map is empty, so repeated calls keep
        // the first contents.
        populateGemTypeLabelMap();
        populateColorMap();
        populateButtonImageMap();
        populateCenterImageMap();
        populateDoubleImageMap();
    }

    public void populateGemTypeLabelMap() {
        if (mCustomMenu.types != null) {
            // The filtered list is computed even when the label map is already filled and is then
            // unused.
            ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.types.getMenuItems(), mPriceMode);
            // Duplicate short names keep the long name of the last such item.
            if (mTypeLabelMap.isEmpty()) {
                for (CustomMenu.MenuItem menuItem : menuItems) {
                    mTypeLabelMap.put(menuItem.getShortName(), menuItem.getLongName());
                }
            }

        }
    }


    public void populateColorMap() {
        if (mColorMap.isEmpty()) {
            // OTHER gets SOURCE_OTHER (1) instead of an image, so arrays built from this map carry
            // 1 in the Other slot.
            mColorMap.put(OTHER, SOURCE_OTHER);
            mColorMap.put(RED, R.drawable.ic_gem_red);
            mColorMap.put(BLOOD_RED, R.drawable.ic_gem_blood_red);
            mColorMap.put(PINK, R.drawable.ic_gem_pink);
            mColorMap.put(PEACH, R.drawable.ic_gem_peach);
            mColorMap.put(PADPARADSCHA, R.drawable.ic_gem_padparadscha);
            mColorMap.put(PURPLE, R.drawable.ic_gem_purple);
            mColorMap.put(BLUE, R.drawable.ic_gem_blue);
            mColorMap.put(GREEN, R.drawable.ic_gem_green);
            mColorMap.put(BROWN, R.drawable.ic_gem_brown);
            mColorMap.put(CHAMELEON, R.drawable.ic_gem_chameleon);
            mColorMap.put(YELLOW, R.drawable.ic_gem_yellow);
            mColorMap.put(GOLD, R.drawable.ic_gem_gold);
            mColorMap.put(ORANGE, R.drawable.ic_gem_orange);
            mColorMap.put(BLACK, R.drawable.ic_gem_black);
            mColorMap.put(GRAY, R.drawable.ic_gem_gray);
            mColorMap.put(WHITE, R.drawable.ic_gem_white);
            mColorMap.put(LAVENDER, R.drawable.ic_gem_lavender);
        }
    }

    public void populateButtonImageMap() {
        if (mButtonImageMap.isEmpty()) {
            mButtonImageMap.put(SAPPHIRE, R.drawable.ic_gem_sapphire);
            mButtonImageMap.put(RUBY, R.drawable.ic_gem_ruby);
            mButtonImageMap.put(MORGANITE, R.drawable.ic_gem_morganite);
            mButtonImageMap.put(TANZANITE, R.drawable.ic_gem_tanzanite);
            mButtonImageMap.put(EMERALD, R.drawable.ic_gem_emerald);
            mButtonImageMap.put(AQUAMARINE, R.drawable.ic_gem_aquamarine);
            mButtonImageMap.put(ALEXANDRITE, R.drawable.ic_gem_alexandrite);
            mButtonImageMap.put(PERIDOT, R.drawable.ic_gem_peridot);
            mButtonImageMap.put(AMETHYST, R.drawable.ic_gem_amethys);
            mButtonImageMap.put(TOURMALINE, R.drawable.ic_gem_tourmaline);
            mButtonImageMap.put(TOPAZ, R.drawable.ic_gem_topaz);
            mButtonImageMap.put(ZIRCON, R.drawable.ic_gem_zircon);
            mButtonImageMap.put(SPINEL, R.drawable.ic_gem_spinel);
            mButtonImageMap.put(JADE, R.drawable.ic_gem_jade);
            mButtonImageMap.put(OPAL, R.drawable.ic_gem_opal);
            mButtonImageMap.put(GARNET, R.drawable.ic_gem_garnet);
            mButtonImageMap.put(HESSONITE_GARNET, R.drawable.ic_gem_hessonite_garnet);
            // As in mColorMap, Other is the marker 1 here, while the center and double-center maps
            // below give it a real drawable.
            mButtonImageMap.put(OTHER, SOURCE_OTHER);
        }
    }

    public void populateCenterImageMap() {
        if (mCenterImageMap.isEmpty()) {
            mCenterImageMap.put(SAPPHIRE, R.drawable.ic_gem_center_sapphire);
            mCenterImageMap.put(RUBY, R.drawable.ic_gem_center_ruby);
            mCenterImageMap.put(MORGANITE, R.drawable.ic_gem_center_morganite);
            mCenterImageMap.put(TANZANITE, R.drawable.ic_gem_center_tanzanite);
            mCenterImageMap.put(EMERALD, R.drawable.ic_gem_center_emerald);
            mCenterImageMap.put(AQUAMARINE, R.drawable.ic_gem_center_aquamarine);
            mCenterImageMap.put(ALEXANDRITE, R.drawable.ic_gem_center_alexandrite);
            mCenterImageMap.put(PERIDOT, R.drawable.ic_gem_center_peridot);
            mCenterImageMap.put(AMETHYST, R.drawable.ic_gem_center_amethyst);
            mCenterImageMap.put(TOURMALINE, R.drawable.ic_gem_center_tourmaline);
            mCenterImageMap.put(TOPAZ, R.drawable.ic_gem_center_topaz);
            mCenterImageMap.put(ZIRCON, R.drawable.ic_gem_center_zircon);
            mCenterImageMap.put(SPINEL, R.drawable.ic_gem_center_spinel);
            mCenterImageMap.put(JADE, R.drawable.ic_gem_center_jade);
            mCenterImageMap.put(OPAL, R.drawable.ic_gem_center_opal);
            mCenterImageMap.put(GARNET, R.drawable.ic_gem_center_garnet);
            mCenterImageMap.put(HESSONITE_GARNET, R.drawable.ic_gem_center_hessonite_garnet);
            // Unlike the button map, Other has a real center drawable, so getCenterDrawableArray
            // puts an image where getTypeDrawableArray puts 1.
            mCenterImageMap.put(OTHER, R.drawable.ic_gem_center_other);
        }
    }

    public void populateDoubleImageMap() {
        if (mDoubleCenterImageTypeMap.isEmpty()) {
            mDoubleCenterImageTypeMap.put(SAPPHIRE, R.drawable.ic_gem_center_double_sapphire);
            mDoubleCenterImageTypeMap.put(RUBY, R.drawable.ic_gem_center_double_ruby);
            mDoubleCenterImageTypeMap.put(MORGANITE, R.drawable.ic_gem_center_double_morganite);
            mDoubleCenterImageTypeMap.put(TANZANITE, R.drawable.ic_gem_center_double_tanzanite);
            mDoubleCenterImageTypeMap.put(EMERALD, R.drawable.ic_gem_center_double_emerald);
            mDoubleCenterImageTypeMap.put(AQUAMARINE, R.drawable.ic_gem_center_double_aquamarine);
            mDoubleCenterImageTypeMap.put(ALEXANDRITE, R.drawable.ic_gem_center_double_alexandrite);
            mDoubleCenterImageTypeMap.put(PERIDOT, R.drawable.ic_gem_center_double_peridot);
            mDoubleCenterImageTypeMap.put(AMETHYST, R.drawable.ic_gem_center_double_amethyst);
            mDoubleCenterImageTypeMap.put(TOURMALINE, R.drawable.ic_gem_center_double_tourmaline);
            mDoubleCenterImageTypeMap.put(TOPAZ, R.drawable.ic_gem_center_double_topaz);
            mDoubleCenterImageTypeMap.put(ZIRCON, R.drawable.ic_gem_center_double_zircon);
            mDoubleCenterImageTypeMap.put(SPINEL, R.drawable.ic_gem_center_double_spinel);
            mDoubleCenterImageTypeMap.put(JADE, R.drawable.ic_gem_center_jade);
            mDoubleCenterImageTypeMap.put(OPAL, R.drawable.ic_gem_center_double_opal);
            mDoubleCenterImageTypeMap.put(GARNET, R.drawable.ic_gem_center_double_garnet);
            mDoubleCenterImageTypeMap.put(HESSONITE_GARNET, R.drawable.ic_gem_center_double_hessonite_garnet);
            mDoubleCenterImageTypeMap.put(OTHER, R.drawable.icon_other_center_double);
        }
    }

    protected void populateCenterImagesByName() {
        Map<String, Integer> newMap = new HashMap<>();
        // Assigns the same map object, so later changes to mCenterImageMap show through
        // mCenterImagesByName and vice versa; newMap is discarded.
        mCenterImagesByName = mCenterImageMap;
    }

    protected void populateDoubleCenterImagesByName() {
        Map<String, Integer> newMap = new HashMap<>();
        // Same aliasing as populateCenterImagesByName, for the double-center map.
        mDoubleCenterImagesByName = mDoubleCenterImageTypeMap;
    }


    /**
     * Reads an array resource of resource references into plain ints.
     */
    private int[] getIntArray(int id) {
        TypedArray colors = getResources().obtainTypedArray(id);
        int[] result = new int[colors.length()];
        for (int i = 0; i < result.length; ++i) {
            // A missing or non-reference entry yields 0.
            result[i] = colors.getResourceId(i, 0);
        }
        // The TypedArray must be recycled after use and before returning, which is why the values
        // are copied out first.
        colors.recycle();
        return result;
    }

    protected void populateGemTypes() {
        mGemTypes = new SparseArray<>();
        for (String key : mButtonImageMap.keySet()) {
            // Inverts name to image so a pressed button's drawable id yields its type name, e.g.
            // SOURCE_OTHER (1) yields "Other"; if mButtonImageMap is still empty, the result is
            // empty.
            mGemTypes.put(mButtonImageMap.get(key), key);
        }
    }

    protected void populateMoreTypes() {
        mMoreGemTypes = new SparseArray<>();
        // mMoreMap must already exist: calling this before populateButtonsImages, which runs
        // getMoreDrawableArray, dereferences null.
        if (mMoreMap.size() > 0) {
            for (String key : mMoreMap.keySet()) {
                mMoreGemTypes.put(mMoreMap.get(key), key);
            }
        }
    }

    // Gem Colors
    protected void populateGemColors() {
        // Rebuilt on each call; the final entry lets the Other marker 1 resolve to "Other".
        mGemColors = new HashMap<>();
        mGemColors.put(R.drawable.ic_gem_red, RED);
        mGemColors.put(R.drawable.ic_gem_blood_red, BLOOD_RED);
        mGemColors.put(R.drawable.ic_gem_pink, PINK);
        mGemColors.put(R.drawable.ic_gem_peach, PEACH);
        mGemColors.put(R.drawable.ic_gem_padparadscha, PADPARADSCHA);
        mGemColors.put(R.drawable.ic_gem_purple, PURPLE);
        mGemColors.put(R.drawable.ic_gem_blue, BLUE);
        mGemColors.put(R.drawable.ic_gem_green, GREEN);
        mGemColors.put(R.drawable.ic_gem_brown, BROWN);
        mGemColors.put(R.drawable.ic_gem_chameleon, CHAMELEON);
        mGemColors.put(R.drawable.ic_gem_yellow, YELLOW);
        mGemColors.put(R.drawable.ic_gem_gold, GOLD);
        mGemColors.put(R.drawable.ic_gem_orange, ORANGE);
        mGemColors.put(R.drawable.ic_gem_black, BLACK);
        mGemColors.put(R.drawable.ic_gem_gray, GRAY);
        mGemColors.put(R.drawable.ic_gem_white, WHITE);
        mGemColors.put(R.drawable.ic_gem_lavender, LAVENDER);
        mGemColors.put(SOURCE_OTHER, OTHER);
    }

    // Center Images
    protected void populateCenterImages() {
        // Needs populateButtonsImages first, since both arrays are read and paired index by index;
        // they share the same 12-slot layout, so slot i of each refers to the same menu item.
        mCenterImagesMap = new SparseIntArray();
        for (int i = 0; i < mButtonImages.length; ++i) {
            // Empty slots hold 0 in both arrays, so key 0 ends up mapped to whichever pair with
            // key 0 came last; with more than 12 types, slot 0 pairs SOURCE_MORE (2) with 0.
            mCenterImagesMap.put(mButtonImages[i], mCenterButtonImages[i]);
        }
        // The fixed entries after the loop overwrite or add mappings for types and for every color
        // drawable, so color buttons, which never appear in mButtonImages, also resolve to a
        // center image.
        mCenterImagesMap.put(SOURCE_OTHER, R.drawable.ic_gem_center_other);
        mCenterImagesMap.put(R.drawable.ic_gem_zircon, R.drawable.ic_gem_center_zircon);
        mCenterImagesMap.put(R.drawable.ic_gem_garnet, R.drawable.ic_gem_center_garnet);
        mCenterImagesMap.put(R.drawable.ic_gem_hessonite_garnet, R.drawable.ic_gem_center_hessonite_garnet);
        mCenterImagesMap.put(R.drawable.ic_gem_spinel, R.drawable.ic_gem_center_spinel);
        mCenterImagesMap.put(R.drawable.ic_gem_opal, R.drawable.ic_gem_center_opal);
        mCenterImagesMap.put(R.drawable.ic_gem_jade, R.drawable.ic_gem_center_jade);
        mCenterImagesMap.put(R.drawable.ic_gem_lavender, R.drawable.ic_gem_center_lavender);

        // Colors Images
        mCenterImagesMap.put(R.drawable.ic_gem_red, R.drawable.ic_gem_center_color_red);
        mCenterImagesMap.put(R.drawable.ic_gem_blood_red, R.drawable.ic_gem_center_color_blood_red);
        mCenterImagesMap.put(R.drawable.ic_gem_pink, R.drawable.ic_gem_center_color_pink);
        mCenterImagesMap.put(R.drawable.ic_gem_peach, R.drawable.ic_gem_center_color_peach);
        mCenterImagesMap.put(R.drawable.ic_gem_padparadscha, R.drawable.ic_gem_center_color_padparadscha);
        mCenterImagesMap.put(R.drawable.ic_gem_purple, R.drawable.ic_gem_center_color_purple);
        mCenterImagesMap.put(R.drawable.ic_gem_blue, R.drawable.ic_gem_center_color_blue);
        mCenterImagesMap.put(R.drawable.ic_gem_green, R.drawable.ic_gem_center_color_green);
        mCenterImagesMap.put(R.drawable.ic_gem_brown, R.drawable.ic_gem_center_color_brown);
        mCenterImagesMap.put(R.drawable.ic_gem_chameleon, R.drawable.ic_gem_center_color_chameleon);
        mCenterImagesMap.put(R.drawable.ic_gem_yellow, R.drawable.ic_gem_center_color_yellow);
        mCenterImagesMap.put(R.drawable.ic_gem_gold, R.drawable.ic_gem_center_color_gold);
        mCenterImagesMap.put(R.drawable.ic_gem_orange, R.drawable.ic_gem_center_color_orange);
        mCenterImagesMap.put(R.drawable.ic_gem_black, R.drawable.ic_gem_center_color_black);
        mCenterImagesMap.put(R.drawable.ic_gem_gray, R.drawable.ic_gem_center_color_gray);
        mCenterImagesMap.put(R.drawable.ic_gem_white, R.drawable.ic_gem_center_color_white);
        mCenterImagesMap.put(SOURCE_OTHER, R.drawable.ic_gem_center_other);

    }

    /**
     * Requires populateCustomMaps first: every array is built by name lookups in those maps, and
     * with empty maps the type arrays come out all 0.
     */
    protected void populateButtonsImages() {
        // Each type array uses slot 0 for the twelfth item or the overflow marker and slots 1 to
        // 11 for the first eleven items.
        mButtonImages = getTypeDrawableArray(mCustomMenu.types);

        // Center buttons
        mCenterButtonImages = getCenterDrawableArray(mCustomMenu.types);

        // Center and double-center arrays mirror the button array slot for slot, which
        // populateCenterImages relies on.
        mCenterDoubleButtonImages = getDoubleCenterDrawableArray(mCustomMenu.types);

        // Also rebuilds mMoreMap, which populateMoreTypes reads afterwards.
        mMoreImages = getMoreDrawableArray(mCustomMenu.types);

        // Fixed 12-slot flag arrays, each with a single 1; they are not derived from the menu.
        mMoreSelectedImages = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0};
        mColorSelectedImages = new int[]{0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0};

        // Each color family array needs at most 12 filtered items, since getDrawableArray writes
        // item i to slot i of a 12-slot array.
        mSapphireColors = getDrawableArray(mCustomMenu.sapphireColors);

        mRubyColors = getDrawableArray(mCustomMenu.rubyColors);

        mGarnetColors = getDrawableArray(mCustomMenu.garnetColors);

        mTourmalineColors = getDrawableArray(mCustomMenu.tourmalineColors);

        mTopazColors = getDrawableArray(mCustomMenu.topazColors);

        mMorganiteColors = getDrawableArray(mCustomMenu.morganiteColors);

        mJadeColors = getDrawableArray(mCustomMenu.jadeColors);

        mSpinelColors = getDrawableArray(mCustomMenu.spinelColors);

        mZirconColors = getDrawableArray(mCustomMenu.zirconColors);

    }


    // Color family button array


    protected void populateHasFamilyMap() {
        // Needs populateButtonsImages first so the nine color arrays exist; a family counts as
        // present when slot 0 is not EMPTY.
        mHasColorFamily = new SparseBooleanArray();
        // Slot 0 is EMPTY only when the list was null or filtered to nothing; a first item with an
        // unknown name leaves 0 there, which still counts as present.
        if (mSapphireColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_sapphire, true);
        }
        if (mRubyColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_ruby, true);
        }
        if (mGarnetColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_garnet, true);
        }
        if (mTourmalineColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_tourmaline, true);
        }
        if (mTopazColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_topaz, true);
        }
        if (mMorganiteColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_morganite, true);
        }

        if (mZirconColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_zircon, true);
        }

        if (mJadeColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_jade, true);
        }

        if (mSpinelColors[0] != EMPTY) {
            mHasColorFamily.put(R.drawable.ic_gem_spinel, true);
        }


    }

    /**
     * Builds a 12-slot color array: item i goes to slot i as its mColorMap drawable, an unknown
     * name leaves 0, and slots from the item count onward become EMPTY. Example: Red, Pink,
     * Unknown gives [red, pink, 0, -1, -1 … -1].
     */
    public int[] getDrawableArray(CustomMenu.SearchItem type) {
        MenuItem child;
        int size = 12;
        int counter = 0;
        // Java zero-fills the array, which is where the 0 for unknown names comes from.
        int[] result = new int[size];
        if (type != null) {
            ArrayList<MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(type.getMenuItems(), mPriceMode);
            while (counter < menuItems.size()) {
                child = menuItems.get(counter);
                if (mColorMap.get(child.getName()) != null) {
                    result[counter] = mColorMap.get(child.getName());
                    // Only names found in mColorMap are recorded, each mapped to itself.
                    mColorLabelMap.put(child.getName(), child.getName());
                }
                counter++;
            }
        }
        // Fill the remaining slots with empty
        while (counter < size) {
            // Reached with counter equal to the item count, or 0 when type is null, so a null type
            // yields twelve EMPTY slots.
            result[counter++] = EMPTY;
        }
        return result;
    }

    /**
     * Builds the first-page button array. Items 0 to 10 fill slots 1 to 11; slot 0 holds the
     * twelfth item's image when there are exactly 12, the SOURCE_MORE marker when there are more,
     * and 0 otherwise. Unfilled slots stay 0, not EMPTY.
     */
    public int[] getTypeDrawableArray(CustomMenu.SearchItem type) {
        MenuItem child;
        int size = 12;
        int counter = 0;
        int[] result = new int[size];
        if (type != null) {
            ArrayList<MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(type.getMenuItems(), mPriceMode);
            int menuItemsSize = menuItems.size();
            // Example with 12 items: slot 0 = image of item 11 and slots 1–11 = items 0–10; with
            // 15 items, slot 0 = 2 and items 11–14 go to the overflow array.
            if (menuItemsSize == 12) {
                if (mButtonImageMap.get(menuItems.get(11).getName()) != null) {
                    result[0] = mButtonImageMap.get(menuItems.get(11).getName());
                }
            } else if (menuItemsSize > 12) {
                // Set more images
                result[0] = SOURCE_MORE;
            }

            // At most eleven items fit in slots 1 to 11, so counting is capped here whatever the
            // total.
            if (menuItemsSize >= 12) {
                menuItemsSize = 11;
            }

            counter = 0;
            while (counter < menuItemsSize) {
                child = menuItems.get(counter);
                if (mButtonImageMap.get(child.getName()) != null) {
                    // Shifted by one because slot 0 is reserved; 5 items give [0, a, b, c, d, e,
                    // 0, 0, 0, 0, 0, 0].
                    result[counter + 1] = mButtonImageMap.get(child.getName());
                }
                counter++;
            }
        }
        return result;
    }

    /**
     * Same slot layout as getTypeDrawableArray, but through mCenterImageMap, and slot 0 stays 0
     * instead of SOURCE_MORE when there are more than 12 items.
     */
    public int[] getCenterDrawableArray(CustomMenu.SearchItem type) {
        MenuItem child;
        int size = 12;
        int counter = 0;
        int[] result = new int[size];
        if (type != null) {
            ArrayList<MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(type.getMenuItems(), mPriceMode);
            int menuItemsSize = menuItems.size();
            // Only the exactly-12 case puts an image in slot 0, so it lines up with the button
            // array for populateCenterImages.
            if (menuItemsSize == 12) {
                if (mCenterImageMap.get(menuItems.get(11).getName()) != null) {
                    result[0] = mCenterImageMap.get(menuItems.get(11).getName());
                }
            } else if (menuItemsSize > 12) {
                // Set more images
                result[0] = 0;
            }

            if (menuItemsSize >= 12) {
                menuItemsSize = 11;
            }

            counter = 0;
            while (counter < menuItemsSize) {
                child = menuItems.get(counter);
                if (mCenterImageMap.get(child.getName()) != null) {
                    result[counter + 1] = mCenterImageMap.get(child.getName());
                }

                counter++;
            }
        }
        return result;
    }

    /**
     * Same layout and slot-0 rules as getCenterDrawableArray, looked up in
     * mDoubleCenterImageTypeMap.
     */
    public int[] getDoubleCenterDrawableArray(CustomMenu.SearchItem type) {
        MenuItem child;
        int size = 12;
        int counter = 0;
        int[] result = new int[size];
        if (type != null) {
            ArrayList<MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(type.getMenuItems(), mPriceMode);
            int menuItemsSize = menuItems.size();
            if (menuItemsSize == 12) {
                if (mDoubleCenterImageTypeMap.get(menuItems.get(11).getName()) != null) {
                    result[0] = mDoubleCenterImageTypeMap.get(menuItems.get(11).getName());
                }
            } else if (menuItemsSize > 12) {
                // Set more images
                result[0] = 0;
            }

            if (menuItemsSize >= 12) {
                menuItemsSize = 11;
            }

            counter = 0;
            while (counter < menuItemsSize) {
                child = menuItems.get(counter);
                if (mDoubleCenterImageTypeMap.get(child.getName()) != null) {
                    result[counter + 1] = mDoubleCenterImageTypeMap.get(child.getName());
                }

                counter++;
            }
        }
        return result;
    }

    /**
     * Builds the overflow page and resets mMoreMap. Only with more than 12 items: slot 0 =
     * SOURCE_LESS, and items 11 onward fill slots 1 upward. Otherwise the result is all 0 and
     * mMoreMap stays empty.
     */
    public int[] getMoreDrawableArray(CustomMenu.SearchItem type) {
        mMoreMap = new HashMap<>();
        MenuItem child;
        int size = 12;
        int counter = 0;
        int[] result = new int[size];
        if (type != null) {
            ArrayList<MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(type.getMenuItems(), mPriceMode);
            int menuItemsSize = menuItems.size();
            // Exactly 12 items never overflow, because getTypeDrawableArray already shows the
            // twelfth in its slot 0.
            if (menuItemsSize > 12) {
                // 11 on the first screen
                counter = 0;
                // Set less images
                result[counter] = SOURCE_LESS;
                mMoreMap.put(LESS, SOURCE_LESS);
                // diff counts the items after the first eleven; slots 1..diff must fit in 12, so
                // the filtered list may hold at most 22 items.
                int diff = menuItemsSize - 11;
                counter = 1;
                while (counter <= diff) {
                    // counter + 10 maps slot 1 to item 11, so with 15 items diff = 4 and items
                    // 11–14 fill slots 1–4.
                    child = menuItems.get(counter + 10);
                    if (mButtonImageMap.get(child.getName()) != null) {
                        result[counter] = mButtonImageMap.get(child.getName());
                        // Only known names enter mMoreMap, so populateMoreTypes can map their
                        // button drawables back to names.
                        mMoreMap.put(child.getName(), mButtonImageMap.get(child.getName()));
                    }
                    counter++;
                }
            }
        }
        return result;
    }


}
