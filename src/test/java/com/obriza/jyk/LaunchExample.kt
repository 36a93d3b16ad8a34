package com.obriza.jyk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.obriza.jyk.databinding.ActivityLoginBinding
import com.obriza.jyk.databinding.ActivityRegisterBinding
import com.obriza.jyk.databinding.ActivityWelcomeBinding
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command of the README (`mvn -B -q test -Dtest=LaunchExample`), not a test: the host's
 * part. With the stand-in server up (AppTest), it launches the activity that answers the launcher
 * intent as a device does, plays a user's taps, starts whatever the app opens and prints each
 * screen: its activity and the texts it shows (on a tall screen, so that lists show whole).
 * First run: the terms, the welcome pages, main as a guest, then signing up and in as the phone
 * -Dlaunch.phone (default 13800000000); the user leaves with Back twice, and a second launch of
 * the same install goes in as the returning, logged-in user.
 */
@Config(qualifiers = "h4000dp")
class LaunchExample : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun launch() {
        println("stand-in server: ${server.baseUrl()}")
        val splash = launcher()
        tapInPopup("同意")
        val welcome = follow(splash)
        val pager = binding<ActivityWelcomeBinding>(welcome).viewpager.getChildAt(0) as ViewPager2
        for (page in 1 until pager.adapter!!.itemCount) {
            pager.currentItem = page
            show(welcome)
        }
        binding<ActivityWelcomeBinding>(welcome).btnStart.performClick()
        val main = follow(welcome)
        tab(main, R.id.mineRadioView)
        main.findViewById<View>(R.id.notLoginLayout).performClick() // the guest's "log in" header
        val login = follow(main)
        binding<ActivityLoginBinding>(login).registerText.performClick()
        val register = follow(login)
        val phone = System.getProperty("launch.phone") ?: "13800000000"
        binding<ActivityRegisterBinding>(register).run {
            phoneEdit.setText(phone)
            tvGetSmsCode.performClick()
            waitUntil("the code") { server.store().lastSmsCode(phone) != null }
            codeEdit.setText(server.store().lastSmsCode(phone))
            pwdEdit.setText(PASSWORD)
            pwdAgainEdit.setText(PASSWORD)
            agreeBox.isChecked = true
            registerButton.performClick()
        }
        waitUntil("registration") { register.isFinishing }
        show(login)
        binding<ActivityLoginBinding>(login).run {
            passwordEdit.setText(PASSWORD)
            agreeBox.isChecked = true
            loginButton.performClick()
        }
        waitUntil("login") { login.isFinishing }
        tab(main, R.id.messageRadioView)
        tab(main, R.id.mineRadioView)
        tab(main, R.id.homeRadioView)
        main.onBackPressed()
        main.onBackPressed()
        check(main.isFinishing)

        println("== second launch")
        val again = launcher()
        settle(Duration.ofSeconds(1))
        val main2 = follow(again)
        tab(main2, R.id.messageRadioView)
        tab(main2, R.id.mineRadioView)
    }

    /** The activity answering MAIN/LAUNCHER in the manifest, started as the launcher does. */
    private fun launcher(): AppCompatActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return show(start(Class.forName(info.name).asSubclass(AppCompatActivity::class.java), intent))
    }

    /** Starts the activity that [from] asked for and shows it. */
    private fun follow(from: Activity): AppCompatActivity {
        settle()
        val intent = shadowOf(from).nextStartedActivity
        return show(start(Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent))
    }

    private fun tab(main: Activity, id: Int) {
        main.findViewById<CompoundButton>(id).isChecked = true
        show(main)
    }

    private fun settle(time: Duration = Duration.ofMillis(500)) {
        Thread.sleep(time.toMillis())
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }

    private fun <T : Activity> show(screen: T): T {
        settle()
        println("== ${screen.javaClass.simpleName}")
        println("   " + visible(screen.window.decorView))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("   popup: " + visible(it.window!!.decorView)) }
        return screen
    }

    private fun visible(root: View) = texts(root).filter { it.isNotBlank() }.joinToString(" | ") { it.replace('\n', ' ') }
}
