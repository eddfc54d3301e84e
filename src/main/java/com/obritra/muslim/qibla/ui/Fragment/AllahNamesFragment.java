/*
 * Lists names with their meanings, one image per row and a play button that plays that row's raw
 * audio clip; when a clip ends, the next row plays automatically until the list ends. onCreate
 * loads two parallel string arrays, and the inner adapter builds each row from them. The
 * fragment's selected_pos and sound_play fields are shared state: playAudio and stopAudio change
 * them, the adapter reads them to choose a play or stop icon, and updateView patches the icon of a
 * visible row directly. onDestroyView stops and releases the player.
 */
package com.obritra.muslim.qibla.ui.Fragment;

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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpAllahNamesBinding;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class AllahNamesFragment extends Fragment {

    private QcpAllahNamesBinding binding;
    /**
     * True only while a clip is playing; together with selected_pos it decides which row shows the
     * stop icon.
     */
    private boolean sound_play = false;
    /**
     * Zero-based index of the row whose clip is current, or -1 when none.
     */
    private int selected_pos = -1;
    private int older_pos = -1;
    private MediaPlayer mediaPlayer;
    private List<String> names;
    private List<String> names_meaning;
    /**
     * Package name used to look up row drawables by name at runtime.
     */
    private String str_PACKAGE_NAME;
    private String sound_poss;

    public AllahNamesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FBAnalytics.onFirebaseEventLog(AllahNamesFragment.this.getActivity(), "allah_name_page_visit");

        str_PACKAGE_NAME = getActivity().getPackageName();
        Log.e("str_PACKAGE_NAME", str_PACKAGE_NAME);

        // Both lists are read at the same row index, so the meanings array must line up entry by
        // entry with the names array.
        names = Arrays.asList((getResources().getStringArray(R.array.names_name)));
        names_meaning = Arrays.asList((getResources().getStringArray(R.array.names_desc)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpAllahNamesBinding.inflate(getLayoutInflater());

        // The adapter is an inner class and reads names, meanings and playback state from this
        // fragment; its row count is names.size().
        name_Adapter adapter = new name_Adapter(this, names);
        binding.nameList.setAdapter(adapter);
        return binding.getRoot();
    }

    public ActionBar getActionBar() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onDestroyView() {
        // Ends playback when the list goes away, which also stops the chain of automatic next-row
        // playback.
        stopAudio();
        super.onDestroyView();
    }

    /**
     * Releases any existing player and always resets the playback state, even when nothing was
     * playing.
     */
    private void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        sound_play = false;
        selected_pos = -1;
    }

    /**
     * Positions are zero-based but clips are one-based: position 4 plays the raw resource a_5.
     */
    private void playAudio(int position) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Clears sound_play and selected_pos before the new selection is recorded below.
            stopAudio();
            selected_pos = position;
            int position_sound = position + 1;
            sound_poss = String.valueOf(position_sound);
            String sound_name = "a_" + sound_poss;

            Uri soundUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + sound_name);
            // MediaPlayer.create returns null if the clip cannot be prepared; then nothing plays
            // and the state stays reset.
            mediaPlayer = MediaPlayer.create(getActivity(), soundUri);

            if (mediaPlayer != null) {
                mediaPlayer.start();
                sound_play = true;
                updateView(position, true);
                binding.nameList.smoothScrollToPosition(position);

                // When a clip finishes, its row icon reverts and the next row starts, chaining
                // down the list; after index names.size() - 1 the selection is cleared instead.
                mediaPlayer.setOnCompletionListener(mp -> {
                    updateView(position, false);
                    sound_play = false; // Sound finished playing
                    if (position < names.size() - 1) {
                        playAudio(position + 1); // Automatically play the next sound
                    } else {
                        selected_pos = -1; // Reset selection when all sounds are played
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("playAudio Exception", ex.toString());
        }
    }

    /**
     * Only visible rows exist as children, so the child index is position minus the first visible
     * position; for example, position 10 with first visible 7 gives child 3. Off-screen rows
     * return null and get their icon from getView when shown.
     */
    private void updateView(int position, boolean isPlaying) {
        try {
            View v = binding.nameList.getChildAt(position - binding.nameList.getFirstVisiblePosition());
            if (v == null) return;

            ImageView imageView = v.findViewById(R.id.play_img);
            if (isPlaying) {
                imageView.setImageResource(R.mipmap.stop);
            } else {
                imageView.setImageResource(R.mipmap.play);
            }
        } catch (Exception e) {
            Log.e("updateView Exception", e.toString());
        }
    }

    public class name_Adapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;

        public name_Adapter(AllahNamesFragment allahNamesFragment, List<String> names) {

            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class ViewHolder {
            TextView txt_txt_name;
            TextView txt_meaning;
            ImageView play_img, img_image_name;
            LinearLayout ll_main_lyt;
            GifImageView gif_image_name;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new row and fills a new holder for it.
            if (names.get(i) != null) {
                try {

                    view = layoutInflater.inflate(R.layout.row_name_of_allah, null);

                    final ViewHolder holder = new ViewHolder();

                    holder.txt_txt_name = view.findViewById(R.id.txt_name);
                    holder.gif_image_name = view.findViewById(R.id.gif_image_name);
                    holder.txt_meaning = view.findViewById(R.id.txt_meaning);
                    holder.play_img = view.findViewById(R.id.play_img);
                    holder.img_image_name = view.findViewById(R.id.img_image_name);
                    holder.ll_main_lyt = view.findViewById(R.id.ll_main_lyt);
                    view.setTag(holder);

                    try {
                        // The row index is stored on the play button so that the click listener
                        // can read it back.
                        holder.play_img.setTag(i);
                        holder.txt_txt_name.setText(names.get(i));

                        holder.txt_meaning.setText(names_meaning.get(i));
                        // Row images are named "a" plus the one-based index, so row 0 maps to a1;
                        // getIdentifier returns 0 when no such drawable exists.
                        String str_name = "a" + (i + 1);
                        Log.e("str_name", "" + str_name);

                        int resId = getActivity().getResources().getIdentifier(str_name, "drawable", str_PACKAGE_NAME);

                        Log.e("resId", "" + resId);

                        // Row 67 (index 66) shows a static image from a67 in the ImageView and
                        // hides the GIF view.
                        if ((i + 1) == 67) {
                            holder.img_image_name.setVisibility(View.VISIBLE);
                            holder.gif_image_name.setVisibility(View.GONE);
                            holder.img_image_name.setImageResource(R.drawable.a67);
                        } else {
                            holder.img_image_name.setVisibility(View.GONE);
                            holder.gif_image_name.setVisibility(View.VISIBLE);
                            holder.gif_image_name.setImageResource(resId);
                        }

                        // Tints the GIF view with the primary color even when that view is hidden.
                        holder.gif_image_name.setColorFilter(getActivity().getResources().getColor(R.color.colorPrimary));
                    } catch (Exception e) {
                        Log.e("Exception in bind view===>", e.toString());
                        e.printStackTrace();
                    }

                    // Toggle playback of this row's audio on click
                    holder.play_img.setTag(i);
                    holder.play_img.setOnClickListener(v -> {
                        // Clicking the row that is currently playing stops it; clicking any other
                        // row replaces the current clip with that row's clip.
                        int position = Integer.parseInt(v.getTag().toString());
                        if (selected_pos == position && sound_play) {
                            stopAudio();
                            notifyDataSetChanged(); // Notify adapter to update icon
                        } else {
                            playAudio(position);
                            notifyDataSetChanged(); // Notify adapter to update icon
                        }
                    });

                    // The icon is derived from fragment state, so any rebind after
                    // notifyDataSetChanged or scrolling shows stop only on the playing row.
                    if (selected_pos == i && sound_play) {
                        holder.play_img.setImageResource(R.mipmap.stop);
                    } else {
                        holder.play_img.setImageResource(R.mipmap.play);
                    }
                } catch (Exception e) {
                    AppLog.e("Exception : " + e);
                }
            }

            return view;
        }
    }
}
