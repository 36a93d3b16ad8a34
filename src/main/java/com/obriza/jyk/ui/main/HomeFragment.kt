/*
 * Shows the home screen: a city label, a row of toolbar buttons and a ViewPager with three feed
 * pages whose tab strip is built by setMyTab. initUI registers with EventBus, shows the stored
 * city and builds the tabs, and initData then wires the buttons; every button first passes a login
 * check. The filter button picks a popup by the current page and sends the confirmed filter back
 * to that page's fragment. The fragments and titles lists are shared by the tab builders, the
 * pager adapter and onBackPressed. EventBus events either jump to the first page or refresh the
 * city label.
 */
package com.obriza.jyk.ui.main

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obriza.jyk.R
import com.obriza.jyk.data.event.HomeFragmentIndexEvent
import com.obriza.jyk.data.event.LocationSuccessEvent
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.common.FragmentAdapter
import com.obriza.jyk.ui.common.HomeSearchActivity
import com.obriza.jyk.ui.home.fragment.AssociationFragment
import com.obriza.jyk.ui.home.fragment.RecommendFragment
import com.obriza.jyk.ui.home.popup.HomeAddPopup
import com.obriza.jyk.ui.home.popup.HomeAssociationFilterPopup
import com.obriza.jyk.ui.home.popup.HomeFilterPopup
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.view.OnBackPressedListener
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.ixsazo.commonlib.base.BaseFragment
import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.badge.KDTabEndRelativeBadge
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment(), OnBackPressedListener {

    companion object {
        var TAG = HomeFragment::class.java.name
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Created on the first filter tap and then kept, so later taps call show() on the same
     * instance instead of building a new popup.
     */
    var homeFilterPopup: HomeFilterPopup? = null
    var homeAssociationFilterPopup: HomeAssociationFilterPopup? = null

    override fun initUI() {

        // EventBus throws if the same subscriber registers twice, so the check lets initUI run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A null location or null city becomes an empty string, which hides the label.
        val location = UserManager.userLocation
        showCityName(location?.city ?: "")

        setMyTab()
    }

    override fun initData() {
        binding.scanImage.setOnClickListener {
            if (checkLoginAndJump()) {
                (activity as? OnScanListener)?.onScan()
            }
        }

        binding.addImage.setOnClickListener {
            if(checkLoginAndJump()){
                XPopup.Builder(requireContext()).asCustom(HomeAddPopup(requireContext())).show()
            }
        }

        binding.searchText.setOnClickListener {
            if(checkLoginAndJump()){
                HomeSearchActivity.startActivity(requireContext())
            }
        }

        binding.filterButton.setOnClickListener {
            if (!checkLoginAndJump())
                return@setOnClickListener
            // In the setMyTab order, pages 0 and 1 are both RecommendFragment (recommend and
            // follow) and page 2 is AssociationFragment.
            val index = binding.viewpager.currentItem
            if (index == 0 || index == 1)   //推荐与关注的筛选
            {
                if (this.homeFilterPopup == null) {
                    homeFilterPopup = HomeFilterPopup(requireContext())
                    XPopup.Builder(requireContext())
                        .enableDrag(false)
                        .asCustom(homeFilterPopup)
                        .show()
                } else {
                    homeFilterPopup!!.show()
                }

                // Reassigned on every tap so the callback uses the page open now, e.g. opening
                // from page 1 after page 0 makes confirm refresh the follow page; the cast throws
                // if that page is not a RecommendFragment.
                homeFilterPopup!!.confirmBlock = { subject, grade ->
                    (binding.viewpager.adapter!!.instantiateItem(binding.viewpager, index) as RecommendFragment).refresh(
                        subject,
                        grade
                    )
                }
            } else            // 社团筛选
            {
                if (this.homeAssociationFilterPopup == null) {
                    homeAssociationFilterPopup = HomeAssociationFilterPopup(requireContext())
                    // Set only once, when the popup is created, so it keeps the index from that
                    // first tap; this branch only runs for index 2, so the fixed value still
                    // matches.
                    homeAssociationFilterPopup!!.confirmBlock = {
                        (binding.viewpager.adapter!!.instantiateItem(binding.viewpager, index) as AssociationFragment).refresh(it)
                    }
                    XPopup.Builder(requireContext())
                        .enableDrag(false)
                        .asCustom(homeAssociationFilterPopup)
                        .show()
                } else {
                    homeAssociationFilterPopup!!.show()
                }
            }
        }
    }

    private fun showCityName(cityName: String) {
        // GONE rather than INVISIBLE, so an empty label takes no space in the toolbar.
        if (cityName.isEmpty()) {
            binding.cityText.visibility = View.GONE
        } else {
            binding.cityText.text = cityName
            binding.cityText.visibility = View.VISIBLE
        }
    }

    /**
     * Both lists are kept index-aligned: titles[i] is the tab label for fragments[i], and the
     * pager adapter reads both.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private fun setMyTab() {

        // Clearing first means a rebuild replaces the pages instead of appending a second set.
        titles.clear()
        fragments.clear()

        titles.add("推荐")
        titles.add("关注")
        titles.add("社团")

        fragments.add(RecommendFragment.newInstance(RecommendFragment.TYPE_RECOMMEND))
        fragments.add(RecommendFragment.newInstance(RecommendFragment.TYPE_FOLLOW))
        fragments.add(AssociationFragment.newInstance())

        binding.myTabLayout.tabMode = 0

        binding.myTabLayout.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return titles.size
            }

            override fun createTab(position: Int): KDTab {

                // Each tab morphs between grey 14 and black bold 20; a tap moves the pager, which
                // is the tab-to-pager direction of the link.
                return KDColorMorphingTextTab(requireContext(), titles[position]).apply {
                    horizontalPadding = 16F
                    normalTextColor = Color.parseColor("#A1A1A1")
                    normalTextSize = 14F
                    selectedTextColor = Color.BLACK
                    selectedTextSize = 20F
                    selectedBold = true

                    setOnClickListener {
                        binding.viewpager.currentItem = position
                    }
                }
            }

            override fun createIndicator(): KDTabIndicator? {
                return KDRecIndicator(binding.myTabLayout).apply {
                    indicatorHeight = 4.5F
                    indicatorWidth = 30F
                    startColor = Color.parseColor("#4dbaef")
                    endColor = Color.parseColor("#4cecdb")
                    cornerRadius = 3F
                    mode = 1
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2F)
                }
            }
        })

        binding.viewpager.adapter = FragmentAdapter(childFragmentManager, fragments, titles)
        // With three pages, a limit of three keeps every page alive when the user swipes away from
        // it.
        binding.viewpager.offscreenPageLimit = titles.size

        binding.viewpager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    Log.e("lxx", "--------------------" + position)
                    // Selecting a page clears any badge on its tab, which removes the dot that
                    // showFocusTabBadge puts on the follow tab.
                    binding.myTabLayout.getTab(position)?.badge?.dismiss()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

            }
        )

        // Links the strip to the pager so swipes move the indicator, then opens the first page.
        binding.myTabLayout.setViewPager(binding.viewpager)
        binding.viewpager.currentItem = 0
    }

    private fun showFocusTabBadge() {
        // No badge is added while the follow page is already showing, since that page is what the
        // dot points to.
        if (binding.viewpager.currentItem == 1)
            return
        binding.myTabLayout.getTab(1)?.also {
            it.setBadge(
                KDTabEndRelativeBadge(it).apply {
                    size = 8.5F
                    marginEnd = 16F
                    marginTop = 13F
                }
            )
        }
    }

    /**
     * Builds the same three pages on the Material tabLayout, but in the order follow, recommend,
     * association, so page 0 is follow here.
     */
    private fun setTab() {
        titles.clear()
        fragments.clear()

        binding.tabLayout.removeAllTabs()

        titles.add("关注")
        titles.add("推荐")
        titles.add("社团")

        fragments.add(RecommendFragment.newInstance(RecommendFragment.TYPE_FOLLOW))
        fragments.add(RecommendFragment.newInstance(RecommendFragment.TYPE_RECOMMEND))
        fragments.add(AssociationFragment.newInstance())

        for (item in titles) {
            val myTab = binding.tabLayout.newTab()
            val inflater = LayoutInflater.from(context)

            // attachToRoot is false because the TabLayout adds the custom view itself when the tab
            // is added.
            val myView = inflater.inflate(R.layout.view_home_tab, binding.tabLayout, false)
            val tabText = myView.findViewById<TextView>(R.id.tabText)
            tabText.text = item
            myTab.customView = myView

            binding.tabLayout.addTab(myTab)
        }

        binding.viewpager.adapter = FragmentAdapter(childFragmentManager, fragments, titles)
        binding.viewpager.offscreenPageLimit = titles.size

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val view = tab.customView
                    val tabText = view!!.findViewById<TextView>(R.id.tabText)
                    tabText.setTextColor(Color.parseColor("#A1A1A1"))
                    tabText.textSize = 14F
                    tabText.typeface = Typeface.DEFAULT
                    view.findViewById<View>(R.id.lineView).visibility = View.GONE
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    val view = tab.customView
                    val tabText = view!!.findViewById<TextView>(R.id.tabText)
                    tabText.setTypeface(Typeface.DEFAULT_BOLD)
                    tabText.textSize = 20F
                    tabText.setTextColor(Color.BLACK)
                    view.findViewById<View>(R.id.lineView).visibility = View.VISIBLE
                    // The pager's listener below selects the tab again; selecting a tab that is
                    // already selected goes to the empty onTabReselected, so the two listeners do
                    // not loop.
                    binding.viewpager.currentItem = tab.position
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )

        binding.viewpager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // The bounds check keeps getTabAt from returning null when the pager has more
                    // pages than tabs.
                    if (position < binding.tabLayout.tabCount)
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

            }
        )
        // Opens page 1, which is the recommend page in this order.
        binding.viewpager.currentItem = 1
    }

    /**
     * A confirmed pick only changes the label text; UserManager's location is left as it was, and
     * intermediate changes are ignored.
     */
    private fun showSelectCityPopup() {
        val popup = CityPickerPopup(requireContext())
        popup.setCityPickerListener(object : CityPickerListener {
            override fun onCityChange(province: String, city: String, area: String) {
            }

            override fun onCityConfirm(
                province: String,
                city: String,
                area: String,
                popupView: View?
            ) {
                binding.cityText.setText(city)
            }
        })
        XPopup.Builder(context)
            .asCustom(popup)
            .show()
    }

    /**
     * Returns the answer of the first page that implements OnBackPressedListener, so later pages
     * are never asked; returns false when no page does.
     */
    override fun onBackPressed(): Boolean {
        for(item in fragments){
            if(item is OnBackPressedListener){
                return item.onBackPressed()
            }
        }
        return  false
    }

    private fun checkLoginAndJump(): Boolean {
        // When the user is not logged in, the login screen opens and false tells the caller to
        // skip its action.
        if (UserManager.isLogin()) {
            return true
        }
        LoginActivity.startActivity(requireContext())
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initUI, so this fragment gets no more events after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeFragmentIndexEvent(event: HomeFragmentIndexEvent) {
        // Always jumps to page 0, which is the recommend page in the setMyTab order.
        binding.viewpager.currentItem = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationSuccessEvent(event: LocationSuccessEvent) {
        // Reads the city from UserManager rather than from the event, so the label follows the
        // stored location.
        val location = UserManager.userLocation
        showCityName(location?.city ?: "")
    }
}
