/*
 * Collects a feedback entry made of a category picked from a popup, free text, and optional images
 * chosen into a three-column grid, then sends it through two presenters. Pressing submit rejects
 * blank text; with images it uploads their local paths first and only calls submit once
 * showUploadSuccess delivers the resulting list, otherwise it submits straight away with an empty
 * list. The suggestion presenter's success callback shows a thank-you toast and closes the screen.
 */
package com.obriza.jyk.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.recyclerview.widget.GridLayoutManager
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.contract.mine.SuggestContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.databinding.ActivitySuggestionBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.presenter.mine.SuggestPresenter
import com.obriza.jyk.ui.common.GridImageAdapter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.itemdecoration.GridSpaceItemDecoration
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

/**
 * 意见反馈
 */
class SuggestionActivity : BaseActivity(), SuggestContract.View, UploadFileContract.View {
    private lateinit var binding: ActivitySuggestionBinding
    /**
     * Both presenters are created and registered with addPresenter in initData, so they must not
     * be used before that runs.
     */
    private lateinit var uploadPresenter: UploadFilePresenter
    private lateinit var suggestPresenter: SuggestPresenter
    private lateinit var imageAdapter: GridImageAdapter


    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SuggestionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(
            title = "意见反馈",
            backBlock = {
                finish()
            },
        )
        // The add-picture callback hands the picker the current images as the existing selection
        // and replaces the whole adapter list with what the picker returns.
        imageAdapter =
            GridImageAdapter(this, object : GridImageAdapter.OnAddPicClickListener {
                override fun onAddPicClick() {
                    ImagePickerHelper.chooseImage(
                        this@SuggestionActivity,
                        imageAdapter.data
                    ) {
                        imageAdapter.setList(it)
                    }
                }

            })
        val itemDecoration = GridSpaceItemDecoration(
            getDp(4f),
            false
        )
        itemDecoration.setEndFromSize(0)
        binding.imageRV.addItemDecoration(
            itemDecoration
        )

        val gridLayoutManager =
            GridLayoutManager(this@SuggestionActivity, 3)
        binding.imageRV.layoutManager = gridLayoutManager
        binding.imageRV.adapter = imageAdapter
    }

    override fun initData() {
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        addPresenter(uploadPresenter)
        suggestPresenter = SuggestPresenter(this, MineModel)
        addPresenter(suggestPresenter)
        binding.typeText.setOnClickListener {
            PopupHelper.showAttachListDialog(
                this,
                binding.typeText,
                arrayOf("功能建议", "体验建议", "内容建议", "闪退反馈"),
            ) { _, item ->
                binding.typeText.setText(item)
            }
        }
        binding.contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 280, e.g. 12 characters gives "12/280"; this
                // listener only updates the counter and does not cut the text.
                binding.countText.setText("${s.length}/280")
            }
        })
        binding.submitButton.setOnClickListener {
            val content = binding.contentEdit.text.toString()
            // Text made only of spaces or line breaks counts as empty; submit trims again, so the
            // sent content carries no surrounding whitespace.
            if (content.trim().isEmpty()) {
                showError("请描述具体问题")
                return@setOnClickListener
            }
            val images = imageAdapter.data
            if (images.isNotEmpty()) {
                // Each adapter item is turned into a file path with getImagePath; the upload
                // result comes back in showUploadSuccess rather than here.
                val imagePaths = images.map { getImagePath(it) }
                uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_SUGGEST, imagePaths)
            } else {
                submit(emptyList())
            }
        }
    }

    private fun submit(imageUrls: List<String>) {
        // The category is whatever typeText currently shows, and nothing checks whether a popup
        // choice was made.
        val type = binding.typeText.text.toString()
        val content = binding.contentEdit.text.toString().trim()
        suggestPresenter.suggest(type, content, imageUrls)
    }

    override fun showSuggestSuccess() {
        ToastUtils.showShort("感谢您的反馈！")
        finish()
    }

    /**
     * The uploaded list is passed on as the image list for the suggestion, so the suggestion
     * request is sent only after the upload reports success.
     */
    override fun showUploadSuccess(list: List<String>) {
        submit(list)
    }

}
