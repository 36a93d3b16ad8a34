/*
 * Lets the user edit the subject field (分科) of their profile and hands the saved value back to the
 * screen that opened it. The screen is opened for a result, and the current value is pre-filled. A
 * live "n/10" counter tracks the field. Saving sends the trimmed text through
 * EditPersonInfoPresenter. Only the success callback sets RESULT_OK and closes the screen.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonSubjectBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonSubjectActivity:BaseActivity(), EditPersonInfoContract.View {

    companion object{
        /**
         * The caller gets the outcome in onActivityResult under the same requestCode, and the new
         * subject arrives in the "data" extra.
         */
        fun startActivity(activity:Activity,requestCode:Int,subject:String){
            val intent = Intent(activity,EditPersonSubjectActivity::class.java)
            intent.putExtra("subject",subject)
            activity.startActivityForResult(intent,requestCode)
        }
    }

    private lateinit var binding : ActivityEditPersonSubjectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonSubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra becomes an empty string, so the field starts blank and the counter shows
        // "0/10".
        val subject = intent?.getStringExtra("subject") ?:""
        binding.subjectEdit.setText(subject)
        binding.countText.setText("${subject.length}/10")

        // The save button checks the trimmed text, so input made only of spaces is rejected with
        // an error and never reaches the presenter.
        binding.titleLayout.bind("修改分科","保存",
            backBlock = {finish()},
            rightBlock = {
                val value = binding.subjectEdit.text.toString().trim()
                if(value.isEmpty()){
                    showError("请输入分科")
                    return@bind
                }
                submit()
            }
        )
    }

    private lateinit var editPresenter:EditPersonInfoPresenter
    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this,MineModel)
        addPresenter(editPresenter)

        // The counter counts the raw, untrimmed text, so "  ab" shows 4/10 even though only "ab"
        // would be saved.
        binding.subjectEdit.addTextChangedListener(object :SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                binding.countText.setText("${s.length}/10")
            }
        })
    }

    private fun submit(){
        val value = binding.subjectEdit.text.toString().trim()
        editPresenter.editPersonInfo(EditUserInfo(subject = value))
    }

    /**
     * Reads the field again, trims it and returns it under "data", so the caller can update its
     * display without another request.
     */
    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")

        val value = binding.subjectEdit.text.toString().trim()
        val intent = Intent()
        intent.putExtra("data",value)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
}
