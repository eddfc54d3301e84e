/*
 * Shows a scrolling list of names, each row with its text, meaning, Arabic form and an animated
 * image, and plays a matching sound when a row's play button is tapped. onCreate loads parallel
 * string arrays from resources, onCreateView attaches name_Adapter to the list, and the adapter
 * reads those arrays by row position. Playback state lives in the fragment fields mediaPlayer,
 * sound_play, selected_pos and older_pos, which every row's click listener reads and changes,
 * while updateView switches the play or stop icon on whichever row is on screen. onDestroy
 * releases any player that is left.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpAllahNamesBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class QCP_Allah_names extends Fragment {
    private QcpAllahNamesBinding binding;
    private List<String> names, names_meaning, names_ar, desc_one, desc_two;
    private String deviceId_md5 = "", str_PACKAGE_NAME, sound_poss;
    private boolean sound_play = false;
    private MediaPlayer mediaPlayer;
    /**
     * Row positions for playback: selected_pos is the row just tapped and older_pos is the row
     * currently playing, with -1 meaning no row is playing.
     */
    private int selected_pos = -1, older_pos = -1;
    private boolean is_on = false, Ad_Remove_Flag;
    private int theme_color_selected = 0;
    private List<String> ad_names;
    private QCP_SharedPreference fm_sharedPreference;

    public QCP_Allah_names() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fm_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        theme_color_selected = fm_sharedPreference.getInt("Theme_Color", 0);
        Ad_Remove_Flag = fm_sharedPreference.getBoolean("Ad_Remove_Count", false);
        str_PACKAGE_NAME = getContext().getPackageName();
        Log.e("str_PACKAGE_NAME", str_PACKAGE_NAME);
        // getView reads names, names_meaning and names_ar at the same position, so the last two
        // must hold at least as many entries as names, whose size sets the row count.
        names = Arrays.asList(getResources().getStringArray(R.array.names_name));
        names_meaning = Arrays.asList(getResources().getStringArray(R.array.names_desc));
        names_ar = Arrays.asList(getResources().getStringArray(R.array.names_ar));
        desc_one = Arrays.asList(getResources().getStringArray(R.array.descriptaion_one));
        desc_two = Arrays.asList(getResources().getStringArray(R.array.descriptaion_two));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater rather than the one passed in, and does not
        // attach to container; the fragment framework adds the returned root to the screen.
        binding = QcpAllahNamesBinding.inflate(getLayoutInflater());
        // The adapter takes its row count and text from the fragment's fields, not from the
        // arguments passed here.
        name_Adapter name_adapter = new name_Adapter(this, names);
        binding.nameList.setAdapter(name_adapter);
        return binding.getRoot();
    }

    private void Nativ_Ad() {
        boolean isInternetPresent = ConstantData.isInternetConnectionAvailable(getActivity());
        if (!Ad_Remove_Flag && isInternetPresent) {
            try {
                ViewUtils.nativeAd_RowView_GREEDY_GAME(getActivity(), getActivity(), binding.mediumRectangleView, binding.mediumRectangleView);
            } catch (Exception e) {
                Log.e("Home NativeAd Exception", "" + e.toString());
            }
        }
    }


    public ActionBar getActionBar() {
     AppCompatActivity activity = (AppCompatActivity) getActivity();
     return activity.getSupportActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the player so its sound stops and its resources are freed when the fragment
        // goes away; nulling it means a later check sees no player instead of a released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public class name_Adapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        public name_Adapter(QCP_Allah_names names, List<String> names1) {
            // getActivity is dereferenced here, so the adapter can only be built while the
            // fragment is attached to an activity.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
                return names.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are not identified through getItem or getItemId; each row's position travels as
            // the play button's tag instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (names.get(position) != null) {
                try {
                    // A fresh row is inflated on every call and convertView is not reused, so each
                    // row gets its own holder and a click listener bound to its own position.
                    vi = layoutInflater.inflate(R.layout.row_name_of_allah, null);
                    final ViewHolder holder = new ViewHolder();
                    holder.txt_txt_name = vi.findViewById(R.id.txt_name);
                    holder.gif_image_name = vi.findViewById(R.id.gif_image_name);
                    holder.txt_meaning = vi.findViewById(R.id.txt_meaning);
                    holder.txt_ar_name = vi.findViewById(R.id.txt_ar_name);
                    holder.play_img = vi.findViewById(R.id.play_img);
                    holder.ll_main_lyt = vi.findViewById(R.id.ll_main_lyt);
                    vi.setTag(holder);
                    // The position is stored as the button's tag and parsed back in onClick to set
                    // selected_pos.
                    holder.play_img.setTag(position);
                    holder.txt_txt_name.setText(names.get(position));
                    holder.txt_meaning.setText(names_meaning.get(position));
                    holder.txt_ar_name.setText(names_ar.get(position));
                    // Image and sound resources are found by name from the one-based position: row
                    // 0 uses drawable a1 and raw sound a_1, row 4 uses a5 and a_5. getIdentifier
                    // returns 0 when no drawable has that name.
                    String str_name = "a" + (position + 1);
                    Log.e("str_name", "" + str_name);
                    int resId =QCP_Allah_names.this.getActivity().getResources().getIdentifier(str_name, "drawable", str_PACKAGE_NAME);
                    Log.e("resId", "" + resId);
                    holder.gif_image_name.setImageResource(resId);
                    holder.gif_image_name.setColorFilter(getActivity().getResources().getColor(R.color.colorPrimary));
                    holder.play_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            String tag = v.getTag().toString();
                            selected_pos = Integer.parseInt(tag);
                            // Tapping the row that is playing stops it: the player is paused and
                            // reset but stays assigned, the icon goes back to play and older_pos
                            // returns to -1. Because -1 never matches a row position, the next tap
                            // on any row takes the other branch, which releases this player.
                            if (selected_pos == older_pos) {
                                if (sound_play) {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        holder.play_img.setImageResource(R.mipmap.play);
                                        mediaPlayer.reset();
                                    }
                                    updateView(selected_pos, false);
                                }
                                sound_play = false;
                                older_pos = -1;
                            } else {
                                // A different row was tapped. The previous player is paused and
                                // released before a new one is created, so two sounds never overlap.
                                if (mediaPlayer != null) {
                                    mediaPlayer.pause();
                                    // The icon set here belongs to the tapped row, not the row
                                    // that was playing; updateView below gives the old row its
                                    // play icon and the tapped row its stop icon.
                                    holder.play_img.setImageResource(R.mipmap.play);
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                // Trace: tapping row 4 while row 1 plays releases row 1's player,
                                // starts raw a_5, resets row 1's icon through updateView(1,
                                // false), then sets older_pos to 4 and shows stop on row 4.
                                sound_poss = String.valueOf(position + 1);
                                String ss = "a_";
                                String s = ss + sound_poss;
                                Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/raw/" + s);
                                // MediaPlayer.create builds and prepares the player from the raw
                                // resource URI, so start can be called straight after.
                                mediaPlayer = MediaPlayer.create(getActivity().getApplicationContext(), uri);
                                mediaPlayer.start();
                                sound_play = true;
                                // On natural completion only this row's icon and the flags are
                                // reset. mediaPlayer stays assigned, so the next tap pauses and
                                // resets or releases it first.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        holder.play_img.setImageResource(R.mipmap.play);
                                        older_pos = -1;
                                        sound_play = false;
                                    }
                                });
                                // older_pos still holds the previous row at this point, so its
                                // icon is reset before older_pos moves to the new row.
                                if (older_pos != -1) {
                                    updateView(older_pos, false);
                                }
                                older_pos = selected_pos;
                                updateView(selected_pos, true);
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
            return vi;
        }

        public class ViewHolder {
            TextView_Dual_600 txt_txt_name;
            GifImageView gif_image_name;
            TextView_Dual_300 txt_meaning;
            TextView_Dual_500 txt_ar_name;
            ImageView play_img;
            LinearLayout ll_main_lyt;
        }
    }

    /**
     * Only rows on screen exist as ListView children, so the adapter index is shifted by the first
     * visible position: index 12 with first visible position 10 gives child 2. A row that is off
     * screen yields null and is left alone.
     */
    private void updateView(int index, boolean isvisible) {
        try{
            View v = binding.nameList.getChildAt(index - binding.nameList.getFirstVisiblePosition());
            if (v == null)
                return;
            ImageView play_img = v.findViewById(R.id.play_img);
            if (isvisible) {
                play_img.setImageResource(R.mipmap.stop);
            } else {
                play_img.setImageResource(R.mipmap.play);
            }
        }catch(Exception e){
            Log.e("updateView Exception", e.toString());
        }
    }
}
