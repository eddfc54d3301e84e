/*
 * Shows one surah as a scrolling list in which each row carries the Arabic text, a second text
 * from the transliteration table, an English translation, a favorite star and a play button.
 * onCreate reads the surah number and titles from the intent and fills the static row lists, which
 * the adapter reads by the same row index. It then marks rows already saved as favorites and binds
 * the list. Tapping play uses a local .amr file when one exists; otherwise it asks Firebase
 * Storage for a download URL, streams that URL and saves a copy. When an ayat finishes, the next
 * row is selected and played, until the surah's last ayat. The shared fields selected_pos,
 * older_pos, playing_position and is_downloading decide whether a tap starts or stops audio and
 * how getView draws each row.
 */
package com.obritra.muslim.qibla.Activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Arbic;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.ArabicData;
import com.obritra.muslim.qibla.ui.model.FavoriteAyatData;
import com.obritra.muslim.qibla.ui.model.QuranMeaningData;
import com.obritra.muslim.qibla.ui.model.QuranTranslationData;
import com.obritra.muslim.qibla.ui.auth.LoginActivity;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.SurahQuranActivityBinding;
import com.obritra.muslim.qibla.databinding.UserWithoutLoginDialogBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Owns one MediaPlayer that is created on the first play and reset between ayats. It is paused and
 * reset in onStop and released in onDestroy. The player callbacks, the Storage task listeners and
 * the adapter all run on the main thread and share the fields below without locking.
 */
public class Surah_Full_Quran_Activity extends AppCompatActivity {

    /**
     * Bucket root passed to FirebaseStorage.getInstance in get_audio_path; every remote audio path
     * is resolved below it.
     */
    private static final String Foot_URL_Ref = "gs://YOUR_FIREBASE_STORAGE_BUCKET";
    /**
     * Top folder under the bucket root. get_audio_path appends "/S" plus the unpadded surah
     * number, then the padded file name. For example, surah 2, ayat 5 resolves to
     * /HolyQuran/S2/S002A005.amr.
     */
    private static final String Preffix_Surah_URL = "/HolyQuran";
    /**
     * Request code sent with the storage permission request; onRequestPermissionsResult handles
     * only this code itself and passes any other to the superclass.
     */
    private static final int QCP_REQUEST_CODE_PERMISSIONS = 103;

    private SurahQuranActivityBinding binding;
    private LinearLayout ll_main_quran_details;
    private AlertDialog alert;
    private MediaPlayer mediaPlayer;
    /**
     * Surah number used in every audio file name. It is "pos" plus one when the screen is opened
     * from "QCP_Quran_Ayats", and "pos" unchanged otherwise. For example, "pos" 0 from that screen
     * gives surah 1.
     */
    private int possition;
    private QCP_SharedPreference qcp_sharedPreference;
    private Full_quran_Adapter full_quran_Adapter;
    /**
     * These lists are static, so they outlive a single activity instance; onCreate clears them
     * before reloading so that opening another surah does not append to the previous one. The
     * adapter reads arabicData_list, meaning_data_list and trans_data_list at the same index for
     * one row.
     */
    private static ArrayList<ArabicData> arabicData_list = new ArrayList<ArabicData>();
    private static ArrayList<QuranMeaningData> meaning_data_list = new ArrayList<QuranMeaningData>();
    private static ArrayList<QuranTranslationData> trans_data_list = new ArrayList<QuranTranslationData>();
    /**
     * Favorites of the current surah only. get_list_of_favorite_ayats replaces this reference with
     * a fresh list on every call rather than filling the old one.
     */
    private static ArrayList<FavoriteAyatData> Favorite_Ayat_data_list = new ArrayList<FavoriteAyatData>();

    /**
     * Surah number as text, as passed in the intent. The database queries run it through
     * Integer.parseInt, so a non-numeric value makes those queries throw; the exception is logged
     * and the list stays empty.
     */
    private String meaning_id = "";
    private String title = "";
    private String title_arabic;
    private String title_meaning;
    /**
     * -1 means the list opens at the top; any other value is passed to setSelection once the
     * adapter is set.
     */
    private int scrolling_pos = -1;
    private ConnectivityManager Check_connMg;

    private FirebaseStorage storage;
    private StorageReference storageReference;
    private StorageReference Surah_Reference;
    private StorageReference Folder_Reference;
    private StorageReference audio_file_Reference;
    private StorageReference muslim_athan_Reference;

    //Ads
    private LinearLayout adContainerView;
    private AdView adView;
    private boolean Ad_Remove_Flag = false;

    //..... Login Data
    private FirebaseAuth mAuth;
    private FirebaseUser mFirebaseUser;
    /**
     * Firebase user id refreshed in every onResume. While it is null, get_audio_path shows the
     * login dialog instead of fetching remote audio.
     */
    private String UUId = null;
    private String Subscription_ProductId= null;
    /**
     * Row index that getView draws as the active row, with the highlight and the stop or spinner
     * icon; -1 marks no row.
     */
    private int playing_position = -1;
    /**
     * True from the start of a download-URL lookup until its success or failure listener runs.
     */
    private boolean is_downloading = false;
    private boolean is_play = false;
    private int theme_color_selected = 0;
    private int selected_pos = -1;
    /**
     * Both start at -1. A first tap on row 0 sets selected_pos to 0, which differs from older_pos,
     * so playback starts rather than stops.
     */
    private int older_pos = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated and set as the content view before any binding field is touched
        // below.
        binding = SurahQuranActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        qcp_sharedPreference = QCP_SharedPreference.getInstance(Surah_Full_Quran_Activity.this);
        Check_connMg = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Preferences are read once per creation, so changes made elsewhere apply the next time
        // this screen is created.
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        Subscription_ProductId = qcp_sharedPreference.getString("Subcription_Product_id", null);

