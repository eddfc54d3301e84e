/*
 * Shows a greeting card preview built from an image resource id, a name string and a background
 * source passed in the launching Intent, then lets the user restyle it. Toolbar icons switch which
 * editing panel is visible, and the panels change text colour, the alpha of the text, image and
 * background, the shadow radius and the typeface. The share button renders the greeting frame into
 * a JPEG in external storage, registers it with the media scanner and hands a content URI to a
 * share chooser. Below API 33 the write-storage permission must be granted first, and the
 * permission result either retries the capture, shows a rationale dialog or opens the app settings
 * screen.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityGreetingPreviewBinding;
import com.obritra.muslim.qibla.permission.PermissionManager;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.MultiTouchListener;

import hearsilent.discreteslider.DiscreteSlider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Every editing control is wired once in onCreate, and all later work happens inside those click,
 * slider and touch callbacks.
 */
public class GreetingPreview extends BaseActivityMain {

    /**
     * Inflated at the start of onCreate; every manage method reaches its views through it, so it
     * must be set before any of them runs.
     */
    private ActivityGreetingPreviewBinding binding;
    /**
     * Drawable resource id read from the Intent, 0 when the extra is absent.
     */
    int img_grtng_intent;
    /**
     * Greeting text and background source, both read from the Intent; Glide treats the background
     * value as a loadable model such as a URL or path.
     */
    String str_grtng_name, img_background_intent;
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_CODE = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetingPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stores a PermissionManager bound to this activity in a static field that other code can
        // read.
        ConstantData.permissionManager = PermissionManager.Companion.from(this);
        FBAnalytics.onFirebaseEventLog(this, "greeting_cards_preview_page_visit");
        // When this preference is true, no banner is requested and the ad container keeps whatever
        // visibility the layout gives it.
        boolean isRemoveAds = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false);
        // Header wiring and Intent data come before the editing listeners; the shadow and slider
        // setup below act on views that already hold the greeting content.
        init_view_header();
        gettingAndSettingData();
        manageViewTouchListener();
        manageSettingsMenu();
        manageFontColor();
        manageTextOpacity();
        manageBlur();
        manageShadow();
        manageFontStyle();
        // Looked up by id rather than through the binding.
        LinearLayout linearLayout = findViewById(R.id.ad_view_container);
        if (!isRemoveAds) {
            AppAdmob.Companion.loadBannerAds(this, linearLayout, "high");
            linearLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Each of the ten font buttons loads its font resource on click and applies it only to the
     * greeting text; the image keeps its look.
     */
    private void manageFontStyle() {
        binding.tvFont0.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font0)));
        binding.tvFont1.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font1)));
        binding.tvFont2.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font2)));
        binding.tvFont3.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font3)));
        binding.tvFont4.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font4)));
        binding.tvFont5.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font5)));
        binding.tvFont6.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font6)));
        binding.tvFont7.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font7)));
        binding.tvFont8.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font8)));
        binding.tvFont9.setOnClickListener(v -> binding.tvGreetingName.setTypeface(ResourcesCompat.getFont(this, R.font.font9)));

    }

    /**
     * Each of the five icons shows its own panel, hides the other four and tints itself
     * colorPrimary while graying the rest. A new panel must be added to all five handlers, or it
     * stays visible when another tab is chosen.
     */
    private void manageSettingsMenu() {

        binding.imgColor.setOnClickListener(v -> {
            binding.hsvColor.setVisibility(View.VISIBLE);
            binding.llOpacity.setVisibility(View.GONE);
            binding.llBlur.setVisibility(View.GONE);
            binding.llShadow.setVisibility(View.GONE);
            binding.llFonts.setVisibility(View.GONE);

            binding.imgColor.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.imgOpacity.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgBlur.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgFonts.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        });


        binding.imgOpacity.setOnClickListener(v -> {
            binding.hsvColor.setVisibility(View.GONE);
            binding.llOpacity.setVisibility(View.VISIBLE);
            binding.llBlur.setVisibility(View.GONE);
            binding.llShadow.setVisibility(View.GONE);
            binding.llFonts.setVisibility(View.GONE);

            binding.imgColor.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgOpacity.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.imgBlur.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgFonts.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        });


        binding.imgBlur.setOnClickListener(v -> {
            binding.hsvColor.setVisibility(View.GONE);
            binding.llOpacity.setVisibility(View.GONE);
            binding.llBlur.setVisibility(View.VISIBLE);
            binding.llShadow.setVisibility(View.GONE);
            binding.llFonts.setVisibility(View.GONE);

            binding.imgColor.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgOpacity.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgBlur.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgFonts.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        });


        binding.imgShadow.setOnClickListener(v -> {
            binding.hsvColor.setVisibility(View.GONE);
            binding.llOpacity.setVisibility(View.GONE);
            binding.llBlur.setVisibility(View.GONE);
            binding.llShadow.setVisibility(View.VISIBLE);
            binding.llFonts.setVisibility(View.GONE);

            binding.imgColor.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgOpacity.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgBlur.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.imgFonts.setColorFilter(ContextCompat.getColor(this, R.color.gray));

        });

        binding.imgFonts.setOnClickListener(v -> {
            binding.hsvColor.setVisibility(View.GONE);
            binding.llOpacity.setVisibility(View.GONE);
            binding.llBlur.setVisibility(View.GONE);
            binding.llShadow.setVisibility(View.GONE);
            binding.llFonts.setVisibility(View.VISIBLE);

            binding.imgColor.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgOpacity.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgBlur.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.gray));
            binding.imgFonts.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));


        });
    }

    /**
     * Resets the slider to 0 and applies a zero-radius white shadow, so the text starts with no
     * visible glow.
     */
    private void manageShadow() {
        binding.seekbarShadow.setProgress(0);
        binding.tvGreetingName.setShadowLayer(
                0.0f, -2.0f, 2.0f, ContextCompat.getColor(GreetingPreview.this, R.color.white));
        binding.seekbarShadow.setOnValueChangedListener(new DiscreteSlider.OnValueChangedListener() {
            @Override
            public void onValueChanged(int progress, boolean fromUserInteraction) {
                Log.e("progress", progress + "");
                // The radius is the slider value times 10, e.g. 3 gives 30f, with a fixed offset
                // of 2 px left and 2 px down.
                binding.tvGreetingName.setShadowLayer(
                        progress * 10.0f, -2.0f, 2.0f, ContextCompat.getColor(GreetingPreview.this, R.color.white));

            }
        });
    }

    /**
     * Despite its name, this changes only the background image's alpha. The range 1..10 maps
     * through progress / 10.0f, e.g. 4 gives 0.4, so the lowest setting leaves 0.1 and never hides
     * the image completely.
     */
    private void manageBlur() {

        binding.seekbarBlur.setMinProgress(1);
        binding.seekbarBlur.setMaxProgress(10);

        binding.seekbarBlur.setOnValueChangedListener(new DiscreteSlider.OnValueChangedListener() {
            @Override
            public void onValueChanged(int progress, boolean fromUserInteraction) {
                Log.e("progress", progress + "");
                // The float divisor matters: integer division would give 0 for every value from 1
                // to 9.
                binding.imgBackground.setAlpha(progress / 10.0f);
            }
        });

    }

    /**
     * Same 1..10 to 0.1..1.0 mapping as manageBlur, applied to the greeting text and greeting
     * image together so they fade as one.
     */
    private void manageTextOpacity() {

        binding.seekbarOpacity.setMinProgress(1);
        binding.seekbarOpacity.setMaxProgress(10);

        binding.seekbarOpacity.setOnValueChangedListener(new DiscreteSlider.OnValueChangedListener() {
            @Override
            public void onValueChanged(int progress, boolean fromUserInteraction) {
                Log.e("progress", progress + "");
                binding.tvGreetingName.setAlpha(progress / 10.0f);
                binding.imgGreeting.setAlpha(progress / 10.0f);
            }
        });

    }

    /**
     * Each swatch applies one colour resource both as the text colour and as the image's colour
     * filter. ImageView.setColorFilter(int) uses SRC_ATOP, so the image's visible pixels take that
     * solid colour while its transparent areas stay clear.
     */
    private void manageFontColor() {

        binding.llWhite.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.white));
        });

        binding.llBlack.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.black));
        });

        binding.llGray.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.gray));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        });

        binding.llPapaya.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.Papaya));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.Papaya));
        });

        binding.llCornFlower.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.Cornflower));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.Cornflower));

        });

        binding.llGoldenrod.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.Goldenrod));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.Goldenrod));
        });

        binding.llAqa.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.Aquamarine));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.Aquamarine));
        });

        binding.llBrown.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.Brown));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.Brown));
        });

        binding.llTomato.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.Tomato));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.Tomato));
        });

        binding.llLemon.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.Lemon));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.Lemon));
        });
        binding.llgraycloud.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.graycloud));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.graycloud));
        });
        binding.llgrayblue.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.grayblue));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.grayblue));
        });
        binding.llbabyBlue.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.babyBlue));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.babyBlue));
        });
        binding.llrobin.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.robin));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.robin));
        });
        binding.llorganicbrown.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.organicbrown));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.organicbrown));
        });
        binding.lllightOrange.setOnClickListener(v -> {
            binding.tvGreetingName.setTextColor(ContextCompat.getColor(this, R.color.lightOrange));
            binding.imgGreeting.setColorFilter(ContextCompat.getColor(this, R.color.lightOrange));
        });
    }

    private void manageViewTouchListener() {
        // Image and text each get their own MultiTouchListener instance, so each one's touch
        // handling state stays separate.
        binding.imgGreeting.setOnTouchListener(new MultiTouchListener(this));
        // Returning false leaves long presses unconsumed.
        binding.imgGreeting.setOnLongClickListener(view -> false);

        binding.tvGreetingName.setOnTouchListener(new MultiTouchListener(this));
        binding.tvGreetingName.setOnLongClickListener(view -> false);
    }

    /**
     * Must run before the user can share, because the captured frame shows whatever these views
     * hold.
     */
    private void gettingAndSettingData() {

        img_grtng_intent = getIntent().getIntExtra("GreetingImageKey", 0);
        str_grtng_name = getIntent().getStringExtra("GreetingNameKey");
        img_background_intent = getIntent().getStringExtra("GreetingBackgroundImage");

        // With the default 0 no valid resource is named, and nothing useful is drawn.
        binding.imgGreeting.setImageResource(img_grtng_intent);
        binding.tvGreetingName.setText("" + str_grtng_name);

        // The placeholder shows while loading. If the load fails, a second request through the
        // same ImageView loads that placeholder as the error image.
        Glide.with(this).load(img_background_intent).placeholder(R.mipmap.placeholder_new).error(Glide.with(binding.imgBackground).load(R.mipmap.placeholder_new)).into(binding.imgBackground);

    }

    /**
     * Keeps the scanner connection last created by takeScreenshot.
     */
    private MediaScannerConnection msc = null;

    /**
     * Named with seconds since the epoch, so two captures within the same second share a name and
     * the second overwrites the first file.
     */
    private void takeScreenshot() {
        try {
            String uniqueName;
            String filepath;
            uniqueName = Long.toString(System.currentTimeMillis() / 1000);

            // API 29 and later write into the public Pictures directory; earlier versions write to
            // the root of external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + uniqueName + ".jpg";
            } else {
                filepath = Environment.getExternalStorageDirectory().toString() + "/" + uniqueName + ".jpg";
            }
            // The drawing cache must be on for getDrawingCache to return the rendered frame:
            // background, image and text with all current edits and positions.
            binding.flGreeting.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(binding.flGreeting.getDrawingCache());
            binding.flGreeting.setDrawingCacheEnabled(false);

            File imagePath = new File(filepath);
            // try-with-resources closes the stream even if compress or flush throws; JPEG quality
            // 100 keeps the most detail.
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            // Register the saved image with the media store so it shows up in the gallery
            final MediaScannerConnection[] conn = new MediaScannerConnection[1];
            conn[0] = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    // Disconnects as soon as the single scan finishes, so the connection is not
                    // left bound.
                    conn[0].disconnect();
                }

                @Override
                public void onMediaScannerConnected() {
                    // The scan is only started once the service is connected; a null MIME type
                    // leaves the scanner to infer the type from the .jpg extension.
                    conn[0].scanFile(filepath, null);
                }
            });
            this.msc = conn[0];
            conn[0].connect();
            // Sharing starts right after connect() and does not wait for the scan, since it uses a
            // FileProvider URI for the file and not a media store entry.
            shareImage(imagePath);
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();

            AppLog.e("Greeting==>" + e);

        }
    }

    private void shareImage(File file) {
        // The authority must match a provider declared in the manifest whose paths cover the
        // file's directory; otherwise getUriForFile throws IllegalArgumentException, which reaches
        // the catch in takeScreenshot.
        Uri uri = FileProvider.getUriForFile(this, "com.obritra.muslim.qibla.provider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // Empty recipient list, so mail apps open with no address filled in.
        String[] to = new String[0];
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_TEXT, "#islamicWorld \n \n https://play.google.com/store/apps/details?id=com.obritra.muslim.qibla");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            // Without the read grant, the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            // Covers startActivity failing, such as when no activity can handle the chooser.
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sets up the back arrow, turns the option icon into the share button and sets the title.
     */
    public void init_view_header() {
        String headerTitle = getString(R.string.greeting_Preview);
        binding.llHeaderFullimage.imgBackArrow.setOnClickListener(view -> onBackPressed());
        binding.llHeaderFullimage.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderFullimage.imgOption.setImageResource(R.mipmap.share_app);
        binding.llHeaderFullimage.imgOption.setOnClickListener(v -> {
            // From API 33 the capture runs with no storage permission check; below it the capture
            // waits until WRITE_EXTERNAL_STORAGE is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The outcome arrives in onRequestPermissionsResult, which starts the capture
                    // on a grant.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                } else {
                    takeScreenshot();
                }
            } else {
                takeScreenshot();
            }

        });
        // The empty case sets "" explicitly instead of passing the resource value through.
        if (TextUtils.isEmpty(headerTitle)) {
            binding.llHeaderFullimage.txtHeaderTitle.setText("");
        } else {
            binding.llHeaderFullimage.txtHeaderTitle.setText(headerTitle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            HashMap<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Empty results come back when the request was interrupted, so nothing is done and the
            // user can tap share again.
            if (grantResults.length == 0) {
                return;
            }
            // Only one permission was requested, so the first result decides.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("GALLERY_PERMISSION_CODE", "gallery permission granted");
                takeScreenshot();
            } else {
                // A rationale flag of true after a denial means the system still allows asking, so
                // a dialog is shown. False means further requests would be refused without a
                // prompt, so the user is sent to the app settings instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showDialogOK(getString(R.string.setting_move_storage),
                            (dialog, which) -> {
                                // Positive re-requests the permission, starting this callback
                                // again; negative only repeats the message in a toast.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                                } else {
                                    Toast.makeText(this, getString(R.string.setting_move_storage), Toast.LENGTH_LONG).show();
                                }
                            });
                } else {
                    permissionSettingScreen();
                }
                Log.e("GALLERY_PERMISSION_CODE", "gallery permission denied");
            }
        }

    }

    /**
     * Opens this app's system details screen, where permissions can be changed by hand; the
     * package URI selects the app.
     */
    private void permissionSettingScreen() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        i.setData(uri);
        startActivity(i);
    }


    /**
     * Both buttons get the same listener, so it must tell them apart by the which argument, as the
     * permission handler does.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.str_fast_yes), okListener)
                .setNegativeButton(getString(R.string.place_Cancel), okListener)
                .create()
                .show();
    }

}
