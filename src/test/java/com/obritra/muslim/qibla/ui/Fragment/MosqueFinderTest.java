package com.obritra.muslim.qibla.ui.Fragment;

import com.obritra.muslim.qibla.ui.AppScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.FinderDetailsActivity;
import com.obritra.muslim.qibla.ui.Activity.FullImageActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.model.MosqueData;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubservers.StubServers;

/** The mosque finder with the device in Berlin, answered by the stand-in Places server. */
@RunWith(RobolectricTestRunner.class)
public class MosqueFinderTest {
    private static final double LAT = 52.52, LNG = 13.405;
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        AppScreens.freshProcess();
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obritra.muslim.qibla.com.squareup.picasso");
    }

    private void deviceInBerlin() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private Activity openFinder() {
        Intent intent = new Intent(app, OpenActivityFragment.class).putExtra("title", app.getString(R.string.title_drawer_Mosques_Finder));
        return Robolectric.buildActivity(OpenActivityFragment.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The place rows as shown (ad slots left out): name and distance text. */
    private static List<View> rows(ListView list) {
        ListAdapter a = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            if (v.findViewById(R.id.txtName) != null) rows.add(v);
        }
        return rows;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Names of the data file's mosques within 50 km of the device, nearest first. */
    private static List<String> berlinNearestFirst() throws Exception {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(new File("stubs/data/mosques.json").toPath())));
        List<Object[]> near = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            float[] d = new float[1];
            Location.distanceBetween(LAT, LNG, p.getDouble("lat"), p.getDouble("lng"), d);
            if (d[0] < 50_000) near.add(new Object[]{d[0], p.getString("name")});
        }
        near.sort((x, y) -> Float.compare((Float) x[0], (Float) y[0]));
        List<String> names = new ArrayList<>();
        for (Object[] n : near) names.add((String) n[1]);
        return names;
    }

    @Test
    public void listsBerlinMosquesNearestFirstThenTheNextPage() throws Exception {
        deviceInBerlin();
        Activity finder = openFinder();
        ListView list = finder.findViewById(R.id.lstMosque);
        waitFor(() -> list.getAdapter() != null);
        List<String> expected = berlinNearestFirst();

        List<View> page = rows(list);
        assertEquals(5, page.size());
        float last = 0;
        for (int i = 0; i < page.size(); i++) {
            assertEquals(expected.get(i), text(page.get(i), R.id.txtName));
            float km = Float.parseFloat(text(page.get(i), R.id.txtDistance));
            assertTrue(km >= last);
            last = km;
        }
        View more = page.get(4).findViewById(R.id.linear_load_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        waitFor(() -> rows(list).size() == expected.size());
        List<View> all = rows(list);
        for (int i = 0; i < all.size(); i++) assertEquals(expected.get(i), text(all.get(i), R.id.txtName));
        // The last page has no further token: no "load more" row.
        assertEquals(View.GONE, all.get(all.size() - 1).findViewById(R.id.linear_load_more).getVisibility());
        // The rows load more; the screen shows no load-more of its own, which nothing answers.
        assertEquals(View.GONE, finder.findViewById(R.id.txtLoadMoreData).getVisibility());
    }

    @Test
    public void distancesSortAsNumbersNotText() {
        List<MosqueData> places = new ArrayList<>();
        for (String km : new String[]{"10.50", "9.20", "0.75", "2.00"}) {
            MosqueData d = new MosqueData();
            d.distantce = km;
            places.add(d);
        }
        Collections.sort(places, new MousqueFinderFragment.DistanceComparator());
        List<String> sorted = new ArrayList<>();
        for (MosqueData d : places) sorted.add(d.distantce);
        assertEquals(Arrays.asList("0.75", "2.00", "9.20", "10.50"), sorted);
    }

    @Test
    public void detailsShowTheMosqueAndAPhotoOpensFullSize() throws Exception {
        deviceInBerlin();
        Activity finder = openFinder();
        ListView list = finder.findViewById(R.id.lstMosque);
        waitFor(() -> list.getAdapter() != null);
        View first = rows(list).get(0);
        String name = text(first, R.id.txtName);
        first.findViewById(R.id.card_mosque).performClick();
        Intent toDetails = shadowOf(finder).getNextStartedActivity();
        assertEquals(FinderDetailsActivity.class.getName(), toDetails.getComponent().getClassName());

        // With the connection down the details can't load, and Share opens nothing.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(FinderDetailsActivity.class, toDetails).setup().get().findViewById(R.id.btnShare).performClick();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || shown.findViewById(R.id.edtName) == null);
        shadowOf(connectivity).setActiveNetworkInfo(online);

        Activity details = Robolectric.buildActivity(FinderDetailsActivity.class, toDetails).setup().get();
        TextView address = details.findViewById(R.id.txtAddressdetail);
        waitFor(() -> address.getText().length() > 0);
        JSONObject place = null;
        JSONArray all = new JSONArray(new String(Files.readAllBytes(new File("stubs/data/mosques.json").toPath())));
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("name").equals(name)) place = all.getJSONObject(i);
        assertEquals(name, ((TextView) details.findViewById(R.id.ll_header_finder_detailview).findViewById(R.id.txt_header_title)).getText().toString());
        assertEquals(place.getString("address"), address.getText().toString());
        assertEquals(place.getString("phone"), text(details.getWindow().getDecorView(), R.id.txtContactdetailcall));
        assertEquals(place.getString("website"), text(details.getWindow().getDecorView(), R.id.txtContactdetailweb));
        assertEquals(text(first, R.id.txtDistance) + " km", text(details.getWindow().getDecorView(), R.id.txtdiatancedetail));
        details.findViewById(R.id.btnShare).performClick();
        String shared = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.edtName);
        assertTrue(shared, shared.contains(app.getString(R.string.place_Distance) + ": " + text(first, R.id.txtDistance) + " km"));

        LinearLayout photos = details.findViewById(R.id.llimages);
        assertEquals(place.getInt("photos"), photos.getChildCount());
        photos.getChildAt(0).performClick();
        Intent toPhoto = shadowOf(details).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), toPhoto.getComponent().getClassName());
        assertTrue(toPhoto.getStringExtra("PHOTO_URL").startsWith("https://maps.googleapis.com/maps/api/place/photo?maxwidth=300&photoreference=" + place.getString("id") + "-0&"));
        Activity photo = Robolectric.buildActivity(FullImageActivity.class, toPhoto).setup().get();
        assertEquals(name, ((TextView) photo.findViewById(R.id.txt_header_title)).getText().toString());
    }

    @Test
    public void noNetworkOrRefusedLocationShowTheCodesMessages() throws Exception {
        // No network, with the device's last place stored: the internet dialog, nothing listed.
        AppSharedPreference.getInstance(app).putDouble_to_Long("Latitude", LAT);
        AppSharedPreference.getInstance(app).putDouble_to_Long("Longitude", LNG);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = openFinder();
        assertEquals(app.getString(R.string.str_no_internet_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(((ListView) offline.findViewById(R.id.lstMosque)).getAdapter());

        // The location permission refused: the finder says it needs it.
        Activity refused = openFinder();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        assertNotNull(asked);
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.gps_permssion_is_required_to_use_this_app), ShadowToast.getTextOfLatestToast());
    }
}
