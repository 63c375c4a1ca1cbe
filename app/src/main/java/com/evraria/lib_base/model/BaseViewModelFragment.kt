/*
 * Makes the binding, then the view model, in onCreateView and returns the binding's root; initView
 * runs afterwards with that root. The given inflater and container go unused, so createViewBinding
 * inflates on its own.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewModelFragment<B : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: B
    lateinit var model: VM

    abstract fun createViewBinding(): B
    abstract fun createViewModel(): VM
    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding()
        model = createViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView(view)
}
