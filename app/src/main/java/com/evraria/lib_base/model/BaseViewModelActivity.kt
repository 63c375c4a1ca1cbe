/*
 * Gives each screen a fixed start order: the binding is made first, then the view model, then the
 * binding's root becomes the content view, and only then initView runs, so initView may use both
 * fields and find views.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseViewModelActivity<B : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var model: VM

    abstract fun createViewBinding(): B
    abstract fun createViewModel(): VM
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        model = createViewModel()
        setContentView(binding.root)
        initView()
    }

    fun toastShort(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