        //Admob
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner is requested and shown only when the ad-removal flag is false; otherwise the
        // container keeps the visibility set in the layout.
        if (!Ad_Remove_Flag){
           ViewUtils.banners_Ads(Surah_Full_Quran_Activity.this, this, Ad_Remove_Flag, adContainerView);
           adContainerView.setVisibility(View.VISIBLE);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Whenever extras exist they must carry "is_from", because equals is called on its
            // value. Only the other branch reads "Scrolling_pos", so opening from
            // "QCP_Quran_Ayats" leaves scrolling_pos at -1.
            if (extras.getString("is_from").equals("QCP_Quran_Ayats")){
                possition = extras.getInt("pos")+1;
            }else {
                possition = extras.getInt("pos");
                scrolling_pos = extras.getInt("Scrolling_pos");
            }
            meaning_id = extras.getString("meaning_id");
            title = extras.getString("title");
            title_arabic = extras.getString("title_arabic");
            title_meaning = extras.getString("title_meaning");

            Log.e("meaning_id", ""+meaning_id);
            Log.e("title", ""+title);
            Log.e("possition", ""+possition);
        }

        if(title != null) {
            binding.llHeaderQuranayat.txtHeaderTitle.setText(title);
        }

        // Checking only arabicData_list is enough to decide, because the four lists are loaded
        // together. Clearing before the loads below keeps one screen's rows from mixing with
        // another's.
        if (arabicData_list.size() != 0){
            arabicData_list.clear();
            meaning_data_list.clear();
            trans_data_list.clear();
            Favorite_Ayat_data_list.clear();
        }

        // Order matters. The first two loads fill the row lists and the third loads favorites.
        // setFavoriteUnFavorite needs both meaning_data_list and the favorites in place before it
        // can mark rows.
        get_list_of_surah_counts(meaning_id);
        get_list_of_surah_meanings(meaning_id);
        get_list_of_favorite_ayats(meaning_id);
        setFavoriteUnFavorite();

        // Asset name built from the surah number. For example, meaning_id "2" reads
        // en_translation_2.json.
        meanig_quran_method("en_translation_"+meaning_id+".json");

        // The adapter is created only after all lists are filled, so getCount already reflects the
        // whole surah when the list first draws.
        full_quran_Adapter = new Full_quran_Adapter(Surah_Full_Quran_Activity.this, meaning_data_list);
        binding.fullSurahList.setAdapter(full_quran_Adapter);
        if(scrolling_pos!=-1) {
            binding.fullSurahList.setSelection(scrolling_pos);
        }

