/*
 * Lists nearby places of the configured category around the device's saved position, fetched from
 * the Places nearby-search web service and shown with distances, native-ad slots and a load-more
 * row. On creation the fragment asks for location permission. A granted permission starts a
 * one-shot location lookup whose result is rounded, saved to shared preferences and passed to
 * getData, which starts a MosqueTask. The task parses results on a background thread into the
 * shared mosqueDatas list; onPostExecute then sorts them by distance, interleaves ad slots and
 * rebinds the list view through CustomMosqueAdapter. Coordinates pass between these steps through
 * preferences and ConstantData's static fields, and the flag field stops getData from starting a
 * second first-page fetch until a new location or radius clears it.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpMousqueFinderListBinding;
import com.obritra.muslim.qibla.location.AppFusedLocation;
import com.obritra.muslim.qibla.location.AppLocationIListener;
import com.obritra.muslim.qibla.permission.PermissionManager;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.FinderDetailsActivity;
import com.obritra.muslim.qibla.ui.model.MosqueData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the click, location and permission callbacks itself, so PermissionManager and
 * AppFusedLocation report straight back into this fragment.
 */
public class MousqueFinderFragment extends Fragment implements View.OnClickListener, AppLocationIListener, PermissionManager.OnPermissionListener {

    /**
     * Static, so the value outlives the instance; onCreate resets it to false and the first
     * non-empty result sets it true once the footer image is shown.
     */
    public static boolean powered_by_google_flag;
    /**
     * Adapter-facing list: the same places in distance order, with null entries where native-ad
     * rows go.
     */
    private ArrayList<MosqueData> mosqueDatas_Ads;
    private AppSharedPreference qcp_sharedPreference;

    /**
     * Radius index used by the last fetch; -1 means none yet, so the first onResume that passes
     * the location check sees a change and fetches.
     */
    private int lastSelectedRadius = -1;
    /**
     * Reread from the "radius" preference on every onResume; getData turns the index into meters.
     */
    private int currentSelectedRadius = 2;    //2000 Meter

    private int lastSelectedDistance = -1;
    /**
     * Distance unit from the "distance Unit" preference; 1 shows miles in the list rows, any other
     * value kilometres.
     */
    private int currentSelectedDistance = 1;

    /**
     * Token for the next results page, written by MosqueTask after each OK response and set to
     * null when the service sent none; the adapter shows the load-more row only while it is
     * non-null.
     */
    private String nextPageToken = null;

    /**
     * Guard for getData: true once a first-page task has started, so repeated calls do nothing
     * until updateGPSCoordinates or onResume resets it to false.
     */
    private boolean flag = false;
    /**
     * Meters derived from currentSelectedRadius in getData and passed to each MosqueTask.
     */
    private int radius = 1000;
    private List<MosqueData> mosqueDatas;
    private CustomMosqueAdapter customMosqueAdapter;

