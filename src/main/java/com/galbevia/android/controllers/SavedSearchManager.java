/*
 * Rebuilds a SearchParams from saved-search JSON, adjusts it for the kind of search, and turns
 * jewelry-style and metal selections back into JSON. getResultSearchParams deserializes the JSON,
 * runs processDiamondParams for diamond and lab-grown ids, then getParams. getParams picks the
 * gemstone, diamond or jewelry adjustment by searchId and ends with mergeAdditionalAttributes. The
 * class keeps no state of its own: it writes into the SearchParams it is given and into static
 * measurement flags on Utils. saveNewJewelryTypes and prepareMetalParamList run in the other
 * direction, where an array holding a single empty string means "any".
 */
package com.galbevia.android.controllers;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sylelia.android.data.ArgyleRange;
import com.sylelia.android.data.ClassUtils;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.JewelryMetalObject;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.Utils;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.TypeAdapter.SearchParamsInstanceCreator;
import com.galbevia.android.repositories.LocalRepository;
import com.galbevia.android.utils.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class SavedSearchManager {

    public static final String SAVED_SEARCH_STRING = "savedSearchString";

    public SavedSearchManager() {
    }

    /**
     * Fancy colours win over simple colours: any non-empty fancy list clears simpleColors. Each
     * measurement bound is then compared with the default range 0..100; for example length from 0
     * to 100 sets both length flags false, while length from 2 sets is_meas_length_from true.
     */
    public SearchParams processDiamondParams(SearchParams intent, String searchId, int searchCollectionMode) {
        if ((intent.fancyColors1 != null && intent.fancyColors1.size() > 0)
                || (intent.fancyColors2 != null && intent.fancyColors2.size() > 0)
                || (intent.fancyColorsOvertones != null && intent.fancyColorsOvertones.size() > 0)) {
            intent.simpleColors = null;
        }
        // These are static fields shared across the app and are overwritten on every call, so they
        // reflect the most recently loaded diamond search.
        Utils.is_meas_length_from = intent.meas_length_from > 0;
        Utils.is_meas_length_to = intent.meas_length_to < 100;
        Utils.is_meas_width_from = intent.meas_width_from > 0;
        Utils.is_meas_width_to = intent.meas_width_to < 100;
        Utils.is_meas_depth_from = intent.meas_depth_from > 0;
        Utils.is_meas_depth_to = intent.meas_depth_to < 100;
        Utils.is_meas_ratio_from = intent.meas_ratio_from > 0;
        Utils.is_meas_ratio_to = intent.meas_ratio_to < 100;
        return getArgyleSearchParams(intent, searchId, searchCollectionMode);
    }


    /**
     * Helper method to update intent object with new jewelry types.
     *
     * @param jsonString a json string contains fields to update intent
     * @param param      mSearchParams object
     * @return a json string contain a modified intent
     */
    public String saveNewJewelryTypes(String jsonString, SearchParams param) {
        // Any exception thrown in this block, such as unparsable input or a missing selection
        // list, is printed and an empty JSON object string is returned in place of the merged
        // result.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<JsonObject>() {
            }.getType();
            JsonObject jsonObject = gson.fromJson(jsonString, type);
            JsonObject jewelryObject = new JsonObject();
            // Each top-level type becomes a key whose array is either [""] for the whole type or
            // the keys of its selected subtypes. A type without subtypes is written as [""] when
            // anything in it is selected. A type with subtypes is written as [""] if the parent
            // itself is selected, otherwise as its selected subtype keys. Types with nothing
            // selected get no key.
            for (JewelryType jewelryType : param.selectedJewelryTypesv2) {
                JsonArray jsonArray = new JsonArray();
                if (jewelryType.subtypes == null || jewelryType.subtypes.isEmpty()) {
                    if (jewelryType.isAnySelected()) {
                        jsonArray.add("");
                        jewelryObject.add(jewelryType.searchKey, jsonArray);
                    }
                } else if (jewelryType.isSelected) {
                    jsonArray.add("");
                    jewelryObject.add(jewelryType.searchKey, jsonArray);
                } else if (jewelryType.isSubTypeSelected()) {
                    ArrayList<String> selectedSubTypes = new ArrayList<>();
                    for (JewelryType subJewelryType : jewelryType.subtypes) {
                        if (subJewelryType.isAnySelected()) {
                            selectedSubTypes.add(subJewelryType.searchKey);
                            jsonArray.add(subJewelryType.searchKey);
                        }
                    }
                    jewelryObject.add(jewelryType.searchKey, jsonArray);
                }
            }

            // The watch size is added as a one-element "watch_size" array unless it is null or the
            // literal "off".
            if (!(null == param.mWatchType || param.mWatchType.equals("off"))) {
                JsonArray watchJsonArray = new JsonArray();
                watchJsonArray.add(param.mWatchType);
                jewelryObject.add("watch_size", watchJsonArray);
            }

            // With more than one level on the back stack, element 1 of the top entry is the type
            // currently open. If nothing under it is selected, it is written as [""] so that the
            // open category still narrows the search.
            if (param.jewelryTypebBackStack != null && param.jewelryTypebBackStack.size() > 1) {
                Object jewelryObj = param.jewelryTypebBackStack.get(param.jewelryTypebBackStack.size() - 1).get(1);
                if (jewelryObj instanceof JewelryType) {
                    JewelryType openJewelryType = (JewelryType) jewelryObj;
                    if (!openJewelryType.isAnySelected()) {
                        JsonArray any = new JsonArray();
                        any.add("");
                        jewelryObject.add(openJewelryType.searchKey, any);
                    }
                } else if (jewelryObj instanceof LinkedTreeMap) {
                    // After a Gson round trip the stack entry can arrive as a LinkedTreeMap
                    // instead of a JewelryType, so the same check is done on its "sub_types" maps
                    // and their "isSelected" flags, stopping at the first true one.
                    LinkedTreeMap typeMap = (LinkedTreeMap) jewelryObj;
                    Object subTypeObj = typeMap.get("sub_types");
                    boolean hasSubTypeSelected = false;
                    if (subTypeObj instanceof ArrayList) {
                        ArrayList<LinkedTreeMap> subTypes = (ArrayList<LinkedTreeMap>) subTypeObj;
                        for (LinkedTreeMap map : subTypes) {
                            Object isSelectedObj = map.get("isSelected");
                            if (isSelectedObj instanceof Boolean) {
                                hasSubTypeSelected = (boolean) isSelectedObj;
                                if (hasSubTypeSelected) {
                                    break;
                                }
                            }
                        }
                    }
                    if (!hasSubTypeSelected) {
                        Object searchKeyObj = typeMap.get("search_key");
                        String searchKey = (String) searchKeyObj;

                        JsonArray any = new JsonArray();
                        any.add("");
                        jewelryObject.add(searchKey, any);
                    }
                }
            }
            // Only "jewelry_styles" is replaced. Every other field of the incoming JSON is kept as
            // it was.
            jsonObject.add("jewelry_styles", jewelryObject);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject().toString();
        }
    }

    /**
     * Helper method to make a Json object for update intent.
     *
     * @param key   a key string
     * @param array a json array
     * @return a Json object
     */
    public JsonObject getJsonObject(String key, JsonArray array) {
        // Builds a one-key object. prepareMetalParamList uses it to emit each metal as its own
        // {key: [...]} entry.
        JsonObject object = new JsonObject();
        object.add(key, array);
        return object;
    }

    /**
     * Helper method to make a Json array.
     *
     * @param list a list of string values
     * @return a Json array
     */
    public JsonArray getJsonArray(ArrayList<String> list) {
        JsonArray array = new JsonArray();
        for (String lg : list)
            array.add(lg);
        return array;
    }

    /**
     * A null SearchParams is returned unchanged. An unrecognised searchId skips the per-kind
     * adjustments but still goes through mergeAdditionalAttributes, with an empty key prefix.
     */
    public SearchParams getParams(SearchParams mSearchParams, String searchId, int searchCollectionMode) {
        if (mSearchParams == null)
            return mSearchParams;

        switch (searchId) {
            case "gemstone":
                gemstoneModifiedParams(mSearchParams);
                break;
            case "lab_grown_diamond":
            case "diamond":
                diamondModifiedParams(mSearchParams, searchId, searchCollectionMode);
                break;
            case "jewelry":
                jewelryModifiedParams(mSearchParams);
                break;
            default:
                break;
        }


        return mergeAdditionalAttributes(mSearchParams, searchId);
    }

    /**
     * MEASUREMENT is only ever set to true here, never cleared. It becomes true when any bound,
     * ratio included, differs from its default of 0 for a lower bound or 100 for an upper bound.
     */
    private void gemstoneModifiedParams(SearchParams mSearchParams) {

        if (mSearchParams.meas_length_from != 0
                || mSearchParams.meas_width_from != 0
                || mSearchParams.meas_depth_from != 0
                || mSearchParams.meas_length_to != 100
                || mSearchParams.meas_width_to != 100
                || mSearchParams.meas_depth_to != 100
                || mSearchParams.meas_ratio_from != 0
                || mSearchParams.meas_ratio_to != 100) {
            mSearchParams.MEASUREMENT = true;
        }

        /*
          This is to control whether measurements will appear in a Saved Search when a user loads their search
          if there are measurement values the checkbox is set to true. This checkbox just allows them to know
          if there is a measurement value in a search before they click into the popup. The checkbox is not a
          button action. Example: checkbox will be true if search has length +, but popup will show
          the NO value on length. Length can have +, but the NO is not selected since it was removed from the filter.
          NO will show if matching gage, height and ratio has values because NO is not selected.
          This happened because there is no delete for filter values in the menu, but we still want the checkboxes
          to show if there are values.
        */

        if (mSearchParams.meas_length_from != 0
                || mSearchParams.meas_width_from != 0
                || mSearchParams.meas_depth_from != 0
                || mSearchParams.meas_length_to != 100
                || mSearchParams.meas_width_to != 100
                || mSearchParams.meas_depth_to != 100) {
            // Length, width or depth values set the flag true. If only the ratio differs, it is
            // set false. If nothing differs, it is left unchanged. Example: ratio_from 1.2 with
            // every other bound at its default gives MEASUREMENT true and MEASUREMENT_HAS_VALUE
            // false.
            mSearchParams.MEASUREMENT_HAS_VALUE = true;
        } else if (mSearchParams.meas_ratio_from != 0 || mSearchParams.meas_ratio_to != 100) {
            mSearchParams.MEASUREMENT_HAS_VALUE = false;
        }
    }

    /**
     * Uses the same fancy-over-simple colour rule as processDiamondParams but leaves the static
     * Utils measurement flags alone.
     */
    private void diamondModifiedParams(SearchParams mSearchParams, String searchId, int searchCollectionMode) {
        if ((mSearchParams.fancyColors1 != null && mSearchParams.fancyColors1.size() > 0)
                || (mSearchParams.fancyColors2 != null && mSearchParams.fancyColors2.size() > 0)
                || (mSearchParams.fancyColorsOvertones != null && mSearchParams.fancyColorsOvertones.size() > 0)) {
            mSearchParams.simpleColors = null;
        }
        getArgyleSearchParams(mSearchParams, searchId, searchCollectionMode);
    }

    /**
     * Does nothing when argyleParam is null. Otherwise it walks the "Argyle W" menu items for this
     * search, filtered by collection mode and the argyle_menu_items resource. It looks up each
     * item's range in argyleParam and stores it in argyleMap.
     */
    private SearchParams getArgyleSearchParams(SearchParams mSearchParams, String searchId, int searchCollectionMode) {
        if (mSearchParams.argyleParam != null) {
            List<CustomMenu.MenuItem> argyleMenu = CustomSettings.getSearchWheelCustomization().getMenuItems("Argyle W", searchId);
            ArrayList<CustomMenu.MenuItem> filteredArgyleItems =
                    ViewUtils.filterMenuItems(argyleMenu,
                            searchCollectionMode,
                            IlluminexApplication.getContext().getResources().getStringArray(R.array.argyle_menu_items)
                    );
            for (CustomMenu.MenuItem item : filteredArgyleItems) {
                String longName = item.getLongName();
                if (!TextUtils.isEmpty(longName)) {
                    // The menu's long name is mapped to the JSON key by replacing spaces with
                    // underscores and lowercasing, e.g. "Color Grade" becomes "color_grade".
                    String jsonPartKey = longName.replace(" ", "_").toLowerCase();
                    JsonElement element = mSearchParams.argyleParam.get(jsonPartKey);
                    if (element != null) {
                        JsonObject object = element.getAsJsonObject();
                        String minValue = object.get("from").getAsString();
                        String maxValue = object.get("to").getAsString();
                        // The element must be an object with "from" and "to" entries. An entry
                        // already in argyleMap under the same key is replaced.
                        mSearchParams.argyleMap.put(jsonPartKey, new ArgyleRange(
                                object.get("from").getAsString(), object.get("to").getAsString()));
                    }
                }
            }
        }
        return mSearchParams;
    }

    /**
     * Rebuilds the in-memory jewelry selection from the saved data, by one of two routes depending
     * on whether the signed-in user has a custom search menu. Both routes pick the first watch
     * size and rebuild the metal map.
     */
    private void jewelryModifiedParams(SearchParams mSearchParams) {
        if (SignedUser.isCustomSearchMenu()){
            LocalRepository localRepository = new LocalRepository();
            ArrayList<JewelryType> allTypes = localRepository.getJewelryTypes();

            // Each key of jewelryStyles is matched by searchKey against the full type list held by
            // LocalRepository.
            Set<String> jewelryStylesKeySet =  mSearchParams.jewelryStyles.keySet();
            Iterator<String> jewelryTypesIterator = jewelryStylesKeySet.iterator();

            ArrayList<JewelryType> selectedJewelryTypes = new ArrayList<>();
            if (allTypes != null) {
                while (jewelryTypesIterator.hasNext()) {
                    String jewelryType = jewelryTypesIterator.next();
                    for (int i = 0; i < allTypes.size(); i++) {
                        JewelryType unSelectedJewelryType = allTypes.get(i);
                        if (jewelryType.equals(unSelectedJewelryType.searchKey)) {
                            // The parent is marked selected first. If any saved subtype key
                            // matches, the parent is cleared again, so it stays selected only when
                            // none match. Example: {"rings": ["band"]} with a "band" subtype
                            // selects the subtype and clears "rings".
                            unSelectedJewelryType.setCurrentSelected(true);

                            if (unSelectedJewelryType.subtypes != null && !unSelectedJewelryType.subtypes.isEmpty()) {
                                ArrayList<JewelryType> subTypes = unSelectedJewelryType.subtypes;
                                JsonArray jewelryStyles = new JsonArray();

                                try {
                                    jewelryStyles = mSearchParams.jewelryStyles.get(jewelryType).getAsJsonArray();
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // A value that is not an array skips to the next candidate
                                    // type, so that type is not added to selectedJewelryTypes.
                                    continue;
                                }

                                for (int j = 0 ; j< jewelryStyles.size(); j++){
                                    String type = "";
                                    JsonElement element =  jewelryStyles.get(j);
                                    try{
                                        type = element.getAsString();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        // Elements that cannot be read as strings are ignored. The
                                        // remaining elements are still matched.
                                        continue;
                                    }

                                    for (JewelryType subType : subTypes) {
                                        if (type.equals(subType.searchKey)) {
                                            subType.setCurrentSelected(true);
                                            // If select any subtype we set the parent as false.
                                            unSelectedJewelryType.setCurrentSelected(false);
                                        }
                                    }
                                }
                            }
                            // Every matched type is added, including a parent that was cleared in
                            // favour of its subtypes. Duplicate searchKeys in the type list would
                            // add each match.
                            selectedJewelryTypes.add(unSelectedJewelryType);
                        }
                    }
                }
            }
            // Replaces the previous selection entirely. If the repository returned no types, the
            // list is empty.
            mSearchParams.selectedJewelryTypesv2 = selectedJewelryTypes;
            if (mSearchParams.getWatchSize() != null && mSearchParams.getWatchSize().size() > 0) {
                mSearchParams.mWatchType = mSearchParams.getWatchSize().get(0);
            }
        } else {
            // Without a custom menu, the flat category fields are copied from their getters.
            mSearchParams.engagementRings = mSearchParams.getEngagementRings();
            mSearchParams.weddingBand = mSearchParams.getWeddingBand();
            mSearchParams.earrings = mSearchParams.getEarrings();
            mSearchParams.bracelets = mSearchParams.getBracelets();
            mSearchParams.necklaces = mSearchParams.getNecklaces();
            mSearchParams.pearls = mSearchParams.getPearls();
            mSearchParams.watches = mSearchParams.getWatches();
            mSearchParams.jewelry_types = mSearchParams.getJewelry_types();

            // These three fields are set to an empty string only when the saved list has entries.
            // Otherwise they are left as they were.
            if (mSearchParams.getAccessories() != null && mSearchParams.getAccessories().size() > 0) {
                mSearchParams.accessories = "";
            }

            if (mSearchParams.getFashionMen() != null && mSearchParams.getFashionMen().size() > 0) {
                mSearchParams.fashion_men = "";
            }

            if (mSearchParams.getFashionWomen() != null && mSearchParams.getFashionWomen().size() > 0) {
                mSearchParams.fashion_women = "";
            }

            if (mSearchParams.getWatchSize() != null && mSearchParams.getWatchSize().size() > 0) {
                mSearchParams.mWatchType = mSearchParams.getWatchSize().get(0);
            }
        }

        // With no customized metals the map is reset to empty rather than left at its old value.
        // availableMetals is always cleared afterwards.
        if (mSearchParams.customizedMetalParams == null || mSearchParams.customizedMetalParams.size() == 0) {
            mSearchParams.metalParams = new HashMap<>();
        } else {
            mSearchParams.metalParams = processMetalParams(mSearchParams.customizedMetalParams);
        }
        mSearchParams.availableMetals = null;
    }

    /**
     * Expects an array of objects, each mapping a metal key to an array of numeric strings.
     * Example: [{"k": ["14", "18"]}] gives {k: [14, 18]}. A later object with the same key
     * overwrites the earlier one.
     */
    private HashMap<String, ArrayList<Integer>> processMetalParams(JsonArray jsonElements) {
        HashMap<String, ArrayList<Integer>> metalParams = new HashMap<>();
        if (jsonElements != null && jsonElements.size() > 0) {
            for (JsonElement element : jsonElements) {
                JsonObject metalObject;

                try {
                    metalObject = (JsonObject) element;
                } catch (ClassCastException cce) {
                    // A non-object element is reported to Crashlytics, and the metals gathered so
                    // far are returned. Any elements after it are dropped.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Saved Search Manager JsonElement class cast exception"));
                    return metalParams;
                }

                Set<String> keySet = metalObject.keySet();
                for (String key : keySet) {
                    JsonArray array = metalObject.get(key).getAsJsonArray();
                    ArrayList<String> stringArrayList = getStringList(array);
                    ArrayList<Integer> integerArrayList= convertStringListToIntegerList(stringArrayList);
                    metalParams.put(key, integerArrayList);
                }
            }
        }
        return metalParams;
    }

    private ArrayList<Integer> convertStringListToIntegerList(ArrayList<String> stringList){
        ArrayList<Integer> integerList = new ArrayList<>();
        if (stringList != null) {
            // A single empty string is the "any" marker and yields an empty list. Otherwise
            // entries that do not parse as integers are skipped, e.g. ["14", "x"] gives [14].
            if (stringList.size() == 1 && TextUtils.equals(stringList.get(0), "")) {
                return integerList;
            }
            for(String item : stringList){
                try {
                    integerList.add(Integer.parseInt(item));
                }catch (Exception e){
                    continue;
                }
            }
        }
        return integerList;
    }

    /**
     * Each element is read with getAsString, so numbers and strings both come out as text.
     */
    private ArrayList<String> getStringList(JsonArray jsonArray) {
        ArrayList<String> metalList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement element = jsonArray.get(i);
                String metal = element.getAsString();
                metalList.add(metal);
            }
        }
        return metalList;
    }

    /**
     * Produces one single-key object per metal, in the map's iteration order. An empty value list
     * is written as [""].
     */
    public JsonArray prepareMetalParamList(Map<String, ArrayList<Integer>> metalParams) {
        JsonArray jsonArray = new JsonArray();
        ArrayList<JewelryMetalObject> jewelryMetalObjects = new ArrayList<>();
        if (metalParams != null) {
            Set<String> keySet = metalParams.keySet();
            for (String key : keySet) {
                jewelryMetalObjects.add(new JewelryMetalObject(key, convertIntListToStringList(metalParams.get(key))));
                jsonArray.add(getJsonObject(key, getJsonArray(convertIntListToStringList(metalParams.get(key)))));
            }
        }
        return jsonArray;
    }

    /**
     * The reverse of convertStringListToIntegerList: an empty list becomes [""]. This keeps "any"
     * intact across a save and reload.
     */
    private ArrayList<String> convertIntListToStringList(ArrayList<Integer> integerList) {
        ArrayList<String> stringList = new ArrayList<>();
        if(integerList.size() == 0) {
            stringList.add("");
            return stringList;
        }
        for (Integer item : integerList) stringList.add(String.valueOf(item));
        return stringList;
    }

    /**
     * Each entry of additionalAttributes is rewritten into a form-style key under the search's
     * prefix. Example: key "style" holding a list under "jewelry" becomes
     * "jewelry[additional_attributes][style][]". Lab-grown diamonds share the "vdb" prefix with
     * diamonds.
     */
    private SearchParams mergeAdditionalAttributes(SearchParams mSearchParams, String searchId) {
        String prefix = "";
        switch (searchId) {
            case "gemstone":
                prefix = "gemstone";
                break;
            case "diamond":
            case "lab_grown_diamond":
                prefix = "vdb";
                break;
            case "jewelry":
                prefix = "jewelry";
                break;
        }

        // Gson deserializes an untyped JSON object into a LinkedTreeMap, which is why this cast is
        // used. Entries put into additionalAttributesMap overwrite any earlier value under the
        // same key.
        LinkedTreeMap attributes = (LinkedTreeMap) mSearchParams.additionalAttributes;
        if (attributes != null) {
            Set<String> keySet = attributes.keySet();
            for (String key : keySet) {
                Object value = attributes.get(key);
                key = prefix + "[additional_attributes][" + key + "]";
                if (value instanceof List || value.getClass().isArray()) {
                    key += "[]";
                }
                mSearchParams.additionalAttributesMap.put(key, value);
            }
        }

        return mSearchParams;
    }

    /**
     * Deserialization goes through the Gson instance from ClassUtils, with
     * SearchParamsInstanceCreator supplying the menu, preferences, mode and id used to construct
     * the SearchParams.
     */
    public SearchParams getResultSearchParams(String json, CustomMenu.Menu menu, SearchPreferences searchPreferences,
                                              int searchCollectionMode, String searchId, final Activity activity) {

        Gson gson;
        SearchParams mSearchParams = null;
        try {
            gson = ClassUtils.INSTANCE.getGsonWithoutExpose(
                    SearchParams.class,
                    new SearchParamsInstanceCreator(menu, searchPreferences, searchCollectionMode, searchId));
            final Type type = new TypeToken<SearchParams>() {
            }.getType();
            mSearchParams = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // Only syntax errors are caught. They are reported together with the calling
            // activity's class name, and the method then returns null. Other exceptions propagate
            // to the caller.
            FirebaseCrashlytics.getInstance().log(activity.getClass().getName());
            FirebaseCrashlytics.getInstance().recordException(new Exception("JsonSyntaxException while casting search params"));
        }

        if (mSearchParams != null) {
            if (TextUtils.equals(searchId, "diamond") || TextUtils.equals(searchId, "lab_grown_diamond")) {
                mSearchParams = processDiamondParams(mSearchParams, searchId, searchCollectionMode);
            }

            mSearchParams = getParams(mSearchParams, searchId, searchCollectionMode);
        }
        return mSearchParams;
    }
}
