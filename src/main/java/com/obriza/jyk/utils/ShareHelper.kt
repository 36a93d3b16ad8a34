/*
 * Wraps the Umeng share SDK and an XPopup share panel so screens can send a web link or an image
 * to WeChat friends or WeChat Moments, and can also pass an activity to an in-app friend picker.
 * Callers use showShareDialog or shareImage, which open showSharePopup; the panel's two blocks
 * then call shareWeiXin or doShareImage with WEIXIN or WEIXIN_CIRCLE. Both senders build a
 * ShareAction whose listener runs the caller's startShare when the SDK reports the start, and
 * shows a toast on cancel or error. The three shareAct overloads first check certification through
 * UserManager, then flatten their model into a GroupActMsgInfo and open SelectFriendActivity.
 */
package com.obriza.jyk.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.obriza.jyk.R
import com.obriza.jyk.data.home.ActivityDetail
import com.obriza.jyk.data.home.HomeRecommendInfo
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.message.SelectFriendActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.commonlib.view.popup.SharePopup
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * All helpers sit in the companion object, so callers use them as static-style calls and no
 * instance state is shared between shares.
 */
class ShareHelper {
    companion object {
        /*
        普通的h5页面分享，分享的url地址
         */
        fun showShareDialog(
            activity: Activity,
            shareUrl: String,
            shareTitle: String,
            desc: String,
            thumbUrl: String = "",
            startShare: () -> Unit = {}
        ) {
            // Nothing is sent here; the lambdas run only when the user taps an entry in the panel.
            showSharePopup(activity, {
                shareWeiXin(
                    activity,
                    thumbUrl,
                    shareUrl,
                    shareTitle,
                    desc,
                    SHARE_MEDIA.WEIXIN,
                    startShare
                )
            }, {
                // The Moments entry passes no startShare, so it falls back to the default empty
                // lambda and the caller's callback is not run for this target.
                shareWeiXin(
                    activity,
                    thumbUrl,
                    shareUrl,
                    shareTitle,
                    desc,
                    SHARE_MEDIA.WEIXIN_CIRCLE
                )
            })
        }

        /*
            分享的图片
             */
        fun shareImage(
            activity: Activity,
            bitmap: Bitmap,
            desc: String,
            startShare: () -> Unit = {}
        ) {
            // Unlike showShareDialog, both image targets forward startShare.
            showSharePopup(activity, {
                doShareImage(
                    activity,bitmap,
                    desc,
                    SHARE_MEDIA.WEIXIN,
                    startShare
                )
            }, {
                doShareImage(
                    activity,bitmap,
                    desc,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    startShare
                )
            })
        }
        //  desc分享的描述
         fun doShareImage(
            activity: Activity,
            bitmap: Bitmap,
            desc: String,
            platform: SHARE_MEDIA = SHARE_MEDIA.WEIXIN,
            startShare: () -> Unit = {}
        ) {
            // The bitmap is passed straight to UMImage, and desc travels as the share text beside
            // it rather than as a link description.
            val umImage = UMImage(activity, bitmap);
            // share() runs in the background, so the result arrives only through the listener
            // below; the method itself returns at once.
            ShareAction(activity)
                .setPlatform(platform)
                .withText(desc)
                .withMedia(umImage)
                .setCallback(object : UMShareListener {
                    // startShare runs when the SDK reports the share starting, not when it
                    // finishes, so callers should not treat it as success.
                    override fun onStart(platform: SHARE_MEDIA?) {
                        Log.e("lxx", "分享开始的回调")
                        startShare()
                    }

                    // Success only logs, so callers get no completion signal.
                    override fun onResult(platform: SHARE_MEDIA?) {
                        Log.e("lxx", "分享成功")
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                        ToastUtils.showShort("分享取消")
                    }

                    // If the throwable or its message is null, the Kotlin template prints the text
                    // "null" in the toast.
                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                        ToastUtils.showLong("分享失败，${t?.message}")
                    }
                })
                .share()
        }

