/*
 * Shows the wudu intro screen: it inflates the layout, logs a page-visit analytics event, sets the
 * header title and back arrow, and opens WuduDetailActivity from the start button. Ads depend on a
 * stored boolean that onCreate reads before the ad setup runs. When it is true the banner
 * container is hidden; otherwise an interstitial timer check and a banner load are triggered.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.wudu

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityWuduBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics

class WuduActivity : AppCompatActivity() {
    private var adRemoveFlag = false
    private lateinit var binding: ActivityWuduBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWuduBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FBAnalytics.onFirebaseEventLog(this,"wudu_page_visit")
        // A missing key counts as false, so ads show until the preference is stored as true.
        adRemoveFlag = AppSharedPreference.getInstance(this).getBoolean(
            "Ad_Remove_Count", false
        )
        header()
        setOnClickListener()
        loadAdapterBannerAd()
    }

    private fun header() {
        binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.title_wudu)
        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener {
            // The back arrow only finishes this activity, so the screen that launched it shows
            // again.
            finish()
        }
    }

    private fun setOnClickListener() {
        binding.btnStartWudu.setOnClickListener {
            val intent = Intent(this, WuduDetailActivity::class.java)
            startActivity(intent)
        }
    }

    private fun loadAdapterBannerAd() {
        if (adRemoveFlag) {
            binding.llAdView.adViewContainer.visibility = View.GONE
        } else {
            AppAdmob.checkInterstitialAdTimer(this, this)
            binding.llAdView.adViewContainer.visibility = View.VISIBLE
            AppAdmob.loadBannerAds(
                this,
                binding.llAdView.adViewContainer, "high"
            )

        }
    }
}
