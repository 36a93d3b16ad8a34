/*
 * Edits a nickname passed in by a calling screen and hands the trimmed result back once the
 * presenter reports a successful save. The caller's current value arrives in the "nickname" extra.
 * The title bar's save action rejects blank input, and submit sends the edit through the
 * presenter. showEditPersonSuccess then returns RESULT_OK with the name under "data".
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonNickNameBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonNickNameActivity : BaseActivity(), EditPersonInfoContract.View {

    companion object {
        /**
         * Starts for a result so the caller receives the edited name in onActivityResult under
         * requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int, nickname: String) {
            val intent = Intent(activity, EditPersonNickNameActivity::class.java)
            intent.putExtra("nickname", nickname)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityEditPersonNickNameBinding

    private lateinit var editPresenter: EditPersonInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonNickNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra falls back to an empty field, giving a counter of "0/6".
        val nickname = intent.getStringExtra("nickname") ?: ""
        binding.nameEdit.setText(nickname)
        binding.countText.text = "${nickname.length}/6"
        binding.run {
            titleLayout.bind("修改昵称", "保存", backBlock = {
                finish()
            }) {
                val name = nameEdit.text.toString()
                // Input of only spaces counts as empty, so " " shows an error and nothing is sent.
                if(name.trim().isEmpty()){
                    showError("请输入昵称")
                    return@bind
                }
                submit()
            }
        }
    }

    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)
        binding.run {
            // The counter counts raw characters including spaces, so "ab " shows 3/6.
            nameEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    binding.countText.text = "${s.length}/6"
                }

            })
        }
    }

    private fun submit() {
        // Only the tenth argument carries the trimmed nickname; every other argument is an empty
        // string.
        editPresenter.editPersonInfo(
            EditUserInfo(
                "",
                "",
                "",
                "",
                "",
                "", "",
                "", "", binding.nameEdit.text.toString().trim()
            )
        )
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功!")
        // Reads the field again, so the returned name is whatever the field holds when the save
        // succeeds.
        val name=binding.nameEdit.text.toString().trim()
        val intent=Intent()
        intent.putExtra("data",name)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
}
