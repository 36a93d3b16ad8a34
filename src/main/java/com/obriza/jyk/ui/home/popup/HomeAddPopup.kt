/*
 * A bottom sheet with shortcuts to publish a talk, a personal activity or a club activity. Each
 * shortcut checks the certification flags in UserManager at the moment it is tapped. A user who
 * passes the check goes straight to the publish screen. Otherwise a confirm dialog is shown that
 * leads to the missing certification screen.
 */
package com.obriza.jyk.ui.home.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.home.PublishActActivity
import com.obriza.jyk.ui.home.PublishTalkActivity
import com.obriza.jyk.ui.mine.authorization.AssociationAuthorizationActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.commonlib.utils.PopupHelper

class HomeAddPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_home_add
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        // Falls back from nickname to real name to an empty string, so a null personalInfo gives
        // the title "Hi, ".
        findViewById<TextView>(R.id.titleText).text =
            "Hi, ${UserManager.personalInfo?.nickName ?: UserManager.personalInfo?.realName ?: ""}"
        findViewById<View>(R.id.sayText).setOnClickListener {
            if (UserManager.isCertification) {
                PublishTalkActivity.startActivity(context)
            } else {
                // Confirming this dialog opens real-name authentication; declining simply closes
                // it.
                PopupHelper.showConfirmDialog(context, "提示", "您还未进行学生认证，请前往学生认证", confirmBtnText = "前往", confirmListener = {
                    RealNameAuthenticationActivity.startActivity(context)
                })
            }
            // Dismisses on every path, whether a publish screen was started or a confirm dialog
            // was shown.
            dismiss()
        }
        findViewById<View>(R.id.activityText).setOnClickListener {
            if (UserManager.isCertification) {
                PublishActActivity.startActivity(context, PublishActActivity.PERSONAL_ACTIVITY)
            } else {
                PopupHelper.showConfirmDialog(context, "提示", "您还未进行学生认证，请前往学生认证", confirmBtnText = "前往", confirmListener = {
                    RealNameAuthenticationActivity.startActivity(context)
                })
            }
            dismiss()
        }
        findViewById<View>(R.id.clubActivityText).setOnClickListener {
            // Club activities need both student and club certification.
            if (UserManager.isCertification && UserManager.isClubCertification) {
                PublishActActivity.startActivity(context, PublishActActivity.ASSOCIATION_ACTIVITY)
            } else {
                // Student certification is checked first, so a user missing both certifications is
                // sent to student certification before club certification.
                if (!UserManager.isCertification) {
                    PopupHelper.showConfirmDialog(context, "提示", "您还未进行学生认证，请前往学生认证", confirmBtnText = "前往", confirmListener = {
                        RealNameAuthenticationActivity.startActivity(context)
                    })
                } else if (!UserManager.isClubCertification) {
                    // This branch is reached only when student certification is present but club
                    // certification is missing.
                    PopupHelper.showConfirmDialog(context, "提示", "您还未进行社长认证，请前往社长认证", confirmBtnText = "前往", confirmListener = {
                        AssociationAuthorizationActivity.startActivity(context)
                    })
                }
            }
            dismiss()
        }
    }

}
