package com.evraria.module_main.activity

import android.content.Intent

import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ActivityMainBinding
import com.evraria.module_main.fragment.MainThreeFragment
import com.evraria.module_main.model.SignInViewModel

/**
 * The launcher: the third page and a button into each screen.
 */
class MainActivity : BaseViewModelActivity<ActivityMainBinding, SignInViewModel>() {
    override fun createViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
    override fun createViewModel(): SignInViewModel = SignInViewModel()

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment, MainThreeFragment()).commit()
        binding.btnPlan.setOnClickListener { startActivity(Intent(this, AddPlanActivity::class.java)) }
        binding.btnClock.setOnClickListener { startActivity(Intent(this, HomeClockActivity::class.java)) }
        binding.btnSignIn.setOnClickListener { startActivity(Intent(this, SignInActivity::class.java)) }
        binding.btnXiGuan.setOnClickListener { startActivity(Intent(this, XiGuanDaKaActivity::class.java)) }
    }
}
