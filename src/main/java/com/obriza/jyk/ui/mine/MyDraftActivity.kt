/*
 * Screen that inflates its layout and sets a title bar whose back action closes it; no data is
 * loaded.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.databinding.ActivityMyDraftBinding
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity

/**
 * 我的收藏
 */
class MyDraftActivity : BaseActivity() {


    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context,MyDraftActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyDraftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set here before initUI reads it.
        binding = ActivityMyDraftBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Back finishes this activity, returning to whichever screen started it.
        binding.titleLayout.bind("我的收藏", backBlock = {
            finish()
        })
    }

    override fun initData() {

    }
}
