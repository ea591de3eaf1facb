/*
 * Holds the content of a bottom sheet and shows it in a BottomSheetDialog. The view is inflated
 * from a layout, and onFinishInflate looks up the content container, message text, background and
 * action row that the builders write into. The companion helpers and add methods then append rows
 * in call order, and buttons or radios that share a tag are gathered into one side-by-side row or
 * radio group. showSheet wraps the view in a new dialog, ties it to the activity lifecycle and the
 * application's configuration callbacks, and stores it in dialog. dismissSheet reports the result
 * to the listener and closes the dialog, and onDetachedFromWindow drops children, callbacks and
 * references once the dialog's window lets the view go.
 */
package com.code.app.sheetview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import listeners.CheckBoxCheckListener
import listeners.ChildCounter
import app.sheetview.listeners.LifecycleDismisser
import app.sheetview.listeners.RadioCheckListener
import app.sheetview.listeners.SheetActionClickListener
import app.sheetview.listeners.SheetConfigurationListener
import app.sheetview.listeners.SheetDismissListener
import app.sheetview.listeners.SheetKeyListener
import app.sheetview.listeners.SheetShowListener
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding.DialogBottomButtonBinding
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding.DialogBottomButtonHorizontalBinding
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding.DialogBottomDividerBinding
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding.DialogBottomDividerNewLineBinding
import utils.DisplayUtils
import java.util.Locale

/**
 * The only constructor takes an AttributeSet, so the view is made by inflating a layout whose
 * children carry the ids read in onFinishInflate; rows built before that lookup has run have no
 * container to land in.
 */
