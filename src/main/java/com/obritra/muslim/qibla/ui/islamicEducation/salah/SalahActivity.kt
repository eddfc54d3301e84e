/*
 * Shows the salah screen: five prayer tabs, each listing its rakaat rows in a RecyclerView, where
 * tapping a row opens SalahDetailActivity. onCreate reads the ad-removal preference, sets up the
 * header and banner, builds the tabs, then loads Fajr's list by hand before attaching the tab
 * listener. Each tab selection goes through loadPrayerData, which maps the tab's text back to a
 * list and installs a fresh PrayerAdapter. onPrayerClicked reads the shared binding's selected tab
 * to tell the detail screen which prayer was chosen. Page visits and tab choices are logged to
 * Firebase Analytics.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.salah

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivitySalahBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.islamicEducation.salah.adapter.PrayerAdapter
import com.obritra.muslim.qibla.ui.islamicEducation.salah.model.PrayerData
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics
import androidx.appcompat.app.AppCompatActivity

class SalahActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySalahBinding
    /**
     * Replaced by a new instance on every call to loadPrayerData; never reused across prayers.
     */
    private lateinit var prayerAdapter: PrayerAdapter
    /**
     * True when the stored preference says ads are removed; it must be set before
     * loadAdapterBannerAd runs, or ads show regardless.
     */
    private var adRemoveFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalahBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FBAnalytics.onFirebaseEventLog(this, "salah_page_visit")

        // Read before loadAdapterBannerAd below, which branches on it; the default of false means
        // ads show when the key is absent.
        adRemoveFlag = AppSharedPreference.getInstance(this)
            .getBoolean("Ad_Remove_Count", false)

        header()

        setOnClickListener()

        loadAdapterBannerAd()

        // Tab texts come from the same string resources loadPrayerData matches against, so the two
        // must stay in step or a tab gets an empty list.
        val prayerTabs = listOf(
            getString(R.string.Fajr),
            getString(R.string.Dhuhr),
            getString(R.string.Asr),
            getString(R.string.Maghrib),
            getString(R.string.Isha)
        )

        // TabLayout selects the first tab added to an empty layout, but no listener is attached
        // yet, so onTabSelected does not fire for Fajr.
        for (tab in prayerTabs) {
            binding.tabLayoutPrayer.addTab(binding.tabLayoutPrayer.newTab().setText(tab))
        }


        // The tab listener reuses this bundle, overwriting the same key on each selection.
        val bundleAnalytics = Bundle()
        bundleAnalytics.putString("SelectedPrayerTab", getString(R.string.Fajr))
        FBAnalytics.onFirebaseEventLog(this, "salah_selected_prayer_page_visit", bundleAnalytics)


        // Does by hand what the listener would do for the initially selected tab: load Fajr's rows
        // and paint its selected background.
        loadPrayerData(getString(R.string.Fajr))
        binding.tabLayoutPrayer.getTabAt(0)?.view
            ?.setBackgroundResource(R.drawable.prayer_tab_selected_background)

        binding.tabLayoutPrayer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A null tab or null text is ignored, so nothing loads or logs.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundResource(R.drawable.prayer_tab_selected_background)
                tab?.text?.let {
                    // The tab's display text is the lookup key; selecting the third tab, for
                    // example, passes the Asr string and shows its two rows.
                    loadPrayerData(it.toString())
                    bundleAnalytics.putString("SelectedPrayerTab", "$it")
                    FBAnalytics.onFirebaseEventLog(this@SalahActivity,
                        "salah_selected_prayer_page_visit",
                        bundleAnalytics)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Clears the highlight so only the selected tab keeps the selected background.
                tab?.view?.setBackgroundResource(android.R.color.transparent)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Sets the shared header's title and makes its back arrow close this screen.
     */
    private fun header() {
        binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.title_salah)

        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener {
            finish()
        }
    }

    /**
     * Maps a prayer's display name to its rakaat rows by comparing it with localized strings: Fajr
     * gives 2 rows, Dhuhr 4, Asr 2, Maghrib 3 and Isha 6. Any unmatched name yields an empty list,
     * which leaves the RecyclerView empty.
     */
    private fun loadPrayerData(prayerTime: String) {

        val data = when (prayerTime) {
            getString(R.string.Fajr) -> {
                listOf(
                    PrayerData(
                        getString(R.string.fajr_2_rakaat_sunnah),
                        getString(R.string.fajr_type_sunnah),
                    ),
                    PrayerData(
                        getString(R.string.fajr_2_rakaat_fard),
                        getString(R.string.fajr_type_fard),
                    )
                )
            }

            getString(R.string.Dhuhr) -> {
                listOf(
                    PrayerData(
                        getString(R.string.duhur_4_rakaat_sunnah),
                        getString(R.string.duhur_type_sunnah),
                    ),
                    PrayerData(
                        getString(R.string.duhur_4_rakaat_fard),
                        getString(R.string.duhur_type_fard),
                    ),
                    PrayerData(
                        getString(R.string.duhur_2_rakaat_sunnah),
                        getString(R.string.duhur_type_sunnah),
                    ),
                    PrayerData(
                        getString(R.string.duhur_2_rakaat_nafi),
                        getString(R.string.duhur_type_mustahab),
                    )
                )
            }

            getString(R.string.Asr) -> {
                listOf(
                    PrayerData(
                        getString(R.string.asr_4_rakaat_sunnah),
                        getString(R.string.asr_type_ghair_muakkadah),
                    ),
                    PrayerData(
                        getString(R.string.asr_4_rakaat_fard),
                        getString(R.string.asr_type_fard),
                    )
                )
            }

            getString(R.string.Maghrib) -> {
                listOf(
                    PrayerData(
                        getString(R.string.maghrib_3_rakaat_fard),
                        getString(R.string.maghrib_type_fard),
                    ),
                    PrayerData(
                        getString(R.string.maghrib_2_rakaat_sunnah),
                        getString(R.string.maghrib_type_sunnah),
                    ),
                    PrayerData(
                        getString(R.string.maghrib_2_rakaat_nafil),
                        getString(R.string.maghrib_type_mustahab),
                    )
                )
            }

            getString(R.string.Isha) -> {
                listOf(
                    PrayerData(
                        getString(R.string.isha_4_rakaat_sunnah),
                        getString(R.string.isha_type_ghair_muakkadah),
                    ),
                    PrayerData(
                        getString(R.string.isha_4_rakaat_fard),
                        getString(R.string.isha_type_fard),
                    ),
                    PrayerData(
                        getString(R.string.isha_2_rakaat_sunnah),
                        getString(R.string.isha_type_sunnah),
                    ),
                    PrayerData(
                        getString(R.string.isha_2_rakaat_nafil),
                        getString(R.string.isha_type_mustahab),
                    ),
                    PrayerData(
                        getString(R.string.isha_3_rakaat_witr),
                        getString(R.string.isha_type_wajib),
                    ),
                    PrayerData(
                        getString(R.string.isha_2_rakaat_nafil),
                        getString(R.string.isha_type_mustahab),
                    )
                )
            }

            else -> emptyList()
        }

        // Builds and sets a new adapter on each call instead of updating the old one; the lambda
        // sends row clicks to onPrayerClicked.
        prayerAdapter = PrayerAdapter(data) { prayerData ->
            onPrayerClicked(prayerData)
        }
        binding.rvSalah.adapter = prayerAdapter
    }

    /**
     * Passes the selected tab's text as PrayerName and the clicked row's name as PrayerNameDetail.
     * If no tab is found at the selected position, the null text becomes the string "null" through
     * toString.
     */
    private fun onPrayerClicked(prayer: PrayerData) {
        val intent = Intent(this, SalahDetailActivity::class.java)
        intent.putExtra("PrayerName", binding.tabLayoutPrayer.getTabAt(binding.tabLayoutPrayer.selectedTabPosition)?.text.toString())
        intent.putExtra("PrayerNameDetail", prayer.name)
        startActivity(intent)

        Log.e("SalahDetailActivity", "PrayerNameDetail :: ${prayer.name}")
        Log.e(
            "SalahDetailActivity",
            "PrayerName :: $${
               binding.tabLayoutPrayer.getTabAt(binding.tabLayoutPrayer.selectedTabPosition)?.text

            }"
        )
    }

    /**
     * When ads are not removed, runs the interstitial timer check, then shows the banner container
     * and loads a banner into it. Otherwise it sets the container to GONE, so the ad area takes no
     * space.
     */
    private fun loadAdapterBannerAd() {
        if (!adRemoveFlag) {
            AppAdmob.checkInterstitialAdTimer(this, this)
            binding.llAdView.adViewContainer.visibility = View.VISIBLE
            AppAdmob.loadBannerAds(
                this,
                binding.llAdView.adViewContainer,
                "high"
            )
        } else {
            binding.llAdView.adViewContainer.visibility = View.GONE
        }
    }

    private fun setOnClickListener() {

    }
}
