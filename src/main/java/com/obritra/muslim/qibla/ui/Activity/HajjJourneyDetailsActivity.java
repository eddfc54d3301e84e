/*
 * Shows one stop of the Hajj journey: a header and image taken from a JSON extra, plus texts taken
 * from a list of places built into the class. onCreate runs a fixed sequence. It reads the intent,
 * fills the header, wires clicks, parses the built-in list, then binds the chosen entry. That
 * entry is found by the "position" extra used as a list index. The parsed list and the chosen
 * position are shared by setDataValue and onClick, and the map row opens HajjPlaceLocationActivity
 * with that entry's coordinates and subtitle.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityHajjJourneyDetailsBinding;
import com.obritra.muslim.qibla.ui.model.HajjJourneyData;
import com.obritra.muslim.qibla.ui.model.HajjJourneyDetailsData;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Works as its own click listener for both the back arrow and the map row, so every click is
 * routed through the single onClick method below. The screen shows one place per instance: the
 * header and image come from hajjJourneyData, while the date, descriptions, history and
 * coordinates come from the bundled list entry at selected_data_pos.
 */
public class HajjJourneyDetailsActivity extends BaseActivityMain implements View.OnClickListener {
    /**
     * View binding inflated in onCreate. Every method that touches views, including onClick,
     * depends on it being set before the listeners are attached.
     */
    private ActivityHajjJourneyDetailsBinding binding;
    /**
     * One Gson instance serves two jobs: reading the "Data" extra into a HajjJourneyData and
     * turning the bundled JSON array into the details list.
     */
    private final Gson gson = new Gson();

    /**
     * Header data for the journey, built from the "Data" extra. It stays null when that extra is
     * missing or empty. Action_Bar_setup survives that because it catches the exception, but
     * setDataValue reads it with no guard.
     */
    private HajjJourneyData hajjJourneyData;
    /**
     * The anonymous TypeToken subclass captures the target type at runtime, and Gson needs that
     * Type to know what object to build from the extra's JSON text.
     */
    private final Type baseTypeHajjJourneyData = new TypeToken<HajjJourneyData>() {
    }.getType();
    /**
     * Starts empty and is replaced by the parsed list in getHajjJourneyDetails. If parsing throws
     * JSONException, it stays empty, and any get(selected_data_pos) call later throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<HajjJourneyDetailsData> hajjJourneyDetailsDataArrayList = new ArrayList<>();
    /**
     * Generic list type for Gson. A plain ArrayList.class would lose the element type to erasure,
     * so Gson needs this captured Type to build HajjJourneyDetailsData elements.
     */
    private final Type baseTypeHajjJourneyDetailsData = new TypeToken<ArrayList<HajjJourneyDetailsData>>() {
    }.getType();
    /**
     * Index into hajjJourneyDetailsDataArrayList chosen by the caller through the "position"
     * extra. The -1 default stays when the extra is absent, and get(-1) then throws. Valid values
     * are 0 to size minus 1; with the bundled array that is 0 to 15.
     */
    private int selected_data_pos = -1;

    /**
     * The call order below matters. getIntentValue must run before Action_Bar_setup and
     * setDataValue because both read hajjJourneyData, and getHajjJourneyDetails must run before
     * setDataValue because that method indexes the parsed list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first, before any view is inflated or shown.
        super.onCreate(savedInstanceState);
        // The binding is inflated from the activity's own layout inflater, so its root can become
        // the content view on the next line.
        binding = ActivityHajjJourneyDetailsBinding.inflate(getLayoutInflater());
        // Only after this call do the binding's views belong to the window, so later visibility
        // and text changes show on screen.
        setContentView(binding.getRoot());
        // Reports the page visit under a fixed event name once per onCreate. That includes
        // re-creation after a configuration change.
        FBAnalytics.onFirebaseEventLog(this, "hajj_journey_details_page_visit");
        // Fills hajjJourneyData and selected_data_pos from the launching intent. Both are needed
        // by the steps that follow.
        getIntentValue();
        // Sets the header title from hajjJourneyData and makes the back arrow clickable.
        Action_Bar_setup();
        // Only the map row gets its listener here; the back arrow's listener is set in
        // Action_Bar_setup.
        onClicks();
        // Builds the details list synchronously on the main thread from the JSON text built into
        // this class. No network or disk access is involved.
        getHajjJourneyDetails();
        // Runs last because it needs both the intent data and the parsed list. Any exception here
        // is not caught and ends onCreate.
        setDataValue();
    }

    /**
     * Puts hajjJourneyData's main title into the shared header layout and attaches this activity
     * as the back arrow's listener.
     */
    private void Action_Bar_setup() {
        // The try block covers a null hajjJourneyData. In that case the NullPointerException is
        // logged, and neither the title nor the back listener is set.
        try {
            // Uses getMain_title. The title shown under the image, set in setDataValue, comes from
            // getTitle on the same object instead.
            binding.llHeaderDetails.txtHeaderTitle.setText(hajjJourneyData.getMain_title());
            // Because this line comes after the title line inside the same try block, a failure on
            // the title also leaves the back arrow without a listener.
            binding.llHeaderDetails.imgBackArrow.setOnClickListener(this);
        } catch (Exception exception) {
            // Only logs the problem. The activity keeps running with the header in whatever state
            // it had reached.
            AppLog.e("Action_Bar_setup Exception" + exception);
        }
    }

    /**
     * Reads the two launch extras. "Data" holds a JSON object for HajjJourneyData, and "position"
     * holds the index into the bundled details list.
     */
    private void getIntentValue() {
        // getIntent returns the intent that started this activity, or the last one passed to
        // setIntent.
        Intent intent = getIntent();
        // The null check guards the reads below. When it fails, both fields keep their initial
        // values: null and -1.
        if (intent != null) {
            // The extra is the JSON text of a HajjJourneyData, so the caller must serialize with a
            // field layout Gson can map back.
            String dataJson = intent.getStringExtra("Data");
            // TextUtils.isEmpty is true for both null and zero length, so a missing extra and an
            // empty one are treated alike and the field stays null.
            if (!TextUtils.isEmpty(dataJson)) {
                // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here
                // and would stop onCreate.
                hajjJourneyData = gson.fromJson(dataJson, baseTypeHajjJourneyData);
            }
            // Read whether or not "Data" was present; it falls back to -1 when the extra is
            // missing. For example, position 10 selects the Mount Arafat entry of the bundled
            // list.
            selected_data_pos = intent.getIntExtra("position", -1);
        }
    }

