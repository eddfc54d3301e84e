/*
 * Runs the first-launch introduction: a horizontal pager of five feature pages, a detail text and
 * a Start button that follow the selected page, and an ad banner shown only once user-messaging
 * consent allows ads. Consent is requested in onCreate before the pager is built, and the Mobile
 * Ads SDK starts either at once from consent stored earlier or later from the consent-form
 * callback. A shared atomic flag makes sure SDK start-up and the matching banner load run only
 * once between these paths. Finishing the last page records completion in preferences and hands
 * over to MainActivity.
 */
package com.obritra.muslim.qibla.ui.Introduction

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.obritra.muslim.qibla.AppApplication
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityIntroductionBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.Introduction.adapter.IntroductionAdapter
import com.obritra.muslim.qibla.ui.Introduction.model.IntroductionData
import com.obritra.muslim.qibla.ui.MainActivity
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.AppConstants
import com.obritra.muslim.qibla.utils.FBAnalytics
import java.util.concurrent.atomic.AtomicBoolean

class IntroductionActivity : AppCompatActivity() {

    /**
     * Filled by setupViewPager; btnStartVisibility uses its size to find the last page, so it must
     * hold the same pages the adapter shows.
     */
    private var introductionAllList: MutableList<IntroductionData> = ArrayList()
    private var adRemoveFlag = false
    private lateinit var binding: ActivityIntroductionBinding
    private lateinit var introductionAdapter: IntroductionAdapter
    /**
     * Starts from the constant default and is replaced in onCreate by the stored
     * "android_disabled_Ads_introScreen" value; only the exact string "YES" hides the banner.
     */
    private var disabledAdsIntroScreen = AppConstants.DisabledAdsIntroScreen

    private var TAG = "UMPConsentAD"
    /**
     * Set by initializeMobileAdsSdk with getAndSet, so the synchronous check and the async consent
     * callback cannot both initialise the SDK and load a banner.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var consentInformation: ConsentInformation


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppConstants.setStatusBarWhite(this)
        binding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Must be assigned before takeUserConsent and the status checks below, which all read this
        // lateinit field.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        disabledAdsIntroScreen = AppSharedPreference.getInstance(this)
            .getString("android_disabled_Ads_introScreen", AppConstants.DisabledAdsIntroScreen)

        FBAnalytics.onFirebaseEventLog(this, "introduction_page_visit")
        adRemoveFlag = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false)

        // Can call initializeMobileAdsSdk synchronously, which sets the flag, so the block below
        // then skips and the banner is not requested twice.
        takeUserConsent()

        // Runs only when the flag is still false and the stored status already allows ads, for
        // example when consent was not yet requestable but is marked NOT_REQUIRED.
        if (!isMobileAdsInitializeCalled.get() &&
            (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED)
        ) {
            // "YES" collapses the container so the pager keeps the space; any other value shows it
            // and requests a banner with the "high" argument.
            if ("YES" == disabledAdsIntroScreen) {
                binding.llAdView.adViewContainer.visibility = View.GONE
            } else {
                binding.llAdView.adViewContainer.visibility = View.VISIBLE
                AppAdmob.loadBannerAds(
                    this,
                    binding.llAdView.adViewContainer,
                    "high"
                )
            }

        }

        setupViewPager()
    }


    /**
     * Asks UMP for fresh consent info; on success it shows the form only if one is needed and,
     * once that form is dismissed (or failed with a logged error), starts ads if canRequestAds now
     * says yes. A failed update is only logged.
     */
    private fun takeUserConsent() {
        // Setting up testing in DebugSettings
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("5D89A32F6FBC64270AD26AC685C3DE1B")
            .build()

        // The debug settings force the EEA geography for the listed test device, so the consent
        // form shows up there while testing.
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()


        // Requesting an update to the consent information.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {


                // Callback for when the consent information has been successfully updated.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this,
                    ConsentForm.OnConsentFormDismissedListener
                    { loadAndShowError: FormError? ->
                        // Consent has been gathered.
                        if (loadAndShowError != null) {
                            // Consent gathering failed.
                            Log.w(
                                TAG, String.format(
                                    "%s: %s",
                                    loadAndShowError.errorCode,
                                    loadAndShowError.message
                                )
                            )
                        }
                        // Check if you can initialize the Mobile Ads SDK in parallel with UMP.
                        if (consentInformation.canRequestAds()) {
                            // Reached from the async callback after onCreate has returned; the
                            // atomic flag stops a second start if the synchronous check below
                            // already ran.
                            initializeMobileAdsSdk()
                        }
                    }
                )
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener
            { requestConsentError: FormError ->
                // Consent gathering failed.
                Log.w(
                    TAG, String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            })

