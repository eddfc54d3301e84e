package com.obritra.muslim.qibla.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Base of the fragments that pair a view model with a data binding. The subclass gives both; once
 * the view exists, setupUI, initializeObserver and observeAPICall run in that order.
 */
abstract class BaseFragment<VM : ViewModel, VB : ViewDataBinding> : Fragment() {

    abstract val mViewModel: VM

    lateinit var mViewBinding: VB

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = getViewBinding(inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        initializeObserver()
        observeAPICall()
    }

    open fun setupUI() {}

    open fun initializeObserver() {}

    open fun observeAPICall() {}
}