        binding.llHeaderQuranayat.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume means a user who signs in on LoginActivity and comes back has a
        // non-null UUId before the next play tap.
        mAuth = FirebaseAuth.getInstance();
        if(mAuth!=null){
            mFirebaseUser = mAuth.getCurrentUser();
            UUId = mAuth.getUid();
        }
    }

    /**
     * First clears every row's mark and favorite id. Then, for each row, it scans all cached
     * favorites and copies the favorite_id of any whose ayat id equals the row's numeric id. For
     * example, favorites with ayat ids 3 and 7 star the rows whose ids are "3" and "7". If two
     * favorites share one ayat, the later one in the list sets the id.
     */
    private void setFavoriteUnFavorite() {
        for (int i=0;i<meaning_data_list.size();i++){
            meaning_data_list.get(i).setFavorite(false);
            meaning_data_list.get(i).setFavId(-1);
        }
        for (int i=0;i<meaning_data_list.size();i++){

            for (int j=0;j<Favorite_Ayat_data_list.size();j++){
                // Row ids come from the aya column as strings and are parsed here to compare
                // against the stored integer favorite_ayat_id.
                if (Integer.parseInt(meaning_data_list.get(i).getId()) == Favorite_Ayat_data_list.get(j).getFavorite_ayat_id()){
                    meaning_data_list.get(i).setFavorite(true);
                    meaning_data_list.get(i).setFavId(Favorite_Ayat_data_list.get(j).getFavorite_id());
                }
            }
        }

    }

    /**
     * Expects a JSON object with an integer "count" and a "verse" object keyed "verse_1" up to
     * "verse_<count>". Verses are appended in order, so index i holds verse i+1, matching the row
     * index. A missing asset leaves a null string, which makes the JSONObject constructor throw.
     * Any exception ends the loop; verses added before it stay in the list.
     */
    private void meanig_quran_method(String file_name) {
        try {
            String jsonString = loadJSONFromAsset(file_name);
            JSONObject jsonRootObject = new JSONObject(jsonString);

            JSONObject jsonVerses = jsonRootObject.getJSONObject("verse");
            int count = jsonRootObject.getInt("count");

            for (int j = 1; j <=count ; j++) {
                QuranTranslationData quran_tanslation_data = new QuranTranslationData();
                String text = jsonVerses.getString("verse_"+j);

                quran_tanslation_data.setCount(j);
                quran_tanslation_data.setTrans(text);

                trans_data_list.add(quran_tanslation_data);
                Log.e("verse_"+j, ""+text);
            }
        } catch (Exception e) {
            Log.e("Exception", ""+e.toString());
        }

    }

    /**
     * Sizes the buffer from available() on the asset stream, reads it once and decodes the bytes
     * as UTF-8. It returns null when opening or reading throws an IOException.
     */
    public String loadJSONFromAsset(String json_file) {
        String json = null;

        try {
            InputStream is = getAssets().open(json_file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Fills arabicData_list with the aya and text columns of quran_en_transliteration for one
     * surah. The query has no ORDER BY, so rows come in the order the database returns them, and
     * the adapter pairs them with the other lists by index.
     */
    private void get_list_of_surah_meanings(String meaning_id) {

        try {

            // The id goes through parseInt before being joined into the SQL, so only an integer
            // reaches the query text.
            String surah_count_q = "SELECT * from quran_en_transliteration WHERE sura="+Integer.parseInt(meaning_id.trim());
            // Uses ConstantData.dbAdapter as it is. Unlike the insert and delete helpers, this
            // method does not create the adapter when it is null, so a null adapter lands in the
            // catch and leaves the list empty.
            Cursor surah_count_cursor = ConstantData.dbAdapter.execQuery(surah_count_q, null);
            if (surah_count_cursor != null) {

                if (surah_count_cursor.getCount() > 0) {
                    while (surah_count_cursor.moveToNext()) {
                        ArabicData quran_meaning_data = new ArabicData();
                        String id = surah_count_cursor.getString(surah_count_cursor.getColumnIndex("aya"));
                        String name = surah_count_cursor.getString(surah_count_cursor.getColumnIndex("text"));

                        quran_meaning_data.setArbi_id(id);
                        quran_meaning_data.setArbi_Text(name);

                        arabicData_list.add(quran_meaning_data);

                    }
                }
                surah_count_cursor.close();
            }
        }catch (Exception e){
            Log.e("record_isExits", ""+e.toString());
        }
    }
    /**
     * Fills meaning_data_list from quran_uthmani for one surah. This list sets the adapter's row
     * count, and each entry's aya string is its id for favorites.
     */
    private void get_list_of_surah_counts(String s_id) {

        try {

            String surah_count_q = "SELECT * from quran_uthmani WHERE sura="+Integer.parseInt(s_id.trim());
            Cursor surah_count_cursor = ConstantData.dbAdapter.execQuery(surah_count_q, null);
            if (surah_count_cursor != null) {

                if (surah_count_cursor.getCount() > 0) {
                    while (surah_count_cursor.moveToNext()) {
                        QuranMeaningData quran_meaning_data = new QuranMeaningData();
                        String id = surah_count_cursor.getString(surah_count_cursor.getColumnIndex("aya"));
                        String name = surah_count_cursor.getString(surah_count_cursor.getColumnIndex("text"));

                        quran_meaning_data.setId(id);
                        quran_meaning_data.setText(name);

                        meaning_data_list.add(quran_meaning_data);

                    }
                }
                surah_count_cursor.close();
            }
        }catch (Exception e){
            Log.e("record_isExits", ""+e.toString());
        }
    }

    /**
     * Plays a local file for row position_view, whose one-based ayat number is ayat_poss. The
     * holder is the row view captured at tap time and is passed along the whole auto-advance
     * chain. Any exception releases the player and sets it to null, so the next call builds a
     * fresh one.
     */
    private void Play_Ayat(final File audioFile, final Full_quran_Adapter.ViewHolder holder, final int position_view, final int ayat_poss) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // The row is highlighted and shows the stop icon before the branch; in the stop branch
            // the redraw from notifyDataSetChanged puts it back to the idle look.
            holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));
            holder.img_play_ayat.setImageResource(R.mipmap.stop);
            // selected_pos is the row last tapped and older_pos is the row whose audio was last
            // started. If they differ, the player is reset and the new file starts. If they are
            // equal, the same row was tapped again, so playback stops. During auto-advance,
            // onCompletion moves selected_pos to the next row and sets older_pos to -1, so the
            // next ayat always takes the start branch.
            if (selected_pos != older_pos) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    holder.img_play_ayat.setImageResource(R.mipmap.play);
                    holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                    full_quran_Adapter.notifyDataSetChanged();
                    mediaPlayer.reset();
                }
                mediaPlayer.reset();
                // The data source is the file's path string.
                mediaPlayer.setDataSource(audioFile.toString());
                // prepare() is synchronous, so start() can follow it directly on the next line.
                mediaPlayer.prepare();
                mediaPlayer.start();
                is_play = true;
                // Auto-advance example: row 4 (ayat 5) finishes, selected_pos becomes 5, and
                // set_new_Selection receives row 5 and ayat 6. In a 7-ayat surah, after ayat 7 the
                // next number is 8, which is larger than the list size, so the chain stops.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.e("onCompletion", "mp");
                        full_quran_Adapter.notifyDataSetChanged();
                        // This holder is the row that was tapped first; notifyDataSetChanged above
                        // redraws every row from playing_position and the player state, in case
                        // that view now shows another row.
                        holder.img_play_ayat.setImageResource(R.mipmap.play);
                        holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                        is_play = false;

                        older_pos = -1;
                        int new_view_position = position_view + 1;
                        selected_pos = new_view_position;

                        int new_ayat_poss = ayat_poss + 1;

                        if (new_ayat_poss <= meaning_data_list.size()) {
                            set_new_Selection(holder, new_view_position, new_ayat_poss);
                            binding.fullSurahList.smoothScrollToPosition(new_view_position);
                        } else {
                            Log.e("new_ayat_poss", new_ayat_poss + "=" + meaning_data_list.size());
                        }
                    }
                });
                // Recording the started row here makes the next tap on that same row take the stop
                // branch.
                older_pos = selected_pos;

            }else {
                // Stops only when audio is actually playing. Resetting here means the next start
                // must set the data source again, which the start branch does.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    holder.img_play_ayat.setImageResource(R.mipmap.play);
                    mediaPlayer.reset();
                    full_quran_Adapter.notifyDataSetChanged();
                }
                // Clearing older_pos makes the next tap on the same row start playback again.
                older_pos = -1;
            }
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Moves the active row to view_no and jumps the list to it, then hands the next ayat to
     * next_quran_ayat_play with the same captured holder.
     */
    private void set_new_Selection(final Full_quran_Adapter.ViewHolder holder, final int view_no, final int ayat_no) {
        playing_position = view_no;
        binding.fullSurahList.setSelection(playing_position);
        full_quran_Adapter.notifyDataSetChanged();
        Log.e("playing_position", ""+ayat_no);
        next_quran_ayat_play(playing_position, ayat_no, holder);
    }

    /**
     * Continues auto-play for row wall_no and one-based ayat ayat_no. The network check comes
     * first, so even an ayat with a local file is not played while offline; a dialog is shown
     * instead and the chain ends. Local files are looked up under /MuslimAthan/Quran/ on external
     * storage; when none is found, the ayat is fetched remotely.
     */
    private void next_quran_ayat_play(int wall_no, int ayat_no, Full_quran_Adapter.ViewHolder holder) {

        if (Check_connMg.getActiveNetworkInfo() != null && Check_connMg.getActiveNetworkInfo().isAvailable()
                && Check_connMg.getActiveNetworkInfo().isConnected()) {

            try {
                int sura_num = possition;
                int ayat = ayat_no;

                String Ayat = "A";
                String Sura_no = "S";

                // Pads to three digits: values up to 9 get "00", values from 10 to 99 get "0", and
                // 100 and above get nothing. For example, ayat 7 becomes A007 and ayat 120 becomes
                // A120.
                if (ayat <= 9) {
                    Ayat = Ayat + "00";
                } else if (ayat > 9 && ayat <= 99) {
                    Ayat = Ayat + "0";
                }

                if (sura_num <= 9) {
                    Sura_no = Sura_no + "00";
                } else if (sura_num > 9 && sura_num <= 99) {
                    Sura_no = Sura_no + "0";
                }

                // Example: surah 2, ayat 15 gives S002A015.amr.
                String audio_file_nam = Sura_no + sura_num + Ayat + ayat + ".amr";
                File dir = new File(Environment.getExternalStorageDirectory().toString() + "/MuslimAthan/Quran/" + audio_file_nam);
                File audioFile = new File(dir.toString());
                if (audioFile.exists()) {
                    Play_Ayat(audioFile, holder, wall_no, ayat_no);
                } else {
                    get_audio_path(sura_num, wall_no, ayat_no, holder);
                }

            } catch (Exception e) {
            }

        } else {
            ConstantData.DialogInterNet(Surah_Full_Quran_Activity.this);

        }
    }

    /**
     * Resolves the remote file for surah sura_num and one-based ayat ayat_no, streams it into the
     * shared player, and then saves a copy through download_file. Only a signed-in user, with a
     * non-null UUId, gets past the check below; otherwise the login dialog opens. Any exception
     * while building the request is logged and nothing plays.
     */
    private void get_audio_path(int sura_num, int wall_no, int ayat_no, Full_quran_Adapter.ViewHolder holder) {

        try {

            // Starts with "/" because it is used as a child path segment. The folder segment "/S"
            // plus sura_num is unpadded, while the file name is padded.
            String t = "/S";
            String Ayat = "A";
            if (sura_num <= 9) {
                t = t + "00";
            } else if (sura_num > 9 && sura_num <= 99) {
                t = t + "0";
            }
            if (ayat_no <= 9) {
                Ayat = Ayat + "00";
            } else if (ayat_no > 9 && ayat_no <= 99) {
                Ayat = Ayat + "0";
            }

            //****** HolyQuran audio files Ref
            storage = FirebaseStorage.getInstance(Foot_URL_Ref);
            storageReference = storage.getReference();
            if(UUId!=null) {
                // While this flag is set, getView shows the spinner instead of the play icon on
                // the playing row. It is cleared once the URL lookup ends, whether or not playback
                // then succeeds.
                is_downloading = true;
                Surah_Reference = storageReference.child(Preffix_Surah_URL);
                Folder_Reference = Surah_Reference.child("/S" + sura_num);
                // The tapped row switches to the spinner at once, before the asynchronous URL
                // lookup returns.
                holder.img_play_ayat.setVisibility(View.INVISIBLE);
                holder.indicator_progress.setVisibility(View.VISIBLE);
                audio_file_Reference = Folder_Reference.child(t + sura_num + Ayat + ayat_no + ".amr");
                final StorageReference ayat_file_Reference = audio_file_Reference;
                // getDownloadUrl is asynchronous; listeners added without an executor run on the
                // main thread, so they can touch views and the player directly.
                ayat_file_Reference.getDownloadUrl()
                        .addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(final Uri downloadUrl) {
                                Log.e("uri", ""+downloadUrl.toString());
                                // The flag is cleared and the list redrawn first, so getView swaps
                                // the spinner back for the icon whatever happens next.
                                full_quran_Adapter.notifyDataSetChanged();
                                is_downloading = false;
                                try {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));
                                    // Same start-or-stop decision as in Play_Ayat, but the source
                                    // is the remote URL and preparation is asynchronous.
                                    if (selected_pos != older_pos) {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.pause();
                                            holder.img_play_ayat.setImageResource(R.mipmap.play);
                                            holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                                            full_quran_Adapter.notifyDataSetChanged();
                                            mediaPlayer.reset();
                                        }
                                        mediaPlayer.reset();
                                        // Routes the stream to the music audio stream before the
                                        // data source is set.
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.setDataSource(downloadUrl.toString());
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                // Starts only while the activity is at least
                                                // STARTED, so a stream that finishes preparing after
                                                // the user has left stays silent.
                                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                                    mp.start();
                                                }
                                            }
                                        });
                                        // Returning true marks the error as handled, so the player
                                        // does not go on to call the completion listener, and no
                                        // auto-advance follows an error.
                                        mediaPlayer.setOnErrorListener((mp, what, extra) -> true);
                                        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                                            @Override
                                            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                                Log.e("onBufferingUpdate", ""+percent);
                                            }
                                        });
                                        holder.indicator_progress.setVisibility(View.INVISIBLE);
                                        holder.img_play_ayat.setVisibility(View.VISIBLE);
                                        holder.img_play_ayat.setImageResource(R.mipmap.stop);
                                        // prepareAsync returns at once and onPrepared starts
                                        // playback later. The completion listener attached next is
                                        // in place before playback can end.
                                        mediaPlayer.prepareAsync();
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                Log.e("onCompletion", "mp");
                                                full_quran_Adapter.notifyDataSetChanged();
                                                holder.img_play_ayat.setImageResource(R.mipmap.play);
                                                holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                                                older_pos = -1;
                                                // Same auto-advance rule as in Play_Ayat: wall_no 4
                                                // with ayat_no 5 moves on to row 5 and ayat 6, and
                                                // stops once the next ayat is larger than the list
                                                // size.
                                                int new_view_position = wall_no + 1;
                                                selected_pos = new_view_position;

                                                int new_ayat_poss = ayat_no + 1;

                                                if (new_ayat_poss <= meaning_data_list.size()) {
                                                    set_new_Selection(holder, new_view_position, new_ayat_poss);
                                                    binding.fullSurahList.smoothScrollToPosition(new_view_position);
                                                } else {
                                                    Log.e("new_ayat_poss", new_ayat_poss + "=" + meaning_data_list.size());
                                                }
                                            }
                                        });
                                        older_pos = selected_pos;
                                    } else {
                                        // Stop branch: it pauses without resetting. older_pos is
                                        // cleared so the next tap on this row starts again.
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.pause();
                                            holder.img_play_ayat.setImageResource(R.mipmap.play);
                                        }
                                        older_pos = -1;
                                    }
                                } catch (Exception e) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }

                                // After playback has been set up, a local copy is saved. From API
                                // 23 on, if storage permissions are missing, they are requested
                                // instead and this ayat is not saved on this pass.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !hasPermissions(ConstantData.requiredPermissions)) {
                                    Camera_permission();
                                }else {
                                    download_file(ayat_file_Reference, sura_num, ayat_no);
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                // Clears the spinner state and redraws; the user sees no message,
                                // and the row returns to its idle icon.
                                Log.e("onFailure", ""+exception.toString());
                                is_downloading = false;
                                full_quran_Adapter.notifyDataSetChanged();
                            }
                        });
            } else {
                // With no signed-in user, no request is made and the login dialog opens instead.
                check_login_or_not();
            }
        } catch (Exception e) {
            Log.e("Exception", "" +e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Downloads the file at mStorage to a temporary .amr file, copies it to the HolyQuran folder
     * on external storage under the padded name, and deletes the temporary file on both success
     * and failure. The tap handler looks for local files in that folder, so a later tap on the
     * same ayat can play without the network. Errors are only logged.
     */
    public void download_file(StorageReference mStorage, int sura_num, int ayat_num) {
        try {
            String Sura_no = "S";
            String Ayat_no = "A";
            if (sura_num <= 9) {
                Sura_no = Sura_no + "00";
            } else if (sura_num > 9 && sura_num <= 99) {
                Sura_no = Sura_no + "0";
            }
            if (ayat_num <= 9) {
                Ayat_no = Ayat_no + "00";
            } else if (ayat_num > 9 && ayat_num <= 99) {
                Ayat_no = Ayat_no + "0";
            }

            String amr_file_name = Sura_no + sura_num + Ayat_no + ayat_num + ".amr";
            // The prefix is the padded name without its extension, for example S002A015, which is
            // long enough for createTempFile's three-character minimum.
            final File localFile = File.createTempFile(Sura_no + sura_num + Ayat_no + ayat_num, ".amr");
            File dir = new File(Environment.getExternalStorageDirectory() + "/HolyQuran");
            // Creates the HolyQuran folder and any missing parents on the first save.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir + File.separator + amr_file_name);
            mStorage.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                    try {
                        // A failed copy is logged, and the temporary file is still deleted right
                        // after.
                        ConstantData.copy(localFile, file);

                    } catch (Exception e) {
                        Log.e("download_file_Ref", "" +e.toString());
                    }
                    localFile.delete();
                    Log.e(" download_file", ""+taskSnapshot.getTotalByteCount());
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    Log.e(" download_file", exception.toString());
                    localFile.delete();
                }
            });

        } catch (Exception error) {
            Log.e(" download_file", error.toString());
        }

    }

    /**
     * Builds the list of storage permissions not yet granted and requests them under
     * QCP_REQUEST_CODE_PERMISSIONS; nothing is requested when both are granted. Both branches send
     * the same request, and the result arrives in onRequestPermissionsResult.
     */
    private void Camera_permission() {
        List<String> permissions = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();

        if (!addPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("READ_EXTERNAL_STORAGE");
        if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("WRITE STORAGE");

        if (permissions.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                // Need Rationale
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
                        QCP_REQUEST_CODE_PERMISSIONS);
                return;
            }
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
                    QCP_REQUEST_CODE_PERMISSIONS);
        }
    }
    /**
     * Adds the permission to the list when it is not granted. It returns false only when the
     * permission is missing and no rationale should be shown; it returns true otherwise, including
     * when the permission is already granted.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    /**
     * Returns true only when every given permission is granted; an empty argument list returns
     * true.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Surah_Full_Quran_Activity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Only logs whether both storage permissions ended up granted; it does not resume playback or
     * retry the save, so the user has to tap play again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case QCP_REQUEST_CODE_PERMISSIONS: {

                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Both keys are always present because the map is seeded first, so the Integer
                // values unbox without a null.
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    Log.e("Permissions", "Permissions");
                } else {
                    Log.e("Permissions", "Denied");
                }

                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Pausing and resetting in onStop keeps audio from running after the screen is hidden. The
     * player object is kept for the next tap; both play paths set a new data source after a reset.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws one row per entry of meaning_data_list and reads the activity's lists and playback
     * state directly. getView indexes arabicData_list and trans_data_list at the same position, so
     * each of them needs at least as many entries as meaning_data_list.
     */
    public class Full_quran_Adapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        public Full_quran_Adapter(final Context mContext, ArrayList<QuranMeaningData> meaning_data_list_srh) {
            // The inflater comes from the context passed in, which is this activity.
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return meaning_data_list.size();
        }

        @Override
        public Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return 0L;
        }

        /**
         * Holds a row's views so a recycled view is not searched again. The same holder is also
         * passed to the playback methods, which change its icon, spinner and background directly.
         */
        public class ViewHolder {
            TextView_Dual_500 txt_id;
            TextView_Arbic txt_arbi;
            TextView_Dual_300 txt_meanings;
            TextView_Dual_300 txt_trans;
            ImageView img_fav;
            ImageView img_play_ayat;
            LinearLayout ll_ayat_lyt;
            AVLoadingIndicatorView indicator_progress;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();

                // Inflated with no parent, so the row's root layout parameters are not taken from
                // the ListView.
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


            // Draws the active row. While a URL lookup is running it shows the spinner; after
            // that, the icon and highlight follow mediaPlayer.isPlaying(), so a paused or finished
            // ayat reverts to the play icon.
            if(playing_position == position){
                holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));
                holder.img_play_ayat.setImageResource(R.mipmap.stop);
                if(is_downloading){
                    holder.img_play_ayat.setVisibility(View.INVISIBLE);
                    holder.indicator_progress.setVisibility(View.VISIBLE);
                } else {
                    holder.indicator_progress.setVisibility(View.INVISIBLE);
                    holder.img_play_ayat.setVisibility(View.VISIBLE);
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        holder.img_play_ayat.setImageResource(R.mipmap.stop);
                    } else {
                        holder.img_play_ayat.setImageResource(R.mipmap.play);
                        holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                    }
                }
            }else{
                // Every other row is reset explicitly, because a recycled view may still carry the
                // highlight or spinner of the row it showed before.
                holder.ll_ayat_lyt.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                holder.indicator_progress.setVisibility(View.INVISIBLE);
                holder.img_play_ayat.setImageResource(R.mipmap.play);
            }

            // star_fav marks a favorite and rate_app marks a non-favorite.
            if (meaning_data_list.get(position).isFavorite()) {
                holder.img_fav.setImageResource(R.mipmap.star_fav);
            } else {
                holder.img_fav.setImageResource(R.mipmap.rate_app);
            }

            holder.txt_id.setText(meaning_data_list.get(position).getId());
            holder.txt_arbi.setText(meaning_data_list.get(position).getText());
            holder.txt_meanings.setText(arabicData_list.get(position).getArbi_Text());
            holder.txt_trans.setText(trans_data_list.get(position).getTrans());

            // A new listener is set on each getView call, so it captures the row's current
            // position and holder.
            holder.img_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unstar: the table row is deleted by the favorite id stored on the row, the
                    // row's id is set to -1, and the matching entry is removed from the cached
                    // favorites.
                    if (meaning_data_list.get(position).isFavorite()) {
                        meaning_data_list.get(position).setFavorite(false);
                        holder.img_fav.setImageResource(R.mipmap.rate_app);
                        //remove data from table
                        int removed_fav_id = meaning_data_list.get(position).getFavId();
                        deleteFavoriteData(removed_fav_id);
                        meaning_data_list.get(position).setFavId(-1);

                        //remove the entry from the cached favorites list
                        for (int j =0;j<Favorite_Ayat_data_list.size();j++){
                            if(removed_fav_id == Favorite_Ayat_data_list.get(j).getFavorite_id()){
                                Favorite_Ayat_data_list.remove(j);
                            }
                        }

                    } else {

                        // Star: it builds a record from the surah titles and this row's three
                        // texts, inserts it, and keeps the returned row id on the row, so a later
                        // unstar deletes that exact record. The favorites are then reloaded so the
                        // cache holds the new favorite_id.
                        meaning_data_list.get(position).setFavorite(true);
                        holder.img_fav.setImageResource(R.mipmap.star_fav);

                        FavoriteAyatData favorite_ayat_data = new FavoriteAyatData();
                        favorite_ayat_data.setFavorite_surah_title(title);
                        favorite_ayat_data.setFavorite_surah_title_arabic(title_arabic);
                        favorite_ayat_data.setFavorite_surah_title_meaning(title_meaning);
                        favorite_ayat_data.setFavorite_ayat_id(Integer.parseInt(meaning_data_list.get(position).getId()));
                        favorite_ayat_data.setFavorite_ayat_arabic(meaning_data_list.get(position).getText());
                        favorite_ayat_data.setFavorite_ayat_eng(arabicData_list.get(position).getArbi_Text());
                        favorite_ayat_data.setFavorite_ayat_trans(trans_data_list.get(position).getTrans());
                        favorite_ayat_data.setFavorite_surah_meaning_id(Integer.parseInt(meaning_id));
                        int added_fav_id = addFavoriteDataInDatabase(favorite_ayat_data);

                        meaning_data_list.get(position).setFavId(added_fav_id);

                        get_list_of_favorite_ayats(meaning_id);
                    }
                }
            });

            holder.img_play_ayat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A missing permission only triggers the request; the tap still goes on to
                    // play.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !hasPermissions(ConstantData.requiredPermissions)) {
                        Camera_permission();
                    }
                    // Recorded before playback so that Play_Ayat or the URL listener can compare
                    // it with older_pos to decide between start and stop.
                    selected_pos = position + 0;

                    if (Check_connMg.getActiveNetworkInfo() != null && Check_connMg.getActiveNetworkInfo().isAvailable()
                            && Check_connMg.getActiveNetworkInfo().isConnected()) {
                        try {
                            // Rows are zero-based and ayats one-based; for example, row 0 is ayat
                            // 1.
                            int ayat_num = position + 1;

                            String t = "S";
                            String Ayat = "A";

                            if (possition <= 9) {
                                t = t + "00";
                            } else if (possition > 9 && possition <= 99) {
                                t = t + "0";
                            }
                            if (ayat_num <= 9) {
                                Ayat = Ayat + "00";
                            } else if (ayat_num > 9 && ayat_num <= 99) {
                                Ayat = Ayat + "0";
                            }
                            // Set before playback starts, so any redraw during loading or playback
                            // highlights this row.
                            playing_position = position;
                            String audio_file_nam = t + possition + Ayat + ayat_num + ".amr";
                            // The tap looks in the HolyQuran folder on external storage, the same
                            // folder download_file saves into.
                            File dir = new File(Environment.getExternalStorageDirectory().toString() + "//HolyQuran/"+audio_file_nam);
                            File audioFile = new File(dir.toString());
                            if (audioFile.exists()) {
                                Play_Ayat(audioFile, holder, position, ayat_num);

                            } else {
                                // position+1 is the same one-based number as ayat_num.
                                get_audio_path(possition, position,position+1, holder);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        ConstantData.DialogInterNet(Surah_Full_Quran_Activity.this);
                    }
                }
            });
            return view;
        }
    }
    /**
     * Opens the shared database adapter if it does not exist yet, writes every favorite field as a
     * column of favorite_ayat, and returns the id reported by insertTableData, cast to int.
     */
    private int addFavoriteDataInDatabase(FavoriteAyatData favAyat_data) {
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(Surah_Full_Quran_Activity.this);
            ConstantData.dbAdapter.open();
        }
        ContentValues cv = new ContentValues();
        cv.put("favorite_surah_title", favAyat_data.getFavorite_surah_title());
        cv.put("favorite_surah_title_arabic", favAyat_data.getFavorite_surah_title_arabic());
        cv.put("favorite_surah_title_meaning", favAyat_data.getFavorite_surah_title_meaning());
        cv.put("favorite_ayat_id", favAyat_data.getFavorite_ayat_id());
        cv.put("favorite_ayat_arabic", favAyat_data.getFavorite_ayat_arabic());
        cv.put("favorite_ayat_eng", favAyat_data.getFavorite_ayat_eng());
        cv.put("favorite_ayat_trans", favAyat_data.getFavorite_ayat_trans());
        cv.put("favorite_surah_meaning_id", favAyat_data.getFavorite_surah_meaning_id());

        return (int) ConstantData.dbAdapter.insertTableData("favorite_ayat", cv);
    }
    /**
     * -1 means the row has no stored favorite, so nothing is deleted. The id is an int joined into
     * the where clause on favorite_id.
     */
    private void deleteFavoriteData(int favoriteAyatId) {
        try {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new DBAdapter(Surah_Full_Quran_Activity.this);
                ConstantData.dbAdapter.open();
            }

            if (favoriteAyatId !=-1){
                ConstantData.dbAdapter.delete("favorite_ayat", "favorite_id = " + favoriteAyatId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads every favorite_ayat column for the surah whose meaning id is given. The list is
     * replaced before the query, so on any exception it stays empty instead of keeping older
     * entries.
     */
    private void get_list_of_favorite_ayats(String meaning_id) {

        try {

            String surah_count_q = "SELECT * from favorite_ayat WHERE favorite_surah_meaning_id="+Integer.parseInt(meaning_id.trim());
            Favorite_Ayat_data_list = new ArrayList<FavoriteAyatData>();
            Cursor surah_count_cursor = ConstantData.dbAdapter.execQuery(surah_count_q, null);
            if (surah_count_cursor != null) {
                if (surah_count_cursor.getCount() > 0) {
                    while (surah_count_cursor.moveToNext()) {

                        FavoriteAyatData favorite_ayat_data = new FavoriteAyatData();

                        favorite_ayat_data.setFavorite_id(surah_count_cursor.getInt(surah_count_cursor.getColumnIndex("favorite_id")));
                        favorite_ayat_data.setFavorite_surah_title(surah_count_cursor.getString(surah_count_cursor.getColumnIndex("favorite_surah_title")));
                        favorite_ayat_data.setFavorite_surah_title_arabic(surah_count_cursor.getString(surah_count_cursor.getColumnIndex("favorite_surah_title_arabic")));
                        favorite_ayat_data.setFavorite_surah_title_meaning(surah_count_cursor.getString(surah_count_cursor.getColumnIndex("favorite_surah_title_meaning")));
                        favorite_ayat_data.setFavorite_ayat_id(surah_count_cursor.getInt(surah_count_cursor.getColumnIndex("favorite_ayat_id")));
                        favorite_ayat_data.setFavorite_ayat_arabic(surah_count_cursor.getString(surah_count_cursor.getColumnIndex("favorite_ayat_arabic")));
                        favorite_ayat_data.setFavorite_ayat_eng(surah_count_cursor.getString(surah_count_cursor.getColumnIndex("favorite_ayat_eng")));
                        favorite_ayat_data.setFavorite_ayat_trans(surah_count_cursor.getString(surah_count_cursor.getColumnIndex("favorite_ayat_trans")));
                        favorite_ayat_data.setFavorite_surah_meaning_id(surah_count_cursor.getInt(surah_count_cursor.getColumnIndex("favorite_surah_meaning_id")));

                        Favorite_Ayat_data_list.add(favorite_ayat_data);

                    }
                }
                surah_count_cursor.close();
            }
        }catch (Exception e){
            Log.e("record_isExits", ""+e.toString());
        }
    }

    /**
     * Shows a dialog telling the user to sign in before playing. OK opens LoginActivity with an
     * extra naming this screen and then dismisses the dialog; Cancel only dismisses it. After the
     * user signs in and returns, onResume sets UUId, so the next tap can fetch audio.
     */
    private void check_login_or_not(){
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Surah_Full_Quran_Activity.this);
            UserWithoutLoginDialogBinding mUserWithoutLoginBinding = UserWithoutLoginDialogBinding.inflate(getLayoutInflater());
            alertDialogBuilder.setView(mUserWithoutLoginBinding.getRoot());
            alert = alertDialogBuilder.create();
            // A color of 0 is fully transparent, so only the inflated layout itself is visible
            // around its content.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            try {
                mUserWithoutLoginBinding.txtLoginText.setText(getString(R.string.str_play_kalimat_without_login_msg));
                mUserWithoutLoginBinding.txtDialogOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent i = new Intent(Surah_Full_Quran_Activity.this, LoginActivity.class);
                            i.putExtra("IslamicWall","Surah_Full_Quran_Activity");
                            startActivity(i);
                            if (alert != null) {
                                alert.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Exception ", ""+e.toString());
                        }

                    }
                });

                mUserWithoutLoginBinding.txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alert != null) {
                            alert.dismiss();
                        }
                    }
                });

            }catch (Exception e){
                Log.e("Error playing file:- ", ""+e.toString());
            }
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", ""+e.toString());
        }
    }

    /**
     * Releasing here frees the player for good; setting it to null keeps later code from using the
     * released instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
