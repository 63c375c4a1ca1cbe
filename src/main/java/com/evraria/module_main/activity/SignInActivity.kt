/*
 * Shows a user's login streaks as a list built from a view-model's sign-in record. initView wires
 * a binding config into an anonymous adapter, starts it with an empty list, and refills it when
 * the requested SignInEntity arrives. initData parses the entity's detail text into past streaks
 * followed by the current one. startDay formats a date a given number of days before today.
 */
package com.evraria.module_main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.module_main.databinding.ActivitySignInBinding
import com.evraria.module_main.databinding.AdapterSignInBinding
import com.evraria.module_main.entity.SignInEntity
import com.evraria.module_main.model.SignInViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class SignInActivity : BaseViewModelActivity<ActivitySignInBinding, SignInViewModel>() {
    override fun createViewBinding(): ActivitySignInBinding = ActivitySignInBinding.inflate(layoutInflater)
    override fun createViewModel(): SignInViewModel = SignInViewModel()

    data class SiEntity(val startDay: String, val duration: String)

    override fun initView() {
        val rv = binding.rv
        val list = mutableListOf<SiEntity>()
        val config =
            BindViewAdapterConfig<SiEntity, AdapterSignInBinding>().apply {
                // Each entry is numbered from 1, and every ":" in its start day is replaced with a
                // backslash.
                onBindView { adapterBinding, entity, position, sSelectPosition ->
                    adapterBinding.tv.text =
                        "第${position + 1}次持续登录开始日期为：\n\n${entity.startDay.replace(":","\\")}\n\n连续登录${entity.duration}天"
                }
            }
        val adapter = object : BaseRvAdapter<SiEntity, AdapterSignInBinding>() {
            override fun getViewBinding(
                viewType: Int,
                from: LayoutInflater,
                parent: ViewGroup
            ): AdapterSignInBinding = AdapterSignInBinding.inflate(LayoutInflater.from(context), parent, false)

            // Delegating to config lets the bind callback also receive the adapter's
            // sSelectPosition.
            override fun bindView(binding: AdapterSignInBinding, entity: SiEntity, position: Int): Unit =  config.bindView(binding, entity, position, sSelectPosition)
        }.also {
            rv.adapter = it
        }

        // The list stays empty until the view-model posts an entity.
        adapter.refreshData(list)

        adapter.obDataList.observe(this@SignInActivity) {
            // A false flag falls back to a default vertical LinearLayoutManager; otherwise
            // config.layoutManger is used when set.
            rv.layoutManager = if (it == false) {
                LinearLayoutManager(rv.context)
            } else {
                config.layoutManger ?: LinearLayoutManager(rv.context)
            }
        }

        model.querySignIn()
        // The !! throws if a null entity is posted.
        model.signInEntity.observe(this@SignInActivity) {
            adapter.refreshData(initData(it!!))
        }
    }

    /**
     * Returns the text between the first start and the next end after it, or "" when either is
     * missing; for example, "a[b]c" with "[" and "]" gives "b".
     */
    private fun String.substringBetween(start: String, end: String): String {
        val startIndex = indexOf(start)
        if (startIndex == -1) return ""
        val endIndex = indexOf(end, startIndex + start.length)
        if (endIndex == -1) return ""
        return substring(startIndex + start.length, endIndex)
    }

    // detail holds past streaks as "<start>d<days>*" entries and the current streak as "<start>dd<days>**"
    fun initData(signInEntity: SignInEntity): List<SiEntity> {
        val list  = mutableListOf<SiEntity>()
        val str = signInEntity.detail
        // Throws if detail lacks "dd", because the substring below then ends at -1.
        val days = str.substringBetween("dd", "**")
        // The current streak's stored start runs from after the last "*" before "dd" (or from the
        // beginning) up to "dd".
        val current = str.substring(str.lastIndexOf("*", str.indexOf("dd")) + 1, str.indexOf("dd"))
        // Strips the current-streak entry by rebuilding its text from its stored start.
        val ss = str.replace("${current}dd$days**","")
        // For example, "x1d3*x2dd5**" leaves "x1d3*", which yields the start "x1" and the day
        // count "3".
        if(ss.isNotBlank()) ss.split("*").forEach { sstr->
            if(sstr.isNotBlank()){
                "${sstr}*".let { s->
                    list.add(SiEntity(sstr.substring(0, sstr.indexOf("d")), s.substringBetween("d", "*")))
                }
            }
        }
        // The current streak is added last, after past streaks in their stored order.
        list.add(SiEntity(current, days))
        return list
    }


    /**
     * LocalDate.now() uses the system default time zone, so 0 gives today's date.
     */
    private fun startDay(day: Int): String {
        val nowDate = LocalDate.now()
        val dayAgo = nowDate.minus(day.toLong(), ChronoUnit.DAYS)
        return dayAgo.format(DateTimeFormatter.ofPattern("yyyy:MM:dd"))
    }
}