class SheetView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Cleared in onDetachedFromWindow; builders that end their inflate call with ?: return add
     * nothing after that.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * The activity's application, kept from showSheet so the same object that registered
     * configCallbacks can unregister them on detach.
     */
    private var application: Application? = null
    /**
     * Set at the end of showSheet, after show; it is null before the first show and again after
     * detach, and applyConfiguration does nothing while it is null.
     */
    @JvmField
    var dialog: BottomSheetDialog? = null
    /**
     * Parent of the content rows: text, dividers, buttons, button groups, checkboxes, radio
     * groups, images and spaces are appended here, so the call order is the order shown.
     */
    var container: ViewGroup? = null
    /**
     * Filled by setMessage, which also makes it visible.
     */
    private var messageView: TextView? = null
    /**
     * Its background drawable is the one setCornerRadius rounds.
     */
    private var sheetBackground: ViewGroup? = null
    /**
     * Row for buttons from addActionButton, kept apart from container; the layout params of its
     * buttons are cast to LinearLayout.LayoutParams there.
     */
    private var actionContainer: ViewGroup? = null

    @JvmField
    var showCallback: ((View, String) -> Any?)? = null
    @JvmField
    var hideCallback: ((View, String) -> Any?)? = null
    /**
     * Called by dismissSheet with the dialog and cancelled, then cleared so a second dismissSheet
     * does not call it again.
     */
    @JvmField
    var dismissListener: ((BottomSheetDialog?, Boolean) -> Any?)? = null

    /**
     * Read by showSheet alone, so it must be set before that call to take effect.
     */
    var edgeToEdge: Boolean = true

    /**
     * Read by showSheet to choose between setting the expanded state up front or leaving it to
     * SheetShowListener, and by applyConfiguration, which re-expands the sheet each time it runs.
     */
    var expandedOnShow: Boolean = true

    /**
     * Passed as the second argument to dismissListener by dismissSheet; nothing in this class sets
     * it, so it stays false unless changed from outside.
     */
    @JvmField
    var cancelled = false
    /**
     * Registered with application in showSheet, then unregistered and nulled on detach; the
     * delayed call in showSheet reads it through ?. so nothing runs if the view was detached
     * first.
     */
    private var configCallbacks: SheetConfigurationListener? = SheetConfigurationListener(this)

    /**
     * Expects context to be the activity and returns without showing when that activity is
     * finishing. The steps build the dialog, hook lifecycle and dismiss handling, set the initial
     * state, show, then adjust the window; dialog is assigned last.
     */
    fun showSheet(listener: ((BottomSheetDialog?, Boolean) -> Any?)?) {
        if (context is Activity && (context as Activity).isFinishing) return

        application = (context as Activity).application
        dismissListener = listener

        val btm = BottomSheetDialog(context, R.style.AppTheme_BottomSheetDialogTheme)
        btm.dismissWithAnimation = true
        btm.setOnKeyListener(SheetKeyListener(btm, 0))
        // Makes this view the dialog's content, so it is attached and detached with the dialog's
        // window, and onDetachedFromWindow runs when the dialog goes away.
        btm.setContentView(this)
        // Unwrap the dialog's themed context to reach the hosting activity
        val actualContext = when (btm.context) {
            is Activity -> btm.context
            is AppCompatContextThemeWrapper -> (btm.context as? AppCompatContextThemeWrapper)?.baseContext
            // Activity is tested first because an Activity is itself a ContextThemeWrapper and
            // would otherwise be unwrapped; the AppCompat wrapper is tested before the platform
            // one, and any other context that is no ContextThemeWrapper is used as it is.
            !is ContextThemeWrapper -> btm.context
            else -> (btm.context as? ContextThemeWrapper)?.baseContext
        }
        // The observer is added only when the unwrapped context is an AppCompatActivity; for any
        // other context the LifecycleDismisser is built but never attached.
        val observer = LifecycleDismisser(1, actualContext, btm)
        (actualContext as? AppCompatActivity)?.lifecycle?.addObserver(observer)
        btm.setOnDismissListener(SheetDismissListener(this, 0))
        // With expandedOnShow the behavior state is set to expanded before show; otherwise
        // SheetShowListener receives this view and the dialog and runs when the dialog appears.
        when (expandedOnShow) {
            true -> btm.behavior.state =
                if (expandedOnShow) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
            else -> btm.setOnShowListener(SheetShowListener(this, btm))
        }
        btm.show()
        // The configuration is read now, but the callback is posted to the main looper 30 ms
        // later, so it runs after this method has returned and dialog already holds the new
        // dialog.
        val conf = resources.configuration
        Handler(Looper.getMainLooper()).postDelayed(
            { configCallbacks?.onConfigurationChanged(conf) },
            30
        )
        // Registered after show so later configuration changes reach configCallbacks;
        // onDetachedFromWindow undoes this.
        configCallbacks?.let { application?.registerComponentCallbacks(it) }

        if (edgeToEdge) {
            btm.window?.let { window ->
                val attributes = window.attributes
                // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds.
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                window.attributes = attributes
                DisplayUtils.applyEdgeToEdge(window)
                DisplayUtils.applyEdgeToEdge(window)
            }
            // The parent of the dialog's coordinator layout loses its padding and stops fitting
            // system windows, so the sheet can lie under the system bars instead of being inset by
            // them.
            btm.findViewById<ViewGroup>(R.id.coordinator)
                ?.parent
                ?.let { it as? ViewGroup }
                ?.apply {
                    setPadding(0, 0, 0, 0)
                    fitsSystemWindows = false
                }
        }
        // Assigned only after show and the window setup; until then applyConfiguration and
        // dismissSheet see the previous value.
        dialog = btm
    }

    /**
     * Calls the listener before dismissing, so it receives the still-open dialog. With no dialog
     * the listener still runs, with null, and dismiss is skipped.
     */
    fun dismissSheet() {
        dismissListener?.invoke(dialog, cancelled)
        dismissListener = null
        dialog?.dismiss()
    }

    /**
     * Runs when the dialog's window drops the view. It empties the content, stops configuration
     * callbacks and clears references, so after this the view holds no dialog, callbacks or
     * container, and the delayed call from showSheet finds no callback.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Failures while removing the children are swallowed so the unregister and clearing below
        // still run.
        runCatching { removeAllViews() }
        // Unregisters before application and configCallbacks are cleared, because the call needs
        // both.
        configCallbacks?.let { application?.unregisterComponentCallbacks(it) }
        configCallbacks = null
        dialog = null
        showCallback = null
        hideCallback = null
        application = null
        container = null
        actionContainer = null
        inflater = null
    }

    /**
     * Each null argument leaves that property as the layout set it. color is a color resource id,
     * textSize goes to TextView.setTextSize(float), which reads it as sp, and fontStyle is a
     * Typeface style applied to the current typeface.
     */
    fun setMessage(
        message: String,
        allCaps: Boolean,
        color: Int?,
        textSize: Float?,
        fontStyle: Int?
    ) {
        messageView?.apply {
            visibility = VISIBLE
            text = message
            setAllCaps(allCaps)
            fontStyle?.let { setTypeface(typeface, it) }
            color?.let { setTextColor(ResourcesCompat.getColor(resources, it, null)) }
            textSize?.let { setTextSize(it) }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor, so previews show the layout without the lookups.
        if (isInEditMode) return
        // A missing id leaves its field null, and calls that use the field through ?. then skip
        // it.
        container = findViewById(R.id.container)
        findViewById<ImageView>(R.id.ivThumb)
        messageView = findViewById(R.id.tvMessage)
        sheetBackground = findViewById(R.id.sheetBackground)
        actionContainer = findViewById(R.id.actionContainer)
        findViewById<NestedScrollView>(R.id.scrollView)
    }

    /**
     * Inflates one text row and appends it to container. Padding values are in dp and each
     * non-null one replaces only its own side, keeping the others; textSize is in sp and textColor
     * a color resource id, as in setMessage.
     */
    fun addTextView(
        textVal: String,
        allCaps: Boolean,
        gravity: Int?,
        leftPadding: Float?,
        topPadding: Float?,
        bottomPadding: Float?,
        rightPadding: Float?,
        textSize: Float?,
        textColor: Int?,
        isSelectable: Boolean,
        listener: ((View) -> Any?)?
    ) {
        val textView = inflater?.inflate(
            R.layout.dialog_bottom_text,
            container,
            false
        ) as TextView
        textView.text = textVal
        textView.setAllCaps(allCaps)
        textView.setTextIsSelectable(isSelectable)
        gravity?.let { textView.gravity = it }
        leftPadding?.let { textView.setPadding(DisplayUtils.dpToPx(it), textView.paddingTop, textView.paddingRight, textView.paddingBottom) }
        topPadding?.let { textView.setPadding(textView.paddingLeft, DisplayUtils.dpToPx(it), textView.paddingRight, textView.paddingBottom) }
        bottomPadding?.let { textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, DisplayUtils.dpToPx(it)) }
        rightPadding?.let { textView.setPadding(textView.paddingLeft, textView.paddingTop, DisplayUtils.dpToPx(it), textView.paddingBottom) }
        textSize?.let { textView.setTextSize(it) }
        textColor?.let { textView.setTextColor(ResourcesCompat.getColor(textView.resources, it, null)) }
        // With a listener the row becomes clickable and the theme's selectableItemBackground is
        // resolved to a resource id and set as background, so taps show feedback; without one the
        // row keeps the layout's background.
        listener?.let {
            textView.setOnClickListener(SheetActionClickListener(it, this, 3))
            val outValue = TypedValue()
            textView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            textView.setBackgroundResource(outValue.resourceId)
        }
        container?.addView(textView)
    }

    /**
     * Appends a line with an optional title, using the wide layout when fullWidth and the narrow
     * one otherwise; both branches then apply the same settings. lineLeftPadding, lineRightPadding
     * and lineHeight are in dp, and the two paddings name sides for left-to-right locales;
     * lineColor is a color resource id.
     */
    fun addDividerInternal(
        text: String?,
        allCaps: Boolean,
        fullWidth: Boolean,
        lineLeftPadding: Float?,
        lineRightPadding: Float?,
        textSize: Float?,
        lineHeight: Float?,
        textColor: Int?,
        fontStyle: Int?,
        lineColor: Int?
    ) {
        if (fullWidth) {
            val content = inflater?.inflate(
                R.layout.dialog_bottom_divider_new_line,
                container,
                false
            ) ?: return
            val binding = DialogBottomDividerNewLineBinding.bind(content)
            container?.addView(binding.root)
            // Direction comes from the default locale, not the view's layout direction. In a
            // right-to-left locale the two line paddings swap sides: lineLeftPadding = 16 sets the
            // physical right padding to dpToPx(16).
            val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
            if (!isRtl) {
                lineLeftPadding?.let {
                    binding.divider.setPadding(
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingTop,
                        binding.divider.paddingRight,
                        binding.divider.paddingBottom
                    )
                }
                lineRightPadding?.let {
                    binding.divider.setPadding(
                        binding.divider.paddingLeft,
                        binding.divider.paddingTop,
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingBottom
                    )
                }
            } else {
                lineLeftPadding?.let {
                    binding.divider.setPadding(
                        binding.divider.paddingLeft,
                        binding.divider.paddingTop,
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingBottom
                    )
                }
                lineRightPadding?.let {
                    binding.divider.setPadding(
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingTop,
                        binding.divider.paddingRight,
                        binding.divider.paddingBottom
                    )
                }
            }
            lineColor?.let {
                binding.dividerLine.setBackgroundColor(ResourcesCompat.getColor(resources, it, null))
            }
            lineHeight?.let {
                // Writing the layout params back after changing the height makes the view lay out
                // again with it.
                binding.dividerLine.layoutParams.height = DisplayUtils.dpToPx(it)
                binding.dividerLine.layoutParams = binding.dividerLine.layoutParams
            }
            // A title gets end-side padding from dialog_bottom_divider_title_padding, on the right
            // in left-to-right locales and on the left otherwise; its other paddings stay.
            text?.let {
                binding.dividerTitle.text = it
                binding.dividerTitle.setAllCaps(allCaps)
                textSize?.let { size -> binding.dividerTitle.setTextSize(size) }
                textColor?.let { color -> binding.dividerTitle.setTextColor(ResourcesCompat.getColor(binding.dividerTitle.resources, color, null)) }
                if (!isRtl) {
                    binding.dividerTitle.setPadding(binding.dividerTitle.paddingLeft, binding.dividerTitle.paddingTop, binding.dividerTitle.resources.getDimensionPixelSize(R.dimen.dialog_bottom_divider_title_padding), binding.dividerTitle.paddingBottom)
                } else {
                    binding.dividerTitle.setPadding(binding.dividerTitle.resources.getDimensionPixelSize(R.dimen.dialog_bottom_divider_title_padding), binding.dividerTitle.paddingTop, binding.dividerTitle.paddingRight, binding.dividerTitle.paddingBottom)
                }
            }
            // A null or empty title hides the title view, so only the line remains.
            if (text.isNullOrEmpty()) {
                binding.dividerTitle.visibility = View.GONE
            }
            // Applied even when the title is hidden.
            fontStyle?.let {
                binding.dividerTitle.setTypeface(binding.dividerTitle.typeface, it)
            }
        } else {
            // Same steps as the full-width branch on the narrow layout; a change to one branch
            // needs the same change in the other.
            val content = inflater?.inflate(
                R.layout.dialog_bottom_divider,
                container,
                false
            ) ?: return
            val binding = DialogBottomDividerBinding.bind(content)
            container?.addView(binding.root)
            val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
            if (!isRtl) {
                lineLeftPadding?.let {
                    binding.divider.setPadding(
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingTop,
                        binding.divider.paddingRight,
                        binding.divider.paddingBottom
                    )
                }
                lineRightPadding?.let {
                    binding.divider.setPadding(
                        binding.divider.paddingLeft,
                        binding.divider.paddingTop,
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingBottom
                    )
                }
            } else {
                lineLeftPadding?.let {
                    binding.divider.setPadding(
                        binding.divider.paddingLeft,
                        binding.divider.paddingTop,
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingBottom
                    )
                }
                lineRightPadding?.let {
                    binding.divider.setPadding(
                        DisplayUtils.dpToPx(it),
                        binding.divider.paddingTop,
                        binding.divider.paddingRight,
                        binding.divider.paddingBottom
                    )
                }
            }
            lineColor?.let {
                binding.dividerLine.setBackgroundColor(ResourcesCompat.getColor(resources, it, null))
            }
            lineHeight?.let {
                binding.dividerLine.layoutParams.height = DisplayUtils.dpToPx(it)
                binding.dividerLine.layoutParams = binding.dividerLine.layoutParams
            }
            text?.let {
                binding.dividerTitle.text = it
                binding.dividerTitle.setAllCaps(allCaps)
                textSize?.let { size -> binding.dividerTitle.setTextSize(size) }
                textColor?.let { color -> binding.dividerTitle.setTextColor(ResourcesCompat.getColor(binding.dividerTitle.resources, color, null)) }
                if (!isRtl) {
                    binding.dividerTitle.setPadding(binding.dividerTitle.paddingLeft, binding.dividerTitle.paddingTop, binding.dividerTitle.resources.getDimensionPixelSize(R.dimen.dialog_bottom_divider_title_padding), binding.dividerTitle.paddingBottom)
                } else {
                    binding.dividerTitle.setPadding(binding.dividerTitle.resources.getDimensionPixelSize(R.dimen.dialog_bottom_divider_title_padding), binding.dividerTitle.paddingTop, binding.dividerTitle.paddingRight, binding.dividerTitle.paddingBottom)
                }
            }
            if (text.isNullOrEmpty()) {
                binding.dividerTitle.visibility = View.GONE
            }
            fontStyle?.let {
                binding.dividerTitle.setTypeface(binding.dividerTitle.typeface, it)
            }
        }
    }

    /**
     * Without a horizontalGroupTag the button is a full row in container; with one it joins the
     * side-by-side row carrying that tag, created on first use. In both cases the view is added to
     * its parent before onVInflated is called, so the callback gets a view already in place.
     */
    fun addButtonInternal(
        title: String,
        icon: Any?,
        isCapsText: Boolean,
        titleGravity: Int?,
        horizontalGroupTag: String?,
        horizontalHeight: Int?,
        horizontalWeight: Float?,
        horizontalGroupMargins: Int?,
        onVInflated: ((View) -> Any?)?,
        listener: ((View) -> Any?)?
    ) {
        if (horizontalGroupTag == null) {
            val view = inflater?.inflate(
                R.layout.dialog_bottom_button,
                container,
                false
            ) ?: return
            val binding = DialogBottomButtonBinding.bind(view)
            binding.tvTitle.text = title
            binding.tvTitle.setAllCaps(isCapsText)
            titleGravity?.let { binding.tvTitle.gravity = it }
            // The click listener wraps listener, which may be null, together with this view and
            // the value 0; the horizontal branch passes 1.
            view.setOnClickListener(
                SheetActionClickListener(listener, this, 0)
            )
            // A drawable resource id other than NO_VALUE is set directly; any other non-null icon
            // is loaded by Glide, centred inside the view, with its tint cleared so the picture
            // keeps its colors; a null icon hides the icon view.
            if (icon is Int && icon != NO_VALUE) {
                binding.ivIcon.setImageResource(icon)
            } else if (icon != null) {
                binding.ivIcon.imageTintList = null
                Glide.with(binding.ivIcon)
                    .load(icon)
                    .apply(RequestOptions.centerInsideTransform())
                    .into(binding.ivIcon)
            } else {
                binding.ivIcon.visibility = View.GONE
            }
            container?.addView(view)
            onVInflated?.invoke(view)
        } else {
            // findViewWithTag looks through container and its descendants, so a later button with
            // the same tag joins the existing row even if other rows were added in between.
            var group = container?.findViewWithTag<ViewGroup>(horizontalGroupTag)
            if (group == null) {
                group = inflater?.inflate(
                    R.layout.dialog_bottom_button_horizontal_group,
                    container,
                    false
                ) as ViewGroup
                group.id = View.generateViewId()
                group.tag = horizontalGroupTag
                container?.addView(group)
            }
            val view = inflater?.inflate(
                R.layout.dialog_bottom_button_horizontal,
                group,
                false
            ) ?: return
            val binding = DialogBottomButtonHorizontalBinding.bind(view)
            binding.tvTitleHoz.text = title
            binding.tvTitleHoz.setAllCaps(isCapsText)
            view.setOnClickListener(
                SheetActionClickListener(listener, this, 1)
            )
            if (icon is Int && icon != NO_VALUE) {
                binding.ivIconHoz.setImageResource(icon)
            } else if (icon != null) {
                binding.ivIconHoz.imageTintList = null
                Glide.with(binding.ivIconHoz)
                    .load(icon)
                    .apply(RequestOptions.centerInsideTransform())
                    .into(binding.ivIconHoz)
            } else {
                binding.ivIconHoz.visibility = View.GONE
            }
            group.addView(view)
            // Called after addView because applyButtonLayout counts the row's children, including
            // this one, to set margins.
            applyButtonLayout(
                group, view, horizontalHeight, horizontalWeight, horizontalGroupMargins
            )
            onVInflated?.invoke(view)
        }
    }

    /**
     * Puts a caller-made button into the row tagged "exit", creating that row at the end of
     * container on first use; height, weight and margin go through applyButtonLayout as for
     * horizontal buttons. A horizontalGroupTag of "exit" in addButtonInternal lands in the same
     * row.
     */
    fun addToExitGroup(
        button: Button,
        height: Int?,
        weight: Float?,
        horizontalMargin: Int?
    ) {
        var group = container?.findViewWithTag<ViewGroup>("exit")
        if (group == null) {
            group = inflater?.inflate(
                R.layout.dialog_bottom_button_horizontal_group,
                container,
                false
            ) as ViewGroup
            group.id = View.generateViewId()
            group.tag = "exit"
            container?.addView(group)
        }
        group.addView(button)
        applyButtonLayout(group, button, height, weight, horizontalMargin)
    }

    /**
     * height is in dp; 0 keeps the height from the space layout, while addSpace(8f) sets it to
     * dpToPx(8).
     */
    fun addSpace(height: Float) {
        val v = inflater?.inflate(
            R.layout.dialog_bottom_space,
            container,
            false
        ) ?: return
        if (height != 0.0F) {
            val lp = v.layoutParams
            lp.height = DisplayUtils.dpToPx(height)
            v.layoutParams = lp
        }
        container?.addView(v)
    }

    /**
     * Runs 30 ms after the sheet is shown and after each configuration change. On a screen wider
     * than dialog_bottom_max_width the sheet keeps that width, centred; a sheet that opens
     * expanded is expanded again, so a rotation does not leave it half shown.
     */
    fun applyConfiguration() {
        val btm = dialog ?: return
        // Example: with a maximum width of 600 px, a 1080 px wide screen gives the window 600 px,
        // while a 480 px screen gives MATCH_PARENT.
        val maxWidth = resources.getDimensionPixelSize(R.dimen.dialog_bottom_max_width)
        val width = if (resources.displayMetrics.widthPixels > maxWidth) maxWidth else ViewGroup.LayoutParams.MATCH_PARENT
        btm.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        if (expandedOnShow) {
            btm.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Rounds the top corners of the sheet's background by radius dp.
     */
    fun setCornerRadius(radius: Float) {
        // mutate keeps the change on this drawable, so other views sharing the same background are
        // not rounded too; a background that is no GradientDrawable leaves the call without
        // effect.
        val background = sheetBackground?.background?.mutate() as? GradientDrawable ?: return
        val px = DisplayUtils.dpToPx(radius).toFloat()
        // cornerRadii takes x and y radii for top-left, top-right, bottom-right and bottom-left in
        // that order, so the first four values round the top and the zeros keep the bottom square.
        background.cornerRadii = floatArrayOf(px, px, px, px, 0f, 0f, 0f, 0f)
    }

    /**
     * Adds a view of the caller's own, such as an ad frame, as a row of the sheet's content.
     */
    fun addRootComponentView(view: View) {
        container?.addView(view)
    }

    /**
     * Finds the side-by-side button row with this tag, creating it at the end of the content on
     * the first call, and hands it to onGroup to fill.
     */
    fun addButtonGroup(tag: String, onGroup: (ViewGroup) -> Any?) {
        var group = container?.findViewWithTag<ViewGroup>(tag)
        if (group == null) {
            // When inflater has been cleared, the call ends here without running onGroup.
            group = inflater?.inflate(
                R.layout.dialog_bottom_button_horizontal_group,
                container,
                false
            ) as? ViewGroup ?: return
            group.id = View.generateViewId()
            group.tag = tag
            container?.addView(group)
        }
        onGroup(group)
    }

    /**
     * Hands the sheet's content container to block, for rows the builders above do not make.
     */
    fun withContentRoot(block: (ViewGroup) -> Any?) {
        container?.let(block)
    }

    companion object {
        /**
         * Icon value for no resource: an Int icon equal to it is not passed to setImageResource.
         */
        const val NO_VALUE = 0

        /**
         * Replaces the view's layout params: width 0 with the given weight shares the row, height
         * defaults to WRAP_CONTENT, and height and horizontalMargin are used as pixels without
         * conversion. The view must already be in parent, because the child count decides the
         * margins.
         */
        @JvmStatic
        fun applyButtonLayout(
            parent: ViewGroup,
            view: View,
            height: Int?,
            weight: Float?,
            horizontalMargin: Int?
        ) {

            val params = LinearLayout.LayoutParams(0, height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            weight?.let { params.weight = it }
            horizontalMargin?.let {
                // A lone child gets the margin on both sides. With more children the new view gets
                // half the margin at the start and all of it at the end, and the child picked by
                // the ChildCounter filter has its end margin set to half: horizontalMargin = 16
                // gives the new view 8 and 16, and that child an end margin of 8.
                parent.childCount.let { childCount ->
                    if (childCount <= 1) {
                        params.marginStart = it
                        params.marginEnd = it
                    } else {
                        parent.children
                            .filterIndexed(ChildCounter(childCount))
                            .firstOrNull()
                            ?.run { layoutParams as? LinearLayout.LayoutParams }
                            ?.let { previous -> previous.marginEnd = horizontalMargin / 2 }
                        params.marginStart = horizontalMargin / 2
                        params.marginEnd = horizontalMargin
                    }
                }
            }
            view.layoutParams = params
        }

        /**
         * Adds a button to actionContainer rather than container; the params are cast to
         * LinearLayout.LayoutParams to centre it vertically, so that parent must be a
         * LinearLayout. The text keeps its case, and clicks go to SheetActionClickListener with
         * listener, this view and 2.
         */
        @JvmStatic
        fun addActionButton(view: SheetView, text: String, listener: ((View) -> Any?)? = null) {
            val button = view.inflater?.inflate(
                R.layout.dialog_bottom_action_button,
                view.actionContainer,
                false
            ) as Button
            button.text = text
            button.setAllCaps(false)
            button.setOnClickListener(SheetActionClickListener(listener, view, 2))
            view.actionContainer?.addView(button)
            val params = button.layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.CENTER_VERTICAL
            button.layoutParams = params
        }

        /**
         * The box's id is id when given, otherwise titleRes, so two boxes with the same title and
         * no id share an id. A group tagged "checkbox_group" is created in container on the first
         * call; each box is added to container, starts unchecked and gets a CheckBoxCheckListener
         * carrying that tag.
         */
        @JvmStatic
        fun addCheckBox(view: SheetView, titleRes: Int, id: Int?) {
            val title = view.context.getString(titleRes)
            val boxId: Int? = id ?: titleRes
            if (view.container?.findViewWithTag<ViewGroup>("checkbox_group") == null) {
                val group = view.inflater?.inflate(
                    R.layout.dialog_bottom_radio_group,
                    view.container,
                    false
                ) as ViewGroup
                group.id = View.generateViewId()
                group.tag = "checkbox_group"
                view.container?.addView(group)
            }
            val box = view.inflater?.inflate(
                R.layout.dialog_bottom_checkbox,
                view.container,
                false
            ) as CheckBox
            box.id = boxId ?: -1
            box.text = title
            box.isChecked = false
            box.setOnCheckedChangeListener(CheckBoxCheckListener(view, "checkbox_group"))
            view.container?.addView(box)
        }

        /**
         * Radios with the same groupTag share one RadioGroup, created at the end of container on
         * first use with its RadioCheckListener attached once. Each radio's id is its titleRes, so
         * the group's checked id is the string resource of the chosen title, and two radios with
         * the same title in one group share an id.
         */
        @JvmStatic
        fun addRadio(view: SheetView, titleRes: Int, checked: Boolean, groupTag: String) {
            val title = view.context.getString(titleRes)
            val radioId: Int? = titleRes
            val parent = view.container
            var group = parent?.findViewWithTag<RadioGroup>(groupTag)
            if (group == null) {
                group = view.inflater?.inflate(
                    R.layout.dialog_bottom_radio_group,
                    view.container,
                    false
                ) as RadioGroup
                group.id = View.generateViewId()
                group.tag = groupTag
                group.setOnCheckedChangeListener(RadioCheckListener(view, groupTag))
                parent?.addView(group)
            }
            val button = view.inflater?.inflate(
                R.layout.dialog_bottom_radio,
                group,
                false
            ) as RadioButton
            button.id = radioId ?: View.generateViewId()
            button.text = title
            button.isChecked = checked
            group.addView(button)
        }

        /**
         * The image is added first and then given its drawable, aligned to the start by FIT_START,
         * with requestLayout so its size follows the new drawable.
         */
        @JvmStatic
        fun addImage(view: SheetView, drawable: Int) {
            val image = view.inflater?.inflate(
                R.layout.dialog_bottom_image,
                view.container,
                false
            ) as ImageView
            view.container?.addView(image)
            image.scaleType = ImageView.ScaleType.FIT_START
            image.setImageResource(drawable)
            image.requestLayout()
        }

        /**
         * Narrow divider with a title from titleRes and an optional left line padding; the other
         * settings stay as the layout has them.
         */
        @JvmStatic
        fun addDividerRes(
            view: SheetView,
            titleRes: Int,
            lineLeftPadding: Float? = null,
            isCapsText: Boolean = false
        ) {
            view.addDividerInternal(
                view.context.getString(titleRes),
                allCaps = isCapsText,
                fullWidth = false,
                lineLeftPadding = lineLeftPadding,
                lineRightPadding = null,
                textSize = null,
                lineHeight = null,
                textColor = null,
                fontStyle = null,
                lineColor = null
            )
        }

        /**
         * A full-row button with its title as given, without caps, default gravity and no
         * onVInflated callback; icon follows the rules in addButtonInternal.
         */
        @JvmStatic
        fun addButton(view: SheetView, title: String, icon: Any?, listener: ((View) -> Any?)?) {
            view.addButtonInternal(title, icon, false, null, null, null, null, null, null, listener)
        }

        /**
         * Same as addButton with the title from titleRes and optional caps and gravity; icon here
         * is a drawable resource id or null.
         */
        @JvmStatic
        fun addButtonRes(
            view: SheetView,
            titleRes: Int,
            icon: Int? = null,
            isCapsText: Boolean = false,
            titleGravity: Int? = null,
            listener: ((View) -> Any?)? = null
        ) {
            view.addButtonInternal(
                view.context.getString(titleRes),
                icon,
                isCapsText,
                titleGravity,
                null,
                null,
                null,
                null,
                null,
                listener
            )
        }

        /**
         * A text row from textRes that cannot be selected, with only caps, gravity, top and bottom
         * padding and a click listener settable.
         */
        @JvmStatic
        fun addTextRes(
            view: SheetView,
            textRes: Int,
            isCapsText: Boolean = false,
            gravity: Int? = null,
            topPadding: Float? = null,
            bottomPadding: Float? = null,
            listener: ((View) -> Any?)? = null
        ) {
            view.addTextView(
                view.context.getString(textRes),
                isCapsText,
                gravity,
                null,
                topPadding,
                bottomPadding,
                null,
                null,
                null,
                false,
                listener
            )
        }

        /**
         * A plain text row without caps or click handling; isSelectable lets the user select its
         * text.
         */
        @JvmStatic
        fun addText(view: SheetView, text: String, isSelectable: Boolean = false) {
            view.addTextView(text, false, null, null, null, null, null, null, null, isSelectable, null)
        }

        /**
         * Sets the message from a string resource, keeping the layout's color, size and style.
         */
        @JvmStatic
        fun setMessageRes(
            view: SheetView,
            messageRes: Int,
            isCapsText: Boolean = false
        ) {
            view.setMessage(
                view.context.getString(messageRes),
                isCapsText,
                null,
                null,
                null
            )
        }

        /**
         * Sets the message text as given, without caps and with the layout's styling.
         */
        @JvmStatic
        fun setMessage(view: SheetView, message: String) {
            view.setMessage(message, false, null, null, null)
        }
    }
}
