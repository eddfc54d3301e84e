/*
 * Shows a step-by-step guide to one set of prayer units as horizontally swiped ViewPager2 pages,
 * one page per posture, with a caption naming the current step and its place in the sequence.
 * onCreate reads the prayer and sub-title from the launching intent into prayerName and titleName.
 * Every later choice compares those two strings with localized resources: the header text, which
 * of four page builders fills salahDetailAllList (17, 25, 26 or 32 pages), and which label list
 * the page callback uses. The page list must be assigned before any caption update, because each
 * caption reads salahDetailAllList.size for its "of N" count. Ads are shown or hidden last, based
 * on a flag read from shared preferences.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.salah

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.components.ZoomOutPageTransformerNew
import com.obritra.muslim.qibla.databinding.ActivitySalahDetailBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.islamicEducation.salah.adapter.SalahDetailAdapter
import com.obritra.muslim.qibla.ui.islamicEducation.salah.model.SalahDetailData
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics

/**
 * Keeps all of its state in fields filled during onCreate and restores nothing from
 * savedInstanceState, so a recreated activity rebuilds the pages and captions from the same intent
 * extras.
 */
class SalahDetailActivity : AppCompatActivity() {
    /**
     * Inflated at the start of onCreate, before any other method runs; every view access below
     * goes through it.
     */
    private lateinit var binding: ActivitySalahDetailBinding
    /**
     * Created in setupViewPager around the chosen page list and then used only as the pager's
     * adapter.
     */
    private lateinit var salahDetailAdapter: SalahDetailAdapter
    /**
     * True when the stored preference says ads are removed; read once in onCreate and used only by
     * loadAdapterBannerAd.
     */
    private var adRemoveFlag = false
    /**
     * Replaced in setupViewPager by one builder's result. Its size is both the page count and the
     * N in every caption, and for Dhuhr, Maghrib and Isha it also decides which label list the
     * page callback uses.
     */
    private var salahDetailAllList: MutableList<SalahDetailData> = mutableListOf()
    /**
     * Filled from the "PrayerName" extra and compared against the five prayer-name string
     * resources throughout the activity.
     */
    private var prayerName = ""
    /**
     * Filled from the "PrayerNameDetail" extra; together with prayerName it selects the page list
     * and the first page's description.
     */
    private var titleName = ""

