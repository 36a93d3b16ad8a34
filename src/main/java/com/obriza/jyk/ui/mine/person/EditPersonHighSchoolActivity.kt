/*
 * Lets the user edit a high school name and hands it back to the screen that opened it. The caller
 * starts it for a result with the current name, and the screen fills the field and shows a counter
 * against 20. Save rejects blank input and otherwise sends the trimmed text through
 * EditPersonInfoPresenter. On success it returns that text under "data" with RESULT_OK and closes.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonHighSchoolBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonHighSchoolActivity : BaseActivity(), EditPersonInfoContract.View {

    private lateinit var binding: ActivityEditPersonHighSchoolBinding

    private lateinit var editPresenter: EditPersonInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonHighSchoolBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing "highSchool" extra falls back to empty, so the field starts blank and the
        // counter reads 0/20.
        val highSchool = intent.getStringExtra("highSchool") ?: ""
        binding.highSchoolEdit.setText(highSchool)
        binding.countText.text = "${highSchool.length}/20"

        // The save check only rejects text that is empty after trimming, so "   " shows the error
        // while " No.1 " is submitted as "No.1".
        binding.titleLayout.bind(
            title = "修改高中",
            rightText = "保存",
            backBlock = { finish() },
            rightBlock = {
                if (binding.highSchoolEdit.text.toString().trim().isEmpty()) {
                    showError("请输入高中")
                } else submit()
            }
        )
    }

    override fun initData() {
        // The presenter takes this activity as its view and MineModel as its model, and
        // addPresenter registers it with the base activity.
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)

        binding.highSchoolEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The counter shows the raw, untrimmed length, so leading and trailing spaces are
                // counted here but are dropped on submit.
                binding.countText.text = "${s.length}/20"
            }
        })
    }

    private fun submit() {
        // Only highSchool is set here; the other EditUserInfo fields keep whatever defaults that
        // class declares.
        editPresenter.editPersonInfo(EditUserInfo(highSchool = binding.highSchoolEdit.text.toString().trim()))
    }

    /**
     * Runs when the edit succeeds and reads the field again, so the caller gets the trimmed text
     * as it stands now.
     */
    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")
        val intent = Intent()
        intent.putExtra("data", binding.highSchoolEdit.text.toString().trim())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * The caller's onActivityResult gets requestCode back and reads the new name from the
         * "data" extra.
         */
        fun startActivity(activity: Activity, requestCode: Int, highSchool: String) {
            val intent = Intent(activity, EditPersonHighSchoolActivity::class.java)
            intent.putExtra("highSchool", highSchool)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
