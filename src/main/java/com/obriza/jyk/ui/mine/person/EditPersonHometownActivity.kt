/*
 * Lets the user edit their hometown text and, once saving succeeds, hands the trimmed text back to
 * the caller under the "data" extra. initUI seeds the field and counter from the "hometown" extra
 * and sets the title bar's save and back actions. initData builds the presenter and attaches a
 * live length counter. Save validates the text, and submit passes it to EditPersonInfoPresenter.
 * The presenter is a lateinit field set only in initData, so it must exist before save can submit.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonHometownBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.SimpleTextWatcher
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonHometownActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonHometownBinding

    private lateinit var editPresenter: EditPersonInfoPresenter

    companion object {
        /**
         * The caller reads the saved hometown back in onActivityResult under this requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int, hometown: String) {
            val intent = Intent(activity, EditPersonHometownActivity::class.java)
            intent.putExtra("hometown", hometown)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonHometownBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initUI() {
        // A null extra falls back to an empty string, so the counter starts at "0/20".
        val hometown = intent.getStringExtra("hometown") ?: ""
        binding.hometownEdit.setText(hometown)
        binding.countText.text = "${hometown.length}/20"

        binding.titleLayout.bind(
            "修改故乡",
            "保存",
            backBlock = {
                finish()
            }, rightBlock = {
                if (binding.hometownEdit.text.toString().trim().isEmpty()) {
                    showError("请输入故乡")
                } else {
                    submit()
                }
            },
        )
    }

    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)


        binding.hometownEdit.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                // The counter uses the raw length, so " Oslo " shows "6/20" while "Oslo" is what
                // gets saved.
                binding.countText.text = "${s.length}/20"
            }
        })
    }

    private fun submit() {
        val hometown = binding.hometownEdit.text.toString().trim()
        editPresenter.editPersonInfo(
            EditUserInfo(hometown = hometown),
        )
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")

        // On success the field is trimmed again and returned with RESULT_OK before the screen
        // closes.
        val hometown = binding.hometownEdit.text.toString().trim()
        val data = Intent()
        data.putExtra("data", hometown)
        setResult(RESULT_OK, data)
        finish()
    }
}
