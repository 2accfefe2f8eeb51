/*
 * Hosts a scrollable row of RadioButton camera-mode tabs and turns tab changes into CaptureMode
 * callbacks. dispatchTouchEvent records where a touch went down, and handleTabSwipe compares that
 * point with the release point and checks the neighbouring tab, which makes the RadioGroup call
 * onCheckedChanged. onCheckedChanged bolds the checked tab, reports its mode to the listener and
 * scrolls the row to centre that tab. Spacer views at both ends are sized after layout so the
 * first and last tabs can reach the centre. The group listener is attached in onLayout, so any
 * check made before the first layout is not reported.
 */
package com.brarevo.zallevan.home.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import camera.CaptureMode
import camera.TabSwipeTouchListener
import com.brarevo.zallevan.R
import kotlin.math.abs

class TabSwitchView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet), RadioGroup.OnCheckedChangeListener {

    /**
     * Resolved on first access rather than at construction, because the children are added only
     * during inflation.
     */
    private val tabScrollerLazy = lazy { findViewById<RadioGroup>(R.id.camera_mode_scroller) }
    private val tabScrollerView by tabScrollerLazy
    private val tabHorizontalScrollLazy = lazy { findViewById<HorizontalScrollView>(R.id.camera_mode_scroller_v) }
    private val tabHorizontalScrollView by tabHorizontalScrollLazy
    /**
     * X of the latest ACTION_DOWN in this view's coordinates. It is written by dispatchTouchEvent
     * and read by handleTabSwipe on ACTION_UP.
     */
    private var touchDownX = 0f
    private var modeSwitchListener: ModeSwitchListener? = null

    init {
        // Being clickable makes this layout consume touch streams that no child takes, so it keeps
        // receiving the gesture after ACTION_DOWN.
        isFocusable = true
        isClickable = true
    }

