/*
 * Shows a shop product list in a RecyclerView, fed either from a copy cached in shared preferences
 * or from a JSON request made with Volley. onCreate reads the cached timestamp and JSON, then init
 * chooses between them: a cache younger than one day is rebuilt with Gson, while an older cache or
 * no cache leads, when online, to Get_Product_Api fetching, storing and showing fresh data. The
 * productDatalist, the is_list flag and the adapter are shared by the header toggle, the network
 * callback and the inner adapter, which picks its row layout from is_list. Tapping a product's
 * shop view opens its link with an ACTION_VIEW intent and logs an analytics event.
 */
package com.obritra.muslim.qibla.ui.Activity;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ProductActivityBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.ProductData;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends BaseActivityMain {

    private ProductActivityBinding binding;
    /**
     * True when products show as a single-column list, false for the two-column grid; the adapter
     * reads it when inflating rows, so it must be set before a new adapter is attached.
     */
    private boolean is_list=false;
    /**
     * str_api_call_date holds the fetch time in epoch milliseconds as text and str_product the
     * cached list as JSON; both are read once in onCreate and are empty when nothing was cached.
     */
    private String Product_ID="",str_product,str_api_call_date;
    private final Gson gson= new Gson();
    /**
     * Each load path replaces this list rather than changing it in place; it stays null until the
     * cache or the network supplies data.
     */
    private ArrayList<ProductData> productDatalist;
    private AppSharedPreference qcp_sharedPreference;
    private FirebaseAnalytics mFirebaseAnalytics;
    private MyProductViewAdapter myProductViewAdapter;
    /**
     * Created on the first fetch and reused by later ones.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FBAnalytics.onFirebaseEventLog(this,"product_page_visit");

        binding.llHeaderShop.txtHeaderTitle.setText(getResources().getString(R.string.title_product));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        qcp_sharedPreference = AppSharedPreference.getInstance(this);

        // The empty default keeps get_country_id from receiving null when no country was saved, so
        // it falls back to the India identifier.
        String currentCountryName = qcp_sharedPreference.getString("FASTING_COUNTRY_NAME","");
        str_api_call_date = qcp_sharedPreference.getString("Api_Call_Data","");
        str_product = qcp_sharedPreference.getString("KEY_Api_Data","");
        Log.e("currentCountryName",""+currentCountryName);

        Product_ID = get_country_id(currentCountryName);

        // init must run after the cache fields above are read, because it chooses between cache
        // and network from them.
        init();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so a request still pending when the screen
        // closes is not processed into views that are gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void init(){
        binding.llHeaderShop.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderShop.imgOption.setImageResource(R.mipmap.list);

        binding.llHeaderShop.imgBackArrow.setOnClickListener(v->{ finish(); });
        // The icon shows the mode a further tap would switch to. A new adapter is attached so rows
        // are inflated again with the layout that matches is_list; with no data yet, only the icon
        // and flag change, and a later network response uses the flag.
        binding.llHeaderShop.imgOption.setOnClickListener(v->{
            if (!is_list){
                binding.llHeaderShop.imgOption.setImageResource(R.mipmap.grid);
                is_list=true;
                if (productDatalist!=null && productDatalist.size()>0){
                    binding.viewProduct.setLayoutManager(new LinearLayoutManager(ProductActivity.this));
                    myProductViewAdapter = new MyProductViewAdapter(ProductActivity.this, productDatalist);
                    binding.viewProduct.setAdapter(myProductViewAdapter);
                }
            }else {
                binding.llHeaderShop.imgOption.setImageResource(R.mipmap.list);
                is_list=false;
                if (productDatalist!=null && productDatalist.size()>0){
                    // 2 columns in grid view
                    binding.viewProduct.setLayoutManager(new GridLayoutManager(ProductActivity.this,2));

                    myProductViewAdapter = new MyProductViewAdapter(ProductActivity.this, productDatalist);
                    binding.viewProduct.setAdapter(myProductViewAdapter);
                }
            }
        });

        // No stored timestamp means nothing was ever cached, so the data has to come from the
        // network.
        if (!TextUtils.isEmpty(str_api_call_date)){
            long milliSeconds = System.currentTimeMillis() - Long.parseLong(str_api_call_date);
            // Integer division floors the age to whole days: a cache stored 30 hours ago gives
            // 108,000,000 / 86,400,000 = 1 and refetches, one stored 20 hours ago gives 0 and is
            // reused.
            long days = milliSeconds / (24 * 60 * 60 * 1000);  // 1 days
            // reload from the server once the cached list is a day old or more
            if (days >= 1){
                if (ConstantData.isInternetConnectionAvailable(this)) {
                    Get_Product_Api();
                } else {
                    ConstantData.showAlertDialogInterNet(this);
                }
            }else {
                // Within a day the cached JSON is used; an empty string here means a timestamp
                // without a list, so the data is fetched instead.
                if (!TextUtils.isEmpty(str_product)){
                    productDatalist = new ArrayList<>();
                    Type listType = new TypeToken<List<ProductData>>() {}.getType();
                    // Gson needs the TypeToken to rebuild a List of ProductData; a cached "[]"
                    // from an empty response gives size 0 and the no-data text.
                    productDatalist = gson.fromJson(str_product, listType);
                    Log.e("productDatalist",""+productDatalist.size());
                    if (productDatalist.size()>0){
                        binding.viewProduct.setVisibility(View.VISIBLE);
                        binding.txtNoData.setVisibility(View.GONE);

                        // The cache path starts in grid mode, matching is_list being false at
                        // launch.
                        binding.viewProduct.setLayoutManager(new GridLayoutManager(ProductActivity.this,2));

                        myProductViewAdapter = new MyProductViewAdapter(ProductActivity.this,productDatalist);
                        binding.viewProduct.setAdapter(myProductViewAdapter);

                    }else {
                        binding.viewProduct.setVisibility(View.GONE);
                        binding.txtNoData.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (ConstantData.isInternetConnectionAvailable(this)) {
                        Get_Product_Api();
                    } else {
                        ConstantData.showAlertDialogInterNet(this);
                    }
                }
            }
        }else {
            if (ConstantData.isInternetConnectionAvailable(this)) {
                Get_Product_Api();
            } else {
                ConstantData.showAlertDialogInterNet(this);
            }
        }


    }

    /**
     * Sends a GET StringRequest for the product array. In the response callback, each element
     * becomes a ProductData, and the list is cached with the current time and shown; an error
     * response shows only the no-data text. The request is asynchronous, so the views change when
     * the response arrives, not when this method returns.
     */
    private void Get_Product_Api() {
        try {
            // Cleared before the request so the checks in the callbacks see only items from this
            // response.
            productDatalist = new ArrayList<>();
            // posts_per_page=-1 requests all products
            String product_url = "https://products.shop.example/wp-json/WP/v2/products/categories/islamicWorld-IN?posts_per_page=-1";
            Log.e("product_url ",""+ product_url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    product_url,
                    response -> {
                        Log.e("onResponse", "" + response);
                        if (response != null) {
                            try {
                                JSONArray jArray = new JSONArray(response);

                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jObjectdata = jArray.getJSONObject(i);

                                    ProductData productData = new ProductData();
                                    // getString throws JSONException when a key is missing or
                                    // null, which ends the loop; items parsed before that stay in
                                    // the list and on screen.
                                    String Thum_url = jObjectdata.getString("featured_image_thumbnail");
                                    String Link_url = jObjectdata.getString("product_url");

                                    productData.setProduct_title(jObjectdata.getString("product_title"));
                                    productData.setProduct_thum_url(Thum_url);
                                    productData.setProduct_link_url(Link_url);
                                    productDatalist.add(productData);
                                    Log.e("productDatalist",""+productDatalist.size());

                                    // This runs after every appended item, so the cache and the
                                    // adapter are rewritten on each pass, and the last pass leaves
                                    // the whole list stored with the latest timestamp. For
                                    // example, three products mean three saves, and the final save
                                    // holds all three.
                                    try {
                                        if (productDatalist.size()>0){
                                            String jsonString = gson.toJson(productDatalist);
                                            qcp_sharedPreference.putString("Api_Call_Data",String.valueOf(System.currentTimeMillis()));
                                            qcp_sharedPreference.putString("KEY_Api_Data",jsonString);

                                            binding.viewProduct.setVisibility(View.VISIBLE);
                                            binding.txtNoData.setVisibility(View.GONE);

                                            // Unlike the cache path, this honours the current
                                            // is_list choice, since the user may have toggled
                                            // before the response arrived.
                                            binding.viewProduct.setLayoutManager(is_list ? new LinearLayoutManager(ProductActivity.this) : new GridLayoutManager(ProductActivity.this,2));

                                            myProductViewAdapter = new MyProductViewAdapter(ProductActivity.this,productDatalist);
                                            binding.viewProduct.setAdapter(myProductViewAdapter);

                                        }else {
                                            binding.viewProduct.setVisibility(View.GONE);
                                            binding.txtNoData.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception ee) {
                                        Log.e("Exception", "" + ee);
                                    }
                                }

                                // An empty array never enters the loop, so the timestamp and an
                                // empty JSON list are stored here; for the next day the cache path
                                // shows the no-data text without fetching.
                                if (jArray.length() == 0){
                                    qcp_sharedPreference.putString("Api_Call_Data",String.valueOf(System.currentTimeMillis()));
                                    qcp_sharedPreference.putString("KEY_Api_Data",gson.toJson(productDatalist));
                                    binding.viewProduct.setVisibility(View.GONE);
                                    binding.txtNoData.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The list is hidden only when parsing failed before any item was
                                // added; otherwise the items already shown remain.
                                if (productDatalist.isEmpty()){
                                    binding.viewProduct.setVisibility(View.GONE);
                                    binding.txtNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    },
                    error -> {
                        // A failed request leaves the stored cache as it was.
                        Log.e("VolleyError", "" + error.getMessage());
                        binding.viewProduct.setVisibility(View.GONE);
                        binding.txtNoData.setVisibility(View.VISIBLE);
                    }) {
                @Override
                public HashMap<String, String> getParams() {
                    // No extra parameters are supplied.
                    return new HashMap<>();
                }
            };

            // One request queue is created per screen and stopped in onDestroy.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Get_Product_Api Exception==>", e.toString());
        }
    }

    /**
     * Maps a country name, ignoring case, to a shop identifier; any unmatched name, including an
     * empty one, gets the India identifier. For example, "pakistan" returns "IslamicWorld-PK" and
     * "France" returns "IslamicWorld-IN". The name must not be null, because equalsIgnoreCase is
     * called on it.
     */
    private String get_country_id(String country_name){
        String country_id = "IslamicWorld-IN";
        if (country_name.equalsIgnoreCase("India")){
            country_id = "IslamicWorld-IN";
        }else if (country_name.equalsIgnoreCase("Pakistan")){
            country_id = "IslamicWorld-PK";
        }else if (country_name.equalsIgnoreCase("Egypt")){
            country_id = "IslamicWorld-EG";
        }else if (country_name.equalsIgnoreCase("Bangladesh")){
            country_id = "IslamicWorld-BN";
        }else if (country_name.equalsIgnoreCase("Nigeria")){
            country_id = "IslamicWorld-NI";
        }else if (country_name.equalsIgnoreCase("Saudi Arabia")){
            country_id = "IslamicWorld-SA";
        }else if (country_name.equalsIgnoreCase("Thailand")){
            country_id = "IslamicWorld-TH";
        }else if (country_name.equalsIgnoreCase("Indonesia")){
            country_id = "IslamicWorld-ID";
        }else if (country_name.equalsIgnoreCase("United States")){
            country_id = "IslamicWorld-US";
        }else if (country_name.equalsIgnoreCase("Germany")){
            country_id = "IslamicWorld-DE";
        }
        return country_id;
    }

    /**
     * Binds ProductData rows to either row layout. It keeps the list it was given, so the activity
     * attaches a new adapter whenever productDatalist is replaced.
     */
    public class MyProductViewAdapter extends RecyclerView.Adapter<MyProductViewAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        private final ArrayList<ProductData> productData;

        // data is passed into the constructor
        MyProductViewAdapter(Context context, ArrayList<ProductData> data) {
            this.mInflater = LayoutInflater.from(context);
            this.productData = data;
        }

        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public MyProductViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // Grid mode (is_list false) uses the horizontal row layout and list mode the vertical
            // one.
            if (!is_list){
                view = mInflater.inflate(R.layout.row_product_horizontal, parent, false);
            }else {
                view = mInflater.inflate(R.layout.row_product_vertical, parent, false);
            }

            return new MyProductViewAdapter.ViewHolder(view);
        }

        // binds the data to the TextView in each row
        @Override
        public void onBindViewHolder(@NonNull final MyProductViewAdapter.ViewHolder holder, int position) {
            holder.txt_product_title.setSelected(true);
            // Titles may carry HTML markup or entities; API 24 and later take the mode flag, while
            // older versions have only the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.txt_product_title.setText(Html.fromHtml(productData.get(position).getProduct_title(), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
            } else {
                holder.txt_product_title.setText(Html.fromHtml(productData.get(position).getProduct_title())); // or for older api
            }
            if (!TextUtils.isEmpty(productData.get(position).getProduct_thum_url())){
                Log.e("profile_url() ",""+productData.get(position).getProduct_title());
                // Glide loads the thumbnail asynchronously, tied to the activity's lifecycle; if
                // the load fails, the nested error request shows the placeholder.
                Glide.with(ProductActivity.this)
                        .load(productData.get(position).getProduct_thum_url())
                        .error(Glide.with(holder.img_product).load(R.mipmap.placeholder_new))
                        .into(holder.img_product);
            }else {
                // Setting the placeholder here also replaces any image left over in a recycled
                // holder.
                holder.img_product.setImageResource(R.mipmap.placeholder_new);
            }

            // The position is stored as a tag at bind time and read back on click, so each tap
            // resolves to the product last bound to this holder.
            holder.btn_shop_now.setTag(position);
            holder.btn_shop_now.setOnClickListener(v -> {
                int mPos = Integer.parseInt(holder.btn_shop_now.getTag().toString());
                // startActivity throws ActivityNotFoundException when nothing can open the link;
                // the catch logs it, and the analytics event is then skipped.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(productData.get(mPos).getProduct_link_url()));
                    startActivity(intent);

                    Bundle params1 = new Bundle();
                    params1.putString("Product_click", "Shop_Product_Click");
                    mFirebaseAnalytics.logEvent("Shop_Product_Click",params1);

                } catch (Exception e) {
                    Log.e("click_Exception",""+e);
                }
            });

            holder.btn_shop.setTag(position);
            // Performs the same open-and-log action as btn_shop_now through the row's second shop
            // view.
            holder.btn_shop.setOnClickListener(v -> {
                int mPos = Integer.parseInt(holder.btn_shop.getTag().toString());
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(productData.get(mPos).getProduct_link_url()));
                    startActivity(intent);

                    Bundle params1 = new Bundle();
                    params1.putString("Product_click", "Shop_Product_Click");
                    mFirebaseAnalytics.logEvent("Shop_Product_Click",params1);

                } catch (Exception e) {
                    Log.e("click_Exception",""+e);
                }
            });
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return productData.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ImageView img_product;
            private final TextView txt_product_title ;
            private final LinearLayout btn_shop_now ;
            private final Button btn_shop ;

            ViewHolder(View itemView) {
                super(itemView);
                img_product = itemView.findViewById(R.id.img_product);
                txt_product_title = itemView.findViewById(R.id.txt_product_title);
                btn_shop_now = itemView.findViewById(R.id.btn_shop_now);
                btn_shop = itemView.findViewById(R.id.btn_shop);
            }

            @Override
            public void onClick(View view) {

            }
        }

    }
}
