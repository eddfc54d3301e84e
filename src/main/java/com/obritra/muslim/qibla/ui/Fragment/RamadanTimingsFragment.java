/*
 * Shows one daily suhoor and iftar time per day of the fasting month in a list, and can export the
 * same rows as a paginated PDF table that is then shared. onCreate reads the saved calculation
 * settings and location into fields and into the shared static ConstantData coordinates, then
 * configures a single PrayTime instance. onResume rebuilds ramadan_timing_list day by day from the
 * stored or default start and end dates. For each day it takes the first and sixth times that
 * azan_time gets from PrayTime, then binds a fresh adapter to that list. generatePDF reads the
 * list built by the last onResume, draws it page by page through drawRow and drawRowText, writes a
 * new file into the public Documents folder and hands it to sharePDF.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpRamadanTimingsBinding;
import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.RamdanTiming;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RamadanTimingsFragment extends Fragment {

    /**
     * Shared formatter for the "dd-MM-yyyy" strings used for the stored start and end dates, each
     * row's full date and today's date. The adapter finds today's row by matching these strings
     * exactly. It uses the default locale.
     */
    private final SimpleDateFormat
            dateParser_ramdan_date = new SimpleDateFormat("dd-MM-yyyy");

    private AppSharedPreference QCP_sharedPreference;
    private PrayTime prayers;
    /**
     * timezone is computed from PrayTime's base zone plus any daylight-saving offset.
     * current_timezone is the saved setting, and azan_time treats the value 1000.0 there as unset
     * and replaces it with the computed zone.
     */
    private double timezone, current_timezone;
    private int calculation_Methods, juristic_Methods;
    /**
     * time_Formats picks the PrayTime output format and also decides how azan_time shifts hours,
     * because format 3 yields plain numbers rather than "hh:mm" strings.
     */
    private int adjusting_Methods, time_Formats;
    /**
     * Read only by azan_time; any value other than 1 or 2 leaves the computed times unchanged.
     */
    private int daylightsTimePosition;
    private int Hijri_Adjustment;
    /**
     * cal_start is the moving day cursor. onResume sets it to the start date and advances it one
     * day per row, so after the loop it sits one day past the last row. cal_end holds the end
     * date.
     */
    private Calendar cal_start, cal_end;
    /**
     * Set in onResume and compared by the adapter with each row's date_full to pick the row to
     * highlight.
     */
    private String today;
    /**
     * The adapter holds this same list object, so clearing and refilling it in onResume changes
     * what the adapter shows.
     */
    private final ArrayList<RamdanTiming> ramadan_timing_list = new ArrayList<>();
    private QcpRamadanTimingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Every setting is read before create_object_prayer_time, which configures PrayTime from
        // these fields. Calling it first would configure PrayTime from the fields' zero values.
        QCP_sharedPreference = AppSharedPreference.getInstance(getActivity());
        FBAnalytics.onFirebaseEventLog(getActivity(), "ramadan_timings_page_visit");
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        int sohoor_time_before = QCP_sharedPreference.getInt("sohoor_time_before", 10);
        // The coordinates are kept in static ConstantData fields, where azan_time reads them
        // later. When nothing is saved they fall back to the Makka values.
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = QCP_sharedPreference.getDouble_to_Long("Altitude");
        String  str_timezone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        daylightsTimePosition = QCP_sharedPreference.getInt("daylights_time", 0);
        Hijri_Adjustment = QCP_sharedPreference.getInt("Hijri_Adjustment", 2);
        // The time zone is stored as a decimal string. onResume parses it again, so a change made
        // on another screen takes effect when the user returns.
        current_timezone = Double.parseDouble(str_timezone);
        cal_start = Calendar.getInstance();
        cal_end = Calendar.getInstance();

        create_object_prayer_time(sohoor_time_before);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is still empty here. Rows appear only after onResume fills it and sets a new
        // adapter.
        binding = QcpRamadanTimingsBinding.inflate(getLayoutInflater());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.ramdanList.setLayoutManager(layoutManager);

        Ramadam_Timings_Adapter ramdan_adapter = new Ramadam_Timings_Adapter(ramadan_timing_list);
        binding.ramdanList.setAdapter(ramdan_adapter);
        // A failure while wiring the header is only logged, and the view is returned anyway.
        try {
            header();
        }catch (Exception e){
            AppLog.e("Exception"+e);
        }

        return binding.getRoot();
    }
    private void header() {
        binding.txtHeaderTitle.setText(getString(R.string.title_drawer_Ramadan_Timings));
        // Back finishes the whole host activity rather than popping this fragment.
        binding.imgBackArrow.setOnClickListener(view1 -> requireActivity().finish());
        binding.ivPDFShare.setOnClickListener(view1 -> {
            generatePDF();
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so that only the items from rate_menu remain, whatever the
        // activity added.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.rate_menu, menu);
        MenuItem rate_app = menu.findItem(R.id.rate);
        rate_app.setVisible(true);
        rate_app.setIcon(getResources().getDrawable(R.mipmap.rate_app));
        Drawable drawable = rate_app.getIcon();
        if (drawable != null) {
            // mutate gives this icon its own state, so the color filter does not tint other users
            // of the same drawable resource.
            drawable.mutate();
            drawable.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rate) {
            try {
                // Opens the store page for this app's package through the market scheme. If no app
                // handles it, startActivity throws, the exception is dropped and the tap does
                // nothing, yet the item is still reported as handled.
                Uri uri = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
                startActivity(new Intent("android.intent.action.VIEW").setData(uri));
            } catch (Exception e) {
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a header row plus one row per list entry, lays them out 18 per page, writes the
     * document under a free file name and shares it. Any exception escaping the inner steps is
     * logged, and then nothing is shared.
     */
    public void generatePDF() {
        try {
            PdfDocument pdfDocument = new PdfDocument();
            Paint titlePaint = new Paint();
            Paint paragraphPaint = new Paint();
            Paint tablePaint = new Paint();
            titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            titlePaint.setTextSize(25);
            titlePaint.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            titlePaint.setTextAlign(Paint.Align.CENTER);
            tablePaint.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            tablePaint.setStyle(Paint.Style.STROKE);
            tablePaint.setStrokeWidth(2);
            paragraphPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            paragraphPaint.setTextSize(20);
            paragraphPaint.setColor(Color.BLACK);
            paragraphPaint.setTextAlign(Paint.Align.CENTER);
            // The header is table row 0. It is the only row drawn bold, and it appears only on
            // page one, because currentRow is 0 just once.
            List<String[]> table = new ArrayList<>();
            table.add(new String[]{"Day", "Date", "Suhoor", "Iftar"});
            for (int i = 0; i < ramadan_timing_list.size(); i++) {

                String day;
                String date;
                String weekDay;
                int rdays=ramadan_timing_list.get(i).getRamdan_days();
                // Day numbers below 10 are zero-padded, so day 5 becomes "05" and day 12 stays
                // "12".
                if(rdays>=10) day= rdays+"";
                else day="0"+ rdays;

                SimpleDateFormat parser_full = new SimpleDateFormat("dd MMMM");
                SimpleDateFormat formatter_full = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
                SimpleDateFormat day_full = new SimpleDateFormat("EEEE");
                SimpleDateFormat day_short = new SimpleDateFormat("EEE", Locale.ENGLISH);
                try {
                    String full_date = ramadan_timing_list.get(i).getFormated_Date();
                    String fulll_date_day = ramadan_timing_list.get(i).getFormated_day();
                    if (full_date != null && !full_date.isEmpty()) {
                        // Parsed in the device language the rows were written in, and written in
                        // English: "05 March" becomes "05 Mar" and "Wednesday" becomes "Wed". A
                        // value that does not parse gives "N/A" with an empty weekday.
                        date = formatter_full.format(parser_full.parse(full_date));
                        weekDay = day_short.format(day_full.parse(fulll_date_day));
                    } else {
                        date="N/A";
                        weekDay="";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    date="N/A";
                    weekDay="";
                }
                // Four cells per row, matching the four 133-wide columns that drawRow outlines.
                table.add(new String[]{day,
                        date + ", " + weekDay,
                        ramadan_timing_list.get(i).getShuhoor_time(),
                        ramadan_timing_list.get(i).getIftar_time()});
                Log.e("PDFDATAVIEW", "Day = "+day+" Date = " +date + ", " + weekDay +" Suhoor = "+
                                ramadan_timing_list.get(i).getShuhoor_time() +" Iftar = "+
                                ramadan_timing_list.get(i).getIftar_time());
            }

            // With 30 days the table has 31 rows including the header, so the page count is
            // ceil(31 / 18) = 2: 18 rows on page one and 13 on page two.
            String[][] finalTable = table.toArray(new String[table.size()][]);
            // Four columns of 133 starting at margin 30 span x 30 to 562.
            int columnWidth = 133, rowHeight = 40, startY = 20;
            int margin = 30, rowsPerPage = 18;
            int totalPages = (int) Math.ceil((double) finalTable.length / rowsPerPage);
            int currentRow = 0;

            PdfDocument.PageInfo pageInfo;
            PdfDocument.Page page;
            Canvas canvas;

            for (int pageNum = 0; pageNum < totalPages; pageNum++) {
                // Every page is 595 by 842, and page numbers start at 1.
                pageInfo = new PdfDocument.PageInfo.Builder(595, 842, pageNum + 1).create();
                page = pdfDocument.startPage(pageInfo);
                canvas = page.getCanvas();

                // 297 is about half the 595 page width; with CENTER alignment, text drawn at this
                // x is centred on the page.
                int x = 297;
                int y = 30;
                String title = "Ramadan Timings 2025";
                canvas.drawText(title, x, y, titlePaint);

                int rowsOnThisPage = 0;
                while (rowsOnThisPage < rowsPerPage && currentRow < finalTable.length) {
                    // The top of the k-th row on a page (k from 0) is 20 + (k + 1) * 40, so the
                    // first row starts at 60 and the eighteenth at 700, ending at 740.
                    int y1 = 20 + (rowsOnThisPage + 1) * rowHeight;
                    drawRow(canvas, margin, y1, rowHeight, columnWidth, finalTable[currentRow], paragraphPaint, tablePaint, currentRow == 0);
                    currentRow++;
                    rowsOnThisPage++;
                }

                String pageNumberText = "Page " + (pageNum + 1) + " of " + totalPages;
                // The baseline is 20 + 19 * 40 + 32 = 812 on every page, however many rows that
                // page holds.
                int pageNumY = startY + (rowsPerPage + 1) * rowHeight + 32;
                canvas.drawText(pageNumberText, x, pageNumY, paragraphPaint);
                // Saved so that the footer's size change on the last page is undone before the
                // next use.
                float originalTextSize = paragraphPaint.getTextSize();
                // The disclaimer, footer text and link are drawn only on the last page, below that
                // page's rows.
                if (pageNum == totalPages - 1) {
                    String paragraph = "*The dates for Ramadan and Eid al-Fitr are provisional and will be confirmed upon the sighting of the new moon.";

                    TextPaint textPaint = new TextPaint();
                    textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textPaint.setTextSize(20);
                    textPaint.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    // StaticLayout wraps the disclaimer to a width of 535 and centres each line
                    // inside it. Translating by 30 places that box across x 30 to 565, from y 632
                    // downward.
                    StaticLayout staticLayout = StaticLayout.Builder.obtain(paragraph, 0, paragraph.length(), textPaint, 535)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .setLineSpacing(0, 1)
                            .setIncludePad(false)
                            .build();

                    canvas.save();
                    int startX1 = 30;
                    int startY1 = 632;
                    canvas.translate(startX1, startY1);
                    staticLayout.draw(canvas);
                    canvas.restore();

                    paragraphPaint.setTextAlign(Paint.Align.CENTER);
                    paragraphPaint.setTextSize(20);
                    paragraphPaint.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                    String text = "Islamic World - Ramadan 2025";
                    canvas.drawText(text, x, 722, paragraphPaint);

                    String url = "https://play.google.com/store/apps/details?id=com.obritra.muslim.qibla&hl=en";
                    TextPaint linkPaint = new TextPaint();
                    linkPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    linkPaint.setTextSize(20);
                    linkPaint.setColor(ContextCompat.getColor(requireContext(), R.color.quantum_vanillablueA700));  // Set text color to blue
                    linkPaint.setTextAlign(Paint.Align.LEFT);
                    linkPaint.setUnderlineText(true);
                    // Using StaticLayout to handle centering and wrapping
                    StaticLayout staticLayout_link = StaticLayout.Builder.obtain(url, 0, url.length(), linkPaint, 535)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .setLineSpacing(0, 1)
                            .setIncludePad(false)
                            .build();

                    canvas.save();
                    // The layout width is 535, so (595 - 535) / 2 = 30 places the link box 30 in
                    // from the left edge, with its top at 722.
                    canvas.translate((595 - (staticLayout_link.getWidth())) / 2, 722);
                    staticLayout_link.draw(canvas);
                    canvas.restore();

                }
                paragraphPaint.setTextSize(originalTextSize);
                pdfDocument.finishPage(page);
            }
            // Public Documents directory on external storage.
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            String baseFileName = "RamadanTimings" + ".pdf";
            File file = new File(directory, baseFileName);
            // Picks the first unused name, trying RamadanTimings.pdf, then RamadanTimings(1).pdf,
            // RamadanTimings(2).pdf and so on, so earlier exports are kept.
            int counter = 1;
            while (file.exists()) {
                String newFileName = "RamadanTimings(" + counter + ").pdf";
                file = new File(directory, newFileName);
                counter++;
            }
            if (file.exists()) {
                file.delete();
            }
            try {
                // A write failure is only logged. Closing, scanning and sharePDF still run, and
                // sharePDF then checks whether the file exists.
                pdfDocument.writeTo(new FileOutputStream(file));
                Log.e("generatePDF", "PDF generated successfully.");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("generatePDF", "Failed to generate PDF.");
            }

            // After close the document takes no more pages.
            pdfDocument.close();

            // Asks the media scanner to index the new file so that other apps can see it; this
            // callback only logs.
            MediaScannerConnection.scanFile(requireContext(), new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
                Log.e("generatePDF", "File scanned and updated.");
            });
            sharePDF(file);
        } catch (Exception e) {
            Log.e("generatePDF", ""+e);
        }
    }
    /**
     * Draws each cell's text centred horizontally in its column and vertically in the row. The
     * bold or normal typeface is set on the shared paragraphPaint and stays set for whatever that
     * paint draws next, including the page number.
     */
    private void drawRowText(Canvas canvas, int startX, int startY, int rowHeight, int columnWidth, String[] row, Paint paragraphPaint, boolean isHeader) {
        if (isHeader) {
            paragraphPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            paragraphPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        paragraphPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paragraphPaint.getFontMetrics();
        // The text offset is half the glyph box height minus the descent. Adding it to the row's
        // midpoint gives a baseline that centres the box. For example, with ascent -20 and descent
        // 5 the height is 25 and the offset 7.5, so the baseline sits 20 + 7.5 = 27.5 below the
        // top of a 40-high row.
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float textOffset = (textHeight / 2) - fontMetrics.descent;
        for (int i = 0; i < row.length; i++) {
            // columnWidth / 2 is integer division, so 133 gives 66. Column 0 is then centred at 30
            // + 66 = 96 and column 1 at 30 + 133 + 66 = 229.
            float centerX = startX + (i * columnWidth) + (columnWidth / 2);
            float centerY = startY +
                    (rowHeight / 2) + textOffset;
            canvas.drawText(row[i], centerX, centerY, paragraphPaint);
        }
    }

    /**
     * Draws the row's text first, then one outlined rectangle per cell on top of it. Neighbouring
     * cells share an edge, and rows stacked 40 apart share their horizontal borders.
     */
    private void drawRow(Canvas canvas, int startX, int startY, int rowHeight, int columnWidth, String[] row, Paint paragraphPaint, Paint tablePaint, boolean isHeader) {
        drawRowText(canvas, startX, startY, rowHeight, columnWidth, row, paragraphPaint, isHeader);
        for (int i = 0; i < row.length; i++) {
            int left = startX + (i * columnWidth);
            int top = startY;
            int right = left + columnWidth;
            int bottom = top + rowHeight;
            canvas.drawRect(left, top, right, bottom, tablePaint);
        }
    }

    /**
     * Returns with only a log line if the file is missing. An exception raised before the scan
     * starts, for example from requireActivity on a detached fragment, is caught and logged here.
     */
    private void sharePDF(File file) {
        try {
            if (!file.exists()) {
                Log.e("generatePDF", "File not found. Please generate it again.");
                return;
            }

            // The share intent is built only after this second scan completes. The callback may
            // arrive off the main thread, so starting the chooser is moved onto the UI thread. The
            // activity is taken now, as the user may have left this screen by the time it arrives.
            Activity activity = requireActivity();
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
                Log.e("generatePDF", "File scanned and updated.");
                activity.runOnUiThread(() -> {
                    // The authority must match a FileProvider set up for the app, and the file
                    // must lie under one of its configured paths; otherwise getUriForFile throws
                    // inside this callback.
                    Uri fileUri = FileProvider.getUriForFile(activity, "com.obritra.muslim.qibla.provider", file);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // Lets the receiving app read the content URI, which it could not otherwise
                    // open.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // When no installed app accepts a PDF, a toast is shown instead of the
                    // chooser.
                    if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share PDF using"));
                    } else {
                        Toast.makeText(activity, "No app found to share PDF", Toast.LENGTH_SHORT).show();
                        Log.e("generatePDF", "No app found to share PDF");
                    }
                });
            });

        } catch (Exception e) {
            Log.e("generatePDF", "Error in sharePDF method: "+e);

        }
    }

    /**
     * Builds a CalendarDay from the three values and formats its Calendar as "dd-MM-yyyy". It
     * returns an empty string if that throws.
     */
    private String convert_hijri_to_gorigion(int Hijri_Year, int Hijri_Month, int Hijri_Date) {
        String gorigion_Date = "";
        try {
            Calendar Gorigion_cal = (new CalendarDay(Hijri_Year, Hijri_Month, Hijri_Date)).getCalendar();
             gorigion_Date = dateParser_ramdan_date.format(Gorigion_cal.getTime());
        }catch (Exception e){
            Log.e("_gorigion", ""+e);
        }
        return gorigion_Date;
    }

    @Override
    public void onResume() {
        super.onResume();
        // rebuilt on every resume, so drop the entries from the previous pass
        ramadan_timing_list.clear();
        // The zone is re-read on each resume, so azan_time uses the latest saved value.
        String str_timezone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        current_timezone = Double.parseDouble(str_timezone);
        String Ramadan_Start, Ramadan_End;
        // When a fasting country has been saved, its stored dates are used, and either may be
        // null. Otherwise the defaults from AppConstants are used.
        if (QCP_sharedPreference.getString("FASTING_COUNTRY_NAME") != null) {
            Ramadan_Start = QCP_sharedPreference.getString("RAMADAN_START_DATE");
            Ramadan_End = QCP_sharedPreference.getString("RAMADAN_END_DATE");
        } else {
            Ramadan_Start = AppConstants.Companion.getStartDateRamadanDefault();
            Ramadan_End = AppConstants.Companion.getEndDateRamadanDefault();
        }
        // If either date is missing, no rows are built and the list shows empty.
        if (Ramadan_End != null && Ramadan_Start != null) {
            try {
                Date end_date = dateParser_ramdan_date.parse(Ramadan_End);
                end_date.setHours(19);
                end_date.setMinutes(19);
                end_date.setSeconds(0);

                Date start_date = dateParser_ramdan_date.parse(Ramadan_Start);
                if (start_date != null) {
                    // The cursor starts at the parsed start date, at midnight local time.
                    cal_start.setTime(start_date);
                }
                Date end = dateParser_ramdan_date.parse(Ramadan_End);
                if (end != null) {
                    cal_end.setTime(end);
                }

                Date currentDate = Calendar.getInstance().getTime();
                // Today uses the same "dd-MM-yyyy" format as date_full, so the adapter can compare
                // the two strings directly.
                today = dateParser_ramdan_date.format(currentDate);

                // At most 30 rows. A row is added only while the cursor is still before the end
                // date, so the end date gets no row. For example, start 01-03 and end 30-03 give
                // rows for 01 through 29 (29 rows); an end of 05-04 would stop at the 30-row
                // limit.
                for (int i = 1; i <= 30; i++) {
                    RamdanTiming timing = new RamdanTiming();
                    if (start_date.before(end)) {
                        timing.setTime_stamp(String.valueOf(cal_start.getTimeInMillis()));
                        timing.setRamdan_days(i);
                        // date_full keeps the machine-comparable form, while formated_Date and
                        // formated_day hold locale text for display.
                        timing.setDate_full(dateParser_ramdan_date.format(cal_start.getTime()));
                        String formated_Date = new SimpleDateFormat("dd MMMM").format(cal_start.getTime());
                        // If default-locale formatting yields the text "(null)", the English form
                        // is used instead.
                        if (formated_Date.equalsIgnoreCase("(null)")) {
                            formated_Date = new SimpleDateFormat("dd MMMM", Locale.ENGLISH).format(cal_start.getTime());
                        }
                        timing.setFormated_Date(formated_Date);
                        String formated_day = new SimpleDateFormat("EEEE").format(cal_start.getTime());
                        if (formated_day.equalsIgnoreCase("(null)")) {
                            formated_day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(cal_start.getTime());
                        }
                        timing.setFormated_day(formated_day);
                        Log.e("cal_start", "" + cal_start.getTime());
                        Log.e("end_start", "" + cal_end.getTime());
                        Log.e("i", "" + i);
                        // Times are computed from the cursor before it moves on, so each row gets
                        // its own day's times.
                        timing = azan_time(cal_start, timing);
                        // Moving the cursor also updates start_date, which is what the loop's
                        // before-end test checks.
                        cal_start.add(Calendar.DATE, 1);
                        start_date = cal_start.getTime();
                        ramadan_timing_list.add(timing);
                    }
                }
                Log.e("ramadan_timing_list", "" + ramadan_timing_list.size());
            } catch (ParseException p) {
                Log.e("ParseException", "" + p);
            }
        }

        // Each resume binds a new adapter, which wraps the same list object.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.ramdanList.setLayoutManager(layoutManager);
        Ramadam_Timings_Adapter ramdan_adapter = new Ramadam_Timings_Adapter(ramadan_timing_list);
        binding.ramdanList.setAdapter(ramdan_adapter);
    }

    public ActionBar getActionBar() {
        // The host is cast to AppCompatActivity; any other host throws ClassCastException.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Creates the PrayTime instance and applies the stored format, high-latitude, Asr and
     * calculation settings to it. A stored value outside a switch's cases leaves that PrayTime
     * setting as it was. Exceptions are logged.
     */
    private void create_object_prayer_time(int sohoor_time_before) {
        try {
            Log.d("dbl_value_Latitude", "" + ConstantData.dbl_value_Latitude);
            Log.d("dbl_value_Longitude", "" + ConstantData.dbl_value_Longitude);

            prayers = new PrayTime();

            double getBaseTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + getBaseTimeZone);
            double detectDaylightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + detectDaylightSaving);
            // A positive daylight-saving amount is converted from milliseconds to hours with
            // getHoursFromMillis; otherwise it is added as returned. The extra daylight setting
            // from AppConstants is then added, and azan_time computes this same value again for
            // each day.
            if (detectDaylightSaving > 0) {
                timezone = getBaseTimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) detectDaylightSaving)) + AppConstants.Companion.getDayLightsTime(getContext()); //get timezone
            }else{
                timezone = getBaseTimeZone + detectDaylightSaving + AppConstants.Companion.getDayLightsTime(getContext()); //get timezone
            }
            Log.e("timezone", "" + current_timezone);

            // Each stored value maps to the same PrayTime code, so only values 0 to 3 reach
            // setTimeFormat.
            switch (time_Formats) {
                case 0:
                    prayers.setTimeFormat(0);//24 Hour Format
                    break;
                case 1:
                    prayers.setTimeFormat(1);//12 Hour Format 00:00
                    break;
                case 2:
                    prayers.setTimeFormat(2);//12NS Hour Format Without Suffix 00:00 // without PM and AM
                    break;
                case 3:
                    prayers.setTimeFormat(3);//float Format 00:00
                    break;
            }
            switch (adjusting_Methods) {
                case 0:
                    prayers.setAdjustHighLats(0);
                    break;
                case 1:
                    prayers.setAdjustHighLats(1);

                    break;
                case 2:
                    prayers.setAdjustHighLats(2);
                    break;
                case 3:
                    prayers.setAdjustHighLats(3);
                    break;
            }
            switch (juristic_Methods) {
                case 0:
                    prayers.setAsrJuristic(0);
                    break;
                case 1:
                    prayers.setAsrJuristic(1);
                    break;
            }
            switch (calculation_Methods) {
                case 0:
                    prayers.setCalcMethod(0);
                    break;
                case 1:
                    prayers.setCalcMethod(1);
                    break;
                case 2:
                    prayers.setCalcMethod(2);
                    break;
                case 3:
                    prayers.setCalcMethod(3);
                    break;
                case 4:
                    prayers.setCalcMethod(4);
                    break;
                case 5:
                    prayers.setCalcMethod(5);
                    break;
                case 6:
                    prayers.setCalcMethod(6);
                    break;
                case 7:
                    prayers.setCalcMethod(7);
                    break;
            }

            int[] offset = {-sohoor_time_before, 0, 0, 0, 0, 0, 0}; // move the first time earlier by the sohoor margin
            // Tuning affects later getPrayerTimes calls, so it must run before onResume builds
            // rows; onCreate always runs first, which keeps that order.
            prayers.tune(offset);
        } catch (Exception e) {
            AppLog.e("Exception :" + e);
        }
    }


    /**
     * Gets the day's list of times from PrayTime and stores index 0 as suhoor and index 5 as iftar
     * on the given timing, which is modified in place and also returned.
     */
    public RamdanTiming azan_time(Calendar calander, RamdanTiming timing) {

        try {
            // Getting fajr and Magrib Namaz Time
            double getBaseTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + getBaseTimeZone);
            double detectDaylightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + detectDaylightSaving);