    /**
     * Sets up the screen in a fixed order: the extras are read before header, setupViewPager and
     * the ad step, because all three depend on the fields filled here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalahDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FBAnalytics.onFirebaseEventLog(this, "salah_detail_page_visit")

        // If the key is absent the default is false, so ads are shown unless the preference was
        // explicitly set.
        adRemoveFlag = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false)

        // A missing extra comes back as null, and Kotlin's toString on null yields the text
        // "null", so these fields never hold null. Such a value matches no branch below, which
        // leaves the layout's header text and an empty pager.
        prayerName = intent.getStringExtra("PrayerName").toString()
        titleName = intent.getStringExtra("PrayerNameDetail").toString()
        Log.e("SalahDetailActivity", "prayerName :: " + prayerName)
        Log.e("SalahDetailActivity", "titleName :: " + titleName)

        // Reports the opened prayer and sub-title as one parameter, joined in the form "<prayer> :
        // <title>".
        val bundle = Bundle()
        bundle.putString("PrayerTabDetail", "$prayerName : $titleName")
        FBAnalytics.onFirebaseEventLog(this,"salah_selected_prayer_detail_page_visit", bundle)

        // setupViewPager must run after prayerName and titleName are set, because both its page
        // selection and its first caption depend on them.
        header()
        setOnClickListener()
        setupViewPager()

        // Runs last and depends on adRemoveFlag, which was read earlier in this method.
        loadAdapterBannerAd()
    }

    /**
     * Sets the header title to "<prayer>: <title>" for the five known prayers. For any other
     * prayerName the title keeps whatever text the layout defines. The back arrow simply finishes
     * the activity.
     */
    private fun header() {
        // Each branch writes the resource string it has just matched, so for the five known
        // prayers the result equals prayerName + ": " + titleName.
        if (prayerName == getString(R.string.Fajr)) {
            binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.Fajr) + ": " + titleName
        } else if (prayerName == getString(R.string.Dhuhr)) {
            binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.Dhuhr) + ": " + titleName
        } else if (prayerName == getString(R.string.Asr)) {
            binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.Asr) + ": " + titleName
        } else if (prayerName == getString(R.string.Maghrib)) {
            binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.Maghrib) + ": " + titleName
        } else if (prayerName == getString(R.string.Isha)) {
            binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.Isha) + ": " + titleName
        }

        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener {
            finish()
        }

    }

    /**
     * Chooses the pages for the selected prayer and sub-title, binds them to the pager, sets the
     * first caption and then keeps the caption in step with swipes.
     */
    private fun setupViewPager() {
        binding.pagerSalah.setPageTransformer(ZoomOutPageTransformerNew())
        // The pair picks one of four builders by page count: two-unit prayers get 17 pages,
        // four-unit prayers 32, the three-unit Maghrib fard 25 and the three-unit Isha witr 26. A
        // pair that matches nothing gives an empty list and therefore an empty pager.
        salahDetailAllList =
            if (prayerName == getString(R.string.Fajr) && titleName == getString(R.string.fajr_2_rakaat_sunnah)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Fajr) && titleName == getString(R.string.fajr_2_rakaat_fard)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_4_rakaat_sunnah)) {
                getSalahDhuhrImages32()
            } else if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_4_rakaat_fard)) {
                getSalahDhuhrImages32()
            } else if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_2_rakaat_sunnah)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_2_rakaat_nafi)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Asr) && titleName == getString(R.string.asr_4_rakaat_sunnah)) {
                getSalahDhuhrImages32()
            } else if (prayerName == getString(R.string.Asr) && titleName == getString(R.string.asr_4_rakaat_fard)) {
                getSalahDhuhrImages32()
            } else if (prayerName == getString(R.string.Maghrib) && titleName == getString(R.string.maghrib_3_rakaat_fard)) {
                getSalahMaghribImages25()
            } else if (prayerName == getString(R.string.Maghrib) && titleName == getString(R.string.maghrib_2_rakaat_sunnah)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Maghrib) && titleName == getString(R.string.maghrib_2_rakaat_nafil)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_4_rakaat_sunnah)) {
                getSalahDhuhrImages32()
            } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_4_rakaat_fard)) {
                getSalahDhuhrImages32()
            } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_2_rakaat_sunnah)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_2_rakaat_nafil)) {
                getSalahImages17()
            } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_3_rakaat_witr)) {
                getSalahIshaImages26()
            } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_2_rakaat_nafil)) {
                getSalahImages17()
            } else {
                mutableListOf()
            }
        // The list must already be assigned at this point, because the adapter is built from it
        // and every caption update reads its size.
        salahDetailAdapter = SalahDetailAdapter(salahDetailAllList)
        binding.pagerSalah.adapter = salahDetailAdapter
        // Setting orientation here overrides any value from the layout, so pages always swipe left
        // and right.
        binding.pagerSalah.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The first caption is chosen by prayer name alone. Every label list starts with the niyah
        // label, so at position 0 the text is the same whichever list is used; for example, a
        // Dhuhr two-unit prayer still reads "<niyah label> [1 of 17]", because N comes from the
        // page list. No caption is set here for an unknown prayer name.
        if (prayerName==getString(R.string.Fajr)){
            updateSupplicationText17(0)
        }else if (prayerName==getString(R.string.Dhuhr)){
            updateSupplicationText32(0)
        }else if (prayerName==getString(R.string.Asr)){
            updateSupplicationText32(0)
        }else if (prayerName==getString(R.string.Maghrib)){
            updateSupplicationText25(0)
        }else if (prayerName==getString(R.string.Isha)){
            updateSupplicationText32(0)
        }

        // The label list is chosen by prayer name and, where that prayer has layouts of different
        // sizes, by the page count. Its length can differ from
        // the page count, and the range check in each update method then leaves the previous text
        // in place.
        binding.pagerSalah.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Maps each newly selected page to the label at the same index, choosing the label
            // list whose steps line up with the builder that setupViewPager used.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Fajr only has two-unit layouts, so the 17-label list always fits.
                if (prayerName==getString(R.string.Fajr)){
                    updateSupplicationText17(position)
                }else if (prayerName==getString(R.string.Dhuhr)){
                    // Dhuhr has both two-unit (17 pages) and four-unit (32 pages) layouts, so the
                    // page count decides. For example, page index 16 of the 32-page layout gets
                    // the standing-for-third-unit label and reads "[17 of 32]".
                    if (salahDetailAllList.size == 17) updateSupplicationText17(position) else updateSupplicationText32(position)
                }else if (prayerName==getString(R.string.Asr)){
                    updateSupplicationText32(position)
                }else if (prayerName==getString(R.string.Maghrib)){
                    // Maghrib has two-unit layouts (17 pages) and the three-unit fard (25 pages);
                    // any size other than 17 uses the 25 labels.
                    if (salahDetailAllList.size == 17) updateSupplicationText17(position) else updateSupplicationText25(position)
                }else if (prayerName==getString(R.string.Isha)){
                    // Isha has three possible sizes: 17 for two-unit layouts, 26 for the witr
                    // layout with its extra qunoot page, and 32 for the four-unit layouts, which
                    // fall to the else branch.
                    when (salahDetailAllList.size) {
                        17 -> updateSupplicationText17(position)
                        26 -> updateSupplicationText26(position)
                        else -> updateSupplicationText32(position)
                    }
                }
            }
        })
    }

    /**
     * Supplies labels for the 17-page layout, one per page in the order getSalahImages17 adds
     * them; the second unit repeats the first unit's steps. The list is rebuilt from resources on
     * every call.
     */
    private fun updateSupplicationText17(position: Int) {
        val supplication = listOf(
            getString(R.string.niyah),
            getString(R.string.takbeer),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.standing_second_rakat),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.tashahhud),
            getString(R.string.tasleem)
        )
        if (position >= 0 && position < supplication.size) {

            // The caption counts from 1 and takes N from the page list, not from the label list.
            // For example, position 5 of a 17-page layout reads "<sujood label> [6 of 17]".
            binding.tvStartingSupplication.text = "${supplication[position]} [${position + 1} of ${salahDetailAllList.size}]"
        }
    }

    /**
     * Builds the 17 pages for any two-unit prayer: one introduction page whose description depends
     * on the prayer and sub-title, followed by 16 pages shared by all of them. Every introduction
     * uses the same first drawable; only its text differs.
     */
    private fun getSalahImages17(): MutableList<SalahDetailData> {
        val images = mutableListOf<SalahDetailData>()
        // If no pair matched, no introduction page is added and the list holds 16 entries.
        // setupViewPager only calls this builder for the eight pairs listed here.
        if (prayerName == getString(R.string.Fajr) && titleName == getString(R.string.fajr_2_rakaat_sunnah)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_sunnah_fajr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Fajr) && titleName == getString(R.string.fajr_2_rakaat_fard)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_fard_fajr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_2_rakaat_sunnah)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_sunnah_dhuhr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_2_rakaat_nafi)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_nafi_dhuhr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Maghrib) && titleName == getString(R.string.maghrib_2_rakaat_sunnah)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_sunnah_maghrib_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Maghrib) && titleName == getString(R.string.maghrib_2_rakaat_nafil)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_nafil_maghrib_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_2_rakaat_sunnah)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_sunnah_isha_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_2_rakaat_nafil)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_2_nafil_isha_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        }

        // Each shared page uses the drawable numbered like its 1-based page, 2 to 17. Pages 2 to 9
        // run from takbeer to standing for the second unit, pages 10 to 15 repeat the unit's
        // steps, and pages 16 and 17 are tashahhud and tasleem.
        images.addAll(listOf(
            SalahDetailData(getFormattedString(R.string.takbeer_desciption), R.drawable.img_fajar_rakat_sunnah_2),
            SalahDetailData(getFormattedString(R.string.qiyam_desciption), R.drawable.img_fajar_rakat_sunnah_3),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_4),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_5),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_6),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_7),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_8),
            SalahDetailData(getFormattedString(R.string.standing_second_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_9),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.tashahhud_desciption), R.drawable.img_fajar_rakat_sunnah_16),
            SalahDetailData(getFormattedString(R.string.tasleem_desciption), R.drawable.img_fajar_rakat_sunnah_17))
        )
        return images
    }

    /**
     * Supplies labels for the 32-page layout and matches getSalahDhuhrImages32 index for index;
     * the labels for standing up into a new unit sit at indexes 8, 16 and 23.
     */
    private fun updateSupplicationText32(position: Int) {
        val supplication = listOf(
            getString(R.string.niyah),
            getString(R.string.takbeer),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.standing_second_rakat),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.tashahhud),
            getString(R.string.standing_third_rakat),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.standing_Forth_rakat),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.tashahhud),
            getString(R.string.tasleem)
        )
        // Accepts positions 0 to 31, one for each page of a four-unit layout.
        if (position >= 0 && position < supplication.size) {

            binding.tvStartingSupplication.text = "${supplication[position]} [${position + 1} of ${salahDetailAllList.size}]"
        }
    }

    /**
     * Builds the 32 pages for every four-unit prayer, not only Dhuhr: the Asr and Isha four-unit
     * pairs also land here, and only the introduction page's text depends on which pair matched.
     * If no pair matched, the list would hold 31 entries.
     */
    private fun getSalahDhuhrImages32(): MutableList<SalahDetailData> {
        val images = mutableListOf<SalahDetailData>()
        if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_4_rakaat_sunnah)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_4_sunnah_dhuhr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Dhuhr) && titleName == getString(R.string.duhur_4_rakaat_fard)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_4_fard_dhuhr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Asr) && titleName == getString(R.string.asr_4_rakaat_sunnah)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_4_sunnah_asr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Asr) && titleName == getString(R.string.asr_4_rakaat_fard)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_4_fard_asr_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_4_rakaat_sunnah)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_4_sunnah_isha_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        } else if (prayerName == getString(R.string.Isha) && titleName == getString(R.string.isha_4_rakaat_fard)) {
            images.add(SalahDetailData(getFormattedString(R.string.rakaat_4_fard_isha_desciption), R.drawable.img_fajar_rakat_sunnah_1))
        }

        // The first 15 shared pages match the two-unit list. After the middle tashahhud, the third
        // and fourth units reuse drawables 10 to 15, with both standing pages on drawable 10. The
        // qiyam_standing_18_and_25 description falls on 1-based pages 18 and 25, and the final
        // tashahhud and tasleem keep drawables 16 and 17.
        images.addAll(listOf(
            SalahDetailData(getFormattedString(R.string.takbeer_desciption), R.drawable.img_fajar_rakat_sunnah_2),
            SalahDetailData(getFormattedString(R.string.qiyam_desciption), R.drawable.img_fajar_rakat_sunnah_3),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_4),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_5),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_6),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_7),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_8),
            SalahDetailData(getFormattedString(R.string.standing_second_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_9),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.tashahhud_desciption), R.drawable.img_fajar_rakat_sunnah_16),
            SalahDetailData(getFormattedString(R.string.standing_third_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_18_and_25_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.standing_Forth_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_18_and_25_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.tashahhud_desciption), R.drawable.img_fajar_rakat_sunnah_16),
            SalahDetailData(getFormattedString(R.string.tasleem_desciption), R.drawable.img_fajar_rakat_sunnah_17))
        )
        return images
    }

    /**
     * Supplies labels for the 25-page three-unit Maghrib layout: the same first 16 labels as the
     * longer lists, one more unit after the standing-for-third-unit label, then tashahhud and
     * tasleem.
     */
    private fun updateSupplicationText25(position: Int) {
        val supplication = listOf(
            getString(R.string.niyah),
            getString(R.string.takbeer),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.standing_second_rakat),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.tashahhud),
            getString(R.string.standing_third_rakat),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.tashahhud),
            getString(R.string.tasleem)
        )
        // Accepts positions 0 to 24. For Maghrib the page callback only calls this when the page
        // count is not 17, which in setupViewPager means the 25-page fard.
        if (position >= 0 && position < supplication.size) {

            binding.tvStartingSupplication.text = "${supplication[position]} [${position + 1} of ${salahDetailAllList.size}]"
        }
    }

    /**
     * Builds the fixed 25 pages for Maghrib's three-unit fard. No branching is needed, because
     * setupViewPager calls this builder for that one pair only.
     */
    private fun getSalahMaghribImages25(): MutableList<SalahDetailData> {
        // Unlike the four-unit list, the third unit's qiyam page uses the general qiyam_standing
        // description, and only one unit follows the middle tashahhud before the closing tashahhud
        // and tasleem.
        return mutableListOf(
            SalahDetailData(getFormattedString(R.string.rakaat_3_fard_maghrib_desciption), R.drawable.img_fajar_rakat_sunnah_1),
            SalahDetailData(getFormattedString(R.string.takbeer_desciption), R.drawable.img_fajar_rakat_sunnah_2),
            SalahDetailData(getFormattedString(R.string.qiyam_desciption), R.drawable.img_fajar_rakat_sunnah_3),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_4),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_5),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_6),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_7),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_8),
            SalahDetailData(getFormattedString(R.string.standing_second_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_9),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.tashahhud_desciption), R.drawable.img_fajar_rakat_sunnah_16),
            SalahDetailData(getFormattedString(R.string.standing_third_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.tashahhud_desciption), R.drawable.img_fajar_rakat_sunnah_16),
            SalahDetailData(getFormattedString(R.string.tasleem_desciption), R.drawable.img_fajar_rakat_sunnah_17)
        )
    }

    /**
     * Supplies labels for the 26-page Isha witr layout. The qiyam label appears twice in a row, at
     * indexes 17 and 18, so the extra qunoot page at index 18 also gets a label and every later
     * label stays aligned with its page.
     */
    private fun updateSupplicationText26(position: Int) {
        val supplication = listOf(
            getString(R.string.niyah),
            getString(R.string.takbeer),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.standing_second_rakat),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.tashahhud),
            getString(R.string.standing_third_rakat),
            getString(R.string.qiyam),
            getString(R.string.qiyam),
            getString(R.string.ruku),
            getString(R.string.qiyam_after_ruku),
            getString(R.string.sujood),
            getString(R.string.jalsa),
            getString(R.string.second_sujood),
            getString(R.string.tashahhud),
            getString(R.string.tasleem)
        )
        // Accepts positions 0 to 25, one for each of the 26 witr pages.
        if (position >= 0 && position < supplication.size) {

            binding.tvStartingSupplication.text = "${supplication[position]} [${position + 1} of ${salahDetailAllList.size}]"
        }
    }

    /**
     * Builds the 26 pages for Isha's three-unit witr: the Maghrib sequence plus one qunoot
     * supplication page inserted after the third unit's qiyam. That page is the only one using
     * drawable 18.
     */
    private fun getSalahIshaImages26(): MutableList<SalahDetailData> {
        return mutableListOf(
            SalahDetailData(getFormattedString(R.string.rakaat_3_witr_Isha_desciption), R.drawable.img_fajar_rakat_sunnah_1),
            SalahDetailData(getFormattedString(R.string.takbeer_desciption), R.drawable.img_fajar_rakat_sunnah_2),
            SalahDetailData(getFormattedString(R.string.qiyam_desciption), R.drawable.img_fajar_rakat_sunnah_3),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_4),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_5),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_6),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_7),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_8),
            SalahDetailData(getFormattedString(R.string.standing_second_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_9),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.tashahhud_desciption), R.drawable.img_fajar_rakat_sunnah_16),
            SalahDetailData(getFormattedString(R.string.standing_third_rakat_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_desciption), R.drawable.img_fajar_rakat_sunnah_10),
            SalahDetailData(getFormattedString(R.string.qiyam_standing_qunoot_supplication_desciption), R.drawable.img_fajar_rakat_sunnah_18),
            SalahDetailData(getFormattedString(R.string.ruku_desciption), R.drawable.img_fajar_rakat_sunnah_11),
            SalahDetailData(getFormattedString(R.string.qiyam_after_ruku_desciption), R.drawable.img_fajar_rakat_sunnah_12),
            SalahDetailData(getFormattedString(R.string.sujood_desciption), R.drawable.img_fajar_rakat_sunnah_13),
            SalahDetailData(getFormattedString(R.string.jalsa_desciption), R.drawable.img_fajar_rakat_sunnah_14),
            SalahDetailData(getFormattedString(R.string.second_sujood_desciption), R.drawable.img_fajar_rakat_sunnah_15),
            SalahDetailData(getFormattedString(R.string.tashahhud_desciption), R.drawable.img_fajar_rakat_sunnah_16),
            SalahDetailData(getFormattedString(R.string.tasleem_desciption), R.drawable.img_fajar_rakat_sunnah_17)
        )
    }

    /**
     * Turns a description resource into styled text by parsing it as HTML, so any markup in the
     * string resources appears as formatting on the pages.
     */
    private fun getFormattedString(resId: Int): Spanned {
        val descriptionEnglish = getString(resId)
        // The fromHtml overload that takes a mode flag exists only from API 24 (N); older versions
        // fall back to the one-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(descriptionEnglish, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(descriptionEnglish)
        }
    }

    private fun setOnClickListener() {

    }

    /**
     * Unless ads were removed, runs the interstitial timer check, makes the banner container
     * visible and requests a banner into it. Otherwise the container is set to GONE, so it takes
     * no space in the layout.
     */
    private fun loadAdapterBannerAd() {
        if (!adRemoveFlag) {
            AppAdmob.checkInterstitialAdTimer(this, this)
            binding.llAdView.adViewContainer.visibility = View.VISIBLE
            AppAdmob.loadBannerAds(this, binding.llAdView.adViewContainer, "high")
        } else {
            binding.llAdView.adViewContainer.visibility = View.GONE
        }
    }

}