        // Checking & initializing the Google Mobile Ads SDK while taking user consent. UMP
        if (consentInformation.canRequestAds()) {
            // Uses consent kept from an earlier session, so a returning user gets ads without
            // waiting for the network update.
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller gets past this check; every
        // later call returns at once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        AppAdmob.initializeMobileSDK(this, AppApplication.AppOpenAdManager())

        // Repeats the status check because this method is also reached when canRequestAds is true,
        // and any exception from the banner load is logged rather than crashing the screen.
        try {
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
            ) {
                if ("YES" == disabledAdsIntroScreen) {
                    binding.llAdView.adViewContainer.visibility = View.GONE
                } else {
                    binding.llAdView.adViewContainer.visibility = View.VISIBLE
                    AppAdmob.loadBannerAds(
                        this,
                        binding.llAdView.adViewContainer,
                        "high"
                    )
                }

            }
        } catch (e: Exception) {
            Log.e("BannerAd Exception", "$e")
        }
    }


    /**
     * Builds the pages, attaches the adapter and dots indicator, shows page 0's detail text, then
     * keeps the detail text and Start button in step with each selected page.
     */
    private fun setupViewPager() {
        introductionAllList = getIntroduction()
        introductionAdapter = IntroductionAdapter(introductionAllList)
        binding.pagerIntroduction.adapter = introductionAdapter
        binding.pagerIntroduction.orientation = ViewPager2.ORIENTATION_HORIZONTAL


        binding.dotIndicator.setViewPager2(binding.pagerIntroduction)

        // top slider detail swipe
        introductionDetail(0)
        binding.pagerIntroduction.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                //For Detail
                introductionDetail(position)

                //for Button
                btnStartVisibility(position)
            }
        })

    }

    /**
     * The string list runs in the same order as getIntroduction, so position 2 shows the Quran
     * chat detail; a position outside 0..4 leaves the current text unchanged.
     */
    private fun introductionDetail(position: Int) {
        val tvIntroductionDetail = binding.tvIntroductionDetail
        val introDetails = listOf(
            R.string.intro_prayer_timing_detail,
            R.string.intro_ramadan_timing_detail,
            R.string.intro_quran_ai_quran_chat_detail,
            R.string.intro_qibla_compass_detail,
            R.string.intro_tasbih_counter_detail
        )
        if (position in introDetails.indices) {
            tvIntroductionDetail.text = getString(introDetails[position])
        }
    }

    /**
     * With five pages lastPosition is 4, so only position 4 shows Start; moving back to 0–3 hides
     * it and drops its listener so a hidden button cannot act.
     */
    private fun btnStartVisibility(position: Int) {
        val lastPosition = introductionAllList.size - 1
        if (position == lastPosition) {
            binding.btnStart.visibility = View.VISIBLE
            binding.btnStart.setOnClickListener {
                FBAnalytics.onFirebaseEventLog(this, "introduction_finish_click")
                // Stores the completion flag before leaving, and finish() takes this screen off
                // the back stack so Back from MainActivity does not return here.
                AppSharedPreference.putBoolean("Key_Intero_Finish", true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            binding.btnStart.visibility = View.GONE
            binding.btnStart.setOnClickListener(null)
        }
    }


    /**
     * Order sets the page order and must match the detail list in introductionDetail; changing the
     * count moves the page where Start appears.
     */
    private fun getIntroduction(): MutableList<IntroductionData> {
        return mutableListOf(
            IntroductionData(
                getString(R.string.intro_prayer_timing),
                R.drawable.img_prayer_timing
            ),
            IntroductionData(
                getString(R.string.intro_ramadan_timing),
                R.drawable.img_ramadan_timing
            ),
            IntroductionData(
                getString(R.string.intro_quran_ai_quran_chat),
                R.mipmap.img_quran_ai_quran_chat
            ),
            IntroductionData(
                getString(R.string.intro_qibla_compass),
                R.mipmap.img_qibla_compass
            ),
            IntroductionData(
                getString(R.string.intro_tasbih_counter),
                R.drawable.img_tasbih_counter
            )
        )
    }
}