    /**
     * Only the map row is wired here; the back arrow's listener comes from Action_Bar_setup.
     */
    private void onClicks() {
        // The map row shares this activity's onClick, which recognizes it by R.id.llShowMap.
        binding.llShowMap.setOnClickListener(this);
    }

    /**
     * Binds the screen from two sources. Title and image come from hajjJourneyData; date,
     * descriptions, history and map visibility come from the list entry at selected_data_pos. Each
     * text view is hidden with GONE when its value is empty, and hidden views are never made
     * visible again within this instance.
     */
    private void setDataValue() {
        // Throws NullPointerException when hajjJourneyData is null, because this method has no try
        // block, unlike Action_Bar_setup.
        binding.tvSubTitle.setText(hajjJourneyData.getTitle());
        // Picasso loads the image asynchronously into imgageDay. The placeholder shows while it
        // loads and stays if the load fails.
        Picasso.get().load(hajjJourneyData.getImageId()).placeholder(R.mipmap.placeholder_new).error(R.mipmap.placeholder_new).into(binding.imgageDay);
        // equalsIgnoreCase("") is true only for an empty string. A null date would throw here
        // instead of hiding the view. For bundled positions 0 to 4 the date is empty, so the date
        // view is removed from the layout.
        if (hajjJourneyDetailsDataArrayList.get(selected_data_pos).getDate().equalsIgnoreCase("")) {
            // GONE rather than INVISIBLE, so the empty date takes no layout space and the views
            // after it move up.
            binding.tvDayDate.setVisibility(View.GONE);
        } else {
            // Wraps the date in spaced parentheses. For position 5 the text becomes "( 8th Dhu
            // al-Hijjah (Tarwiyah Day) )".
            binding.tvDayDate.setText("( " + hajjJourneyDetailsDataArrayList.get(selected_data_pos).getDate() + " )");
        }
        // Same empty-check pattern as the date, applied to the main description. Every bundled
        // entry has a non-empty desc string, so this view stays visible for bundled data.
        if (hajjJourneyDetailsDataArrayList.get(selected_data_pos).getDesc().equalsIgnoreCase("")) {
            // Removes the description view from the layout when the entry has no text for it.
            binding.tvDesc.setVisibility(View.GONE);
        } else {
            // The description is shown as plain text, without any prefix or wrapping.
            binding.tvDesc.setText(hajjJourneyDetailsDataArrayList.get(selected_data_pos).getDesc());
        }
        // Sub-description check. For example, position 4 (Qarn Al-Manazil) has an empty sub_desc,
        // so tvSubDesc is hidden.
        if (hajjJourneyDetailsDataArrayList.get(selected_data_pos).getSubDesc().equalsIgnoreCase("")) {
            // Hiding this view lets the history text move up directly under the description.
            binding.tvSubDesc.setVisibility(View.GONE);
        } else {
            // The sub-description text is set unchanged.
            binding.tvSubDesc.setText(hajjJourneyDetailsDataArrayList.get(selected_data_pos).getSubDesc());
        }
        // History check. Positions 1 and 4 (Yalamlam and Qarn Al-Manazil) carry an empty history,
        // so tvHistory is hidden for them.
        if (hajjJourneyDetailsDataArrayList.get(selected_data_pos).getHistory().equalsIgnoreCase("")) {
            // GONE removes the history block from the layout so the map row moves up.
            binding.tvHistory.setVisibility(View.GONE);
        } else {
            // Only the history text is bound. Other strings in the entry's JSON, such as
            // sub_history and architecture, are not read by this method.
            binding.tvHistory.setText(hajjJourneyDetailsDataArrayList.get(selected_data_pos).getHistory());
        }

        // Hide the map entry when the place has no coordinates
        if (TextUtils.isEmpty(hajjJourneyDetailsDataArrayList.get(selected_data_pos).getLatitude()) || TextUtils.isEmpty(hajjJourneyDetailsDataArrayList.get(selected_data_pos).getLongitude())) {
            // The row is only hidden when a coordinate is empty, never shown again. Each bundled
            // entry carries both coordinates, so for bundled data the row stays visible.
            binding.llShowMap.setVisibility(View.GONE);
        }
    }

    /**
     * Receives clicks from both the back arrow and the map row and branches on the clicked view's
     * id. Clicks on any other view do nothing.
     */
    @Override
    public void onClick(View view) {
        // The back arrow is matched through the binding's view id rather than a constant, because
        // it lives inside the included header layout.
        if (view.getId() == binding.llHeaderDetails.imgBackArrow.getId()) {
            // Closes this screen and returns to the activity that launched it.
            finish();
        } else if (view.getId() == R.id.llShowMap) {
            // An explicit intent to the map screen, built with this activity as the context.
            Intent intent = new Intent(HajjJourneyDetailsActivity.this, HajjPlaceLocationActivity.class);
            // The coordinates are passed as the strings stored in the list entry, not as numbers.
            // For position 10 this extra is "21.3549".
            intent.putExtra("Latitude", (hajjJourneyDetailsDataArrayList.get(selected_data_pos).getLatitude()));
            // Same entry and form as the latitude. For position 10 this is "39.9841".
            intent.putExtra("Longitude", (hajjJourneyDetailsDataArrayList.get(selected_data_pos).getLongitude()));
            // The map screen's title is the entry's subtitle, such as "Mount Arafat" for position
            // 10, rather than the day heading.
            intent.putExtra("TITLE", hajjJourneyDetailsDataArrayList.get(selected_data_pos).getSubTitle());
            // Starts the map screen without finish(), so pressing back returns here.
            startActivity(intent);
        }
    }