    /**
     * 处理左右滑动切换逻辑
     */
    fun handleTabSwipe(view: TabSwitchView, event: MotionEvent) {
        // Only ACTION_UP acts here. The start point comes from view.touchDownX, so
        // dispatchTouchEvent must have seen the matching ACTION_DOWN.
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val upX = event.x
                // A negative value means the finger moved left. For example, down at 300 and up at
                // 220 gives -80, which passes the 50 threshold, so the next tab is checked.
                val deltaX = upX - view.touchDownX

                // 滑动距离大于阈值才触发切换（避免误触）
                if (abs(deltaX) > 50) {
                    // 筛选出RadioButton子项
                    val radioButtons = mutableListOf<RadioButton>()
                    // Children that are not RadioButtons, such as the spacer views, are skipped,
                    // so the indexes count tabs only.
                    for (i in 0 until view.tabScrollerView.childCount) {
                        val child = view.tabScrollerView.getChildAt(i)
                        if (child is RadioButton) {
                            radioButtons.add(child)
                        }
                    }

                    val currentCheckedId = view.tabScrollerView.checkedRadioButtonId
                    // This is -1 when nothing is checked: a left swipe then checks the first tab
                    // and a right swipe does nothing. With no tabs at all, both branches fail
                    // their bounds checks.
                    val currentIndex = radioButtons.indexOfFirst { it.id == currentCheckedId }

                    // 左滑：切换到下一个Tab
                    if (deltaX < 0 && currentIndex < radioButtons.size - 1) {
                        val nextRadioButton = radioButtons[currentIndex + 1]
                        // Checking a button inside the group makes the group uncheck the old one
                        // and call onCheckedChanged, which bolds the tab, reports the mode and
                        // scrolls.
                        nextRadioButton.isChecked = true
                    }
                    // 右滑：切换到上一个Tab
                    else if (deltaX > 0 && currentIndex > 0) {
                        val prevRadioButton = radioButtons[currentIndex - 1]
                        prevRadioButton.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * 初始化首个Tab选中状态
     */
    private fun selectFirstTab(view: TabSwitchView) {
        // 筛选出RadioButton子项
        val radioButtons = mutableListOf<RadioButton>()
        for (i in 0 until view.tabScrollerView.childCount) {
            val child = view.tabScrollerView.getChildAt(i)
            if (child is RadioButton) {
                radioButtons.add(child)
            }
        }

        // If there is no RadioButton, nothing is checked and the initial mode comes only from
        // setOnModeSwitchListener.
        if (radioButtons.isNotEmpty()) {
            radioButtons.first().apply {
                isChecked = true
            }
        }
    }

    private fun adjustTabPadding(view: TabSwitchView) {
        // 获取滚动容器
        val scrollView = view.tabHorizontalScrollView
        // 获取RadioGroup
        val group = view.tabScrollerView

        // ========== 处理「拍照」Tab (左侧) ==========
        // 找到第一个RadioButton
        val firstRadioButton = group.findViewById<RadioButton>(R.id.rb_photo)
        // 对应的占位View
        val leftSpaceView = group.findViewById<View>(R.id.view_tab_space_left)

        // Either lookup may return null if the layout lacks that id, and this side is then left
        // unsized.
        if (firstRadioButton != null && leftSpaceView != null) {
            // 布局完成后，第一个Tab宽度有值，此时计算
            // 计算首个Tab宽度
            val firstTabWidth = firstRadioButton.width
            // 计算需要的占位宽度：(滚动容器宽度-首个Tab宽度)/2
            val paddingWidth = (scrollView.width - firstTabWidth) / 2

            // 修改占位View大小
            val lp = leftSpaceView.layoutParams
            // With a 1080 px scroller and a 200 px tab the spacer becomes 440, which lets the tab
            // scroll to the middle. A tab wider than the scroller gives 0 instead of a negative
            // width.
            lp.width = paddingWidth.coerceAtLeast(0)
            leftSpaceView.layoutParams = lp
        }

        // ========== 处理「延时」Tab (右侧) ==========
        // 找到最后一个RadioButton
        val lastRadioButton = group.findViewById<RadioButton>(R.id.rb_delayed)
        // 对应的占位View
        val rightSpaceView = group.findViewById<View>(R.id.view_tab_space_right)

        if (lastRadioButton != null && rightSpaceView != null) {
            // 布局完成后，最后一个Tab宽度有值，此时计算
            // 计算最后一个Tab宽度
            val lastTabWidth = lastRadioButton.width
            // 计算需要的占位宽度：(滚动容器宽度-最后一个Tab宽度)/2
            val paddingWidth = (scrollView.width - lastTabWidth) / 2

            // 修改占位View大小
            val lp = rightSpaceView.layoutParams
            // Uses the same formula as the left spacer, with the last tab's width.
            lp.width = paddingWidth.coerceAtLeast(0)
            rightSpaceView.layoutParams = lp
        }
    }

    /**
     * Receives the CaptureMode of each newly checked tab, and is also called once when the
     * listener is set.
     */
    interface ModeSwitchListener {
        fun onModeChanged(mode: CaptureMode)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Recorded before any child sees the event, so the down point is known even when a
                // child such as the scroll view takes the gesture.
                touchDownX = ev.x
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val rb_photo = group?.findViewById<RadioButton>(R.id.rb_photo)
        val rb_record = group?.findViewById<RadioButton>(R.id.rb_video)
        val rb_delay = group?.findViewById<RadioButton>(R.id.rb_delayed)

        // rb_delayed reports Mode_Shot and rb_video reports Mode_Video. Every other id, including
        // rb_photo and -1 after a clear, falls through to Mode_Photo.
        when (checkedId) {
            R.id.rb_delayed -> {
                rb_photo?.apply {
                    paint.isFakeBoldText = false
                }
                rb_record?.apply {
                    paint.isFakeBoldText = false
                }
                rb_delay?.apply {
                    paint.isFakeBoldText = true
                }
                modeSwitchListener?.onModeChanged(CaptureMode.Mode_Shot)
            }

            R.id.rb_video -> {
                rb_photo?.apply {
                    paint.isFakeBoldText = false
                }
                rb_record?.apply {
                    paint.isFakeBoldText = true
                }
                rb_delay?.apply {
                    paint.isFakeBoldText = false
                }
                modeSwitchListener?.onModeChanged(CaptureMode.Mode_Video)
            }

            else -> {
                rb_photo?.apply {
                    paint.isFakeBoldText = true
                }
                rb_record?.apply {
                    paint.isFakeBoldText = false
                }
                rb_delay?.apply {
                    paint.isFakeBoldText = false
                }
                modeSwitchListener?.onModeChanged(CaptureMode.Mode_Photo)
            }
        }
        // Inside apply, left and width belong to the button and are relative to the RadioGroup. A
        // null group or a checkedId of -1 finds no button, so the scroll is skipped.
        val checkedRB = group?.findViewById<RadioButton>(checkedId)
        checkedRB?.apply {
            val scrollView = tabHorizontalScrollView
            // Example: a tab at left 500 with width 200 has its centre at 600, so in a 1080-wide
            // scroller the row scrolls to 600 - 540 = 60.
            val scrollerWidth = scrollView.width
            // 计算选中项的中心位置（选中项 left + 自身宽度 /2）
            val tabCenter = left + width / 2
            // 滚动距离 = 选中项中心 - 容器中心
            val scrollDistance = tabCenter - scrollerWidth / 2
            // 平滑滚动（Y轴保持为0）
            scrollView.smoothScrollTo(scrollDistance, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 绑定滑动手势监听
        tabHorizontalScrollView.setOnTouchListener(TabSwipeTouchListener(this))
        // Posted rather than run inline. The check reaches onCheckedChanged only if onLayout has
        // attached the group listener by the time this runs.
        tabScrollerView.post { selectFirstTab(this) }
    }

    /**
     * Throws if camera_mode_scroller is missing or is not a RadioGroup. Runs on every layout pass;
     * the spacers are sized again only when this view's bounds changed, since sizing them asks for
     * another layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val childView =
            findViewById<View>(R.id.camera_mode_scroller) ?: throw IllegalArgumentException("You must contains : R.id.camera_mode_scroller!")
        if (childView !is RadioGroup) {
            throw IllegalArgumentException("Must use RadioGroup!!")
        }
        // Set again on every layout pass, which replaces any other listener put on the group.
        tabScrollerView.setOnCheckedChangeListener(this)
        if (changed) post { adjustTabPadding(this) }
    }

    /**
     * Passing null stops reports. A non-null listener is told Mode_Photo at once, whichever tab is
     * checked, and afterwards on each check change.
     */
    fun setOnModeSwitchListener(listener: ModeSwitchListener?) {
        modeSwitchListener = listener
        // 设置监听器时手动调用一次，实现初始状态适配
        listener?.onModeChanged(CaptureMode.Mode_Photo)
    }
}
