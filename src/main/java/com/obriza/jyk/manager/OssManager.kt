/*
 * Uploads local files one at a time through CommonModel.uploadFile and returns their URLs through
 * callback interfaces. Each uploadFiles overload launches a new RxLifeScope coroutine. It passes
 * the callback's onStart and onFinish as the scope's start and finish hooks, and reports a failure
 * as the exception's msg. The map overload sends each key's list through the same private upload,
 * so one failed file anywhere means onSuccess is never called for the whole map.
 */
package com.obriza.jyk.manager

import com.ixsazo.commonlib.network.msg
import com.obriza.jyk.data.Constants
import com.obriza.jyk.model.CommonModel
import com.rxlife.coroutine.RxLifeScope

/**
 * 文件上传：逐个文件走 CommonModel.uploadFile（Oss/uploading），按原顺序回调文件的 URL。
 * Videos go up as dynamic videos, every other file as a dynamic image.
 */
object OssManager {

    interface OssResultCallback {
        fun onStart()
        fun onFinish()
        fun onSuccess(urlList: MutableList<String>)
        fun onError(msg: String)
    }

    interface OssResultCallback2 {
        fun onStart()
        fun onFinish()
        fun onSuccess(resultMap: HashMap<String, MutableList<String>>)
        fun onError(msg: String)
    }

    /**
     * These are compared with the text after the last dot, lowercased, so "clip.MP4" counts as a
     * video. A path with no dot compares its whole text.
     */
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mov", "avi", "mkv", "flv", "wmv", "webm")

    fun uploadFiles(filePaths: List<String>, callback: OssResultCallback) {
        RxLifeScope().launch(
            { callback.onSuccess(upload(filePaths)) },
            { callback.onError(it.msg) },
            { callback.onStart() },
            { callback.onFinish() })
    }

    /** 每个 key 的文件分别上传，结果按同样的 key 返回 */
    fun uploadFiles(fileMap: HashMap<String, MutableList<String>>, callback: OssResultCallback2) {
        RxLifeScope().launch(
            {
                val resultMap = HashMap<String, MutableList<String>>()
                // Keys are uploaded in HashMap iteration order, but within each key the URLs keep
                // the order of its paths.
                for ((key, paths) in fileMap) {
                    resultMap[key] = upload(paths)
                }
                callback.onSuccess(resultMap)
            },
            { callback.onError(it.msg) },
            { callback.onStart() },
            { callback.onFinish() })
    }

    private suspend fun upload(paths: List<String>): MutableList<String> {
        val urlList = ArrayList<String>()
        // One after another, so the URLs keep the order of the paths; the first failure ends it.
        for (path in paths) {
            val type = if (path.substringAfterLast('.').lowercase() in VIDEO_EXTENSIONS) {
                Constants.UPLOAD_TYPE_DYNAMIC_VIDEO
            } else {
                Constants.UPLOAD_TYPE_DYNAMIC_IMAGE
            }
            urlList.add(CommonModel.uploadFile(type, path))
        }
        return urlList
    }
}