//Check daylight saving time
            if (detectDaylightSaving > 0){
                timezone = getBaseTimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) detectDaylightSaving)) + AppConstants.Companion.getDayLightsTime(getContext()); //get timezone
            }

            else{
                timezone = getBaseTimeZone + detectDaylightSaving + AppConstants.Companion.getDayLightsTime(getContext()); //get timezone
            }
            // 1000.0 marks the saved zone as unset; from then on the computed zone replaces it for
            // this fragment.
            if(current_timezone==1000.0){
                current_timezone=timezone;
            }
            Log.e("timezone", "" + current_timezone);
            ArrayList<String> prayerTimes;
            // The flag defaults to true, so the saved zone is used unless the flag was saved as
            // false, in which case the computed device zone is used.
            if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(calander, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
            } else {
                prayerTimes = prayers.getPrayerTimes(calander, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
            }
            // Setting 1 moves every time back one hour and setting 2 moves it forward one hour.
            // The hour wraps within 0..23 (1..12 in the 12-hour formats, 0..24 for floating values),
            // so "00:15" becomes "23:15" and "23:40" becomes "00:40".
            // Only the part before the first colon is changed; the rest is kept as it is.
            if (daylightsTimePosition == 1) {
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String prayerTime = prayerTimes.get(i);
                    if (time_Formats == 3) {
                        prayerTimes.set(i, String.valueOf((Double.parseDouble(prayerTime) + 23) % 24));
                        continue;
                    }
                    String[] timeParts = prayerTime.split(":");
                    int hour = Integer.parseInt(timeParts[0]);
                    hour -= 1;
                    if (hour < 0) {
                        hour = 23;
                    }
                    if ((time_Formats == 1 || time_Formats == 2) && hour < 1) {
                        hour = 12;
                    }
                    // %02d pads the hour, so an hour of 9 is written as "09" whatever padding
                    // PrayTime used.
                    String newTime = String.format("%02d:%s", hour, timeParts[1]);
                    prayerTimes.set(i, newTime);
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition -1" + prayerTimes.toString());
            } else if (daylightsTimePosition == 2) {
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String prayerTime = prayerTimes.get(i);
                    if (time_Formats == 3) {
                        prayerTimes.set(i, String.valueOf((Double.parseDouble(prayerTime) + 1) % 24));
                        continue;
                    }
                    String[] timeParts = prayerTime.split(":");
                    int hour = Integer.parseInt(timeParts[0]);
                    hour += 1;
                    if (hour > 23) {
                        hour = 0;
                    }
                    if ((time_Formats == 1 || time_Formats == 2) && hour > 12) {
                        hour = 1;
                    }
                    String newTime = String.format("%02d:%s", hour, timeParts[1]);
                    prayerTimes.set(i, newTime);
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition +1" + prayerTimes.toString());

            } else {
                Log.e("PrayerTimes ppppp", "daylightsTimePosition " + prayerTimes.toString());
            }

            // Both times are upper-cased before being stored, so any letters in them show in
            // capitals in the list and the PDF.
            String strFajr = prayerTimes.get(0).toUpperCase();
            String magrib = prayerTimes.get(5).toUpperCase();
            Log.e("strFajr", "" + strFajr);
            Log.e("magrib", "" + magrib);

            timing.setShuhoor_time(strFajr);
            timing.setIftar_time(magrib);

        } catch (Exception e) {
            // A day whose times can't be computed shows none rather than made-up ones.
            AppLog.e("Exception :" + e);
            timing.setShuhoor_time("");
            timing.setIftar_time("");
        }
        return timing;
    }

    /**
     * Binds the fragment's list to row views. It is an inner class because it reads the fragment's
     * preferences, today and resources while binding.
     */
    public class Ramadam_Timings_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<RamdanTiming> ramadan_timing_list;

        public Ramadam_Timings_Adapter(ArrayList<RamdanTiming> ramadan_list) {
            // Keeps a reference to the list, not a copy.
            this.ramadan_timing_list = ramadan_list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ramdan_time, parent, false);
            return new ItemViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ItemViewHolder) {
                populateItemRows((ItemViewHolder) holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows.
            return ramadan_timing_list == null ? 0 : ramadan_timing_list.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries report type 1. onCreateViewHolder still creates the same holder for
            // every type.
            return (ramadan_timing_list.get(position) == null ? 1 : 0);
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView txt_ramadan_day, txt_ramadan_date, txt_ramadan_suhoor_time, txt_ramadan_iftar_time;
            LinearLayout ll_ramadan_time_main, ll_Some_dates;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ll_Some_dates = itemView.findViewById(R.id.ll_Some_dates);
                ll_ramadan_time_main = itemView.findViewById(R.id.ll_ramadan_time_main);
                txt_ramadan_day = itemView.findViewById(R.id.txt_ramadan_day);
                txt_ramadan_date = itemView.findViewById(R.id.txt_ramadan_date);
                txt_ramadan_suhoor_time = itemView.findViewById(R.id.txt_ramadan_suhoor_time);
                txt_ramadan_iftar_time = itemView.findViewById(R.id.txt_ramadan_iftar_time);

            }
        }

        /**
         * Fills one row with the padded day number, the two-line date and the two times. It marks
         * the last row with the extra note and highlights today's row. Both branches set every
         * view they change, since holders are reused for other positions.
         */
        private void populateItemRows(ItemViewHolder viewHolder, final int position) {

            String row_date = ramadan_timing_list.get(position).getDate_full();
            int ramadan_day = ramadan_timing_list.get(position).getRamdan_days();
            String Ramdan_TimingDay;
            // Same zero-padding as the PDF, so day 7 shows as "07".
            if (ramadan_day < 10) {
                Ramdan_TimingDay = "0" + ramadan_day;
            } else {
                Ramdan_TimingDay = "" + ramadan_day;
            }
            viewHolder.txt_ramadan_day.setText(Ramdan_TimingDay);
            viewHolder.txt_ramadan_date.setText(ramadan_timing_list.get(position).getFormated_Date() + "\n" + ramadan_timing_list.get(position).getFormated_day());
            Double suhoor_time = 0.0, iftar_time = 0.0;
            // The format is read again from preferences rather than from time_Formats. Format 3
            // values are parsed as numbers and shown with two decimals, so "4.8333" becomes
            // "4.83".
            if(QCP_sharedPreference.getInt("time_Formats")==3) {
                suhoor_time = Double.parseDouble(ramadan_timing_list.get(position).getShuhoor_time());
                iftar_time = Double.parseDouble(ramadan_timing_list.get(position).getIftar_time());
                viewHolder.txt_ramadan_suhoor_time.setText(String.format("%.2f", suhoor_time));
                viewHolder.txt_ramadan_iftar_time.setText(String.format("%.2f", iftar_time));
            } else {
                viewHolder.txt_ramadan_suhoor_time.setText(ramadan_timing_list.get(position).getShuhoor_time());
                viewHolder.txt_ramadan_iftar_time.setText(ramadan_timing_list.get(position).getIftar_time());
            }
            // The extra dates note appears only under the last row; other rows hide it explicitly,
            // because a reused holder may have shown it.
            if(position==ramadan_timing_list.size()-1){ //show only at last data
                viewHolder.ll_Some_dates.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ll_Some_dates.setVisibility(View.GONE);

            }
            // Both strings are "dd-MM-yyyy", so an exact match marks today's row, which is drawn
            // bold in the primary color.
            if (today.equalsIgnoreCase(row_date)) {
                viewHolder.txt_ramadan_date.setTypeface(viewHolder.txt_ramadan_date.getTypeface(), Typeface.BOLD);
                viewHolder.txt_ramadan_suhoor_time.setTypeface(viewHolder.txt_ramadan_suhoor_time.getTypeface(), Typeface.BOLD);
                viewHolder.txt_ramadan_iftar_time.setTypeface(viewHolder.txt_ramadan_iftar_time.getTypeface(), Typeface.BOLD);
                viewHolder.txt_ramadan_day.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewHolder.txt_ramadan_date.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewHolder.txt_ramadan_suhoor_time.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewHolder.txt_ramadan_iftar_time.setTextColor(getResources().getColor(R.color.colorPrimary));

            } else {
                // The else branch resets the row's background, typefaces and colors to the normal
                // look, because a recycled holder may have been today's highlighted row.
                viewHolder.ll_ramadan_time_main.setBackgroundColor(getResources().getColor(R.color.fully_transparent_color));
                viewHolder.txt_ramadan_date.setTypeface(Typeface.create(viewHolder.txt_ramadan_date.getTypeface(), Typeface.NORMAL));
                viewHolder.txt_ramadan_suhoor_time.setTypeface(Typeface.create(viewHolder.txt_ramadan_suhoor_time.getTypeface(), Typeface.NORMAL));
                viewHolder.txt_ramadan_iftar_time.setTypeface(Typeface.create(viewHolder.txt_ramadan_iftar_time.getTypeface(), Typeface.NORMAL));
                int color=ViewUtils.getThemeBasedTextColor(getActivity(),android.R.attr.textColorPrimary);
                viewHolder.txt_ramadan_iftar_time.setTextColor(color);
                viewHolder.txt_ramadan_day.setTextColor(color);
                viewHolder.txt_ramadan_date.setTextColor(color);
                viewHolder.txt_ramadan_suhoor_time.setTextColor(color);
            }
        }
    }
}
