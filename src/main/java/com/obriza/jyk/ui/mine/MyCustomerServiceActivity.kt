/*
 * Customer-service screen that inflates its layout and gives the title bar a back action that
 * closes it; initData loads nothing.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.databinding.ActivityMyCustomerBinding
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity

class MyCustomerServiceActivity : BaseActivity() {


    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyCustomerServiceActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyCustomerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set here before initUI reads it.
        binding = ActivityMyCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Back finishes this activity, returning to whichever screen started it.
        binding.titleLayout.bind("我的客服", backBlock = {
            finish()
        })
    }

    override fun initData() {
    }
}
