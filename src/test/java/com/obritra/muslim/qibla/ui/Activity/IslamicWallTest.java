package com.obritra.muslim.qibla.ui.Activity;

import com.obritra.muslim.qibla.ui.AppScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.auth.LoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The Islamic Wall lists, pages, likes and posts through the Firestore stand-in's seeded store. */
@RunWith(RobolectricTestRunner.class)
public class IslamicWallTest {
    private AppSharedPreference prefs;

    @Before
    public void setUp() throws Exception {
        AppScreens.freshProcess();
        prefs = AppSharedPreference.getInstance(RuntimeEnvironment.getApplication());
        // As MainActivity's anonymous Firebase sign-in leaves it.
        prefs.putBoolean("IS_ANNONYMOUS_LOGIN", true);
        // Picasso's provider, which a device starts from the library's manifest.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obritra.muslim.qibla.com.squareup.picasso");
    }

    /** Descriptions of the seeded approved posts, newest first. */
    private static List<String> approvedNewestFirst() throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File("stubs/firestore_seed.json").toPath())));
        List<JSONObject> posts = new ArrayList<>();
        for (Iterator<String> k = seed.keys(); k.hasNext(); ) {
            String key = k.next();
            if (key.startsWith("Community_Post/") && seed.getJSONObject(key).getString("is_approval").equals("1")) posts.add(seed.getJSONObject(key));
        }
        posts.sort((a, b) -> b.optString("timestamp").compareTo(a.optString("timestamp")));
        List<String> out = new ArrayList<>();
        for (JSONObject p : posts) out.add(p.getString("post_description"));
        return out;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recylview_post_list);
    }

    /** The row the wall's adapter shows at position i. */
    @SuppressWarnings("unchecked")
    private static View row(Activity a, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list(a).getAdapter();
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(list(a), 0);
        adapter.onBindViewHolder(h, i);
        return h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static ActivityController<IslamicWallActivity> open() {
        ActivityController<IslamicWallActivity> c = Robolectric.buildActivity(IslamicWallActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return c;
    }

    @Test
    public void listsApprovedPostsNewestFirstAndPagesOnScroll() throws Exception {
        List<String> expected = approvedNewestFirst();
        Activity wall = open().get();
        assertEquals(30, list(wall).getAdapter().getItemCount());
        for (int i = 0; i < 30; i++) assertEquals(expected.get(i), text(row(wall, i), R.id.txt_user_post_desc));

        // Reaching the bottom asks for the page after the last shown post, once even when the
        // user pulls again before it arrives.
        NestedScrollView scroll = wall.findViewById(R.id.nested_scroll_view);
        scroll.scrollTo(0, 1_000_000);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(expected.size(), list(wall).getAdapter().getItemCount());
        for (int i = 30; i < expected.size(); i++) assertEquals(expected.get(i), text(row(wall, i), R.id.txt_user_post_desc));

        // A post deleted while the wall is open leaves the list.
        String oldest = expected.get(expected.size() - 1);
        for (DocumentSnapshot post : FirebaseFirestore.getInstance().collection("Community_Post").whereEqualTo("post_description", oldest).get().getResult().getDocuments()) {
            post.getReference().delete();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected.size() - 1, list(wall).getAdapter().getItemCount());
    }

    @Test
    public void withoutTheAppsEarlierSignInTheWallSignsInAnonymouslyAndLists() throws Exception {
        prefs.putBoolean("IS_ANNONYMOUS_LOGIN", false);
        Activity wall = open().get();
        assertNull(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(FirebaseAuth.getInstance().getUid(), prefs.getString("User_Id", null));
        assertEquals(30, list(wall).getAdapter().getItemCount());
    }

    @Test
    public void likeChangesTheCountAndSurvivesReopening() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bilal@example.org", "secret-77");
        String uid = FirebaseAuth.getInstance().getUid();
        // What LoginActivity stores for a signed-in user.
        prefs.putString("User_Id", uid);
        AppSharedPreference.putBoolean("Is_Login", true);

        ActivityController<IslamicWallActivity> c = open();
        View first = row(c.get(), 0);
        assertNotNull(((ImageView) first.findViewById(R.id.img_like)).getDrawable());
        int count = Integer.parseInt(text(first, R.id.txt_likes_counts));
        first.findViewById(R.id.img_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(count + 1), text(row(c.get(), 0), R.id.txt_likes_counts));
        c.pause().stop().destroy();

        ActivityController<IslamicWallActivity> again = open();
        View liked = row(again.get(), 0);
        assertEquals(String.valueOf(count + 1), text(liked, R.id.txt_likes_counts));
        assertEquals(View.VISIBLE, liked.findViewById(R.id.img_dislike).getVisibility());
        assertEquals(View.GONE, liked.findViewById(R.id.img_like).getVisibility());

        // Unlike: the count and the user's id go back out of the stored post.
        liked.findViewById(R.id.img_dislike).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View unliked = row(again.get(), 0);
        assertEquals(String.valueOf(count), text(unliked, R.id.txt_likes_counts));
        assertEquals(View.VISIBLE, unliked.findViewById(R.id.img_like).getVisibility());
        DocumentSnapshot post = FirebaseFirestore.getInstance().collection("Community_Post")
                .whereEqualTo("post_description", text(unliked, R.id.txt_user_post_desc)).get().getResult().getDocuments().get(0);
        assertEquals((long) count, post.getData().get("post_like_count"));
        assertFalse(((List<?>) post.getData().get("post_like_user_ids")).contains(uid));
    }

    @Test
    public void loggedOutPostTapAsksToLogInThenThePostIsStored() throws Exception {
        ActivityController<IslamicWallActivity> c = open();
        Activity wall = c.get();
        assertFalse(wall.findViewById(R.id.txt_share).isShown()); // a guest has nothing to post with
        wall.findViewById(R.id.img_option).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_OK).getRootView();
        assertEquals(wall.getString(R.string.str_create_post_without_login_msg), text(dialog, R.id.txt_login_text));
        // the dialog's window is transparent: its words stand on the layout's own opaque card, not on the posts
        Drawable card = ((View) dialog.findViewById(R.id.txt_login_text).getParent()).getBackground();
        assertEquals(255, Color.alpha(((GradientDrawable) card).getColor().getDefaultColor()));
        dialog.findViewById(R.id.txt_dialog_OK).performClick();
        Intent login = shadowOf(wall).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        c.pause().stop();

        // A new account made from there returns to the wall.
        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginScreen.findViewById(R.id.lblcreate).performClick();
        ((EditText) loginScreen.findViewById(R.id.edt_profile_name)).setText("Hamza Idris");
        ((EditText) loginScreen.findViewById(R.id.edt_username)).setText("hamza@example.org");
        ((EditText) loginScreen.findViewById(R.id.edt_pass)).setText("secret-99");
        loginScreen.findViewById(R.id.txt_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loginScreen.isFinishing());
        c.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        wall.findViewById(R.id.img_option).performClick();
        assertEquals(View.VISIBLE, wall.findViewById(R.id.ll_create_post).getVisibility());
        ((EditText) wall.findViewById(R.id.edt_post_description)).setText("Please pray for my exams.");
        wall.findViewById(R.id.txt_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(wall.getString(R.string.post_uploaded_siccessfully),
                text(ShadowDialog.getLatestDialog().findViewById(R.id.txt_post_text).getRootView(), R.id.txt_post_text));
        List<DocumentSnapshot> stored = FirebaseFirestore.getInstance().collection("Community_Post")
                .whereEqualTo("post_description", "Please pray for my exams.").get().getResult().getDocuments();
        assertEquals(1, stored.size());
        assertEquals(FirebaseAuth.getInstance().getUid(), stored.get(0).getData().get("user_id"));
        assertEquals("Hamza Idris", stored.get(0).getData().get("profile_name"));
        assertEquals(stored.get(0).getId(), stored.get(0).getData().get("post_id"));
        assertEquals("0", stored.get(0).getData().get("is_approval"));
    }
}
