package com.obritra.muslim.qibla.ui.Activity;

import com.obritra.muslim.qibla.ui.AppScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A greeting card is picked, composed over a gallery picture, saved as a JPEG and shared. */
@RunWith(RobolectricTestRunner.class)
public class GreetingCardTest {

    @Before
    public void setUp() throws Exception {
        AppScreens.freshProcess();
        // As on a device, the public Pictures folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void composedCardIsSavedAndSharedThroughTheFileProvider() throws Exception {
        Activity list = Robolectric.buildActivity(GreetingListActivity.class).setup().get();
        RecyclerView greetings = list.findViewById(R.id.lst_greetings);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = greetings.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(greetings, 0);
        adapter.onBindViewHolder(row, 0);
        String name = ((TextView) row.itemView.findViewById(R.id.txt_greeting_name)).getText().toString();
        row.itemView.performClick();
        Intent toGallery = shadowOf(list).getNextStartedActivity();
        assertEquals("GREETINGLIST", toGallery.getStringExtra("ISFROM"));

        // The gallery lists the Islamic_Gallery pictures; a tap opens the preview over that picture.
        Activity gallery = Robolectric.buildActivity(IslamicGalleryActivity.class, toGallery).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = gallery.findViewById(R.id.recylview_images);
        assertEquals(6, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_gallery).performClick();
        Intent toPreview = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GreetingPreview.class.getName(), toPreview.getComponent().getClassName());
        assertTrue(toPreview.getStringExtra("GreetingBackgroundImage").matches("file:.*/Islamic_Gallery/g0[1-6].png"));

        Activity preview = Robolectric.buildActivity(GreetingPreview.class, toPreview).setup().get();
        TextView text = preview.findViewById(R.id.tv_greeting_name);
        assertEquals(name, text.getText().toString());
        preview.findViewById(R.id.llPapaya).performClick();
        assertEquals(ContextCompat.getColor(preview, R.color.Papaya), text.getCurrentTextColor());
        // Each tool stays in reach after another is opened.
        preview.findViewById(R.id.img_blur).performClick();
        preview.findViewById(R.id.img_fonts).performClick();
        assertTrue(preview.findViewById(R.id.tv_font3).isShown());
        Object before = text.getTypeface();
        preview.findViewById(R.id.tv_font3).performClick();
        assertNotSame(before, text.getTypeface());
        // The picked picture lies in the frame that is saved as the card.
        assertNotNull(preview.findViewById(R.id.fl_greeting).findViewById(R.id.img_background));

        preview.findViewById(R.id.img_option).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.obritra.muslim.qibla.provider", uri.getAuthority());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
