/*
 * Hosts MainThreeFragment, links four buttons to their screens, and signs the user in once a day.
 * initView asks the view model for the sign-in record, and the observer writes back an updated
 * copy. The record's detail string marks the running streak as "dd<n>**" and a closed streak as
 * "d<n>*".
 */
package com.evraria.module_main.activity

import android.content.Intent

import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ActivityMainBinding
import com.evraria.module_main.fragment.MainThreeFragment
import com.evraria.module_main.model.SignInViewModel
import com.evraria.module_main.room.today
import com.evraria.module_main.room.yesterday

/**
 * The launcher: the third page and a button into each screen. Each start signs in once a day: a
 * last day of yesterday grows the current streak, an older one closes it and starts one today.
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
        model.querySignIn()
        model.signInEntity.observe(this) {
            // A record already signed today is left alone, so the update happens at most once a
            // day.
            if (it.lastDay == today) return@observe
            // The running streak's marker, e.g. durationDays 3 gives "dd3**".
            val current = "dd${it.durationDays}**"
            // Example: at streak 3 with lastDay yesterday, durationDays becomes 4 and "dd3**"
            // becomes "dd4**". With an older lastDay, "dd3**" is closed to "d3*", "<today>dd1**"
            // is appended, and durationDays resets to 1.
            model.signIn(
                if (it.lastDay == yesterday) it.copy(durationDays = it.durationDays + 1, detail = it.detail.replace(current, "dd${it.durationDays + 1}**"))
                else it.copy(durationDays = 1, detail = it.detail.replace(current, "d${it.durationDays}*") + "${today}dd1**")
            )
        }
    }
}
