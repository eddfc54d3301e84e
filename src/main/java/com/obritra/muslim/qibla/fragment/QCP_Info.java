/*
 * Builds an info screen that shows the installed app's version name and turns each tapped row into
 * an outside action: opening web pages, a prefilled feedback email, social profiles, the store
 * listing, a privacy page, or an editable share message. onCreate builds the store link and reads
 * a flag from the shared preferences. onCreateView inflates the layout, registers this fragment as
 * the click listener of nine views and writes the version text. onClick then dispatches on the
 * clicked view's id, reusing the version and store link those earlier steps stored, and most
 * branches fall back to another opener or drop the error when no activity can take the intent.
 */
package com.obritra.muslim.qibla.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Selection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.databinding.EditBinding;
import com.obritra.muslim.qibla.databinding.FragmentInfoBinding;

/**
 * One listener serves every row, so a row added to the layout needs both a setOnClickListener call
 * in onCreateView and a matching id branch in onClick.
 */
public class QCP_Info extends Fragment implements View.OnClickListener {

    /**
     * version is filled in onCreateView and read by the contact branch of onClick; modelName is
     * rebuilt on each contact tap.
     */
    private String version = "", modelName = "";
    /**
     * Each social network has a web address and an app deep link; the branches in onClick decide
     * which one is tried first and what happens when no app can open it.
     */
    private String instagramURL = "https://www.instagram.com/exampledev/";
    private String instagramAppURL = "instagram://user?username=exampledev";
    private String facebookURL = "https://www.facebook.com/exampledevstudio";
    private String facebookAppURL = "fb://profile/exampledevstudio";
    private String Twitter_URL = "https://twitter.com/ExampleDev";
    private QCP_SharedPreference qcp_sharedPreference;
    /**
     * Set in onCreate, then used in the share message and as the browser fallback when the market
     * link cannot be opened.
     */
    private String APP_LINK;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private boolean Ad_Remove_Flag;
    private int devicesize_flag;
    private FragmentInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        getResources();
        // Built from the runtime package name, so the link always ends in the application id that
        // is actually installed.
        APP_LINK = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();

        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());

        // Returns 0 when the key has never been stored.
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment keeps this binding in a field; the share branch of onClick declares its own
        // local binding of another layout type that shadows it.
        binding = FragmentInfoBinding.inflate(getLayoutInflater());

        // Every registered view reports to onClick, which tells them apart only by view id.
        binding.llContactUS.setOnClickListener(this);
        binding.llShareApp.setOnClickListener(this);
        binding.llRateThisApp.setOnClickListener(this);
        binding.llMoreApps.setOnClickListener(this);
        binding.llVisitOurWebsite.setOnClickListener(this);
        binding.llLikeUsOnFacebook.setOnClickListener(this);
        binding.llFollowUsOnInstagram.setOnClickListener(this);
        binding.llFollowUsOnTwitter.setOnClickListener(this);
        binding.txtPrivacy.setOnClickListener(this);

        // Get package info
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;

        try {
            // Flags 0 request the basic package record, which already carries versionName.
            info = manager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        version = info.versionName;

        // The localized label and the version name are joined with two spaces.
        binding.txtAppVersion.setText(getString(R.string.version) + "  " + version);

        return binding.getRoot();
    }

    /**
     * Branches are tried in order against the view id; an id that matches none of them does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_visit_our_website) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.studio.example"));
                startActivity(i);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.ll_ContactUS) {
            try {

                // Device details are read at tap time, so the email describes the device it is
                // sent from.
                String osVersion = android.os.Build.VERSION.RELEASE;
                String deviceManufacturer = android.os.Build.MANUFACTURER;
                String deviceModel = android.os.Build.MODEL;
                modelName = deviceManufacturer + " " + deviceModel;

                String sub = getString(R.string.feedback_for) + " " + getString(R.string.app_name);
                // Builds four lines (app name, app version, OS release, manufacturer plus model),
                // each a localized label and a value followed by a space and a newline.
                String body = getString(R.string.title_app_name) + " " + getString(R.string.app_name) + " " + "\n"
                        + getString(R.string.title_app_version) + " " + version + " " + "\n"
                        + getString(R.string.title_os_version) + " " + osVersion + " " + "\n"
                        + getString(R.string.title_device_model) + " " + modelName + " " + "\n";

                // Set as the selector below, this mailto SENDTO intent limits the chooser to email
                // apps, while the ACTION_SEND intent carries the recipient, subject and body
                // extras.
                Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                selectorIntent.setData(Uri.parse("mailto:"));
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                String adr = "info@studio.example";
                // EXTRA_EMAIL takes a string array, hence the one-element array.
                String[] email = {adr};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, email);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                emailIntent.setSelector(selectorIntent);
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.ll_follow_us_on_twitter) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Twitter_URL));
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // Reached only when no installed app can view the web link; the same address then
                // goes to WebViewActivity through the "URL" extra.
                Log.e("Error ", e.toString());
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", Twitter_URL);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_follow_us_on_instagram) {
            Uri uri = Uri.parse(instagramAppURL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With the package pinned, startActivity throws ActivityNotFoundException when that
            // app is missing, so the catch opens the web profile in any browser instead.
            intent.setPackage("com.instagram.android");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramURL)));
            }
        } else if (v.getId() == R.id.ll_like_us_on_facebook) {

            // Uses the web address, so any browser or app registered for it can open it;
            // WebViewActivity is the fallback when none can.
            Uri uri = Uri.parse(facebookURL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                webIntent.putExtra("URL", facebookURL);
                startActivity(webIntent);
            }

        } else if (v.getId() == R.id.ll_Share_App) {
            // The message sits in an editable field, so the user can change it before sending.
            EditBinding binding = EditBinding.inflate(getLayoutInflater());

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle(getString(R.string.app_name));

            alertDialog.setView(binding.getRoot());

            // The message is the top text, app name, middle text, store link and bottom text,
            // joined by single spaces.
            String text = getString(R.string.Share_App_Body_top)
                    + " " + getString(R.string.app_name) + " "
                    + getString(R.string.Share_App_Body_middle)
                    + " " + APP_LINK
                    + " " + getString(R.string.Share_App_Body_bottom);

            binding.edtName.setText(text);

            // Putting the cursor at the text's length, for example position 120 for a
            // 120-character message, makes typing append at the end instead of at the start.
            int location = binding.edtName.length();
            Selection.setSelection(binding.edtName.getText(), location);

            // Back presses and outside touches do not close the dialog; only Send or Cancel
            // dismiss it.
            alertDialog.setCancelable(false)
                    .setPositiveButton(getString(R.string.Send), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int which) {
                            // The field is read when Send is pressed, so any edits made in the
                            // dialog are what gets shared.
                            String body = binding.edtName.getText().toString();

                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_EMAIL, "");
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " " + getString(R.string.app_name) + " " + getString(R.string.Share_App_Sub));
                            sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                            try {
                                // The chooser lists apps that accept plain text; if none can
                                // start, the exception is swallowed and nothing is shown.
                                startActivity(Intent.createChooser(sendIntent, "Send Message..."));
                            } catch (android.content.ActivityNotFoundException ex) {

                            }
                        }
                    }).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog dialog = alertDialog.create();

            // Showing Alert Message
            dialog.show();

        } else if (v.getId() == R.id.ll_Rate_This_App) {
            try {
                // The market scheme opens the store app directly; if that fails, the https store
                // page in APP_LINK is tried, and a second failure is ignored.
                Uri uri = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
                startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
            } catch (Exception e) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_LINK)));
                } catch (ActivityNotFoundException ex) {
                }
            }
        } else if (v.getId() == R.id.ll_More_Apps) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example+Studio"));
                startActivity(intent);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.txt_privacy) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.studio.example/apps/islamicworld/privacy.html"));
                startActivity(intent);
            } catch (Exception e) {
                // Any failure to open the privacy page in an outside app falls back to showing it
                // in WebViewActivity.
                Log.e("Error ", e.toString());

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://www.studio.example/apps/islamicworld/privacy.html");
                startActivity(intent);

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both calls only request a collection; the JVM is free to ignore them.
        System.gc();
        Runtime.getRuntime().gc();
    }

}
