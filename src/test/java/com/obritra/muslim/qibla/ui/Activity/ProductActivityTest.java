package com.obritra.muslim.qibla.ui.Activity;

import static com.obritra.muslim.qibla.TestScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import stubservers.StubServers;

/** App shop: the products feed, its parsing and its day-long cache. */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        prefs = freshPrefs();
    }

    private ProductActivity shop(Intent intent, int products) throws Exception {
        ProductActivity shop = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        RecyclerView list = shop.findViewById(R.id.view_product);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= products);
        idle(1);
        return shop;
    }

    /** The stand-in server, to serve a test's own feed at the shop's path. */
    private static HttpServer server() throws Exception {
        Field field = StubServers.class.getDeclaredField("server");
        field.setAccessible(true);
        return (HttpServer) field.get(null);
    }

    private static int shown(ProductActivity shop) {
        RecyclerView list = shop.findViewById(R.id.view_product);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void shopFromTheMoreTabListsTheFeedAndATapSendsTheProductUrl() throws Exception {
        MainActivity main = home();
        Intent toShop = click(main, moreTile(main, main.getString(R.string.title_product)));
        assertEquals(ProductActivity.class.getName(), toShop.getComponent().getClassName());
        ProductActivity shop = shop(toShop, 3);
        assertEquals(3, shown(shop));
        assertNotNull(text(shop, "Prayer Mat"));
        assertNotNull(text(shop, "Digital Tasbeeh Counter"));
        // In the grid each product shows its picture and title beside the Shop button.
        TextView title = text(shop, "Prayer Mat");
        assertTrue(title.getWidth() > title.getTotalPaddingLeft() + title.getTotalPaddingRight());
        assertTrue(shop.findViewById(R.id.img_product).getWidth() > 0);

        RecyclerView list = shop.findViewById(R.id.view_product);
        Intent view = click(shop, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_shop_now));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://products.shop.example/products/tasbeeh-counter", view.getDataString());
        assertTrue(prefs.getString("KEY_Api_Data", "").contains("Quran Stand"));
    }

    @Test
    public void feedWithABadItemKeepsTheItemsBeforeItAndTheCacheLastsADay() throws Exception {
        HttpServer server = server();
        // The feed's second item lacks its product_url.
        byte[] feed = ("[{\"product_title\":\"Prayer Mat\",\"featured_image_thumbnail\":\"\",\"product_url\":\"https://products.shop.example/products/prayer-mat\"},"
                + "{\"product_title\":\"Broken\",\"featured_image_thumbnail\":\"\"},"
                + "{\"product_title\":\"Quran Stand\",\"featured_image_thumbnail\":\"\",\"product_url\":\"https://products.shop.example/products/quran-stand\"}]")
                .getBytes(StandardCharsets.UTF_8);
        HttpContext badFeed = server.createContext("/wp-json/WP/v2/products/categories/islamicWorld-IN", ex -> {
            ex.sendResponseHeaders(200, feed.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(feed);
            }
        });
        try {
            ProductActivity shop = shop(null, 1);
            assertEquals(1, shown(shop));
            assertNotNull(text(shop, "Prayer Mat"));
            assertNull(text(shop, "Quran Stand"));
        } finally {
            server.removeContext(badFeed);
        }
        assertFalse(prefs.getString("KEY_Api_Data", "").contains("Quran Stand"));

        // Within a day the cached list is shown without asking the feed again.
        ProductActivity cached = shop(null, 1);
        Thread.sleep(500);
        idle(1);
        assertEquals(1, shown(cached));
        // A day later the feed is asked again.
        long fetched = Long.parseLong(prefs.getString("Api_Call_Data", "0"));
        prefs.edit().putString("Api_Call_Data", String.valueOf(fetched - 86_400_000L)).commit();
        assertEquals(3, shown(shop(null, 3)));

        // A fresh cache holding no products says so.
        prefs.edit().putString("Api_Call_Data", String.valueOf(System.currentTimeMillis())).putString("KEY_Api_Data", "[]").commit();
        ProductActivity empty = Robolectric.buildActivity(ProductActivity.class).setup().get();
        assertNotNull(text(empty, empty.getString(R.string.no_record_founds)));
    }

    @Test
    public void anEmptyFeedOrAFailedRequestSaysThereAreNoProducts() throws Exception {
        HttpServer server = server();
        for (int status : new int[]{200, 500}) {
            HttpContext feed = server.createContext("/wp-json/WP/v2/products/categories/islamicWorld-IN", ex -> {
                ex.sendResponseHeaders(status, 2);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write("[]".getBytes(StandardCharsets.UTF_8));
                }
            });
            try {
                prefs.edit().clear().commit();
                ProductActivity shop = Robolectric.buildActivity(ProductActivity.class).setup().get();
                waitFor(() -> shop.findViewById(R.id.txt_no_data).getVisibility() == android.view.View.VISIBLE);
                assertNotNull("status " + status, text(shop, shop.getString(R.string.no_record_founds)));
            } finally {
                server.removeContext(feed);
            }
        }
    }
}