    /**
     * List position to scroll back to after a load-more replaces the adapter.
     */
    private int first_visible_position = 0;
    /**
     * Read once in onCreate; when true, no null ad entries are inserted.
     */
    private boolean Ad_Remove_Flag = false;

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; onGetLocationDismissed launches it to show the
     * location-settings resolution.
     */
    private final ActivityResultLauncher<IntentSenderRequest> resolutionForResult =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    activityResult -> {
                        // OK means the user turned location on, so updates are requested again;
                        // cancel only shows a toast and leaves the list without a fresh position.
                        switch (activityResult.getResultCode()) {
                            case Activity.RESULT_OK:
                                Toast.makeText(getContext(), R.string.gps_is_turned_on, Toast.LENGTH_LONG).show();
                                AppFusedLocation.Companion.requestLocationUpdates();
                                break;
                            case Activity.RESULT_CANCELED:
                                Toast.makeText(getContext(), R.string.gps_is_required_to_use_this_app, Toast.LENGTH_LONG).show();
                                break;
                        }
                    });
    private QcpMousqueFinderListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Casts the context to AppCompatActivity, so this fragment must be hosted in one; the
        // manager is stored statically in ConstantData and used by checkPermissionLocation.
        ConstantData.permissionManager = PermissionManager.Companion.from((AppCompatActivity) getContext());
        /*Check Location Permission*/
        checkPermissionLocation();

        qcp_sharedPreference = AppSharedPreference.getInstance(getActivity());
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        FBAnalytics.Companion.onFirebaseEventLog(getActivity(), "finder_list_page_visit");
        // Seeds the shared coordinates from the last saved position, falling back to Makkah's
        // coordinates when none was saved; onResume skips fetching while that fallback is in use.
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
        // MosqueTask overwrites ConstantData.currentLocation with each parsed place's coordinates,
        // so it is rebuilt from preferences here and again before every fetch to center the search
        // on the saved position.
        ConstantData.currentLocation = new Location("");
        ConstantData.currentLocation.setLatitude(ConstantData.dbl_value_Latitude);
        ConstantData.currentLocation.setLongitude(ConstantData.dbl_value_Longitude);
        ConstantData.currentLocation.setAltitude(ConstantData.dbl_value_Altitude);

        // Ad interval kept as a string with default "5"; onPostExecute parses it each time it
        // builds the list.
        AppAdmob.nativeAdFrequency = qcp_sharedPreference.getString("android_admob_native_frequency", String.valueOf(5));
        ConstantData.GOOGLE_API_KEY = qcp_sharedPreference.getString("place_api_key_android");
        powered_by_google_flag = false;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpMousqueFinderListBinding.inflate(getLayoutInflater());
        binding.txtHalalBottomText.setVisibility(View.GONE);
        mosqueDatas = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to 0, meaning kilometres, when no unit was chosen.
        currentSelectedDistance = qcp_sharedPreference.getInt("distance Unit", 0);

        if (currentSelectedDistance != lastSelectedDistance) {
            lastSelectedDistance = currentSelectedDistance;
        }

        currentSelectedRadius = qcp_sharedPreference.getInt("radius", 2);
        // Refetches only when both saved coordinates differ from the Makkah fallback and the
        // radius index changed since the last fetch; clearing flag forces getData to start a new
        // first-page request.
        if (ConstantData.dbl_value_Latitude != ConstantData.Makka_Latitude && ConstantData.dbl_value_Longitude != ConstantData.Makka_Longitude) {
            if (currentSelectedRadius != lastSelectedRadius) {
                flag = false;
                getData();
            }
        }

        // A zero on either coordinate counts as no location: the list is hidden and the
        // location-disabled message is shown instead.
        if (ConstantData.dbl_value_Latitude != 0 && ConstantData.dbl_value_Longitude != 0) {
            binding.lstMosque.setVisibility(View.VISIBLE);
            binding.txtNoData.setVisibility(View.GONE);
            binding.imgNoreults.setVisibility(View.GONE);
        } else {
            binding.lstMosque.setVisibility(View.GONE);
            binding.txtNoData.setVisibility(View.VISIBLE);
            binding.imgNoreults.setVisibility(View.VISIBLE);
            binding.txtNoData.setText(getString(R.string.Location_service_is_not_enabled));
        }
    }

    /**
     * Starts a first-page fetch unless one has already started since flag was last cleared. It
     * maps the radius index to meters, rebuilds ConstantData.currentLocation from preferences and
     * runs MosqueTask when online; exceptions are only logged.
     */
    private void getData() {
        try {
            if (!flag) {
                int selectedRadius = currentSelectedRadius;
                // Maps radius indices to meters, e.g. index 3 gives 5000; an index outside 0..6
                // keeps the previous radius value.
                if (selectedRadius == 0) {
                    radius = 500;
                } else if (selectedRadius == 1) {
                    radius = 1000;
                } else if (selectedRadius == 2) {
                    radius = 2000;
                } else if (selectedRadius == 3) {
                    radius = 5000;
                } else if (selectedRadius == 4) {
                    radius = 10000;
                } else if (selectedRadius == 5) {
                    radius = 20000;
                } else if (selectedRadius == 6) {
                    radius = 50000;
                }

                // Recorded before the network check, so an offline attempt still counts as done
                // for onResume's radius comparison.
                lastSelectedRadius = selectedRadius;
                ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
                ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
                ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
                ConstantData.currentLocation = new Location("");
                ConstantData.currentLocation.setLatitude(ConstantData.dbl_value_Latitude);
                ConstantData.currentLocation.setLongitude(ConstantData.dbl_value_Longitude);
                ConstantData.currentLocation.setAltitude(ConstantData.dbl_value_Altitude);

                // Offline leaves flag false, so the next getData call tries again; online sets it
                // true to block duplicate first-page requests.
                if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                    new MosqueTask(ConstantData.currentLocation, radius, false, null).execute();
                    binding.txtNoData.setVisibility(View.GONE);
                    binding.imgNoreults.setVisibility(View.GONE);
                    flag = true;

                } else {
                    ConstantData.showAlertDialogInterNet(getActivity());
                    binding.txtNoData.setText(getString(R.string.no_record_founds));
                    binding.txtNoData.setVisibility(View.VISIBLE);
                    binding.imgNoreults.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            Log.e("getData Exception", e.toString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtLoadMoreData) {

            // Saved before the request so onPostExecute can scroll back here after replacing the
            // adapter.
            first_visible_position = binding.lstMosque.getFirstVisiblePosition();
            if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
                ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
                ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
                ConstantData.currentLocation = new Location("");
                ConstantData.currentLocation.setLatitude(ConstantData.dbl_value_Latitude);
                ConstantData.currentLocation.setLongitude(ConstantData.dbl_value_Longitude);
                ConstantData.currentLocation.setAltitude(ConstantData.dbl_value_Altitude);

                // Load-more request with the current page token; its results are appended to
                // mosqueDatas rather than replacing it.
                new MosqueTask(ConstantData.currentLocation, radius, true, nextPageToken).execute();
                flag = true;
            } else {
                ConstantData.showAlertDialogInterNet(getActivity());
            }
        }
    }

    /**
     * Takes a location fix and, when the user uses GPS (Location_selection 0), rounds it to six
     * decimals, saves it and clears flag if it differs from the shared coordinates. getData then
     * runs for any non-null fix, but it only fetches when flag is false.
     */
    public void updateGPSCoordinates(Location location) {
        try {
            int LocationSelection = qcp_sharedPreference.getInt("Location_selection", 0);
            if (location != null) {
                if (LocationSelection == 0) {
                    double Gps_Latitude = location.getLatitude();
                    double Gps_Longitude = location.getLongitude();
                    double Gps_Altitude = location.getAltitude();

                    // Formatting with Locale.ENGLISH keeps a dot as the decimal separator so
                    // parseDouble can read the value back; e.g. 21.4224779 becomes 21.422478.
                    double Latitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", Gps_Latitude));
                    double Longitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", Gps_Longitude));
                    double Altitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", Gps_Altitude));
                    Log.e("getLatitude", "" + Latitude);
                    Log.e("getLongitude", "" + Longitude);
                    Log.e("getAltitude", "" + Altitude);
                    // An unchanged rounded fix leaves flag as it is, so getData does not refetch
                    // the same spot.
                    if ((ConstantData.dbl_value_Latitude != Latitude) || (ConstantData.dbl_value_Longitude != Longitude)) {
                        ConstantData.dbl_value_Latitude = Latitude;
                        ConstantData.dbl_value_Longitude = Longitude;
                        ConstantData.dbl_value_Altitude = Altitude;
                        qcp_sharedPreference.putDouble_to_Long("Latitude", Latitude);
                        qcp_sharedPreference.putDouble_to_Long("Longitude", Longitude);
                        qcp_sharedPreference.putDouble_to_Long("Altitude", Altitude);
                        // Marks the current radius as already used, so a following onResume
                        // without a radius change does not start a second fetch on top of the one
                        // getData starts below.
                        lastSelectedRadius = currentSelectedRadius;
                        flag = false;

                    }
                }
                getData();
            }
        } catch (Exception e) {
            AppLog.e("Exception :" + e);
        }

    }

    /**
     * Holds the views of one place row; getView stores it as the row's tag.
     */
    public static class ViewHolder {
        TextView txtName;
        TextView txtDesc;
        TextView txtkm;
        TextView txtDistance;
        TextView txt_load_more;
        ImageView img;
        LinearLayout linear_load_more;
        LinearLayout card_mosque;
    }

    /**
     * Fetches one page of nearby places on a background thread into the fragment's mosqueDatas
     * list, then rebuilds the ad-interleaved list and adapter on the UI thread. Data moves through
     * the fragment's fields rather than the task result.
     */
    public class MosqueTask extends AsyncTask<Void, Void, List<MosqueData>> {

        private final Location location;
        private final boolean isLoadMore;


        /**
         * Keeps only the location and the load-more flag; the request reads nextPageToken from the
         * fragment field when it runs.
         */
        public MosqueTask(Location location, int radius, boolean isLoadMore, String nextPageToken) {
            this.isLoadMore = isLoadMore;
            this.location = location;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MosqueData> doInBackground(Void... voids) {

            // The request ranks results by distance from the given location, filters by
            // ConstantData.category and asks for text in ConstantData.language.
            String requestUrl = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=%.6f,%.6f&types=%s&key=%s&language=%s&rankby=distance&sensor=true", location.getLatitude(), location.getLongitude(), ConstantData.category, ConstantData.GOOGLE_API_KEY, ConstantData.language);

            // A load-more request adds the page token and keeps the existing list; a first-page
            // request starts a fresh list, dropping earlier pages.
            if (isLoadMore) {
                requestUrl = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/nearbysearch/json?pagetoken=%s&location=%.6f,%.6f&types=%s&key=%s&language=%s&rankby=distance&sensor=true", nextPageToken, location.getLatitude(), location.getLongitude(), ConstantData.category, ConstantData.GOOGLE_API_KEY, ConstantData.language);
            } else {
                mosqueDatas = new ArrayList<>();
            }
            // The API key is masked before logging
            Log.e("requestUrl", TextUtils.isEmpty(ConstantData.GOOGLE_API_KEY) ? requestUrl : requestUrl.replace(ConstantData.GOOGLE_API_KEY, "***"));
            try {
                String response = Util.openUrl(requestUrl, "GET", null);
                Log.e("RESULT", response);
                // A null or empty response leaves the list unchanged, so a failed first page ends
                // with an empty list and the no-records message.
                if (response != null && !TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Any status other than OK skips parsing, and the page token keeps its
                    // previous value.
                    if (status.equalsIgnoreCase("OK")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("results");
                        // A missing token means this was the last page, which hides the load-more
                        // row.
                        if (jsonObject.has("next_page_token")) {
                            nextPageToken = jsonObject.getString("next_page_token");
                        } else {
                            nextPageToken = null;
                        }

                        // Each result becomes a MosqueData; any field missing from the JSON keeps
                        // its default.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            MosqueData data = new MosqueData();
                            if (jsonObj.has("geometry")) {
                                JSONObject location = jsonObj.getJSONObject("geometry");
                                if (location.has("location")) {
                                    JSONObject latlong = location.getJSONObject("location");
                                    if (latlong.has("lat") && latlong.has("lng")) {
                                        data.latLng = new LatLng(latlong.getDouble("lat"), latlong.getDouble("lng"));
                                    }
                                }
                            }

                            if (jsonObj.has("icon")) {
                                data.icon = jsonObj.getString("icon");
                            }
                            if (jsonObj.has("id")) {
                                data.id = jsonObj.getString("id");
                            }
                            if (jsonObj.has("name")) {
                                data.name = jsonObj.getString("name");
                            }
                            if (jsonObj.has("rating")) {
                                data.rating = jsonObj.getString("rating");
                            }
                            if (jsonObj.has("reference")) {
                                data.reference = jsonObj.getString("reference");
                            }

                            if (jsonObj.has("types")) {
                                data.types = jsonObj.getString("types");
                            }
                            if (jsonObj.has("vicinity")) {
                                data.vicinity = jsonObj.getString("vicinity");
                            }

                            try {

                                // Here location refers to the task's search Location, since the
                                // JSONObject of that name only lives inside the geometry block.
                                // distanceTo gives meters, which are divided by 1000 and stored as
                                // a two-decimal string, e.g. 1534 m becomes "1.53". A result
                                // without coordinates throws here, is logged, and is still added
                                // without a computed distance.
                                ConstantData.currentLocation = new Location("");
                                ConstantData.currentLocation.setLatitude(data.latLng.latitude);
                                ConstantData.currentLocation.setLongitude(data.latLng.longitude);
                                data.distantce = "" + String.format(Locale.ENGLISH, "%.2f", (ConstantData.currentLocation.distanceTo(location) / 1000));

                            } catch (Exception e) {
                                AppLog.e("Exception :" + e);
                            }
                            mosqueDatas.add(data);
                        }


                    }
                }

            } catch (Exception e) {
                Log.e("Retrieving Data:- ", e.toString());
            }
            // Always null; onPostExecute reads mosqueDatas directly.
            return null;
        }


        @Override
        protected void onPostExecute(List<MosqueData> jsonData) {
            super.onPostExecute(jsonData);
            // Sorted ascending by distance, so after a load-more the new page's places are merged
            // in by distance rather than appended at the end.
            if (mosqueDatas.size() > 0) {
                Collections.sort(mosqueDatas, new DistanceComparator());
            }

            try {
                // A fresh list each time, so the adapter below is replaced rather than updated.
                mosqueDatas_Ads = new ArrayList<>();
                // A null entry marks a native ad slot, inserted every nativeAdFrequency items
                if (mosqueDatas.size() > 0) {
                    Collections.sort(mosqueDatas, new DistanceComparator());
                    AppLog.e("mosqueDatas.size " + mosqueDatas.size());

                    for (int i = 0; i < mosqueDatas.size(); i++) {
                        // A null ad slot goes before each item whose index is a positive multiple
                        // of the frequency. With frequency 5 and 12 places, slots go before items
                        // 5 and 10, giving 14 entries. The last entry is a place, so the load-more
                        // row falls on a real row. A zero or non-numeric frequency throws here,
                        // and the list stops at what was already built.
                        if (i > 0 && (i % Integer.parseInt(AppAdmob.nativeAdFrequency) == 0)) {
                            Log.e("i ", "" + i);
                            if (Ad_Remove_Flag) {
                            } else {
                                mosqueDatas_Ads.add(null);
                            }
                        }
                        mosqueDatas_Ads.add(mosqueDatas.get(i));
                    }
                    AppLog.e("mosqueDatas_Ads.size " + mosqueDatas_Ads.size());
                }
            } catch (Exception e) {
                AppLog.e("Exception :" + e);
            }


            try {
                if (mosqueDatas_Ads.size() <= 0) {
                    binding.txtNoData.setText(getString(R.string.no_record_founds));
                    binding.txtNoData.setVisibility(View.VISIBLE);
                    binding.imgNoreults.setVisibility(View.VISIBLE);
                    binding.lstMosque.setVisibility(View.GONE);
                } else {
                    binding.lstMosque.setVisibility(View.VISIBLE);
                    binding.txtNoData.setVisibility(View.GONE);
                    binding.imgNoreults.setVisibility(View.GONE);
                    // A detached fragment makes getActivity or getLayoutInflater fail in this
                    // block; the catch below only logs it.
                    customMosqueAdapter = new CustomMosqueAdapter(getActivity(), mosqueDatas_Ads);
                    ViewGroup linear_powered_by = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_footer, binding.lstMosque, false);
                    ImageView powered_by_google = linear_powered_by.findViewById(R.id.powered_by_google);
                    // The footer is added once per list view; later passes inflate a footer that
                    // is never attached.
                    if (binding.lstMosque.getFooterViewsCount() == 0) {
                        binding.lstMosque.addFooterView(linear_powered_by, null, false);
                    }
                    binding.lstMosque.setAdapter(customMosqueAdapter);
                    // The first non-empty result after onCreate makes the attached footer's image
                    // visible; the static flag stops later passes from changing it.
                    if (!powered_by_google_flag) {
                        powered_by_google.setVisibility(View.VISIBLE);
                        powered_by_google_flag = true;
                    }
                    binding.lstMosque.setAdapter(customMosqueAdapter);
                    // first_visible_position starts at 0, so the first load shows the top of the list.
                    if (first_visible_position != -1) {
                        binding.lstMosque.setSelection(first_visible_position);
                    }
                }
            } catch (Exception e) {
                AppLog.e("Exception Mosque List" + e);
            }
        }
    }

    /**
     * Holds the two containers of a native-ad row.
     */
    public static class MyViewHolderAds {
        public LinearLayout medium_rectangle_view, ll_native_ads_main;

        public MyViewHolderAds(View view) {
            medium_rectangle_view = view.findViewById(R.id.medium_rectangle_view);
            ll_native_ads_main = view.findViewById(R.id.ll_native_ads_main);

        }
    }

    /**
     * Orders places by their distance strings parsed as floats, e.g. "0.45" before "1.20".
     */
    public static class DistanceComparator implements Comparator<MosqueData> {
        @Override
        public int compare(MosqueData a, MosqueData b) {
            return Float.valueOf(a.distantce).compareTo(Float.valueOf(b.distantce));
        }
    }

    /**
     * Binds mosqueDatas_Ads. A non-null entry becomes a place row with its distance, a click to
     * the details screen and, on the last row, a load-more control; a null entry becomes an ad
     * row.
     */
    public class CustomMosqueAdapter extends BaseAdapter {
        private final List<MosqueData> mosqueDatas_adpt;
        private final Activity activity;
        private final LayoutInflater layoutInflater;

        public CustomMosqueAdapter(Activity activity, ArrayList<MosqueData> dataArrayList) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mosqueDatas_adpt = dataArrayList;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return mosqueDatas_adpt.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders; click handlers get the position from
            // string tags set on the row views instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi;
            // Each place row is inflated fresh with its holder attached as the tag, and the
            // position is stored as a string on the image, the load-more container and the card.
            if (mosqueDatas_adpt.get(position) != null) {

                ViewHolder holder = new ViewHolder();
                vi = layoutInflater.inflate(R.layout.row_mosque, null);
                holder.txtName = vi.findViewById(R.id.txtName);
                holder.txtDesc = vi.findViewById(R.id.txtVicinity);
                holder.txtkm = vi.findViewById(R.id.txtkm);
                holder.txtDistance = vi.findViewById(R.id.txtDistance);
                holder.txt_load_more = vi.findViewById(R.id.txt_load_more);
                holder.img = vi.findViewById(R.id.imageView_compass);
                holder.linear_load_more = vi.findViewById(R.id.linear_load_more);
                holder.card_mosque = vi.findViewById(R.id.card_mosque);
                holder.linear_load_more.setVisibility(View.GONE);

                vi.setTag(holder);
                ViewHolder h = (ViewHolder) vi.getTag();
                h.img.setTag("" + position);
                h.linear_load_more.setTag("" + position);
                holder.txtName.setText(mosqueDatas_adpt.get(position).name);
                holder.txtDesc.setText(mosqueDatas_adpt.get(position).vicinity);
                // The stored distance is in kilometres; with unit 1 it is multiplied by 0.621371,
                // so 3.00 km shows as 1.86 miles.
                float distanceKm = Float.parseFloat(mosqueDatas_adpt.get(position).distantce);
                if (currentSelectedDistance == 1) {
                    float miles = (float) (distanceKm * 0.621371);
                    Log.e("MousqueFinder", String.valueOf(miles));
                    holder.txtDistance.setText(String.format("%.2f", miles));
                    holder.txtkm.setText(getString(R.string.miles));
                } else {
                    Log.e("MousqueFinder", String.valueOf(distanceKm));
                    holder.txtDistance.setText(String.format("%.2f", distanceKm));
                    holder.txtkm.setText(getString(R.string.km));
                }


                // The load-more row appears only on the last entry, and only while another page
                // exists.
                if (nextPageToken != null) {
                    if ((mosqueDatas_adpt.size() - 1) == position) {
                        holder.linear_load_more.setVisibility(View.VISIBLE);
                    } else {
                        holder.linear_load_more.setVisibility(View.GONE);
                    }
                } else {
                    holder.linear_load_more.setVisibility(View.GONE);
                }
                holder.card_mosque.setTag("" + position);
                // Opens FinderDetailsActivity for places with a non-empty name, passing the
                // reference, the coordinates as Lat1/Lon1, the name and the distance in
                // kilometres. A place without coordinates throws inside the try and nothing opens.
                holder.card_mosque.setOnClickListener(v -> {
                    int pos = Integer.parseInt(v.getTag().toString());
                    if (pos >= 0) {
                        if ((mosqueDatas_adpt.get(pos).name != null) && (mosqueDatas_adpt.get(pos).name.length() > 0)) {
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("reference", mosqueDatas_adpt.get(pos).reference);
                                bundle.putDouble("Lat1", mosqueDatas_adpt.get(pos).latLng.latitude);
                                bundle.putDouble("Lon1", mosqueDatas_adpt.get(pos).latLng.longitude);
                                bundle.putString("name", mosqueDatas_adpt.get(pos).name);
                                bundle.putFloat("distance", Float.parseFloat(mosqueDatas_adpt.get(pos).distantce));
                                Intent intent = new Intent(getActivity(), FinderDetailsActivity.class);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                Log.e("MyViewHolder Finder_Details_Activity ", "" + e);
                            }
                        }
                    }
                });

                // Same load-more steps as onClick: remembers the scroll position, rebuilds
                // ConstantData.currentLocation from preferences and starts a MosqueTask with the
                // current page token, or shows the offline dialog.
                holder.linear_load_more.setOnClickListener(v -> {
                    int pos = Integer.parseInt(v.getTag().toString());
                    // Acts only for the tag of the last entry, the only row where this control is
                    // shown.
                    if (pos == (mosqueDatas_adpt.size() - 1)) {
                        first_visible_position = binding.lstMosque.getFirstVisiblePosition();
                        if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                            ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
                            ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
                            ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
                            ConstantData.currentLocation = new Location("");
                            ConstantData.currentLocation.setLatitude(ConstantData.dbl_value_Latitude);
                            ConstantData.currentLocation.setLongitude(ConstantData.dbl_value_Longitude);
                            ConstantData.currentLocation.setAltitude(ConstantData.dbl_value_Altitude);
                            new MosqueTask(ConstantData.currentLocation, radius, true, nextPageToken).execute();
                            flag = true;
                        } else {
                            ConstantData.showAlertDialogInterNet(getActivity());
                        }
                    }
                });


            } else {
                try {

                    // Ad rows use convertView as a scratch variable and are freshly inflated each
                    // time. With Ad_Remove_Flag false the medium-rectangle container is hidden;
                    // with it true nothing is changed.
                    convertView = layoutInflater.inflate(R.layout.medium_rectangle_view, null);
                    MyViewHolderAds myViewHolderAds = new MyViewHolderAds(convertView);
                    if (Ad_Remove_Flag) {
                    } else {
                        try {
                            myViewHolderAds.medium_rectangle_view.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Log.e("Home NativeAd Exception", "" + e);
                        }

                    }
                } catch (Exception e) {
                    Log.e("NativeAd Exception", "" + e);
                }
                vi = convertView;
            }
            return vi;
        }
    }

    /**
     * Request code 1 ties this check to the permission callbacks below; the outcome arrives
     * through onPermissionGranted or onPermissionReject.
     */
    private void checkPermissionLocation() {
        ConstantData.permissionManager.checkPermissionLocation(1, ConstantData.permissionManager, getContext(), this);
    }


    /**
     * In GPS mode, saves the raw fix, hands it to updateGPSCoordinates for rounding and fetching,
     * reloads the shared coordinates from preferences and stops location updates, so each lookup
     * uses one fix. In other modes the fix is ignored.
     */
    @Override
    public void onGetLocation(int requestCode, Location location) {

        AppLog.e("onGetLocation Latitude ::" + location.getLatitude());
        AppLog.e("onGetLocation Longitude ::" + location.getLongitude());

        int LocationSelection = qcp_sharedPreference.getInt("Location_selection", 0);
        if (LocationSelection == 0) {
            // The raw values are written first, but updateGPSCoordinates compares against
            // ConstantData's fields rather than preferences, and overwrites these keys with the
            // rounded values when they differ.
            AppSharedPreference.getInstance(getContext()).putDouble_to_Long("Latitude", location.getLatitude());
            AppSharedPreference.getInstance(getContext()).putDouble_to_Long("Longitude", location.getLongitude());

            updateGPSCoordinates(location);
            ConstantData.dbl_value_Latitude = AppSharedPreference.getInstance(getContext()).getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
            ConstantData.dbl_value_Longitude = AppSharedPreference.getInstance(getContext()).getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);

            AppFusedLocation.Companion.removeLocationUpdates();
        }
    }

    @Override
    public void onGetLocationError(String error) {
    }

    /**
     * Called when location settings need the user's consent; the resolution intent is shown
     * through resolutionForResult, whose callback restarts updates on success.
     */
    @Override
    public void onGetLocationDismissed(ResolvableApiException resolvableApiException) {
        try {
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(resolvableApiException.getResolution()).build();
            resolutionForResult.launch(intentSenderRequest);
        } catch (Exception sendEx) {
            AppLog.e("onGetLocationDismissed" + sendEx);
            // Ignore the error.
        }
    }

    /**
     * Starts the location lookup for request code 1; its result comes back to onGetLocation or
     * onGetLocationDismissed.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 1) {
            AppFusedLocation.Companion.startLastLocationDetection(requestCode, getContext(), (AppCompatActivity) getActivity(), MousqueFinderFragment.this);
        }
    }

    /**
     * A rejection only shows a toast; the list keeps the saved or fallback position.
     */
    @Override
    public void onPermissionReject(int requestCode) {
        if (requestCode == 1) {
            Toast.makeText(getContext(), getString(R.string.gps_permssion_is_required_to_use_this_app), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionError() {
    }

}
