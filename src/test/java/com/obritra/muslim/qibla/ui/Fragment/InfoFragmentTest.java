package com.obritra.muslim.qibla.ui.Fragment;

import static com.obritra.muslim.qibla.TestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.ui.Activity.MyPremiumPurchaseActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubservers.StubServers;

/** Info/About, the web tiles of the More tab, app update and rating without a Play Store. */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    private static final String MARKET = "market://details?id=com.obritra.muslim.qibla";
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        prefs = freshPrefs();
    }

    private static Activity about() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenActivityFragment.class).putExtra("title", "About");
        Activity about = Robolectric.buildActivity(OpenActivityFragment.class, intent).setup().get();
        idle(1);
        return about;
    }

    private static String opens(Activity screen, int row) {
        Intent sent = click(screen, screen.findViewById(row));
        return sent.getComponent() != null ? sent.getComponent().getClassName() : sent.getAction() + " " + sent.getDataString();
    }

    @Test
    public void aboutRowsSendTheirIntents() throws Exception {
        MainActivity main = home();
        Intent toAbout = click(main, moreTile(main, "About"));
        assertEquals("About", toAbout.getStringExtra("title"));
        Activity about = Robolectric.buildActivity(OpenActivityFragment.class, toAbout).setup().get();
        idle(1);

        String view = Intent.ACTION_VIEW + " ";
        assertEquals(view + "https://www.sampledev.example", opens(about, R.id.ll_visit_our_website));
        assertEquals(view + "https://twitter.com/SampleDev", opens(about, R.id.ll_follow_us_on_twitter));
        assertEquals(view + "https://www.facebook.com/sampledev", opens(about, R.id.ll_like_us_on_facebook));
        assertEquals(view + MARKET, opens(about, R.id.ll_Rate_This_App));
        assertEquals(view + "http://play.google.com/store/search?q=pub:Sample+Dev+Studio", opens(about, R.id.ll_More_Apps));
        assertEquals(view + "https://www.sampledev.example/apps/islamicworld/privacy.html", opens(about, R.id.txt_privacy));
        Intent instagram = click(about, about.findViewById(R.id.ll_follow_us_on_instagram));
        assertEquals("com.instagram.android", instagram.getPackage());
        // The row a user sees, its picture and words, is the one that takes the tap.
        View removeAds = about.findViewById(R.id.ll_remove_ads);
        assertEquals(removeAds, text(about, about.getString(R.string.remove_ads)).getParent());
        assertNotNull(((ImageView) removeAds.findViewById(R.id.imgRemoveAds)).getDrawable());
        assertEquals(SubscriptionActivity.class.getName(), opens(about, R.id.ll_remove_ads));

        about.findViewById(R.id.ll_Share_App).performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) share.findViewById(R.id.edtName)).getText().toString();
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.obritra.muslim.qibla"));
        Intent chooser = click(about, share.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactMailAttachesTheLogFileThroughTheFileProvider() throws Exception {
        Activity about = about();
        File log = new File(about.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log.txt");
        Files.write(log.toPath(), "App Language = English".getBytes(StandardCharsets.UTF_8));

        Intent mail = click(about, about.findViewById(R.id.ll_ContactUS)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"info@sampledev.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("1.0"));
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.obritra.muslim.qibla.provider", attached.getAuthority());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(attached.getPath().endsWith("/Documents/log.txt"));

        assertTrue(log.delete());
        mail = click(about, about.findViewById(R.id.ll_ContactUS)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void privacyFallsBackToTheInAppPageAndPremiumUsersSeeTheirPurchase() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity about = about();
        Intent page = click(about, about.findViewById(R.id.txt_privacy));
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = "https://www.sampledev.example/apps/islamicworld/privacy.html";
        assertEquals(url, page.getStringExtra("URL"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page.putExtra("TITLE", "Privacy")).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertNotNull(text(web, "Privacy"));

        prefs.edit().putBoolean("Ad_Remove_Count", true).commit();
        Activity premium = about();
        assertEquals(premium.getString(R.string.my_premium_purchase),
                ((TextView) premium.findViewById(R.id.txtMyPremiumPurchase)).getText().toString());
        assertEquals(MyPremiumPurchaseActivity.class.getName(), opens(premium, R.id.ll_remove_ads));
    }

    @Test
    public void webTilesSendTheirUrls() throws Exception {
        MainActivity main = home();
        Intent gamezop = click(main, moreTile(main, "Gamezop"));
        assertEquals("https://www.gamezop.com/", gamezop.getDataString());
        assertEquals("https://www.quizzop.com/", click(main, moreTile(main, "Quizzop")).getDataString());
        assertEquals("https://www.criczop.com/", click(main, moreTile(main, "Live Cricket Score")).getDataString());

        // Remote config can switch the cricket tile off.
        prefs.edit().putString("android_disabled_criclzop", "YES").commit();
        tab(main, R.id.navigation_today);
        assertNull(moreTile(main, "Live Cricket Score"));
        assertNotNull(moreTile(main, "Quizzop"));
    }

    @Test
    public void updateAndRatingTakeTheirNoPlayStorePaths() throws Exception {
        // A day after the last check, with a newer version live: Play can't be asked, so its page opens.
        prefs.edit().putString("android_app_update_date", "01-01-2020").putString("android_version_name", "99.0").commit();
        MainActivity main = home();
        Intent sent;
        while ((sent = started(main)) != null && !MARKET.equals(sent.getDataString())) ;
        assertNotNull(sent);
        assertFalse(main.isFinishing());

        // The rating prompt is due: five stars go to the store page, as the review flow can't run.
        prefs.edit().putInt("Rate_My_App", 5).putString("android_app_rating_open_frequency", "5").commit();
        Activity about = about();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBarValue)).setRating(5f);
        rating.findViewById(R.id.tvSubmit).performClick();
        idle(3);
        assertEquals(MARKET, started(about).getDataString());
        assertEquals(1, prefs.getInt("Rate_My_App", 0));

        // Fewer than four stars ask for feedback by mail instead.
        prefs.edit().putInt("Rate_My_App", 5).commit();
        Activity again = about();
        rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBarValue)).setRating(2f);
        rating.findViewById(R.id.tvSubmit).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((TextView) feedback.findViewById(R.id.etFeedback)).setText("Please add more duas");
        feedback.findViewById(R.id.tvSend).performClick();
        Intent mail = started(again).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@support-mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please add more duas"));
        assertEquals(1, prefs.getInt("Rate_My_App", 0));
    }
}
