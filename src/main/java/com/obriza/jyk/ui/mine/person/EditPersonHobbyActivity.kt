/*
 * Lets the user edit their hobby text and, once saving succeeds, hands the trimmed text back to
 * the caller under the "data" extra. initUI fills the field and counter from the "hobby" extra and
 * wires the title bar. initData creates the presenter and the live counter. The save button checks
 * the text, and submit sends it through EditPersonInfoPresenter. initData must run before save is
 * pressed, because submit reads the lateinit editPresenter.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonHobbyBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.SimpleTextWatcher
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonHobbyActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonHobbyBinding

    private lateinit var editPresenter: EditPersonInfoPresenter

    companion object {
        /**
         * The caller gets the saved hobby back in onActivityResult under this requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int, hobby: String) {
            val intent = Intent(activity, EditPersonHobbyActivity::class.java)
            intent.putExtra("hobby", hobby)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonHobbyBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initUI() {
        val hobby = intent.getStringExtra("hobby") ?: ""
        binding.hobbyEdit.setText(hobby)
        // A missing extra becomes an empty string, so the counter starts at "0/50".
        binding.countText.text = "${hobby.length}/50"

        binding.titleLayout.bind(
            "修改兴趣爱好",
            "保存",
            backBlock = {
                finish()
            }, rightBlock = {
                if (binding.hobbyEdit.text.toString().trim().isEmpty()) {
                    showError("请输入兴趣爱好")
                } else {
                    submit()
                }
            },
        )
    }

    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)


        binding.hobbyEdit.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                // The count includes spaces, so "  ski " shows "6/50" while "ski" is what gets
                // saved.
                binding.countText.text = "${s.length}/50"
            }
        })
    }

    private fun submit() {
        val hobby = binding.hobbyEdit.text.toString().trim()
        editPresenter.editPersonInfo(
            EditUserInfo(hobby = hobby),
        )
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")

        // The trimmed field text is returned as the result with RESULT_OK before the screen
        // closes.
        val hobby = binding.hobbyEdit.text.toString().trim()
        val data = Intent()
        data.putExtra("data", hobby)
        setResult(RESULT_OK, data)
        finish()
    }
}
