/*
 * Lets the user edit a signature text and save it through EditPersonInfoPresenter. The caller
 * starts it for a result, passing the current signature under "sign". The field is prefilled and a
 * length counter follows each edit. Saving checks for blank input and sends the trimmed text. When
 * the presenter calls showEditPersonSuccess, the screen returns that text under "data" with
 * RESULT_OK and closes.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonSignBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonSignActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonSignBinding
    private lateinit var editPresenter: EditPersonInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonSignBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing "sign" extra falls back to an empty field, so the counter starts at "0/50".
        val sign = intent.getStringExtra("sign") ?: ""
        binding.signEdit.setText(sign)
        binding.countText.text = "${sign.length}/50"
        binding.titleLayout.bind(
            "修改签名",
            "保存",
            {
                finish()
            },
            {
                val content = binding.signEdit.text.toString()
                // Whitespace-only input such as "   " counts as empty and is rejected before any
                // request is made.
                if (content.trim().isEmpty()) {
                    showError("请输入签名")
                } else {
                    submit()
                }
            }
        )
    }

    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)
        binding.signEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Counts the raw length including spaces, so " hi " shows "4/50" even though "hi"
                // is what gets saved.
                binding.countText.text = "${s.length}/50"
            }
        })
    }

    private fun submit() {
        val sign = binding.signEdit.text.toString().trim()
        val editUserInfo = EditUserInfo(signature = sign)
        editPresenter.editPersonInfo(editUserInfo)
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")
        // The field is read again at callback time rather than reusing the value sent in submit.
        val sign = binding.signEdit.text.toString().trim()
        setResult(RESULT_OK, Intent().apply {
            putExtra("data", sign)
        })
        finish()
    }

    companion object {
        /**
         * The caller receives the new signature in its onActivityResult under "data", matched by
         * this requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int, sign: String) {
            activity.startActivityForResult(Intent(activity,EditPersonSignActivity::class.java).apply {
                putExtra("sign", sign)
            },requestCode)
        }
    }
}
