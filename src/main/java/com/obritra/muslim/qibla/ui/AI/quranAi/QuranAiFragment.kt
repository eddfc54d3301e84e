/*
 * Shows a list of Quran AI template questions above a message box, and forwards a typed question
 * to ChatActivity. observeAPICall asks the view model to load the list, and initializeObserver
 * passes each successful result to the adapter. Tapping a template reaches onMethodCallback, which
 * only fills the text field. The send button then checks for blank text, network access and a
 * usage quota before navigating. The ad-removal flag is read in setupUI and lets the user skip the
 * quota.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obritra.muslim.qibla.InAppBilling.AppPurchase
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.data.network.Resource
import com.obritra.muslim.qibla.databinding.FragmentQuranAiBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.AI.chat.ChatActivity
import com.obritra.muslim.qibla.ui.AI.quranAi.adapters.QuranAiListAdapter
import com.obritra.muslim.qibla.ui.AI.quranAi.viewmodels.QuranAiViewModel
import com.obritra.muslim.qibla.ui.base.BaseFragment
import com.obritra.muslim.qibla.utils.AppConstants
import com.obritra.muslim.qibla.utils.AppLog
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.NetworkUtils
import com.obritra.muslim.qibla.utils.dismissKeyboard
import com.obritra.muslim.qibla.utils.goToActivity
import com.obritra.muslim.qibla.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuranAiFragment : BaseFragment<QuranAiViewModel, FragmentQuranAiBinding>(),
    QuranAiListAdapter.AdapterCallback {

    override val mViewModel: QuranAiViewModel by viewModels()


    /**
     * Built on first use, with the fragment as callback, so template taps come back through
     * onMethodCallback.
     */
    private val homeListAdapter by lazy {
        QuranAiListAdapter(this)
    }

    /**
     * Stays false until setupUI reads it, so the quota applies by default.
     */
    private var adRemoveFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentQuranAiBinding {
        return FragmentQuranAiBinding.inflate(inflater, container, false)
    }

    override fun setupUI() {
        // Read only here, so a change to this preference is seen only the next time setupUI runs.
        adRemoveFlag =
            AppSharedPreference.getInstance(context).getBoolean("Ad_Remove_Count")


        FBAnalytics.onFirebaseEventLog(requireContext(), "quranAi_page_visit")

        // Ties data-binding updates to the view's lifecycle rather than the fragment's, which can
        // outlive its view.
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mViewBinding.rcvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = homeListAdapter
        }



        mViewBinding.lyChatAskMe.fabSend.setOnClickListener{

            // Runs before any check, so the keyboard closes on every tap, even when the input is
            // rejected.
            dismissKeyboard(requireContext(), it)
            val strMessage: String = mViewBinding.lyChatAskMe.etMessage.text.toString()

            // Whitespace-only text counts as blank and gets the toast instead.
            if (strMessage.isNotBlank()) {

                FBAnalytics.onFirebaseEventLog(requireContext(), "search_QuranAi_click")

                if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                    if (adRemoveFlag) {
                        goToNextScreen()
                    } else {
                        // Without ad removal, questions are limited; at the limit the purchase sheet opens
                        if (Integer.parseInt(
                                AppSharedPreference.getInstance(context)
                                    .getString(
                                        "wishesUsed",
                                        AppConstants.wishesUsed.toString()
                                    )
                            ) >= Integer.parseInt(
                                AppSharedPreference.getInstance(context)
                                    .getString(
                                        "call_limit",
                                        AppConstants.wishesTotal.toString()
                                    )
                            )
                        ) {
                            // The comparison is >=, so with 3 used and a limit of 3 the purchase
                            // sheet opens, while 2 of 3 proceeds. AppConstants supplies the
                            // defaults when the keys are absent, and nothing in this fragment
                            // increments wishesUsed.
                            AppPurchase.openInAppPurchaseBottomFragment(requireActivity() as AppCompatActivity)
                        } else {
                            goToNextScreen()
                        }
                    }
                } else {
                    // Without network the typed text stays in the field.
                    NetworkUtils.showAlertDialogInterNet(requireContext())
                }


            } else {
                val msg: String = getString(R.string.str_message_enter_some_text)
                requireContext().showToast(msg)
            }

        }


    }




    /**
     * Reads the field again rather than taking strMessage. The field is cleared only after the
     * launch, so on return the box is empty.
     */
    private fun goToNextScreen() {
        val strData: String = mViewBinding.lyChatAskMe.etMessage.text.toString()
        Log.e("QuranAiStrData", strData)

        val bundleOf = bundleOf()
        // ChatActivity receives the question under the key "data".
        bundleOf.putString("data", strData)

        requireActivity().goToActivity(ChatActivity::class.java, bundleOf)
        mViewBinding.lyChatAskMe.etMessage.setText("")
    }


    override fun initializeObserver() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // avoids touching a released binding.
        mViewModel.doObserverHomeList().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    // A Success with null data leaves the list unchanged. Loading and NoResult do
                    // nothing.
                    it.data?.let { items ->
                        homeListAdapter.updateItems(items)
                    }

                }
                is Resource.Error -> {
                    AppLog.e(it.message)
                }
                is Resource.NoResult -> {
                }
                is Resource.UnknownError -> {
                    AppLog.e(it.message)
                }
            }


        }
    }

    override fun observeAPICall() {
        super.observeAPICall()


        // Only starts the load; results arrive through the observer set in initializeObserver.
        mViewModel.onGetHomeList(requireContext())

    }

    /**
     * Logs two analytics events, the second carrying the question text. The question is not sent:
     * it is placed in the field with the cursor at the end, and the user still has to tap send,
     * which applies the usual checks.
     */
    override fun onMethodCallback(data: String) {
        FBAnalytics.onFirebaseEventLog(requireContext(), "quran_ai_template_question")
        val mBundle = Bundle()
        mBundle.putString("TemplateQuestionSend", data)
        FBAnalytics.onFirebaseEventLog(requireContext(), "quran_ai_send_question", mBundle)

        mViewBinding.lyChatAskMe.etMessage.setText(data)
        mViewBinding.lyChatAskMe.etMessage.setSelection(mViewBinding.lyChatAskMe.etMessage.length())
    }


}
