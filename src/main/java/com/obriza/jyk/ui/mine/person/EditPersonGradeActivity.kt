/*
 * Lets the user edit a grade value and hands it back to the screen that opened it. The caller
 * starts it for a result with the current grade, and the screen shows that grade with a length
 * counter. Save checks the length and submits the trimmed text through EditPersonInfoPresenter. On
 * success it returns the same text under "data" with RESULT_OK and closes.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonGradeBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonGradeActivity : BaseActivity(), EditPersonInfoContract.View {

    private lateinit var binding: ActivityEditPersonGradeBinding

    private lateinit var editPresenter: EditPersonInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing "grade" extra falls back to empty, so the field starts blank and the counter
        // reads 0/4.
        val grade = intent.getStringExtra("grade") ?: ""
        binding.gradeEdit.setText(grade)
        binding.countText.text = "${grade.length}/4"

        // Save is accepted only when the trimmed text is exactly 4 characters, so " 2024 " passes
        // after trimming, while "202" or "20245" shows the error and sends nothing.
        binding.titleLayout.bind(
            title = "修改年级",
            rightText = "保存",
            backBlock = { finish() },
            rightBlock = {
                if (binding.gradeEdit.text.toString().trim().length != 4) showError("请输入4位年级数字")
                else submit()
            }
        )
    }

    override fun initData() {
        // The presenter takes this activity as its view and MineModel as its model, and
        // addPresenter registers it with the base activity.
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)

        binding.gradeEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The counter shows the raw, untrimmed length, so spaces count here even though
                // the save check trims them.
                binding.countText.text = "${s.length}/4"
            }
        })
    }

    private fun submit() {
        // Only grade is set here; the other EditUserInfo fields keep whatever defaults that class
        // declares.
        editPresenter.editPersonInfo(EditUserInfo(grade = binding.gradeEdit.text.toString().trim()))
    }

    /**
     * Runs when the edit succeeds and reads the field again, so the caller gets the trimmed text
     * as it stands now.
     */
    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")
        val intent = Intent()
        intent.putExtra("data", binding.gradeEdit.text.toString().trim())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * The caller's onActivityResult gets requestCode back and reads the new grade from the
         * "data" extra.
         */
        fun startActivity(activity: Activity, requestCode: Int, grade: String) {
            val intent = Intent(activity, EditPersonGradeActivity::class.java)
            intent.putExtra("grade", grade)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