    // Parses the bundled list of Hajj journey places
    private void getHajjJourneyDetails() {
        // Only JSONException is caught, so a Gson failure on the next steps would still reach
        // onCreate.
        try {
            // The literal holds 16 place objects, reached by list positions 0 to 15. Positions 0
            // to 4 have the title "Hajj (Meeqat)", 5 to 9 "Day 1", 10 and 11 "Day 2", 12 and 13
            // "Day 3", and 14 and 15 "Day 4-6". Each object has the same set of string keys,
            // coordinates included, and this class selects entries by list position, not by their
            // "index" value. Parsing into JSONArray first checks the syntax of the whole literal
            // before Gson reads it.
            JSONArray array = new JSONArray("[\n" +
                    "{\n" +
                    "    \"title\": \"Hajj (Meeqat)\",\n" +
                    "    \"day\": \"0\",\n" +
                    "  \"date\": \"\",\n" +
                    "    \"sub_title\": \"Dhu’l-Hulayfah\",\n" +
                    "    \"desc\": \"The Mīqāt Dhu al-Ḥulayfah (Arabic: مِيْقَات ذُو ٱلْحُلَيْفَة), also known as Masjid ash-Shajarah (Arabic: مَسْجِد ٱلشَّجَرَة, lit.'Mosque of the Tree') or Masjid Dhu al-Hulayfah (Arabic: مَسْجِد ذُو ٱلْحُلَيْفَة), is a miqat and mosque in Abyār ʿAlī, Medina, west of Wadi al-'Aqiq, believed by Muslims to be the location where the final Islamic prophet, Muhammad, entered the state of ihram before performing 'Umrah, after the Treaty of Hudaybiyyah.\",\n" +
                    "    \"sub_desc\": \"The mosque is located 7 km (4.3 mi) SW of the Al-Masjid an-Nabawi and was defined by Muhammad as the miqat for those willing to perform the Hajj or Umrah pilgrimages from Medina.It is the second-largest miqat mosque after the Miqat Qarn al-Manazil in As-Sayl al-Kabir.\",\n" +
                    "    \"history\": \"Dhu al-Hulayfah was defined as the miqat for the people of Medina by Muhammad in the hadith in Sahih Bukhari, Book 25, Hadith 14, which was narrated by\",\n" +
                    "    \"sub_history\": \"The mosque was first built during the time of Umar II ibn 'Abdulaziz, who was the Umayyad governor of Medina from 706-712 (87-93 AH) and has been renovated several times since, the last major renovation being during the reign of King Fahd (r. 1982–2005), who increased the area of the mosque by many times its original size and added several modern facilities.\",\n" +
                    "    \"architecture\": \"The current mosque building was built during the reign of King Fahd. It is in the shape of a square of an area of approximately 6,000 square meters (65,000 ft2) inside a 36,000 m2 (388,000 ft2) square-shaped enclosure. It consists of two sets of galleries separated by a wide yard of approximately 1000 square meters (11,000 ft2). The galleries are shaped as arches ending with long domes. At the center of the mosque is spring of water housed inside a dome. The portion of the enclosure that does not include the mosque, measuring around 20,000 m2 (216,000 ft2), includes multiple restrooms and areas for changing into ihram and performing wudu. Most of the inner area is pathways, galleries and trees. All 13 domes are located on the roof of the mosque, while the 5 minarets are located around the enclosure. One of the mosque's minarets stands distinct from the others, square at the bottom but round at the top in a diagonal shape, rising to a height of 64 metres (210 ft). The mosque is built in an Islamic architectural style, with Mamluk and Byzantine influences.\",\n" +
                    "   \n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"0\",\n" +
                    "    \"latitude\" :\"24.4137\",\n" +
                    "    \"longitude\" :\"39.5430\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Hajj (Meeqat)\",\n" +
                    "\"day\": \"0\",\n" +
                    "\"date\": \"\",\n" +
                    "    \"sub_title\": \"Yalamlam\",\n" +
                    "    \"desc\": \"Yalamlam (Arabic: يلملم) is the Miqat for the people of Yemen and those travelling to Makkah from the south. Pilgrims travelling from countries such as South Africa, Nigeria etc. will cross this Miqat.\",\n" +
                    "    \"sub_desc\": \"It is situated 100 kilometres (62 miles) southwest of Makkah and 90 kilometres (56 miles) north of the city of al-Lith.\",\n" +
                    "    \"history\": \"\",\n" +
                    "    \"sub_history\": \"\",\n" +
                    "    \"architecture\": \"Masjid Miqat Yalamlam (Arabic: مسجد ميقات يلملم) has a total area of 625 m2, accommodating approximately 1,500 worshippers. It is located 130 kilometres (81 miles) from Masjid al-Haram and 21 kilometres (13 miles) southwest of the old Miqat in al-Sadiah (Arabic: السعدية).\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"1\",\n" +
                    "    \"latitude\" :\"20.8406\",\n" +
                    "    \"longitude\" :\"40.1389\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Hajj (Meeqat)\",\n" +
                    "\"day\": \"0\",\n" +
                    "\"date\": \"\",\n" +
                    "    \"sub_title\": \"DhuZaat (Dhat) Irq\",\n" +
                    "    \"desc\": \"Dhāt ʿIrq (Arabic:ذات عرق) is a way station and miqat of hajj on the way from Mecca to Kufa. In the Event of Karbala, there was a conversation between Imam al-Husayn (a) and Bishr b. Ghalib in this place. The sariyya of Dhat 'Irq occurred there. \",\n" +
                    "    \"sub_desc\": \"It is part of the area of 'Aqiq and the border between Najd and Tahama. It is located 92 kilometers northeast of Mecca. Dhat 'Irq is said to be the name of a mountain near Mecca. It is located between the Bustan Banu 'Amir and Ghumra. \",\n" +
                    "    \"history\": \"Sariyya Dhat 'Irq (sariyya Zayd b. Haritha, Sariyya Qirada) occurred in this place under the commandership of Zayd b. Haritha on Jumada II 3, 28 months after Hijra (November 21, 624). \",\n" +
                    "    \"sub_history\": \"Dhat 'Irq is the first station at which Imam al-Husayn (a) dwelled on his way from Mecca to Kufa. In the Event of Karbala, Imam al-Husayn (a) met Bishr b. Ghalib—from Banu Asad—at this station. Bishr briefed the Imam (a) about the situation of Kufa and asked him about the exegesis of the Qur'an 17:71. According to al-Amali by al-Shaykh al-Saduq, the conversation occurred in al-Tha'labiyya. \",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"2\",\n" +
                    "    \"latitude\" :\"21.5535\",\n" +
                    "    \"longitude\" :\"40.2432\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Hajj (Meeqat)\",\n" +
                    "\"day\": \"0\",\n" +
                    "\"date\": \"\",\n" +
                    "    \"sub_title\": \"Al Juhfah\",\n" +
                    "    \"desc\": \"Al-Juhfah (Arabic:الجحفة) is one of the five miqats of hajj al-tamattu' and al-'umra al-mufrada. Those who go to Jeddah by airplane or ship, go to al-Juhfah and there they wear ihram. \",\n" +
                    "    \"sub_desc\": \"In early centuries of Islam, it was a thriving city, but today it is not a developed region. Ghadir Khumm is near this place. \",\n" +
                    "    \"history\": \"Due to its historical and religious location (being a miqat) and being on the way of commercial caravans, al-Juhfah has always been important. Reports suggest the development of al-Juhfah in first centuries of Islam. \",\n" +
                    "    \"sub_history\": \"After the 5th/11th century, al-Juhfah gradually lost its position and began to decline, so that Yaqut al-Hamawi (d. 626/1229) mentioned its development in the past and its decline in his time. Also toward the end of 8th/14th century, Abu l-Fada' reported about al-Juhfah's destruction and isolation. According to the report of some travel writers, toward the end of 9th/15th century, this region even lost its religious function so that some reported that hajj pilgrims wore Ihram in Rabigh near al-Juhfah.\",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"3\",\n" +
                    "    \"latitude\" :\"22.7030\",\n" +
                    "    \"longitude\" :\"39.1450\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Hajj (Meeqat)\",\n" +
                    "\"day\": \"0\",\n" +
                    "\"date\": \"\",\n" +
                    "    \"sub_title\": \"Qarn Al-Manazil\",\n" +
                    "    \"desc\": \"Miqat Qarn Al Manazil (Miqat Al-Sail Al-Kabir) is a monument in Saudi Arabia. Miqat Qarn Al Manazil (Miqat Al-Sail Al-Kabir) is situated nearby to Miqat Qarn al-Manazil Parking, and close to اسواق الميقات.\",\n" +
                    "    \"sub_desc\": \"\",\n" +
                    "    \"history\": \"\",\n" +
                    "    \"sub_history\": \"\",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"4\",\n" +
                    "    \"latitude\" :\"21.6332\",\n" +
                    "    \"longitude\" :\"40.4275\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 1\",\n" +
                    "\"day\": \"1\",\n" +
                    "\"date\": \"8th Dhu al-Hijjah (Tarwiyah Day)\",\n" +
                    "    \"sub_title\": \"Masjid al-Ḥarām\",\n" +
                    "    \"desc\": \"Masjid al-Haram (Arabic: اَلْمَسْجِدُ ٱلْحَرَامُ, romanized: al-Masjid al-Ḥarām, lit.'The Inviolable Mosque'), also known as the Great Mosque of Mecca, is a mosque that surrounds the Kaaba in Mecca, in the Mecca Province of Saudi Arabia. It is a site of pilgrimage in the Hajj, which every Muslim must do at least once in their lives if able, and is also the main phase for the ʿUmrah, the lesser pilgrimage that can be undertaken any time of the year. The rites of both pilgrimages include circumambulating the Kaaba within the mosque. The Great Mosque includes other important significant sites, including the Black Stone, the Zamzam Well, Maqam Ibrahim, and the hills of Safa and Marwa.\",\n" +
                    "    \"sub_desc\": \"The Great Mosque is the largest mosque and the eighth largest building in the world. It has undergone major renovations and expansions through the years. It has passed through the control of various caliphs, sultans and kings, and is now under the control of the King of Saudi Arabia who is titled the Custodian of the Two Holy Mosques.\",\n" +
                    "    \"history\": \"The Great Mosque contends with the Mosque of the Companions in the Eritrean city of Massawa and Quba Mosque in Medina as the oldest mosque. Some scholars, who reference Islamic tradition and the Quran, explain that the Islamic perspective claims that Islam as a religion preceded Muhammad, representing previous prophets such as Abraham. Abraham is credited by Muslims with having built the Kaaba in Mecca, and consequently its sanctuary, which according to the Muslim view is seen as the first mosque that ever existed. According to other scholars, Islam started during the lifetime of Muhammad in the 7th century CE, and so did architectural components such as the mosque. In that case, either the Mosque of the Companions[20] or Quba Mosque would be the first mosque that was built in the history of Islam.\",\n" +
                    "    \"sub_history\": \"\",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"5\",\n" +
                    "    \"latitude\" :\"21.4229\",\n" +
                    "    \"longitude\" :\"39.8257\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 1\",\n" +
                    "\"day\": \"1\",\n" +
                    "\"date\": \"8th Dhu al-Hijjah (Tarwiyah Day)\",\n" +
                    "    \"sub_title\": \"Maqām Ibrāhīm\",\n" +
                    "     \"desc\": \"The Maqām Ibrāhīm (Arabic: مَقَام إِبْرَاهِيْم, lit.\u2009'Station of Abraham') is a small square stone associated with Ibrahim (Abraham), Ismail (Ishmael) and their building of the Kaaba in what is now the Great Mosque of Mecca in the Hejazi region of Saudi Arabia. According to Islamic tradition, the imprint on the stone came from Abraham's feet.\",\n" +
                    "    \"sub_desc\": \"\",\n" +
                    "    \"history\": \"According to one tradition it appeared when Ibrahim stood on the stone while building the Kaaba; when the walls became too high, Ibrahim stood on the maqām, which miraculously rose up to let him continue building and also miraculously went down in order to allow Ismail to hand him stones. Other traditions held that the footprint appeared when the wife of Ismail washed Ibrahim's head, or alternatively when Ibrahim stood atop it in order to summon the people to perform the pilgrimage to Mecca.\",\n" +
                    "    \"sub_history\": \"\",\n" +
                    "    \"architecture\": \"The stone inside the casing is square shaped and measures 40 cm (16 in) in length and width, and 20 cm (7.9 in) in height. It used to be enclosed by a structure called the Maqsurat Ibrahim which was covered by a sitara: an ornamental, embroidered curtain that was replaced annually. Currently it is placed inside a golden-metal enclosure. The outer casing has changed a number of times over the years, historic photographs show that the arch of the Banu Shaybah Gate stood next to it.\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"6\",\n" +
                    "    \"latitude\" :\"21.4229\",\n" +
                    "    \"longitude\" :\"39.8257\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 1\",\n" +
                    "\"day\": \"1\",\n" +
                    "\"date\": \"8th Dhu al-Hijjah (Tarwiyah Day)\",\n" +
                    "    \"sub_title\": \"Safa\",\n" +
                    "    \"desc\": \"The Safa and Marwa story is a clear depiction of Hajar's commitment to her son in such harsh circumstances and her unwavering devotion and faith in Allah. Pilgrims going to Hajj or Umrah remember this story and run forth and back between Safa and Marwa to commemorate Hajar's love for her son and belief in Allah.\",\n" +
                    "    \"sub_desc\": \"Muslims walk between the two mountains (called Sa'ee), which they believe was made a ritual as a tribute to Hajar's search for water in the area when she ran out of provisions after Ibrahim left her in the valley upon Allah's command. The space between the two mountains in which the pilgrims walk is called al-Mas'aa.\",\n" +
                    "    \"history\": \"The individual geological history of the two mountains is relatively unknown. Marwa has been described as smoother and lighter in color than Safa, with some even calling it white, such as Majd ad-Din Ferozabadi, az-Zubaidi, al-Fayoumi. al-Alusi further went on to say that Safa's color was comparable to a tint of red. Safa and Marwa are a part of the Hejaz mountain range, which run parallel to most of the Saudi coast on the Red Sea. The Hejaz themselves are part of the larger Sarawat range, which is characterized by young and jagged mountains.\",\n" +
                    "    \"sub_history\": \"The early Ansari Muslims gave up the custom of Sa'ee seeing it as idol worship and shirk and a sign of the pre-Islamic period of ignorance (jahiliyyah). It is in this context that Verse 158 of Surah 2 was revealed (Sahih Bukhari, Vol. 6, Book 60, Hadith 22/23). In another narration by Abdullah Yusuf Ali in his commentary on Verse 2:158, he argues that the verse had been revealed because the pagans of Quraysh had placed two idols atop the two hills and the Muslims felt hesitated to walk between the hills seeing it as idol worship or as an act of shirk. Anas ibn Malik also said that he felt hatred in walking between the two hills as he saw it as a pre-Islamic custom from the jahiliyyah until Allah had revealed Verse 2:158 (Sahih Bukhari, Vol. 2). Aisha confirmed the verse had been revealed with regards to the Ansar. who was it sinful to walk between the hills as they used to visit the idol Manat at Qudaid (near Mecca) in the state of Ihram before going about with the rituals of their pilgrimage in pre-Islamic times. Several similar reasons have been given by multiple scholars of Islam, including al-Suyuti in his Asbab an-Nuzul and George Sale in his Preliminary Discourse to the Quran.\",\n" +
                    "    \"architecture\": \"Safa is a small mountain located at the bottom of the Abu Qubais Mountain, about 130 meters (430 ft) southeast of the Ka'bah, which is the beginning of the Sa'ee. As for Marwa, it is also a small mountain of white stone, located 300 meters (980 ft) to the northeast of the Ka'bah and it is connected to Qaiqan Mountain, marking the end of the Sa'ee.\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"7\",\n" +
                    "    \"latitude\" :\"21.4235\",\n" +
                    "    \"longitude\" :\"39.8274\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 1\",\n" +
                    "\"day\": \"1\",\n" +
                    "\"date\": \"8th Dhu al-Hijjah (Tarwiyah Day)\",\n" +
                    "    \"sub_title\": \"Marwa\",\n" +
                    "    \"desc\": \"Safa and Marwa (Arabic: ٱلصَّفَا وَٱلْمَرْوَة, romanized: Aṣ-Ṣafā wal-Marwah) are two small hills, connected to the larger Abu Qubais and Qaiqan mountains, respectively, in Mecca, Saudi Arabia, now made part of the Masjid al-Haram. Muslims travel back and forth between them seven times in what is known as Sa'ee (Arabic: سَعِي, romanized: sa'iy, lit.\u2009'seeking/searching or walking') ritual pilgrimages of Ḥajj and Umrah.\",\n" +
                    "    \"sub_desc\": \"Muslims walk between the two mountains (called Sa'ee), which they believe was made a ritual as a tribute to Hajar's search for water in the area when she ran out of provisions after Ibrahim left her in the valley upon Allah's command. The space between the two mountains in which the pilgrims walk is called al-Mas'aa.\",\n" +
                    "    \"history\": \"The individual geological history of the two mountains is relatively unknown. Marwa has been described as smoother and lighter in color than Safa, with some even calling it white, such as Majd ad-Din Ferozabadi, az-Zubaidi, al-Fayoumi. al-Alusi further went on to say that Safa's color was comparable to a tint of red. Safa and Marwa are a part of the Hejaz mountain range, which run parallel to most of the Saudi coast on the Red Sea. The Hejaz themselves are part of the larger Sarawat range, which is characterized by young and jagged mountains.\",\n" +
                    "    \"sub_history\": \"\",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"8\",\n" +
                    "    \"latitude\" :\"21.4235\",\n" +
                    "    \"longitude\" :\"39.8274\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 1\",\n" +
                    "\"day\": \"1\",\n" +
                    "\"date\": \"8th Dhu al-Hijjah (Tarwiyah Day)\",\n" +
                    "    \"sub_title\": \"Mina\",\n" +
                    "    \"desc\": \"Mina (Arabic: مِنَى, romanized: Minā), also transliterated as Muna (Arabic: مُنَى, romanized: Munā), and commonly known as the 'City of Tents' is a valley and neighborhood located in the Masha'er district in the Makkah Province of Saudi Arabia, 8 kilometres (5 miles) southeast of the city of Mecca, covering an area of approximately 20 km2 (7.7 sq mi). Mina incorporates the tents, the Jamarat area, and the slaughterhouses just outside the tent city.\",\n" +
                    "    \"sub_desc\": \"Mina is most famous for its role in the Hajj 'Pilgrimage'. To accommodate the pilgrims who stay in Mina over multiple nights in the month of Dhu al-Hijjah, more than 100,000 air-conditioned tents have been built in the area, giving Mina the nickname 'City of Tents'. With a capacity of up to 3 million people, Mina has been called the largest tent city in the world. The three Jamarat, located in the Mina valley, are the location of the Stoning of the Devil, performed between sunrise and sunset in the final days of the Hajj. The stone throwing ritual commemorates the Islamic Prophet Ibrahim (Abraham)'s stoning of the devil, who wanted to prevent him from carrying out the command of Allāh to sacrifice his son, Isma'il (Ishmael).\",\n" +
                    "    \"history\": \"In Islamic tradition, Ibrahim left his wife, Hagar (Hagar) and their son, Isma'il, in the valley of Mecca when Ishmael was an infant. Upon one of his visits to his family in Mecca, he was ordered by Allah in a dream to sacrifice his son in the Mina valley. While carrying out his sacrifice, he was interrupted by a devil and was commanded by Allah to stone the devil. The ritual of the stoning of the Devil is a commemoration of this belief. Mina is also believed to be the location of the pledges of al-Aqabah.\",\n" +
                    "    \"sub_history\": \"Before the tents were built, pilgrims would bring their own tents to the valley and dismantle them while returning from the Hajj. Sometime in the 1990s, permanent cotton tents were installed by the Saudi government. These cotton tents were especially susceptible to fires, which took many of the pilgrims' lives. After the 1997 Mina fires which resulted in the deaths of more than 340 pilgrims, more than 100,000 permanent tents, measuring 8 by 8 metres (26 ft × 26 ft), were built. These are constructed of fiberglass with an outer coating of Teflon to protect them from fires. The tents are grouped into camps, each with their own exterior walls, and divided by the nationalities of pilgrims, providing temporary accommodation to up to 3 million pilgrims. Each camp is equipped with a kitchen, bathrooms, and ablution facilities, and is connected to the other camps by pathways. The tents are also marked with unique color-and-number pairs to make them more identifiable.\",\n" +
                    "    \"architecture\": \"Mina is situated in the eponymous Mina valley, at an elevation of approximately 400 m (1320 ft). It is bordered by the al-'Aziziyah district of Mecca in the west, the 4th Ring Road to the north, Muzdalifah to the east, and the al-Jami'ah district to the south. The westernmost features of Mina are the three Jamarat, which are stoned during the Stoning of the Devil. These are, the Jamarat al-Sughra', the westernmost and smallest, the Jamarat al-Wusta', the intermediary, and the Jamarat al-Kubra', also called Jamarat al-'Aqabah, the largest and easternmost. In a 2003 study, the distance between the first two was measured to be 135 m (443 ft) and the distance between the latter two was measured at 225 m (738 ft).[18] To the north-east of Mina are the slaughterhouses, where the sacrificial animals of the Hajj pilgrims are slaughtered. The Masjid al-Khayf (Arabic: مَسْجِد ٱلْخَيْف) is located in the centre of the Mina valley, and is active only during the Hajj. \",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"9\",\n" +
                    "    \"latitude\" :\"21.4146\",\n" +
                    "    \"longitude\" :\"39.8946\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 2\",\n" +
                    "\"day\": \"2\",\n" +
                    "\"date\": \"9th Dhu al-Hijjah (Arafah Day)\",\n" +
                    "    \"sub_title\": \"Mount Arafat\",\n" +
                    "    \"desc\": \"Mount Arafat (Arabic: جَبَل عَرَفَات, romanized: Jabal ʿArafāt), and by its other Arabic name, Jabal ar-Raḥmah (Arabic: جَبَل ٱلرَّحْمَة, lit.\u2009'mountain of mercy'), is a granodiorite hill about 20 km (12 mi) southeast of Mecca, in the province of the same name in Saudi Arabia. The mountain is approximately 70 m (230 ft) in height, with its highest point sitting at an elevation of 454 metres (1,490 feet). \",\n" +
                    "    \"sub_desc\": \"The mountain is especially important during the Hajj, with the 9th day of the Islamic month of Dhu al-Hijjah, also known as the Day of 'Arafah after the mountain itself, being the day when Hajj pilgrims leave Mina for Arafat; this day is considered to be the most important day of the Hajj. The khutbah (sermon) is delivered and Zuhr and Asr prayers are prayed together in the valley. The pilgrims spend the whole day on the mountain invoking Allah to forgive their sins.\",\n" +
                    "    \"history\": \"According to some Islamic traditions, the hill is the place where the Prophet Muhammad stood and delivered the Farewell Sermon, also known as the Khutbat al-Wada', to his Sahabah (Companions) who had accompanied him for the Hajj towards the end of his life. Some Muslims also believe that Mount Arafat is the place where Adam and Eve (Hawa) reunited on Earth after falling from Heaven, believing the mountain to be the place where they were forgiven, hence giving it the name Jabal ar-Rahmah, meaning 'Mountain of Mercy'. A pillar is erected on top of the mountain to show where this event is believed to have taken place. \",\n" +
                    "    \"sub_history\": \"\",\n" +
                    "    \"architecture\": \"Mount Arafat is a granite hill about 20 km (12 mi) southeast of Mecca in the plain of Arafat. Mount Arafat reaches about 70 m (230 ft) in height and is known as the 'Mountain of Mercy' (Jabal ar-Rahmah).\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"10\",\n" +
                    "    \"latitude\" :\"21.3549\",\n" +
                    "    \"longitude\" :\"39.9841\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 2\",\n" +
                    "\"day\": \"2\",\n" +
                    "\"date\": \"9th Dhu al-Hijjah (Arafah Day)\",\n" +
                    "    \"sub_title\": \"Muzdalifah\",\n" +
                    "    \"desc\": \"Muzdalifah (Arabic: مُزْدَلِفَة) is an open and level area near Mecca in the Hejazi region of Saudi Arabia that is associated with the Ḥajj 'Pilgrimage'. It lies just southeast of Mina, on the route between Mina and Arafat. \",\n" +
                    "    \"sub_desc\": \"The stay at Muzdalifah is preceded by a day at Arafat, consisting of glorifying Allāh (God) repeating the Duʿāʾ (Supplication), repentance to Allah, and asking Him for forgiveness. At Arafat, Ẓuhr and ʿAṣr prayers are performed in a combined and abbreviated form during the time of Zuhr. After sunset on the ninth day of the Islamic month of Dhūl-Ḥijjah, Muslim pilgrims travel to Muzdalifah, sometimes arriving at night because of over-crowding. After arriving at Muzdalifah, pilgrims pray the Maghrib and ʿIshāʾ prayers jointly, whereas the Isha prayer is shortened to 2 rakats. At Muzdalifah, pilgrims collect pebbles for the Stoning of the Devil (Arabic: رَمِي ٱلْجَمَرَات, romanized: Ramī al-Jamarāt, lit.\u2009'Stoning of the Place of Pebbles').Muzdalifah is also called ‘Jam’ as it is a place where people gather.\",\n" +
                    "    \"history\": \"During the farewell Hajj, the Prophet performed the Maghrib and Isha salats together here. He stayed at the spot where the present Masjid Mash’arul Haram currently is (towards the Qibla side). From there, the Prophet said:“Although I am staying here, you may stay anywhere throughout Muzdalifah.”\",\n" +
                    "    \"sub_history\": \"During Hajj It is waajib to perform Maghrib and Isha together here at Isha time. Wuqoof (stay) of Muzdalifah is also waajib and its time begins from sub’h saadiq and ends at sunrise. If one spent even a little portion of their time here, he/she will be absolved of this obligation. However, it is best to remain until just before sunrise.\",\n" +
                    "    \"architecture\": \"Muzdalifah stretches from the Valley of Muhassar to the mountains of Ma’zamayn. It is four kilometres long and covers an area of 12.25 square kilometers.\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"11\",\n" +
                    "    \"latitude\" :\"21.3833\",\n" +
                    "    \"longitude\" :\"39.9167\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 3\",\n" +
                    "\"day\": \"3\",\n" +
                    "\"date\": \"10th Dhu al-Hijjah (Qurban Day)\",\n" +
                    "    \"sub_title\": \"Stoning of the Devil\",\n" +
                    "    \"desc\": \"The Stoning of the Devil (Arabic: رمي الجمرات ramy al-jamarāt, lit. 'throwing of the jamarāt [place of pebbles]') is part of the annual Islamic Hajj pilgrimage to the holy city of Mecca in Saudi Arabia. During the ritual, Muslim pilgrims throw pebbles at three walls (formerly pillars), called jamarāt, in the city of Mina just east of Mecca. It is one of a series of ritual acts that must be performed in the Hajj. It is a symbolic reenactment of Ibrahim's (or Abraham's) hajj, where he stoned three pillars representing the temptation to disobey God. \",\n" +
                    "    \"sub_desc\": \"On Eid al-Adha (the 10th day of the month of Dhu al-Hijjah), pilgrims must strike the Big Jamarah or Al-Jamrah Al-Aqaba with seven pebbles. After the stoning is completed on the day of Eid, every pilgrim must cut or shave their hair. On each of the following two days, they must hit all three walls with seven pebbles each, going in order from east to west. Thus at least 49 pebbles are needed for the ritual, more if some throws miss. Some pilgrims stay at Mina for an additional day, in which case they must again stone each wall seven times. The pebbles used in the stoning are traditionally gathered at Muzdalifah, a plain southeast of Mina, on the night before the first throwing, but can also be collected at Mina. \",\n" +
                    "    \"history\": \"When he [Abraham] left Mina and was brought down to (the defile called) al-Aqaba, the Devil appeared to him at Stone-Heap of the Defile. Gabriel (Jibrayil) said to him: 'Pelt him!' so Abraham threw seven stones at him so that he disappeared from him. Then he appeared to him at the Middle Stone-Heap. Gabriel said to him: 'Pelt him!' so he pelted him with seven stones so that he disappeared from him. Then he appeared to him at the Little Stone-Heap. Gabriel said to him: 'Pelt him!' so he pelted him with seven stones like the little stones for throwing with a sling. So the Devil withdrew from him.\",\n" +
                    "    \"sub_history\": \"All three jamarāt represent the devil: the first and largest represents his temptation of Abraham against sacrificing Ishmael (Ismāʿīl); the second represents the temptation of Abraham's wife Hagar (Hājar) to induce her to stop him; the third represents his temptation of Ishmael to avoid being sacrificed. He was rebuked each time, and the throwing of the stones symbolizes those rebukes. \",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"11\",\n" +
                    "    \"latitude\" :\"21.4212\",\n" +
                    "    \"longitude\" :\"39.8726\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 3\",\n" +
                    "\"day\": \"3\",\n" +
                    "\"date\": \"10th Dhu al-Hijjah (Qurban Day)\",\n" +
                    "    \"sub_title\": \"Kabaah (Masjid al-Haram)\",\n" +
                    "    \"desc\": \"Great Mosque of Mecca, Arabic al-Masjid al-Ḥarām, also called Holy Mosque or Haram Mosque, mosque in Mecca, Saudi Arabia, built to enclose the Kaʿbah, the holiest shrine in Islam. As one of the destinations of the hajj and ʿumrah pilgrimages, it receives millions of worshippers each year. The oldest parts of the modern structure date to the 16th century.\",\n" +
                    "    \"sub_desc\": \"The mosque, which comprises a rectangular central courtyard surrounded by covered prayer areas, is the site of several pilgrimage rituals. Pilgrims use the courtyard to perform the ritual circumambulation of the Kaʿbah, known as the Ṭawāf. Two more sacred sites are located in the courtyard: the station of Abraham (Arabic: maqām Ibrāhīm), a stone which Islamic tradition associates with the Qurʾānic account of the rebuilding of the Kaʿbah by Abraham and Ismāʿīl (Ishmael), and the Zamzam well, a sacred spring. Immediately to the east and north of the courtyard are al-Ṣafā and al-Marwah, two small hills which pilgrims must run or walk between in a ritual known as the saʿy. In the 20th century an enclosed passageway between the two hills was appended to the mosque.\",\n" +
                    "    \"history\": \"The Great Mosque contends with the Mosque of the Companions in the Eritrean city of Massawa and Quba Mosque in Medina as the oldest mosque. Some scholars, who reference Islamic tradition and the Quran, explain that the Islamic perspective claims that Islam as a religion preceded Muhammad, representing previous prophets such as Abraham. Abraham is credited by Muslims with having built the Kaaba in Mecca, and consequently its sanctuary, which according to the Muslim view is seen as the first mosque that ever existed.[ According to other scholars, Islam started during the lifetime of Muhammad in the 7th century CE, and so did architectural components such as the mosque. In that case, either the Mosque of the Companions or Quba Mosque would be the first mosque that was built in the history of Islam.\",\n" +
                    "    \"sub_history\": \"Upon Muhammad's victorious return to Mecca in 630 CE, he broke the idols in and around the Kaaba, similar to what, according to the Quran, Abraham did in his homeland. Thus ended polytheistic use of the Kaaba, and began monotheistic rule over it and its sanctuary.\",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"12\",\n" +
                    "    \"latitude\" :\"21.4229\",\n" +
                    "    \"longitude\" :\"39.8257\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 4-6\",\n" +
                    "\"day\": \"4-6\",\n" +
                    "\"date\": \"11th - 13th Dhu al-Hijjah\",\n" +
                    "    \"sub_title\": \"Mina\",\n" +
                    "    \"desc\": \"Mina (Arabic: مِنَى, romanized: Minā), also transliterated as Muna (Arabic: مُنَى, romanized: Munā), and commonly known as the 'City of Tents' is a valley and neighborhood located in the Masha'er district in the Makkah Province of Saudi Arabia, 8 kilometres (5 miles) southeast of the city of Mecca, covering an area of approximately 20 km2 (7.7 sq mi). Mina incorporates the tents, the Jamarat area, and the slaughterhouses just outside the tent city.\",\n" +
                    "    \"sub_desc\": \"Mina is most famous for its role in the Hajj 'Pilgrimage'. To accommodate the pilgrims who stay in Mina over multiple nights in the month of Dhu al-Hijjah, more than 100,000 air-conditioned tents have been built in the area, giving Mina the nickname 'City of Tents'. With a capacity of up to 3 million people, Mina has been called the largest tent city in the world. The three Jamarat, located in the Mina valley, are the location of the Stoning of the Devil, performed between sunrise and sunset in the final days of the Hajj. The stone throwing ritual commemorates the Islamic Prophet Ibrahim (Abraham)'s stoning of the devil, who wanted to prevent him from carrying out the command of Allāh to sacrifice his son, Isma'il (Ishmael).\",\n" +
                    "    \"history\": \"In Islamic tradition, Ibrahim left his wife, Hagar (Hagar) and their son, Isma'il, in the valley of Mecca when Ishmael was an infant. Upon one of his visits to his family in Mecca, he was ordered by Allah in a dream to sacrifice his son in the Mina valley. While carrying out his sacrifice, he was interrupted by a devil and was commanded by Allah to stone the devil. The ritual of the stoning of the Devil is a commemoration of this belief. Mina is also believed to be the location of the pledges of al-Aqabah.\",\n" +
                    "    \"sub_history\": \"Before the tents were built, pilgrims would bring their own tents to the valley and dismantle them while returning from the Hajj. Sometime in the 1990s, permanent cotton tents were installed by the Saudi government. These cotton tents were especially susceptible to fires, which took many of the pilgrims' lives. After the 1997 Mina fires which resulted in the deaths of more than 340 pilgrims, more than 100,000 permanent tents, measuring 8 by 8 metres (26 ft × 26 ft), were built. These are constructed of fiberglass with an outer coating of Teflon to protect them from fires. The tents are grouped into camps, each with their own exterior walls, and divided by the nationalities of pilgrims, providing temporary accommodation to up to 3 million pilgrims. Each camp is equipped with a kitchen, bathrooms, and ablution facilities, and is connected to the other camps by pathways. The tents are also marked with unique color-and-number pairs to make them more identifiable.\",\n" +
                    "    \"architecture\": \"Mina is situated in the eponymous Mina valley, at an elevation of approximately 400 m (1320 ft). It is bordered by the al-'Aziziyah district of Mecca in the west, the 4th Ring Road to the north, Muzdalifah to the east, and the al-Jami'ah district to the south. The westernmost features of Mina are the three Jamarat, which are stoned during the Stoning of the Devil. These are, the Jamarat al-Sughra', the westernmost and smallest, the Jamarat al-Wusta', the intermediary, and the Jamarat al-Kubra', also called Jamarat al-'Aqabah, the largest and easternmost. In a 2003 study, the distance between the first two was measured to be 135 m (443 ft) and the distance between the latter two was measured at 225 m (738 ft).[18] To the north-east of Mina are the slaughterhouses, where the sacrificial animals of the Hajj pilgrims are slaughtered. The Masjid al-Khayf (Arabic: مَسْجِد ٱلْخَيْف) is located in the centre of the Mina valley, and is active only during the Hajj. \",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"13\",\n" +
                    "    \"latitude\" :\"21.4146\",\n" +
                    "    \"longitude\" :\"39.8946\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"title\": \"Day 4-6\",\n" +
                    "\"day\": \"4-6\",\n" +
                    "\"date\": \"11th - 13th Dhu al-Hijjah\",\n" +
                    "    \"sub_title\": \"Kabaah (Masjid al-Haram)\",\n" +
                    "    \"desc\": \"Great Mosque of Mecca, Arabic al-Masjid al-Ḥarām, also called Holy Mosque or Haram Mosque, mosque in Mecca, Saudi Arabia, built to enclose the Kaʿbah, the holiest shrine in Islam. As one of the destinations of the hajj and ʿumrah pilgrimages, it receives millions of worshippers each year. The oldest parts of the modern structure date to the 16th century.\",\n" +
                    "    \"sub_desc\": \"The mosque, which comprises a rectangular central courtyard surrounded by covered prayer areas, is the site of several pilgrimage rituals. Pilgrims use the courtyard to perform the ritual circumambulation of the Kaʿbah, known as the Ṭawāf. Two more sacred sites are located in the courtyard: the station of Abraham (Arabic: maqām Ibrāhīm), a stone which Islamic tradition associates with the Qurʾānic account of the rebuilding of the Kaʿbah by Abraham and Ismāʿīl (Ishmael), and the Zamzam well, a sacred spring. Immediately to the east and north of the courtyard are al-Ṣafā and al-Marwah, two small hills which pilgrims must run or walk between in a ritual known as the saʿy. In the 20th century an enclosed passageway between the two hills was appended to the mosque.\",\n" +
                    "    \"history\": \"The Great Mosque contends with the Mosque of the Companions in the Eritrean city of Massawa and Quba Mosque in Medina as the oldest mosque. Some scholars, who reference Islamic tradition and the Quran, explain that the Islamic perspective claims that Islam as a religion preceded Muhammad, representing previous prophets such as Abraham. Abraham is credited by Muslims with having built the Kaaba in Mecca, and consequently its sanctuary, which according to the Muslim view is seen as the first mosque that ever existed.[ According to other scholars, Islam started during the lifetime of Muhammad in the 7th century CE, and so did architectural components such as the mosque. In that case, either the Mosque of the Companions or Quba Mosque would be the first mosque that was built in the history of Islam.\",\n" +
                    "    \"sub_history\": \"Upon Muhammad's victorious return to Mecca in 630 CE, he broke the idols in and around the Kaaba, similar to what, according to the Quran, Abraham did in his homeland. Thus ended polytheistic use of the Kaaba, and began monotheistic rule over it and its sanctuary.\",\n" +
                    "    \"architecture\": \"\",\n" +
                    "    \"lang\" :\"en\",\n" +
                    "    \"img_urls\" :\"\",\n" +
                    "    \"banner_img\" :\"\",\n" +
                    "    \"learn_more\" :\"\",\n" +
                    "    \"index\" :\"14\",\n" +
                    "    \"latitude\" :\"21.4229\",\n" +
                    "    \"longitude\" :\"39.8257\"\n" +
                    "}\n" +
                    "]\n");
            // The JSONArray is serialized back to text and handed to Gson with the captured list
            // type, which replaces the initial empty list. How each JSON key maps to a getter
            // depends on HajjJourneyDetailsData's field declarations.
            hajjJourneyDetailsDataArrayList = gson.fromJson(array.toString(), baseTypeHajjJourneyDetailsData);
            // Logs the parsed list size at error level with a fixed tag. For the bundled literal
            // the size is 16.
            Log.e("hajjJourneyDetailsDataArrayList ", " size=" + hajjJourneyDetailsDataArrayList.size());
        } catch (JSONException e) {
            // After a parse failure the list stays empty, so setDataValue's first
            // get(selected_data_pos) throws IndexOutOfBoundsException.
            e.printStackTrace();
        }
    }

}
