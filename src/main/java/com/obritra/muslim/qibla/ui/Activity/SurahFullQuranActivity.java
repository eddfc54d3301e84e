/*
 * Shows one surah as a scrolling list where each ayat row combines Uthmani Arabic text and a
 * transliteration from the local SQLite database with an English translation read from a JSON
 * asset. onCreate clears the shared static lists, fills them by sura number, marks stored
 * favorites, and hands the lists to the inner adapter, whose rows read all three lists at the same
 * index. Tapping the star inserts or deletes a favorite_ayat row. Tapping play either opens the
 * subscription screen or plays that ayat's .amr recording, from a local copy when one exists and
 * otherwise streamed from Firebase Storage and then saved; each completion advances to the next
 * row until the surah ends. Playback state is shared through mediaPlayer, playing_position,
 * selected_pos, older_pos and is_downloading.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.SurahQuranActivityBinding;
import com.obritra.muslim.qibla.databinding.UserWithoutLoginDialogBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.auth.LoginActivity;
import com.obritra.muslim.qibla.ui.model.ArabicData;
import com.obritra.muslim.qibla.ui.model.FavoriteAyatData;
import com.obritra.muslim.qibla.ui.model.QuranMeaningData;
import com.obritra.muslim.qibla.ui.model.QuranTranslationData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class SurahFullQuranActivity extends BaseActivityMain {
    /**
     * Static lists outlive any single instance, which is why onCreate clears them. getView reads
     * index i of arabicData_list and trans_data_list for every i below meaning_data_list.size(),
     * so those two lists must hold at least as many entries, in the same ayat order.
     */
    private final static ArrayList<ArabicData> arabicData_list = new ArrayList<>();
    private final static ArrayList<QuranMeaningData> meaning_data_list = new ArrayList<>();
    private final static ArrayList<QuranTranslationData> trans_data_list = new ArrayList<>();
    /**
     * Not final because get_list_of_favorite_ayats swaps in a fresh list on every reload.
     */
    private static ArrayList<FavoriteAyatData> Favorite_Ayat_data_list = new ArrayList<>();
    private SurahQuranActivityBinding binding;
    private String meaning_id = "";
    private String title = "";
    private String title_arabic;
    private String title_meaning;
    /**
     * Surah number; it picks the audio file name and the storage folder for every ayat played.
     */
    private int possition;
    private MediaPlayer mediaPlayer;
    /**
     * Row to jump to when the list first appears; -1 means stay at the top.
     */
    private int scrolling_pos = -1;
    private AppSharedPreference qcp_sharedPreference;
    /**
     * Read from the "Ad_Remove_Count" preference; false shows the banner and sends play taps to
     * the subscription screen, true allows playback.
     */
    private boolean Ad_Remove_Flag = false;
    private AlertDialog alert;
    /**
     * Refreshed on every resume from FirebaseAuth; null while no user is signed in.
     */
    private String UUId = null;
    private StorageReference audio_file_Reference;
    /**
     * Adapter row whose button shows the stop icon or the progress indicator; -1 until a play tap.
     */
    private int playing_position = -1;
    /**
     * True from the moment a download URL is requested until its success or failure listener runs;
     * getView uses it to swap the play button for the spinner on the playing row.
     */
    private boolean is_downloading = false;
    /**
     * selected_pos is the row just tapped or advanced to; older_pos is the row that last started
     * playback, or -1 after a stop or completion. Equal values mean the same row was tapped again,
     * which stops playback instead of restarting it.
     */
    private int selected_pos = -1, older_pos = -1;
    private ConnectivityManager Check_connMg;
    private Full_quran_Adapter full_quran_Adapter;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SurahQuranActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FBAnalytics.onFirebaseEventLog(SurahFullQuranActivity.this, "quran_surah_full_page_visit");
        qcp_sharedPreference = AppSharedPreference.getInstance(SurahFullQuranActivity.this);
        Check_connMg = (ConnectivityManager) SurahFullQuranActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reads the stored subscription flag before any ad or playback decision is made.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        LinearLayout ll_Banner_View = findViewById(R.id.ad_view_container);
        if (!Ad_Remove_Flag) {
            AppAdmob.Companion.loadBannerAds(this, ll_Banner_View, "high");
            ll_Banner_View.setVisibility(View.VISIBLE);
        }

        // Two launch shapes are accepted; the title fields are read in both and stored later into
        // any favorite created here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("is_from").equals("QCP_Quran_Ayats")) {
                // When opened from this source, the surah number is the chapter id in "meaning_id".
                // Every other caller is expected to pass the surah number itself, plus a scroll
                // position.
                possition = Integer.parseInt(extras.getString("meaning_id"));
            } else {
                possition = extras.getInt("pos");
                scrolling_pos = extras.getInt("Scrolling_pos");
            }
            // meaning_id is spliced into the SQL queries and the translation asset name, so it
            // must be the bare sura number as text.
            meaning_id = extras.getString("meaning_id");
            title = extras.getString("title");
            title_arabic = extras.getString("title_arabic");
            title_meaning = extras.getString("title_meaning");
            Log.e("meaning_id", "" + meaning_id);
            Log.e("title", "" + title);
            Log.e("possition", "" + possition);
        }

        if (title != null) {
            binding.llHeaderQuranayat.txtHeaderTitle.setText(title);
        }
        // Without this clear, reopening the screen would append a second surah's rows to the
        // static lists left by an earlier instance.
        if ((arabicData_list.size() != 0)) {
            arabicData_list.clear();
            meaning_data_list.clear();
            trans_data_list.clear();
            Favorite_Ayat_data_list.clear();
        }
        // Order matters: both the Uthmani rows and the favorites must be loaded before
        // setFavoriteUnFavorite matches them, and all three text lists must be filled before the
        // adapter first draws.
        get_list_of_surah_counts(meaning_id);
        get_list_of_surah_meanings(meaning_id);
        get_list_of_favorite_ayats(meaning_id);
        setFavoriteUnFavorite();
        // For meaning_id "2" this reads the asset "en_translation_2.json".
        meanig_quran_method("en_translation_" + meaning_id + ".json");
        full_quran_Adapter = new Full_quran_Adapter(SurahFullQuranActivity.this, meaning_data_list);
        binding.fullSurahList.setAdapter(full_quran_Adapter);
        // setSelection jumps straight to the row, without animation, when the caller passed a
        // scroll position.
        if (scrolling_pos != -1) {
            binding.fullSurahList.setSelection(scrolling_pos);
        }
        binding.llHeaderQuranayat.imgBackArrow.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume so a sign-in finished on another screen is seen here.
        UUId = FirebaseAuth.getInstance().getUid();
    }

    /**
     * Clears every row's flag and favorite id, then matches rows to favorites by ayat number. For
     * example, a favorite with favorite_ayat_id 5 and favorite_id 12 marks the row whose id is "5"
     * as favorite with favId 12. The cost is rows times favorites comparisons.
     */
    private void setFavoriteUnFavorite() {
        for (int k = 0; k < meaning_data_list.size(); k++) {
            meaning_data_list.get(k).setFavorite(false);
            meaning_data_list.get(k).setFavId(-1);
        }
        for (int l = 0; l < meaning_data_list.size(); l++) {
            for (int m = 0; m < Favorite_Ayat_data_list.size(); m++) {
                // Row ids are text from the aya column, so they are parsed to int before
                // comparison.
                if (Integer.parseInt(meaning_data_list.get(l).getId()) == Favorite_Ayat_data_list.get(m).getFavorite_ayat_id()) {
                    meaning_data_list.get(l).setFavorite(true);
                    meaning_data_list.get(l).setFavId(Favorite_Ayat_data_list.get(m).getFavorite_id());
                }
            }
        }
    }

    /**
     * Expects an object with an integer "count" and a "verse" object keyed verse_1 up to
     * verse_count; each value becomes one translation entry numbered from 1.
     */
    private void meanig_quran_method(String filename) {
        try {
            String jsonString = loadJSONFromAsset(filename);
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject rootverse = jsonObject.getJSONObject("verse");
            int count = jsonObject.getInt("count");
            for (int i = 1; i <= count; i++) {
                QuranTranslationData transModel = new QuranTranslationData();
                String verse = rootverse.getString("verse_" + (i));
                transModel.setCount(i);
                transModel.setTrans(verse);
                trans_data_list.add(transModel);
                Log.e("verse_" + (i), "" + verse);

            }
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
    }

    /**
     * Reads the whole asset in one read into a buffer sized by available(), decodes it as UTF-8,
     * and returns null when opening or reading throws IOException.
     */
    public String loadJSONFromAsset(String filename) {
        String json = null;
        try {
            InputStream is = getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fills arabicData_list with the transliteration text of each ayat of the sura, in cursor
     * order; the adapter shows it in txt_meanings. For surah_no "2" the query is "SELECT * from
     * quran_en_transliteration WHERE sura=2".
     */
    private void get_list_of_surah_meanings(String surah_no) {
        try {
            String selectQuery = "SELECT * from quran_en_transliteration" + " " + "WHERE " + "sura" + "=" + surah_no;
            @SuppressLint("Recycle") Cursor cursor = ConstantData.dbAdapter.execQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ArabicData arabicData = new ArabicData();
                        String aya = cursor.getString(cursor.getColumnIndex("aya"));
                        String text = cursor.getString(cursor.getColumnIndex("text"));
                        arabicData.setArbi_id(aya);
                        arabicData.setArbi_Text(text);
                        arabicData_list.add(arabicData);
                    }
                }
                // The cursor is closed whenever it is non-null, including when it holds no rows.
                cursor.close();
            }
        } catch (Exception e) {
            AppLog.e("record_isExits" + e);
        }
    }

    /**
     * Fills meaning_data_list with the Uthmani text of each ayat; this list sets the adapter's row
     * count, and its aya column becomes the row id shown in txt_id and parsed for favorites.
     */
    private void get_list_of_surah_counts(String surah_no) {
        try {
            String selectQuery = "SELECT * from" + " " + "quran_uthmani" + " " + "WHERE " + "sura" + "=" + surah_no;
            @SuppressLint("Recycle") Cursor cursor = ConstantData.dbAdapter.execQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        QuranMeaningData meaningData = new QuranMeaningData();
                        String aya = cursor.getString(cursor.getColumnIndex("aya"));
                        String text = cursor.getString(cursor.getColumnIndex("text"));
                        meaningData.setId(aya);
                        meaningData.setText(text);
                        meaning_data_list.add(meaningData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("record_isExits", "" + e);
        }
    }

    /**
     * Row source for the surah list; it reads the outer activity's static lists and playback
     * fields directly, so a notifyDataSetChanged call is enough to redraw after any of them
     * changes.
     */
    public class Full_quran_Adapter extends BaseAdapter {
        private final LayoutInflater layoutInflater;

        public Full_quran_Adapter(Context context, ArrayList<QuranMeaningData> meaning_data_list) {
            // The constructor arguments are not stored; the inflater comes from the activity and
            // the rows come from the static meaning_data_list.
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Row count follows the Uthmani list only.
            return meaning_data_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
        @Override
        public View getView(@SuppressLint("RecyclerView") int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row inflates the layout once and caches its child views in the tag; a recycled
            // row reuses that cache.
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.row_quran_surah, null);
                holder.txt_id = view.findViewById(R.id.txt_id);
                holder.txt_arbi = view.findViewById(R.id.txt_arbi);
                holder.txt_meanings = view.findViewById(R.id.txt_meanings);
                holder.txt_trans = view.findViewById(R.id.txt_trans);
                holder.img_play_ayat = view.findViewById(R.id.img_play_ayat);
                holder.img_fav = view.findViewById(R.id.img_fav);
                holder.ll_ayat_lyt = view.findViewById(R.id.ll_ayat_lyt);
                holder.indicator_progress = view.findViewById(R.id.indicator_progress);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // For the playing row, a pending download shows the spinner in place of the button;
            // otherwise the icon reflects whether the player is actually running, so a finished or
            // paused ayat reverts to play.
            if ((playing_position == i)) {
                holder.img_play_ayat.setImageResource(R.mipmap.stop);
                if (is_downloading) {
                    holder.img_play_ayat.setVisibility(View.INVISIBLE);
                    holder.indicator_progress.setVisibility(View.VISIBLE);
                } else {
                    holder.indicator_progress.setVisibility(View.INVISIBLE);
                    holder.img_play_ayat.setVisibility(View.VISIBLE);
                    if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
                        holder.img_play_ayat.setImageResource(R.mipmap.stop);
                    } else {
                        holder.img_play_ayat.setImageResource(R.mipmap.play);
                        holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                    }
                }

            } else {
                holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                holder.indicator_progress.setVisibility(View.INVISIBLE);
                holder.img_play_ayat.setImageResource(R.mipmap.play);
            }

            // Star image follows the row's favorite flag set by setFavoriteUnFavorite or by the
            // click handler below.
            if (meaning_data_list.get(i).isFavorite()) {
                holder.img_fav.setImageResource(R.mipmap.star_fav);
            } else {
                holder.img_fav.setImageResource(R.mipmap.rate_app);
            }
            holder.txt_id.setText((meaning_data_list.get(i).getId()));
            holder.txt_arbi.setText(meaning_data_list.get(i).getText());
            // Index i of the three lists is assumed to describe the same ayat.
            holder.txt_meanings.setText(arabicData_list.get(i).getArbi_Text());
            holder.txt_trans.setText((trans_data_list.get(i).getTrans()));

            // The lambdas below need an effectively final reference to the holder.
            ViewHolder finalHolder = holder;
            // Toggles the favorite. Removing deletes the database row by its stored favId, drops
            // matching cache entries and resets favId to -1. Adding inserts a new favorite_ayat
            // row, keeps the returned row id as favId, and reloads the cache so a later removal
            // can find it.
            holder.img_fav.setOnClickListener(view1 -> {
                if (meaning_data_list.get(i).isFavorite()) {
                    meaning_data_list.get(i).setFavorite(false);
                    finalHolder.img_fav.setImageResource(R.mipmap.rate_app);
                    deleteFavoriteData(meaning_data_list.get(i).getFavId());
                    // Drops cached favorites whose favorite_id equals this row's favId.
                    for (int k = 0; k < Favorite_Ayat_data_list.size(); k++) {
                        if (meaning_data_list.get(i).getFavId() == (Favorite_Ayat_data_list.get(k).getFavorite_id())) {
                            Favorite_Ayat_data_list.remove(k);
                        }
                    }
                    meaning_data_list.get(i).setFavId(-1);
                } else {
                    meaning_data_list.get(i).setFavorite(true);
                    finalHolder.img_fav.setImageResource(R.mipmap.star_fav);
                    FavoriteAyatData favoriteAyatData = new FavoriteAyatData();
                    favoriteAyatData.setFavorite_surah_title(title);
                    favoriteAyatData.setFavorite_surah_title_arabic(title_arabic);
                    favoriteAyatData.setFavorite_surah_title_meaning(title_meaning);
                    // The ayat number and surah id are stored as ints, so both strings must parse.
                    favoriteAyatData.setFavorite_ayat_id(Integer.parseInt(meaning_data_list.get(i).getId()));
                    favoriteAyatData.setFavorite_ayat_arabic(meaning_data_list.get(i).getText());
                    favoriteAyatData.setFavorite_ayat_eng(arabicData_list.get(i).getArbi_Text());
                    favoriteAyatData.setFavorite_ayat_trans(trans_data_list.get(i).getTrans());
                    favoriteAyatData.setFavorite_surah_meaning_id(Integer.parseInt(meaning_id));
                    int favId = addFavoriteDataInDatabase(favoriteAyatData);
                    meaning_data_list.get(i).setFavId(favId);
                    get_list_of_favorite_ayats(meaning_id);
                }
            });
            // Without the subscription flag the tap opens the subscription screen with request
            // code 101; onActivityResult rereads the flag so later taps play.
            holder.img_play_ayat.setOnClickListener(view1 -> {
                if (!Ad_Remove_Flag) {
                    Intent intent = new Intent(SurahFullQuranActivity.this, SubscriptionActivity.class);
                    startActivityForResult(intent, 101);
                } else {
                    // selected_pos must be set before Play_Ayat or the download callback compares
                    // it with older_pos.
                    selected_pos = i;
                    // Ayat numbers start at 1 while rows start at 0, so row 0 plays ayat 1.
                    int ayat_poss = i + 1;
                    // A live connection is required before either branch; without one
                    // ConstantData.DialogInterNet is shown and nothing plays.
                    if ((Check_connMg.getActiveNetworkInfo() != null && Check_connMg.getActiveNetworkInfo().isAvailable() && Check_connMg.getActiveNetworkInfo().isConnected())) {
                        try {
                            // Audio files are named S<surah, 3 digits>A<ayat, 3 digits>.amr
                            String s = "";
                            if (possition <= 9)
                                s += "S00";
                            else if (possition <= 99)
                                s += "S0";
                            else s += "S";
                            String s1 = "";
                            if (ayat_poss <= 9)
                                s1 += "A00";
                            else if (ayat_poss <= 99)
                                s1 += "A0";
                            else s1 += "A";
                            // Set before the file lookup so any redraw marks this row as the
                            // playing one.
                            playing_position = i;
                            // For surah 2 and ayat 255: 2 is at most 9 so the prefix is "S00", 255
                            // is above 99 so "A"; the name is "S002A255.amr". Surah 18 ayat 7
                            // gives "S018A007.amr".
                            String sss = s + possition + s1 + ayat_poss + ".amr";
                            // Looks for a saved copy under the HolyQuran folder at the root of
                            // external storage.
                            File file = new File(Environment.getExternalStorageDirectory().toString() + "/HolyQuran/" + sss);
                            File localFile = new File(file.toString());
                            // A saved copy plays at once; otherwise get_audio_path fetches the
                            // URL, streams the ayat and saves a copy.
                            if ((localFile.exists())) {
                                Play_Ayat(localFile, finalHolder, i, ayat_poss);
                            } else {
                                get_audio_path(possition, i, ayat_poss, finalHolder);
                            }

                        } catch (Exception e) {
                            AppLog.e("Exception" + e);
                        }
                    } else {
                        ConstantData.DialogInterNet(SurahFullQuranActivity.this);
                    }
                }
            });
            return view;
        }

        /**
         * Caches the child views of one row so recycled rows skip findViewById.
         */
        public class ViewHolder {
            TextView txt_id, txt_arbi, txt_meanings, txt_trans;
            ImageView img_play_ayat, img_fav;
            LinearLayout ll_ayat_lyt;
            AVLoadingIndicatorView indicator_progress;
        }
    }

    /**
     * Plays a saved ayat file. If the tapped row differs from the one that last started, the
     * player is reset and started on this file; if the same row is tapped again, playback stops
     * and older_pos returns to -1 so the next tap starts it afresh.
     */
    private void Play_Ayat(File localFile, Full_quran_Adapter.ViewHolder finalHolder, int i, int ayat_poss) {
        try {
            // The player is created lazily and reused across ayats; it is released only on errors
            // and in onDestroy.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            finalHolder.img_play_ayat.setImageResource(R.mipmap.stop);
            if (selected_pos != older_pos) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    finalHolder.img_play_ayat.setImageResource(R.mipmap.play);
                    finalHolder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                    // A full redraw reverts the icon of whichever row was playing before.
                    full_quran_Adapter.notifyDataSetChanged();
                    mediaPlayer.reset();
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(localFile.toString());
                // prepare() is synchronous here because the source is a local file.
                mediaPlayer.prepare();
                mediaPlayer.start();
                // Chains playback: clearing older_pos and moving selected_pos to the next row
                // makes the next Play_Ayat call start rather than stop. When row 4, ayat 5,
                // finishes, row 5 with ayat 6 is queued; in a 7-ayat surah, after ayat 7 the next
                // number 8 exceeds the size and the chain ends.
                mediaPlayer.setOnCompletionListener(mp -> {
                    Log.e("onCompletion", "mp");
                    full_quran_Adapter.notifyDataSetChanged();
                    finalHolder.img_play_ayat.setImageResource(R.mipmap.play);
                    finalHolder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                    older_pos = -1;
                    int ayat_new_poss = i + 1;
                    selected_pos = ayat_new_poss;
                    int ayat_new = ayat_poss + 1;
                    if ((ayat_new <= meaning_data_list.size())) {
                        set_new_Selection(finalHolder, ayat_new_poss, ayat_new);
                        binding.fullSurahList.smoothScrollToPosition(ayat_new_poss);
                    } else
                        Log.e("new_ayat_poss", (ayat_new + "=" + meaning_data_list.size()));
                });
                // Records the row now playing, so a second tap on it takes the stop branch.
                older_pos = selected_pos;
            } else {
                // Same row tapped again: stop only if it is actually playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    finalHolder.img_play_ayat.setImageResource(R.mipmap.play);
                    mediaPlayer.reset();
                    full_quran_Adapter.notifyDataSetChanged();
                }
                older_pos = -1;
            }
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Moves the highlight and the list to the next row, redraws, then looks up that ayat's audio.
     * The holder passed along is the one captured by the first tap of the chain.
     */
    private void set_new_Selection(Full_quran_Adapter.ViewHolder finalHolder, int ayat_new_poss, int ayat_new) {
        playing_position = ayat_new_poss;
        binding.fullSurahList.setSelection(ayat_new_poss);
        full_quran_Adapter.notifyDataSetChanged();
        Log.e("playing_position", "" + ayat_new);
        next_quran_ayat_play(playing_position, ayat_new, finalHolder);

    }

    /**
     * Same lookup as the play click, for a given row index and ayat number: a saved copy is
     * played, otherwise the audio is fetched from storage. Without a connection the internet
     * dialog is shown and the chain stops.
     */
    private void next_quran_ayat_play(int position, int ayat_poss, Full_quran_Adapter.ViewHolder finalHolder) {
        if ((Check_connMg.getActiveNetworkInfo() != null && Check_connMg.getActiveNetworkInfo().isAvailable() && Check_connMg.getActiveNetworkInfo().isConnected())) {
            try {
                String s = "";
                if (possition <= 9)
                    s += "S00";
                else if (possition <= 99)
                    s += "S0";
                else s += "S";
                String s1 = "";
                if (ayat_poss <= 9)
                    s1 += "A00";
                else if (ayat_poss <= 99)
                    s1 += "A0";
                else s1 += "A";

                // Builds the same padded name as the click handler, e.g. surah 1 ayat 7 gives
                // "S001A007.amr".
                String fileName = s + possition + s1 + ayat_poss + ".amr";
                File file = new File(Environment.getExternalStorageDirectory().toString() + "/HolyQuran/" + fileName);
                File localFile = new File(file.toString());
                if ((file.exists())) {
                    Play_Ayat(localFile, finalHolder, position, ayat_poss);
                } else {
                    get_audio_path(possition, position, ayat_poss, finalHolder);
                }

            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
        } else {
            ConstantData.DialogInterNet(SurahFullQuranActivity.this);
        }
    }

    /**
     * Resolves the ayat's download URL from Firebase Storage, streams it through the shared
     * player, and then saves a copy with download_file. The parameter possition hides the field of
     * the same name and receives the surah number.
     */
    private void get_audio_path(int possition, int i, int ayat_poss, Full_quran_Adapter.ViewHolder finalHolder) {
        try {

            String s = "/";
            // The leading "/" is part of the child name used below, e.g. "/S002A255.amr".
            if (possition <= 9)
                s += "S00";
            else if (possition <= 99)
                s += "S0";
            else s += "S";
            String s1 = "";
            if (ayat_poss <= 9)
                s1 += "A00";
            else if (ayat_poss <= 99)
                s1 += "A0";
            else s1 += "A";

            FirebaseStorage storage = FirebaseStorage.getInstance("gs://YOUR_STORAGE_BUCKET");

            StorageReference storageRef = storage.getReference();
            // Set before the request so redraws during the lookup show the spinner on the playing
            // row.
            is_downloading = true;
            // For surah 2 this chains HolyQuran, then "/S2" with the surah number unpadded, then
            // the padded file name.
            StorageReference Ref = storageRef.child("/HolyQuran").child(("/S" + possition));
            finalHolder.img_play_ayat.setVisibility(View.INVISIBLE);
            finalHolder.indicator_progress.setVisibility(View.VISIBLE);
            audio_file_Reference = Ref.child(s + possition + s1 + ayat_poss + ".amr");
            // The success path clears is_downloading and plays. On failure the error is logged,
            // is_downloading is cleared and the list is redrawn.
            StorageReference ayat_file_Reference = audio_file_Reference;
            // Firebase Task listeners run on the main thread, so the views and the player are
            // touched there.
            ayat_file_Reference.getDownloadUrl().addOnSuccessListener(uri -> {
                Log.e("uri", "" + (uri.toString()));
                full_quran_Adapter.notifyDataSetChanged();
                is_downloading = false;
                try {
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    // Same start-or-stop rule as Play_Ayat, using a remote source.
                    if (selected_pos != older_pos) {
                        mediaPlayer.pause();
                        finalHolder.img_play_ayat.setImageResource(R.mipmap.play);
                        finalHolder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                        full_quran_Adapter.notifyDataSetChanged();
                        mediaPlayer.reset();
                        mediaPlayer.reset();
                        // The data source is a remote URL, and it is prepared asynchronously;
                        // playback starts once the stream is ready to play.
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(uri.toString());
                        mediaPlayer.setOnPreparedListener(mp -> {
                            finalHolder.indicator_progress.setVisibility(View.INVISIBLE);
                            finalHolder.img_play_ayat.setVisibility(View.VISIBLE);
                            finalHolder.img_play_ayat.setImageResource(R.mipmap.stop);
                            // Only starts when the activity is at least STARTED, so a stream that
                            // finishes preparing after the user leaves stays silent.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mp.start();
                            }
                        });
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener after an error.
                        mediaPlayer.setOnErrorListener((mp, what, extra) -> true);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> Log.e("onBufferingUpdate", "" + percent));
                        // Chains to the next ayat exactly as Play_Ayat does, with the same
                        // end-of-surah check.
                        mediaPlayer.setOnCompletionListener(mp -> {
                            Log.e("onCompletion", "mp");
                            full_quran_Adapter.notifyDataSetChanged();
                            finalHolder.img_play_ayat.setImageResource(R.mipmap.play);
                            finalHolder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                            older_pos = -1;
                            int ayat_new_poss = i + 1;
                            selected_pos = ayat_new_poss;
                            int ayat_new = ayat_poss + 1;
                            if ((ayat_new <= meaning_data_list.size())) {
                                set_new_Selection(finalHolder, ayat_new_poss, ayat_new);
                                binding.fullSurahList.smoothScrollToPosition(ayat_new_poss);
                            } else
                                Log.e("new_ayat_poss", (ayat_new + "=" + meaning_data_list.size()));
                        });
                        older_pos = selected_pos;
                    } else {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            finalHolder.img_play_ayat.setImageResource(R.mipmap.play);
                        }
                        older_pos = -1;
                    }
                } catch (Exception e) {
                    // A setup failure releases the player so the next attempt creates a fresh one.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // Runs after either branch, including a tap that only stopped playback, so the
                // ayat is saved for offline playback next time.
                download_file(ayat_file_Reference, possition, ayat_poss);
            }).addOnFailureListener(e1 -> {
                Log.e("onFailure", "" + e1);
                is_downloading = false;
                full_quran_Adapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen like the back arrow.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads the ayat into a temporary file, copies it into the folder from
     * ConstantData.create_app_folder under the same padded name the lookups use, then deletes the
     * temporary file. The download runs asynchronously; the method returns before it ends.
     */
    public void download_file(StorageReference audio_file_reference, int possition, int ayat_poss) {
        try {
            String s = "";
            if (possition <= 9)
                s += "S00";
            else if (possition <= 99)
                s += "S0";
            else s += "S";
            String s1 = "";
            if (ayat_poss <= 9)
                s1 += "A00";
            else if (ayat_poss <= 99)
                s1 += "A0";
            else s1 += "A";
            String fileName = s + possition + s1 + ayat_poss + ".amr";
            // The temp name uses the padded name as prefix, e.g. "S002A255", plus a random suffix
            // and ".amr", in the default temporary directory.
            File temp_FileLocation = File.createTempFile(s + possition + s1 + ayat_poss, ".amr");
            ConstantData.direct_sd = ConstantData.create_app_folder(SurahFullQuranActivity.this);
            File myFile = new File(ConstantData.direct_sd + File.separator + fileName);
            audio_file_reference.getFile(temp_FileLocation).addOnSuccessListener(taskSnapshot -> {
                try {
                    ConstantData.copy(temp_FileLocation, myFile);
                } catch (Exception e) {
                    Log.e("download_file_Ref", "" + e);
                }
                // The temporary file is deleted whether or not the copy succeeded.
                temp_FileLocation.delete();
                Log.e(" download_file", "" + taskSnapshot.getTotalByteCount());
            }).addOnFailureListener(exception -> {
                Log.e(" download_file", "" + exception.toString());
                temp_FileLocation.delete();
            });
        } catch (Exception e) {
            Log.e(" download_file", "" + e.toString());
        }
    }

    /**
     * Gathers the storage permissions not yet granted and requests them under code 103; the
     * request is the same whether or not a rationale should be shown.
     */
    private void StoragePermission() {
        List<String> listPermission = new ArrayList<>();
        List<String> listPermissionNeeded = new ArrayList<>();
        if (!addPermission(listPermission, Manifest.permission.READ_EXTERNAL_STORAGE))
            listPermissionNeeded.add("READ_EXTERNAL_STORAGE");
        if (!addPermission(listPermission, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            listPermissionNeeded.add("WRITE STORAGE");
        if (listPermission.size() > 0) {
            if (listPermissionNeeded.size() > 0) {
                ActivityCompat.requestPermissions(SurahFullQuranActivity.this, listPermission.toArray(new String[listPermission.size()]), 103);
            } else {
                ActivityCompat.requestPermissions(SurahFullQuranActivity.this, listPermission.toArray(new String[listPermission.size()]), 103);
            }
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to the
     * list and returns whether a rationale should be shown.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(SurahFullQuranActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(SurahFullQuranActivity.this, permission);
        } else return true;
    }

    /**
     * True only if every listed permission is granted; an empty argument list returns true.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(SurahFullQuranActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both entries start at 0, the value of PackageManager.PERMISSION_GRANTED, so a permission
        // missing from the result arrays counts as granted. The outcome is only logged.
        if (requestCode == 103) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            for (int i = 0; i < permissions.length; i++) perms.put(permissions[i], grantResults[i]);
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permissions", "Permissions");
            } else {
                Log.e("Permissions", "Denied");
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onStop() {
        // Stopping playback when the screen is hidden keeps audio from running in the background;
        // the player object is kept for reuse until onDestroy.
        super.onStop();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    /**
     * Opens the shared database adapter if needed, inserts one favorite_ayat row, and returns its
     * row id narrowed to int; the caller stores that id as the row's favId.
     */
    private int addFavoriteDataInDatabase(FavoriteAyatData favoriteAyatData) {
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(SurahFullQuranActivity.this);
            ConstantData.dbAdapter.open();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("favorite_surah_title", favoriteAyatData.getFavorite_surah_title());
        initialValues.put("favorite_surah_title_arabic", favoriteAyatData.getFavorite_surah_title_arabic());
        initialValues.put("favorite_surah_title_meaning", favoriteAyatData.getFavorite_surah_title_meaning());
        initialValues.put("favorite_ayat_id", favoriteAyatData.getFavorite_ayat_id());
        initialValues.put("favorite_ayat_arabic", favoriteAyatData.getFavorite_ayat_arabic());
        initialValues.put("favorite_ayat_eng", favoriteAyatData.getFavorite_ayat_eng());
        initialValues.put("favorite_ayat_trans", favoriteAyatData.getFavorite_ayat_trans());
        initialValues.put("favorite_surah_meaning_id", favoriteAyatData.getFavorite_surah_meaning_id());

        long id = ConstantData.dbAdapter.insertTableData("favorite_ayat", initialValues);
        return (int) id;
    }

    /**
     * -1 is the favId of a row with no stored favorite, so no delete is issued for it.
     */
    private void deleteFavoriteData(int id) {
        try {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new DBAdapter(SurahFullQuranActivity.this);
                ConstantData.dbAdapter.open();
            }
            if (id != -1) {
                // Deletes by primary key, e.g. "favorite_id = 12".
                ConstantData.dbAdapter.delete("favorite_ayat", "favorite_id" + " = " + id, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the favorites cache for one surah; for id "2" the filter is
     * favorite_surah_meaning_id=2. A failed query leaves the new list empty.
     */
    private void get_list_of_favorite_ayats(String surah_meaning_id) {
        try {
            String selectQuery = "SELECT * from" + " " + "favorite_ayat" + " " + "WHERE " + "favorite_surah_meaning_id" + "=" + surah_meaning_id;
            Favorite_Ayat_data_list = new ArrayList<>();
            Cursor cursor = ConstantData.dbAdapter.execQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        FavoriteAyatData ayatData = new FavoriteAyatData();
                        ayatData.setFavorite_id(cursor.getInt(cursor.getColumnIndex("favorite_id")));
                        ayatData.setFavorite_surah_title(cursor.getString(cursor.getColumnIndex("favorite_surah_title")));
                        ayatData.setFavorite_surah_title_arabic(cursor.getString(cursor.getColumnIndex("favorite_surah_title_arabic")));
                        ayatData.setFavorite_surah_title_meaning(cursor.getString(cursor.getColumnIndex("favorite_surah_title_meaning")));
                        ayatData.setFavorite_ayat_id(cursor.getInt(cursor.getColumnIndex("favorite_ayat_id")));
                        ayatData.setFavorite_ayat_arabic(cursor.getString(cursor.getColumnIndex("favorite_ayat_arabic")));
                        ayatData.setFavorite_ayat_eng(cursor.getString(cursor.getColumnIndex("favorite_ayat_eng")));
                        ayatData.setFavorite_ayat_trans(cursor.getString(cursor.getColumnIndex("favorite_ayat_trans")));
                        ayatData.setFavorite_surah_meaning_id(cursor.getInt(cursor.getColumnIndex("favorite_surah_meaning_id")));
                        Favorite_Ayat_data_list.add(ayatData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("record_isExits", "" + e);
        }
    }

    /**
     * Builds and shows a dialog asking the user to sign in. OK opens LoginActivity tagged with the
     * "IslamicWall" extra and dismisses the dialog, Cancel only dismisses it.
     */
    private void check_login_or_not() {
        try {
            AlertDialog.Builder bUilder = new AlertDialog.Builder(SurahFullQuranActivity.this, R.style.AlertDialogTheme);
            UserWithoutLoginDialogBinding withoutLoginBinding = UserWithoutLoginDialogBinding.inflate(getLayoutInflater());
            bUilder.setView(withoutLoginBinding.getRoot());
            alert = bUilder.create();
            // A transparent window background lets the custom layout's own shape show.
            Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                withoutLoginBinding.txtLoginText.setText(getString(R.string.str_play_kalimat_without_login_msg));
                withoutLoginBinding.txtDialogOK.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent(SurahFullQuranActivity.this, LoginActivity.class);
                        intent.putExtra("IslamicWall", "Surah_Full_Quran_Activity");
                        startActivity(intent);
                        if ((alert != null)) {
                            alert.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Exception ", "" + e);
                    }
                });
                withoutLoginBinding.txtCancel.setOnClickListener(v -> {
                    if ((alert != null)) {
                        alert.dismiss();
                    }
                });
            } catch (Exception ex) {
                Log.e("Error playing file:- ", "" + ex);
            }
            alert.show();
        } catch (Exception ex) {
            Log.e("Error playing file:- ", "" + ex);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the reference is dropped so no callback from it can touch
        // this activity later.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", "= " + requestCode);
        // After the subscription screen returns RESULT_OK, the flag is reread and rows redrawn so
        // play taps go straight to playback.
        if (resultCode == RESULT_OK && requestCode == 101) {
            Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
            full_quran_Adapter.notifyDataSetChanged();
        }
    }
}