        // 分享到微信，微信朋友圈
        fun shareWeiXin(
            activity: Activity,
            thumbUrl: String = "",
            shareUrl: String,
            shareTitle: String,
            desc: String,
            platform: SHARE_MEDIA = SHARE_MEDIA.WEIXIN,
            startShare: () -> Unit = {}
        ) {
            // thumbUrl is a non-null String, so only the empty default reaches the first branch;
            // for example, showShareDialog called without a thumbUrl shares with the app logo from
            // R.mipmap.ic_about_logo.
            val umImage = if (thumbUrl.isNullOrEmpty()) {
                UMImage(activity, R.mipmap.ic_about_logo)
            } else {
                UMImage(activity, thumbUrl)
            }
            // Title, thumbnail and description are set on the UMWeb before it is attached, since
            // withMedia below takes the finished object.
            val web = UMWeb(shareUrl)
            web.setTitle(shareTitle)
            web.setThumb(umImage)
            web.setDescription(desc)
            Log.e("lxx", "分享的shareUrl = ${shareUrl}")

            // Same listener behaviour as doShareImage: startShare on start, a log on success,
            // toasts on cancel and error.
            ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {
                        Log.e("lxx", "分享开始的回调")
                        startShare()
                    }

                    override fun onResult(platform: SHARE_MEDIA?) {
                        Log.e("lxx", "分享成功")
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                        ToastUtils.showShort("分享取消")
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                        ToastUtils.showLong("分享失败，${t?.message}")
                    }
                })
                .share()
        }

        // 分享面板的弹窗，需要选择微信和微信朋友圈
        fun showSharePopup(activity: Activity, weiXinShare: () -> Unit, weiXinCircle: () -> Unit) {
            // Each block is registered on a new SharePopup before XPopup shows it, so every call
            // builds a fresh panel.
            XPopup.Builder(activity).asCustom(SharePopup(activity).apply {
                setWeiXinBlock(weiXinShare)
                setWeiXinCircleBlock(weiXinCircle)
            }).show()
        }

        fun shareAct(
            context: Context,
            item: HomeRecommendMsgInfo
        ) {
            // Uncertified users get a confirm dialog whose confirm button opens
            // RealNameAuthenticationActivity; the share itself is not queued and must be retried
            // after certification.
            if (!UserManager.isCertification()) {
                PopupHelper.showConfirmDialog(
                    context,
                    "提示",
                    "您还未进行学生认证，请前往学生认证",
                    confirmBtnText = "前往",
                    confirmListener = {
                        RealNameAuthenticationActivity.startActivity(context)
                    }
                )
                // The early return keeps uncertified users away from SelectFriendActivity.
                return
            }
            // Null fields fall back to "" or 0 so GroupActMsgInfo always gets non-null values; the
            // cover is the first image, or "" when imageList is null or empty. Only id is passed
            // as it is.
            val info = GroupActMsgInfo(
                item.id,
                item.activityInfo?.activityType ?: "",
                item.activityName ?: "",
                item.activityInfo?.activityStartTime ?: "",
                item.imageList?.getOrNull(0)?.picturesUrl ?: "",
                item.joinCount ?: 0,
                item.activityInfo?.upperLimitNumber ?: 0,
                item.commentCount ?: 0,
                false
            )

            // The built info is handed to the friend picker, which takes over the rest of the
            // share.
            SelectFriendActivity.startActivity(context, info)
        }

        fun shareAct(
            context: Context,
            item: HomeRecommendInfo
        ) {
            if (!UserManager.isCertification()) {
                PopupHelper.showConfirmDialog(
                    context,
                    "提示",
                    "您还未进行学生认证，请前往学生认证",
                    confirmBtnText = "前往",
                    confirmListener = {
                        RealNameAuthenticationActivity.startActivity(context)
                    }
                )
                return
            }
            // Same mapping as the HomeRecommendMsgInfo overload, but the name and join count come
            // from the nested activityDetailInfo, and the join count uses activityYetJoin instead
            // of joinCount.
            val info = GroupActMsgInfo(
                item.dynamicActivityId,
                item.activityDetailInfo?.activityType ?: "",
                item.activityDetailInfo?.activityName ?: "",
                item.activityDetailInfo?.activityStartTime ?: "",
                item.pictureInfos?.getOrNull(0)?.picturesUrl ?: "",
                item.activityDetailInfo?.activityYetJoin ?: 0,
                item.activityDetailInfo?.upperLimitNumber ?: 0,
                item.commentCount ?: 0,
                false
            )

            SelectFriendActivity.startActivity(context, info)
        }

        fun shareAct(
            context: Context,
            item: ActivityDetail
        ) {
            if (!UserManager.isCertification()) {
                PopupHelper.showConfirmDialog(
                    context,
                    "提示",
                    "您还未进行学生认证，请前往学生认证",
                    confirmBtnText = "前往",
                    confirmListener = {
                        RealNameAuthenticationActivity.startActivity(context)
                    }
                )
                return
            }
            // Here every field sits directly on ActivityDetail, and the cover is the single
            // activityImage string, not the first entry of a list.
            val info = GroupActMsgInfo(
                item.dynamicActivityId,
                item.activityType ?: "",
                item.activityName ?: "",
                item.activityStartTime ?: "",
                item.activityImage ?: "",
                item.activityYetJoin ?: 0,
                item.upperLimitNumber ?: 0,
                item.commentCount ?: 0,
                false
            )

            // All three overloads end the same way, so any change to the picker's arguments must
            // be made in each of them.
            SelectFriendActivity.startActivity(context, info)
        }
    }
}
