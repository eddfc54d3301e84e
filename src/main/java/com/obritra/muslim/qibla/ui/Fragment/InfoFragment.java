/*
 * Shows the app information screen: the installed version, a premium or remove-ads entry, and rows
 * that open contact, sharing, rating, store, website, social and privacy links. onCreate builds
 * the store link from the package name and reads the premium flag from shared preferences under
 * Ad_Remove_Count. onCreateView makes this fragment the click listener of each row and fills the
 * version and premium labels. onClick picks an action by view id, mostly starting an ACTION_VIEW
 * intent and, for several rows, falling back to the in-app WebViewActivity or a web address when
 * no app handles it. The remove-ads row goes through a result launcher that rereads the flag and
 * refreshes the labels when the subscription screen returns RESULT_OK.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.databinding.EditBinding;
import com.obritra.muslim.qibla.databinding.FragmentInfoBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.MyPremiumPurchaseActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.io.File;

public class InfoFragment extends Fragment implements View.OnClickListener {
    private FragmentInfoBinding binding;
    private final String facebookAppURL = "fb://profile/sampledev";

    private String version = "";
    /**
     * Premium state from the Ad_Remove_Count preference; it decides both the label shown and which
     * screen the remove-ads row opens.
     */
    private boolean Ad_Remove_Flag;
    /**
     * Web store page for this package, used inside the share text and as the fallback when the
     * store app cannot be opened.
     */
    private String APP_LINK;
    private AppSharedPreference qcp_sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(), "app_info_page_visit");
        APP_LINK = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        qcp_sharedPreference = AppSharedPreference.getInstance(getActivity());
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentInfoBinding.inflate(getLayoutInflater());
        // ORs the underline flag into the existing paint flags so any flags already set on the
        // text are kept.
        binding.txtPrivacy.setPaintFlags(binding.txtPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.llContactUS.setOnClickListener(this);
        binding.llShareApp.setOnClickListener(this);
        binding.llRateThisApp.setOnClickListener(this);
        binding.llMoreApps.setOnClickListener(this);
        binding.llVisitOurWebsite.setOnClickListener(this);
        binding.llLikeUsOnFacebook.setOnClickListener(this);
        binding.llFollowUsOnInstagram.setOnClickListener(this);
        binding.llFollowUsOnTwitter.setOnClickListener(this);
        binding.txtPrivacy.setOnClickListener(this);
        binding.llRemoveAds.setOnClickListener(this);

        // versionName comes from the installed package; if the lookup fails, info stays null and
        // version remains empty, so the label shows only its prefix.
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            version = info.versionName;
        }
        binding.txtAppVersion.setText(getString(R.string.version) + "  " + version);

        // Free users see the remove-ads label; premium users see the purchase label and the
        // premium icon.
        if (!Ad_Remove_Flag) {
            binding.txtMyPremiumPurchase.setText(getString(R.string.remove_ads));
        } else {
            binding.txtMyPremiumPurchase.setText(getString(R.string.my_premium_purchase));
            binding.imgRemoveAds.setImageResource(R.mipmap.premium_purchase);
        }

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Actions are chosen by comparing the view id against each row in turn; a view whose id
        // matches none of them does nothing.
        if (v.getId() == R.id.ll_visit_our_website) {
            try {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.sampledev.example"));
                startActivity(i);
            } catch (Exception e) {
                try {
                    AppLog.e("Exception : " + e);
                } catch (Exception e1) {
                    AppLog.e("Exception : " + e1);
                }
            }
        } else if (v.getId() == R.id.ll_ContactUS) {
            try {
                // Release, manufacturer and model go into the email body together with the app
                // version so support messages carry device details.
                String release = Build.VERSION.RELEASE;
                String strModel = Build.MANUFACTURER + " " + Build.MODEL;

                String support_sub = getString(R.string.feedback_for) + " " + getString(R.string.app_name_english_only);
                String fullFeedback = (getString(R.string.title_app_name) + " " + getString(R.string.app_name_english_only) + " \n" +
                        getString(R.string.title_app_version) + " " + version + " \n" +
                        getString(R.string.title_os_version) + " " + release + " \n" +
                        getString(R.string.title_device_model) + " " + strModel + " \n");
                // The log path is under the app's external documents directory; the file is
                // attached only if it exists.
                String filePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/log.txt";
                File file = new File(filePath);

                // The mailto SENDTO intent serves only as a selector, so the chooser offers email
                // apps while the SEND intent still carries the subject, body and attachment
                // extras.
                Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                selectorIntent.setData(Uri.parse("mailto:"));

                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes a String array of recipients rather than a single string.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@sampledev.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, support_sub);
                emailIntent.putExtra(Intent.EXTRA_TEXT, fullFeedback);
                // Attach the local log file when one exists
                if (file.exists()) {
                    // The authority is the package name plus .provider and has to match a
                    // FileProvider declared for the app whose paths cover this file; otherwise
                    // getUriForFile throws, the catch below logs it, and no chooser is shown.
                    Uri contentUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    // Lets the receiving mail app read the content URI for the attachment.
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                emailIntent.setSelector(selectorIntent);

                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } catch (Exception e) {
                AppLog.e("Exception : " + e);
            }
        } else if (v.getId() == R.id.ll_follow_us_on_twitter) {
            try {
                // If no app can open the link, ActivityNotFoundException switches to
                // WebViewActivity with the same address passed under the URL extra.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://twitter.com/SampleDev"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("Error ", e.toString());
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://twitter.com/SampleDev");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_follow_us_on_instagram) {
            Uri uri = Uri.parse("instagram://user?username=sampledev");

            Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

            // Restricting the intent to one package makes startActivity throw when that app is not
            // installed, which sends the user to the web profile instead.
            instagramIntent.setPackage("com.instagram.android");

            try {
                startActivity(instagramIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/sampledev/")));
            }
        } else if (v.getId() == R.id.ll_like_us_on_facebook) {
            Uri uri = Uri.parse("https://www.facebook.com/sampledev");

            // Falls back to WebViewActivity, as the row above does, when nothing handles the link.
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(facebookIntent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://www.facebook.com/sampledev");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_Share_App) {

            // The dialog holds an editable copy of the share text so the user can change it before
            // sending.
            EditBinding EdtView = EditBinding.inflate(getLayoutInflater());

            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            alert.setTitle(getString(R.string.app_name));
            alert.setView(EdtView.getRoot());
            String text = getString(R.string.Share_App_Body_top) + " " + getString(R.string.app_name) + " " + getString(R.string.Share_App_Body_middle) + " " + APP_LINK + " " + getString(R.string.Share_App_Body_bottom);
            EdtView.edtName.setText(text);
            // Puts the cursor at the end of the prefilled text.
            int pos = EdtView.edtName.length();
            Editable etext = EdtView.edtName.getText();
            Selection.setSelection(etext, pos);
            // The dialog is not cancelable, so only Send or Cancel closes it; Send reads the text
            // as edited at that moment, not the original.
            alert.setCancelable(false).setPositiveButton(getString(R.string.Send), (dialog, whichButton) -> {
                String value = EdtView.edtName.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_SUBJECT, " " + getString(R.string.app_name_english_only) + " " + getString(R.string.Share_App_Sub));
                intent.putExtra(Intent.EXTRA_TEXT, value);
                try {
                    startActivity(Intent.createChooser(intent, "Send Message..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    AppLog.e("Exception : " + ex);
                }
            }).setNegativeButton(getString(R.string.Cancel), (dialog, whichButton) -> dialog.cancel());
            AlertDialog dialog = alert.create();
            dialog.show();

        } else if (v.getId() == R.id.ll_Rate_This_App) {
            try {
                // A market: URI opens the store app. Without a handler the store's web page opens.
                Uri appUri = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
                startActivity(new Intent(Intent.ACTION_VIEW).setData(appUri));
            } catch (Exception e) {
                AppLog.e("Exception : " + e);
                try {
                    // If the web page cannot be opened either, the click ends with nothing shown.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_LINK)));
                } catch (ActivityNotFoundException ex) {
                }
            }
        } else if (v.getId() == R.id.ll_More_Apps) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a store search for the publisher's apps; a failure is only logged.
                intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Sample+Dev+Studio"));
                startActivity(intent);
            } catch (Exception ex) {
                AppLog.e("Exception : " + ex);
            }
        } else if (v.getId() == R.id.txt_privacy) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.sampledev.example/apps/islamicworld/privacy.html"));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error ", e.toString());
                // This row catches any Exception, not only ActivityNotFoundException, before
                // falling back to WebViewActivity.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://www.sampledev.example/apps/islamicworld/privacy.html");
                startActivity(intent);
            }

        } else if (v.getId() == R.id.ll_remove_ads) {
            // Free users go to the subscription screen through the result launcher so this screen
            // can refresh on return; premium users open their purchase screen directly.
            if (!Ad_Remove_Flag) {
                Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
                someActivityResultLauncher.launch(intent);
            } else {
                startActivity(new Intent(getActivity(), MyPremiumPurchaseActivity.class));
            }
        }
    }

    // Refreshes the premium state after returning from the subscription screen
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The launcher is a field initializer, so it is registered while the fragment
                    // is constructed, before it is created, as registerForActivityResult requires.
                    // Only RESULT_OK triggers a refresh: the flag is reread from the same
                    // preference as in onCreate, the host activity, which must be an
                    // OpenActivityFragment, is asked to redisplay its banner ads, and the label
                    // and icon are updated.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
                        ((OpenActivityFragment) getActivity()).display_banners_Ads(null);

                        if (!Ad_Remove_Flag) {
                            binding.txtMyPremiumPurchase.setText(getString(R.string.remove_ads));
                        } else {
                            binding.txtMyPremiumPurchase.setText(getString(R.string.my_premium_purchase));
                            binding.imgRemoveAds.setImageResource(R.mipmap.premium_purchase);
                        }
                    }
                }
            });

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
    }

}
