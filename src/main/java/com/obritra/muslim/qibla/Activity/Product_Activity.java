/*
 * Shows shop products for the country saved under FAST_COUNTRY_NAME, as a two-column grid or a
 * single-column list. onCreate maps the country to a category id and reads the cached timestamp,
 * product JSON and category id from shared preferences. init then chooses between the cache and a
 * network fetch. Get_Product_Api fetches with Volley, parses the response into ProductData, saves
 * the list, the time and the category id back, and binds the adapter. The is_list flag is shared
 * by the header toggle, the response handler and the adapter, which reads it when creating rows,
 * so the adapter is rebuilt whenever the flag changes.
 */
package com.obritra.muslim.qibla.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.model.ProductData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ProductActivityBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product_Activity extends AppCompatActivity {
    private ProductActivityBinding binding;
    /**
     * false means a two-column grid of row_product_horizontal items; true means a single-column
     * list of row_product_vertical items.
     */
    private boolean is_list = false;
    /**
     * str_api_call_date holds the save time in milliseconds as text, or "" to force a fetch;
     * Product_ID is set in onCreate before init runs.
     */
    private String Product_ID = "", str_api_call_date, str_product, currentCountryName;
    /**
     * Null until the cache or a fetch fills it; the toggle checks for null and empty before
     * rebinding.
     */
    private ArrayList<ProductData> productDatalist;
    private QCP_SharedPreference qcp_sharedPreference;
    private Gson gson = new Gson();
    private FirebaseAnalytics mFirebaseAnalytics;
    private MyProductViewAdapter myProductViewAdapter;
    private RequestQueue requestQueue;

    //onCreate...
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llHeaderShop.txtHeaderTitle.setText(getResources().getString(R.string.title_product));
        // Obtain the FirebaseAnalytics instance..
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //get shared preferences..
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        currentCountryName = qcp_sharedPreference.getString("FAST_COUNTRY_NAME", "");
        str_api_call_date = qcp_sharedPreference.getString("Api_Call_Data", "");
        str_product = qcp_sharedPreference.getString("KEY_Api_Data", "");
        Log.e("currentCountryName", "" + currentCountryName);
        // Must run before the category check below and before init, which puts Product_ID into the
        // request URL.
        Product_ID = get_country_id(currentCountryName);
        // A cache saved for another product category is not reused.
        if (!Product_ID.equals(qcp_sharedPreference.getString("Api_Product_ID", ""))) {
            // An empty timestamp sends init to its last branch, which fetches again.
            str_api_call_date = "";
        }
        init();
    }

    //init...
    private void init() {
        binding.llHeaderShop.imgOption.setVisibility(View.VISIBLE);
        // The icon shows the mode a tap will switch to: list while in grid mode, grid while in
        // list mode.
        binding.llHeaderShop.imgOption.setImageResource(R.mipmap.list);
        binding.llHeaderShop.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llHeaderShop.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter is needed because onCreateViewHolder reads is_list to pick the row
                // layout. With no data yet, only the flag and icon change, and the next response
                // binds using the new flag.
                if (!is_list) {
                    binding.llHeaderShop.imgOption.setImageResource(R.mipmap.grid);
                    is_list = true;
                    if (productDatalist != null && productDatalist.size() > 0) {
                        binding.viewProduct.setLayoutManager(new LinearLayoutManager(Product_Activity.this));
                        myProductViewAdapter = new MyProductViewAdapter(Product_Activity.this, productDatalist);
                        binding.viewProduct.setAdapter(myProductViewAdapter);
                    }
                } else {
                    binding.llHeaderShop.imgOption.setImageResource(R.mipmap.list);
                    is_list = false;
                    if (productDatalist != null && productDatalist.size() > 0) {
                        binding.viewProduct.setLayoutManager(new GridLayoutManager(Product_Activity.this, 2));
                        myProductViewAdapter = new MyProductViewAdapter(Product_Activity.this, productDatalist);
                        binding.viewProduct.setAdapter(myProductViewAdapter);
                    }
                }
            }
        });
        // Decision: no timestamp, or one a day or more old, goes to the network; a newer timestamp
        // uses the cached JSON, or fetches when that JSON is empty. Each network path first checks
        // connectivity and shows the offline dialog instead.
        if (!TextUtils.isEmpty(str_api_call_date)) {
            long date_millisecond = Long.parseLong(str_api_call_date);
            long current_millisecond = System.currentTimeMillis();
            long diff = current_millisecond - date_millisecond;
            // 86,400,000 ms is one day. A diff of 90,000,000 gives days 1 and a refresh; a diff of
            // 86,399,999 gives 0 and keeps the cache. A clock set before the saved time gives a
            // negative diff, which also keeps the cache.
            int days = (int) (diff / (1000 * 60 * 60 * 24));
            // refresh the cached products once a day or more has passed
            if (days >= 1) {
                if (ConstantData.isInternetConnectionAvailable(this)) {
                    Get_Product_Api();
                } else {
                    ConstantData.showAlertDialogInterNet(this);
                }
            } else {
                // A cached "[]" from an empty server reply is not empty text, so it shows the
                // no-data message without refetching until a day passes.
                if (!TextUtils.isEmpty(str_product)) {
                    productDatalist = new ArrayList<>();
                    Type listType = new TypeToken<List<ProductData>>() {
                    }.getType();
                    productDatalist = gson.fromJson(str_product, listType);
                    Log.e("productDatalist", "" + productDatalist.size());
                    // Parsing uses the same TypeToken list type that gson.toJson produced when
                    // saving, so fields round-trip through ProductData.
                    if (productDatalist.size() > 0) {
                        binding.viewProduct.setVisibility(View.VISIBLE);
                        binding.txtNoData.setVisibility(View.GONE);
                        binding.viewProduct.setLayoutManager(new GridLayoutManager(this, 2));
                        myProductViewAdapter = new MyProductViewAdapter(this, productDatalist);
                        binding.viewProduct.setAdapter(myProductViewAdapter);
                    } else {
                        binding.viewProduct.setVisibility(View.GONE);
                        binding.txtNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ConstantData.isInternetConnectionAvailable(this)) {
                        Get_Product_Api();
                    } else {
                        ConstantData.showAlertDialogInterNet(this);
                    }
                }
            }
        } else {
            if (ConstantData.isInternetConnectionAvailable(this)) {
                Get_Product_Api();
            } else {
                ConstantData.showAlertDialogInterNet(this);
            }
        }
    }

    //get Product_Api...
    private void Get_Product_Api() {
        // Cleared before the request, so the toggle sees an empty list while loading and does not
        // rebind stale items.
        productDatalist = new ArrayList<>();
        // The progress bar is dismissed at the start of both the success and the error listener.
        ConstantData.Custom_Progress_bar(this);
        // Product_ID becomes the category path segment of the request URL.
        String product_url = "https://affiliate-shop.example/wp-json/wp/v2/products/categories/" + Product_ID + "?posts_per_page=-1";
        Log.e("product_url ", "" + product_url);
        StringRequest stringRequestdata = new StringRequest(Request.Method.GET,
                product_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("onResponse", "" + response.toString());
                        ConstantData.Dismiss_Progress_bar();
                        if (response != null) {
                            try {
                                // The body must be a JSON array of objects; anything else throws
                                // JSONException and goes to the catch below.
                                JSONArray jsonArray_product = new JSONArray(response);
                                for (int i = 0; i < jsonArray_product.length(); i++) {
                                    JSONObject data = jsonArray_product.getJSONObject(i);
                                    ProductData product_data = new ProductData();
                                    // getString throws JSONException when a key is missing, ending
                                    // the loop; items parsed before that stay in the list.
                                    String featured_image_thumbnail = data.getString("featured_image_thumbnail");
                                    String product_url = data.getString("product_url");
                                    product_data.setProduct_title(data.getString("product_title"));
                                    product_data.setProduct_thum_url(featured_image_thumbnail);
                                    product_data.setProduct_link_url(product_url);
                                    productDatalist.add(product_data);
                                    Log.e("productDatalist", "" + productDatalist.size());
                                    try {
                                        // Runs once for each parsed item, so the saved JSON and
                                        // the bound adapter always hold the items parsed so far.
                                        // If a later item fails, the earlier ones are still cached
                                        // and shown.
                                        if (productDatalist.size() > 0) {
                                            String data_convert = gson.toJson(productDatalist);
                                            qcp_sharedPreference.putString("Api_Call_Data", String.valueOf(System.currentTimeMillis()));
                                            qcp_sharedPreference.putString("KEY_Api_Data", data_convert);
                                            qcp_sharedPreference.putString("Api_Product_ID", Product_ID);
                                            binding.viewProduct.setVisibility(View.VISIBLE);
                                            binding.txtNoData.setVisibility(View.GONE);
                                            // Uses the current is_list so a toggle made while
                                            // loading is kept.
                                            binding.viewProduct.setLayoutManager(is_list ? new LinearLayoutManager(Product_Activity.this) : new GridLayoutManager(Product_Activity.this, 2));
                                            myProductViewAdapter = new MyProductViewAdapter(Product_Activity.this, productDatalist);
                                            binding.viewProduct.setAdapter(myProductViewAdapter);
                                        } else {
                                            binding.viewProduct.setVisibility(View.GONE);
                                            binding.txtNoData.setVisibility(View.VISIBLE);
                                        }

                                    } catch (Exception e) {
                                        Log.e("Exception", "" + e.toString());
                                    }

                                }
                                // An empty array is still cached, as "[]" with the time and
                                // category id, so the next day's visits read the empty cache
                                // instead of calling the network.
                                if (jsonArray_product.length() == 0) {
                                    qcp_sharedPreference.putString("Api_Call_Data", String.valueOf(System.currentTimeMillis()));
                                    qcp_sharedPreference.putString("KEY_Api_Data", gson.toJson(productDatalist));
                                    qcp_sharedPreference.putString("Api_Product_ID", Product_ID);
                                    binding.viewProduct.setVisibility(View.GONE);
                                    binding.txtNoData.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                // The no-data text appears only if nothing was parsed; a partial
                                // list already bound stays visible.
                                if (productDatalist.isEmpty()) {
                                    binding.viewProduct.setVisibility(View.GONE);
                                    binding.txtNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error the progress bar is dismissed and the no-data text shown; any cache is left as it
                        // was.
                        Log.e("VolleyError", "" + error.getMessage());
                        ConstantData.Dismiss_Progress_bar();
                        binding.viewProduct.setVisibility(View.GONE);
                        binding.txtNoData.setVisibility(View.VISIBLE);
                    }
                }) {
            // A GET request sends no body, so the parameter map is empty.
            @Override
            public HashMap<String, String> getParams() {
                return new HashMap<>();
            }
        };
        // The activity builds one request queue and stops it at destroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequestdata);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers when the screen goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //get product category id for the country...
    private String get_country_id(String country_name) {
        // Defaults to the India category, so India, an empty name and any unlisted country all
        // give IslamicWorld-IN. Matching ignores case, so "pakistan" gives IslamicWorld-PK.
        // country_name must not be null.
        String country_id = "IslamicWorld-IN";
        if (!country_name.equalsIgnoreCase("India")) {
            if (country_name.equalsIgnoreCase("Pakistan")) {
                country_id = "IslamicWorld-PK";
            } else if (country_name.equalsIgnoreCase("Egypt")) {
                country_id = "IslamicWorld-EG";
            } else if (country_name.equalsIgnoreCase("Bangladesh")) {
                country_id = "IslamicWorld-BN";
            } else if (country_name.equalsIgnoreCase("Nigeria")) {
                country_id = "IslamicWorld-NI";
            } else if (country_name.equalsIgnoreCase("Saudi Arabia")) {
                country_id = "IslamicWorld-SA";
            } else if (country_name.equalsIgnoreCase("Thailand")) {
                country_id = "IslamicWorld-TH";
            } else if (country_name.equalsIgnoreCase("Indonesia")) {
                country_id = "IslamicWorld-ID";
            } else if (country_name.equalsIgnoreCase("United States")) {
                country_id = "IslamicWorld-US";
            } else if (country_name.equalsIgnoreCase("Germany")) {
                country_id = "IslamicWorld-DE";
            }
        }
        return country_id;
    }


    //MyProductViewAdapter...
    public class MyProductViewAdapter extends RecyclerView.Adapter<MyProductViewAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private ArrayList<ProductData> productData;

        MyProductViewAdapter(Context context, ArrayList<ProductData> productData) {
            this.mInflater = LayoutInflater.from(context);
            this.productData = productData;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Reads the outer is_list at creation time, so existing rows keep their layout until a
            // new adapter is set.
            if (!is_list) {
                view = mInflater.inflate(R.layout.row_product_horizontal, parent, false);
            } else {
                view = mInflater.inflate(R.layout.row_product_vertical, parent, false);
            }
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.txt_product_title.setSelected(true);
            // Titles may contain HTML entities or tags; the flagged fromHtml overload exists from
            // API 24 (N), and older devices use the legacy one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.txt_product_title.setText(Html.fromHtml(productData.get(position).getProduct_title(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.txt_product_title.setText(Html.fromHtml(productData.get(position).getProduct_title()));
            }
            // With a thumbnail URL, Glide loads it and falls back to the square placeholder on
            // error; without one, the placeholder is set directly.
            if (!TextUtils.isEmpty(productData.get(position).getProduct_thum_url())) {
                Log.e("profile_url() ", "" + productData.get(position).getProduct_title());
                Glide.with(Product_Activity.this)
                        .load(productData.get(position).getProduct_thum_url())
                        .error(Glide.with(holder.img_product).load(R.mipmap.placeholder_square))
                        .into(holder.img_product);
            } else {
                holder.img_product.setImageResource(R.mipmap.placeholder_square);
            }
            //btnShop
            holder.btn_shop_now.setTag(position);
            holder.btn_shop_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Opens the product link in whatever app handles ACTION_VIEW and logs a
                    // Shop_Product_Click analytics event. If no app handles it, startActivity
                    // throws ActivityNotFoundException, which is caught and logged, and no event
                    // is logged.
                    int current_position = Integer.parseInt(holder.btn_shop_now.getTag().toString());
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(productData.get(current_position).getProduct_link_url()));
                        startActivity(i);
                        //FirebaseAnalytics_logEvent..
                        Bundle params = new Bundle();
                        params.putString("Product_click", "Shop_Product_Click");
                        mFirebaseAnalytics.logEvent("Shop_Product_Click", params);
                    } catch (Exception e) {
                        Log.e("click_Exception", "" + e.toString());
                    }
                }
            });
            //btn_shop..
            holder.btn_shop.setTag(position);
            // Does the same as btn_shop_now, so both buttons in a row open the same link and log
            // the same event.
            holder.btn_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    int current_position = Integer.parseInt(holder.btn_shop.getTag().toString());
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(productData.get(current_position).getProduct_link_url()));
                        startActivity(i);
                        //FirebaseAnalytics_logEvent..
                        Bundle params = new Bundle();
                        params.putString("Product_click", "Shop_Product_Click");
                        mFirebaseAnalytics.logEvent("Shop_Product_Click", params);
                    } catch (Exception e) {
                        Log.e("click_Exception", "" + e.toString());
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the list the adapter was built with; every bind path checks that this list is
            // not empty first.
            return productData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView img_product;
            private TextView txt_product_title;
            private LinearLayout btn_shop_now;
            private Button btn_shop;


            ViewHolder(View itemView) {
                super(itemView);
                // Both row layouts must define these four ids, since one holder serves both the
                // horizontal and the vertical layout.
                img_product = itemView.findViewById(R.id.img_product);
                txt_product_title = itemView.findViewById(R.id.txt_product_title);
                btn_shop_now = itemView.findViewById(R.id.btn_shop_now);
                btn_shop = itemView.findViewById(R.id.btn_shop);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
