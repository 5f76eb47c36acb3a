/*
 * Shows the contact details of one exhibitor location and lets the user switch between the
 * exhibitor's locations. newInstance packs the exhibitor and a preferred location id into the
 * arguments bundle. onCreate reads them back and, when there are at least two locations, builds
 * the names offered in the picker. onCreateView binds the views, then setData picks the starting
 * location and updateContactInfo fills each row. Picking an entry in the dialog calls
 * updateContactInfo again with the matching location, so every row is rewritten from that
 * location.
 */
package com.galbevia.android.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.VdbExhibitorResponse;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ExhibitorContactInfoFragment extends VdbBaseFragment {

    @BindView(R.id.vendor_location_layout)
    RelativeLayout vendorLocationLayout;
    @BindView(R.id.vendor_location)
    InfoWidget vendorLocation;
    @BindView(R.id.vendor_name)
    InfoWidget vendorName;
    @BindView(R.id.vendor_email)
    InfoWidget vendorEmail;
    @BindView(R.id.vendor_phone)
    InfoWidget vendorPhone;
    @BindView(R.id.vendor_mobile_phone)
    InfoWidget vendorMobilePhone;
    @BindView(R.id.vendor_address)
    InfoWidget vendorAddress;
    @BindView(R.id.website)
    InfoWidget website;
    @BindView(R.id.button_change_location)
    VdbButtonWidget buttonChangeLocation;
    VdbExhibitorResponse.VdbExhibitor vdbExhibitor;
    /**
     * Recipients for the mail intent, replaced each time a location with an email is shown; the
     * click listener reads this field at click time, so it sends to the location currently
     * displayed.
     */
    private String[] receiverEmail;
    ArrayList<NewLocation> locations;
    /**
     * Preferred location id from the arguments; 0, which is also what getInt returns when the key
     * is absent, means no preference.
     */
    int locationId = 0;
    /**
     * Keyed by location id, so two locations sharing an id leave only the later name and one
     * picker entry.
     */
    Map<Integer, String> locationMap = new HashMap<>();
    private NewLocation currentSelectedLocation;
    /**
     * Names offered in the picker, filled from locationMap only when there are at least two
     * locations; otherwise it stays null.
     */
    String[] displayValues;

    public ExhibitorContactInfoFragment() {
        // Required empty public constructor
    }

    public static ExhibitorContactInfoFragment newInstance(VdbExhibitorResponse.VdbExhibitor exhibitor, int locationId) {
        ExhibitorContactInfoFragment fragment = new ExhibitorContactInfoFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putParcelable("vdb_exhibitor_info", exhibitor);
        args.putInt("Location Id", locationId);
        fragment.setArguments(args);
        return fragment;
    }

    private View.OnClickListener changeLocationListener = view -> {
        // The picker only opens when there are at least two distinct ids; with fewer, a tap does
        // nothing.
        if (locationMap.size() > 1)
        showDialog();
    };

    public void showDialog() {

        // Sorts in place, so names appear alphabetically rather than in HashMap iteration order,
        // and the array stays sorted for later openings.
        Arrays.sort(displayValues);

        ItemSelectorDialog dialogFragment = new ItemSelectorDialog();
        dialogFragment.setItems(displayValues);
        dialogFragment.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        // Only the chosen text comes back, so the location is found again by comparing it with
        // each location's name, city, state or country, and the first match in list order is
        // shown.
        dialogFragment.setItemsCallbackSingleChoice((dialog, itemView, which, text) -> {
            String value = text.toString();
            for (NewLocation locationInfo : locations) {
                if (TextUtils.equals(locationInfo.getLocationName(), value) ||
                        TextUtils.equals(locationInfo.city, value) ||
                        TextUtils.equals(locationInfo.state, value) ||
                        TextUtils.equals(locationInfo.country, value)) {
                    updateContactInfo(locationInfo);
                    break;
                }
            }
            return true;
        });
        // The dialog is shown only while the parent fragment manager has not been destroyed.
        if (getParentFragmentManager() != null && !getParentFragmentManager().isDestroyed()) {
            dialogFragment.show(getParentFragmentManager(), "TAG");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vdbExhibitor = getArguments().getParcelable("vdb_exhibitor_info");
            locationId = getArguments().getInt("Location Id");
            locations = vdbExhibitor.contact;
            // With zero or one location, locationMap stays empty, so the change-location listener
            // never opens the dialog.
            if (locations != null && locations.size() > 1) {
                for (NewLocation locationInfo : locations) {
                    locationMap.put(locationInfo.id, locationInfo.getLocationName());
                }
                displayValues = new String[locationMap.size()];

                // Copies the map's values in iteration order; the array was sized from the same
                // map, so every slot is filled.
                int i = 0;
                for (String value : locationMap.values()) {
                    displayValues[i] = value;
                    i++;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exhibitor_contact_info, container, false);
        ButterKnife.bind(this, view);
        buttonChangeLocation.setOnClickListener(changeLocationListener);
        // Runs after binding because updateContactInfo writes to the bound widgets.
        setData();
        return view;
    }

    public void setData() {
        // Only a positive id counts as an explicit choice. If the id is 0 or absent from the list,
        // the primary location is used instead, or the first location when none is primary.
        if (locationId > 0) {
            for (NewLocation locationInfo : locations) {
                if (locationInfo.id == (locationId)) {
                    currentSelectedLocation = locationInfo;
                    break;
                }
            }
        }

        if (currentSelectedLocation == null) {
            for (NewLocation locationInfo : locations) {
                if (locationInfo.isPrimary()) {
                    currentSelectedLocation = locationInfo;
                    break;
                }
            }
        }


        // Example: locations with ids 5 and 8, neither primary, and locationId 3; both loops find
        // nothing, so location 5 is shown.
        if (currentSelectedLocation == null && !locations.isEmpty()) {
            currentSelectedLocation = locations.get(0);
        }

        // Still null only when the list is empty, in which case no row is filled.
        if (currentSelectedLocation != null) {
            updateContactInfo(currentSelectedLocation);
        }
    }

    /**
     * Each row is filled and shown when its value is non-empty and hidden otherwise, so calling
     * this again for another location hides the rows the new location lacks.
     */
    public void updateContactInfo(NewLocation currentSelectedLocation) {
        if (!TextUtils.isEmpty(currentSelectedLocation.getLocationName())) {
            vendorLocation.setKeyText(getContext().getString(R.string.location_Name));
            vendorLocation.setValueText(currentSelectedLocation.getLocationName());
            vendorLocation.setVisibility(View.VISIBLE);
            vendorLocation.setMultiLine();
        } else
            vendorLocation.setVisibility(View.GONE);

        // The location row and the change button are shown only when there is more than one
        // location to switch between.
        if (locations != null && locations.size() > 1) {
            buttonChangeLocation.setVisibility(View.VISIBLE);
            vendorLocationLayout.setVisibility(View.VISIBLE);
        } else {
            vendorLocationLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(currentSelectedLocation.getContactPerson())) {
            vendorName.setKeyText(getContext().getString(R.string.contact));
            vendorName.setValueText(currentSelectedLocation.getContactPerson());
            vendorName.setVisibility(View.VISIBLE);
        } else
            vendorName.setVisibility(View.GONE);


        String vendorAddressStr;
        // Each part is added with its separator only when non-empty; e.g. street "1 Main St", city
        // "Springfield", state "IL", zip "62701", country "USA" gives "1 Main St\nSpringfield, IL
        // 62701\nUSA".
        vendorAddressStr = (TextUtils.isEmpty(currentSelectedLocation.getStreetAddress())) ? "" :  currentSelectedLocation.getStreetAddress() + "\n";
        vendorAddressStr += TextUtils.isEmpty(currentSelectedLocation.city) ? "" : currentSelectedLocation.city;
        vendorAddressStr += TextUtils.isEmpty(currentSelectedLocation.state) ? "" : ", " + currentSelectedLocation.state ;
        vendorAddressStr += TextUtils.isEmpty(currentSelectedLocation.zip) ? "" : " " + currentSelectedLocation.zip ;
        vendorAddressStr += TextUtils.isEmpty(currentSelectedLocation.country) ? "" : "\n" + currentSelectedLocation.country ;
        // The row is hidden only when every address part is empty.
        if(!TextUtils.isEmpty(vendorAddressStr)) {
            vendorAddress.setMultiLine();
            vendorAddress.setKeyText(getContext().getString(R.string.address));
            vendorAddress.setValueText(vendorAddressStr);
            vendorAddress.setVisibility(View.VISIBLE);
        } else
            vendorAddress.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(currentSelectedLocation.getContactEmail())) {
            vendorEmail.setMultiLine();
            vendorEmail.setKeyText(getContext().getString(R.string.email));
            vendorEmail.setVisibility(View.VISIBLE);
            // Several addresses are stored separated by semicolons: "a;b" is shown as "a\nb" and
            // becomes the recipient array {"a", "b"}.
            String emails = currentSelectedLocation.getContactEmail().replace(";", "\n");
            vendorEmail.setValueText(emails);
            receiverEmail = currentSelectedLocation.getContactEmail().split(";");

            vendorEmail.setOnClickListener(() -> {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, receiverEmail);
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Send mail..."));
            });
        } else
            vendorEmail.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(currentSelectedLocation.office_phone)) {
            vendorPhone.setKeyText(IlluminexApplication.getContext().getString(R.string.office));
            // The country code, when present, is prefixed with "+" and followed by a space; e.g.
            // code "1" and number "5550100" give "+1 5550100".
            String textToDial = TextUtils.isEmpty(currentSelectedLocation.getContactPhoneCountryCode()) ? "" : "+" + currentSelectedLocation.getContactPhoneCountryCode() + " ";
            textToDial += currentSelectedLocation.getofficePhone();
            vendorPhone.setTextToDial(textToDial);
            // Shown only when mWhiteMode is true; otherwise the row stays hidden even when a
            // number exists.
            vendorPhone.setVisibility(mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.office_phone) ? View.VISIBLE : View.GONE);
        } else
            vendorPhone.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(currentSelectedLocation.getMobilePhone())) {
            vendorMobilePhone.setKeyText(IlluminexApplication.getContext().getString(R.string.mobile));
            String textToDial = TextUtils.isEmpty(currentSelectedLocation.getMobilePhoneCountryCode()) ? "" : "+" + currentSelectedLocation.getMobilePhoneCountryCode()  + " ";
            textToDial += currentSelectedLocation.getMobilePhone();
            vendorMobilePhone.setTextToDial(textToDial);
            // Same rule as the office phone: visible only when mWhiteMode is true.
            vendorMobilePhone.setVisibility(mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.getMobilePhone()) ? View.VISIBLE : View.GONE);
        } else
            vendorMobilePhone.setVisibility(View.GONE);

        // The website is shown as plain text with no click action.
        if (!TextUtils.isEmpty(currentSelectedLocation.website)) {
            website.setKeyText(getContext().getString(R.string.website));
            website.setValueText(currentSelectedLocation.website);
            website.setVisibility(View.VISIBLE);
        } else
            website.setVisibility(View.GONE);
    }
}
