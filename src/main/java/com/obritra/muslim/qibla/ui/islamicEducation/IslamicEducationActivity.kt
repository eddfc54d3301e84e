/*
 * Menu screen that links to lessons on wudu, on salah, and on each of the five pillars, with a
 * header, a visit analytics event and an optional banner ad. onCreate reads the ad-removal flag
 * from shared preferences before loadAdapterBannerAd runs, because that method decides from this
 * flag alone whether to show ads. The five pillar cards all open the same activity and differ only
 * in the title string sent under the "FivePillarsName" extra.
 */
package com.obritra.muslim.qibla.ui.islamicEducation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityIslamicEducationBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.islamicEducation.fivePillarsOfislam.FivePillarsOfIslamActivity
import com.obritra.muslim.qibla.ui.islamicEducation.salah.SalahActivity
import com.obritra.muslim.qibla.ui.islamicEducation.wudu.WuduActivity
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics

class IslamicEducationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIslamicEducationBinding
    /**
     * Stays false until onCreate reads the stored preference, and false means ads are shown.
     */
    private var adRemoveFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIslamicEducationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FBAnalytics.onFirebaseEventLog(this, "islamic_education_page_visit")
        // Falls back to false when the key was never written, so ads show unless removal has been
        // stored.
        adRemoveFlag = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count",false)
        header()
        setOnClickListener()
        loadAdapterBannerAd()
    }

    private fun header() {
        binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.islamic_education)
        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener {
            finish()
        }
    }

    private fun setOnClickListener() {
        binding.cvWudu.setOnClickListener {
            startActivity(Intent(this, WuduActivity::class.java))
        }

        binding.cvSalah.setOnClickListener {
            startActivity(Intent(this, SalahActivity::class.java))
        }

        binding.cvFaith.setOnClickListener {
            // The extra carries the localized title text itself, so its value follows the device
            // language and not a fixed key.
            startActivity(Intent(this, FivePillarsOfIslamActivity::class.java).also {
                it.putExtra("FivePillarsName", getString(R.string.title_faith))
            })
        }

        binding.cvIslamSalah.setOnClickListener {
            startActivity(Intent(this, FivePillarsOfIslamActivity::class.java).also {
                it.putExtra("FivePillarsName", getString(R.string.title_salah))
            })
        }

        binding.cvFasting.setOnClickListener {
            startActivity(Intent(this, FivePillarsOfIslamActivity::class.java).also {
                it.putExtra("FivePillarsName", getString(R.string.title_fasting))
            })
        }

        binding.cvCharity.setOnClickListener {
            startActivity(Intent(this, FivePillarsOfIslamActivity::class.java).also {
                it.putExtra("FivePillarsName", getString(R.string.title_charity))
            })
        }

        binding.cvHajjPilgrim.setOnClickListener {
            startActivity(Intent(this, FivePillarsOfIslamActivity::class.java).also {
                it.putExtra("FivePillarsName", getString(R.string.title_hajj_pilgrim))
            })
        }
    }

    private fun loadAdapterBannerAd() {
        if (!adRemoveFlag) {
            // Runs only for users without ad removal, once each time this screen is created.
            AppAdmob.checkInterstitialAdTimer(this, this)
            binding.llAdView.adViewContainer.visibility = View.VISIBLE
            AppAdmob.loadBannerAds(this, binding.llAdView.adViewContainer, "high")
        } else {
            // GONE rather than INVISIBLE, so the empty container takes up no layout space.
            binding.llAdView.adViewContainer.visibility = View.GONE
        }
    }

}
