package com.obritra.muslim.qibla.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityGreetingListBinding;
import com.obritra.muslim.qibla.databinding.RowGreetingsBinding;
import com.obritra.muslim.qibla.ui.model.GreetingsData;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.ArrayList;

/**
 * Lists the greeting cards. A tap opens the Islamic gallery to pick the background picture, which
 * then leads to GreetingPreview with this greeting's image and text.
 */
public class GreetingListActivity extends BaseActivityMain {

    private ActivityGreetingListBinding binding;
    private final ArrayList<GreetingsData> greetingsDataList = new ArrayList<>();

    private static final String[][] GREETINGS = {
            {"Eid Mubarak", "Blessed Eid"},
            {"Ramadan Mubarak", "Blessed Ramadan"},
            {"Ramadan Kareem", "Generous Ramadan"},
            {"Jumu'ah Mubarak", "Blessed Friday"},
            {"Hajj Mabroor", "May your Hajj be accepted"},
            {"Assalamu Alaikum", "Peace be upon you"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FBAnalytics.onFirebaseEventLog(this, "greeting_list_page_visit");

        binding.llHeaderFullimage.txtHeaderTitle.setText(getString(R.string.greeting_cards));
        binding.llHeaderFullimage.imgBackArrow.setOnClickListener(view -> finish());

        for (String[] greeting : GREETINGS) {
            GreetingsData data = new GreetingsData();
            data.setGreetingImage(R.mipmap.new_icon_greetings);
            data.setGreetingName(greeting[0]);
            data.setGetGreetingMessageMeaning(greeting[1]);
            greetingsDataList.add(data);
        }
        binding.lstGreetings.setLayoutManager(new LinearLayoutManager(this));
        binding.lstGreetings.setAdapter(new Greetings_Adapter());
    }

    public class Greetings_Adapter extends RecyclerView.Adapter<Greetings_Adapter.GreetingViewHolder> {

        @NonNull
        @Override
        public GreetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GreetingViewHolder(RowGreetingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GreetingViewHolder holder, int position) {
            GreetingsData data = greetingsDataList.get(position);
            holder.rowBinding.imgGreeting.setImageResource(data.getGreetingImage());
            holder.rowBinding.txtGreetingName.setText(data.getGreetingName());
            holder.rowBinding.txtGreetingMeaning.setText(data.getGetGreetingMessageMeaning());
            holder.rowBinding.getRoot().setOnClickListener(view -> {
                Intent intent = new Intent(GreetingListActivity.this, IslamicGalleryActivity.class);
                intent.putExtra("ISFROM", "GREETINGLIST");
                intent.putExtra("GreetingImageKey", data.getGreetingImage());
                intent.putExtra("GreetingNameKey", data.getGreetingName());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return greetingsDataList.size();
        }

        public class GreetingViewHolder extends RecyclerView.ViewHolder {
            final RowGreetingsBinding rowBinding;

            public GreetingViewHolder(RowGreetingsBinding rowBinding) {
                super(rowBinding.getRoot());
                this.rowBinding = rowBinding;
            }
        }
    }
}
