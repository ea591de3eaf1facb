/*
 * Shows a promotion as a styled dialog built from its texts, header image, icon and banner pages,
 * and opens promotion links in an external viewer. Each step passes on whatever has already
 * loaded: PromotionLoadTarget calls loadIconAndShow with the header drawable or null, and that
 * method calls showDialog, either directly or through PromotionIconLoadTarget, with the icon or
 * null. showDialog writes the shown promotion's id to the preferences field, which the owner must
 * assign first. If that field is unset, the dialog still appears but the id is not stored.
 */
package promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.n0_2;

import app.ads.AdConfig;
import app.emoji.DispatchRunnable;
import utils.DisplayUtils;
import app.support.Checks;
import app.support.StyledDialog;

import banner.BannerController;

import banneradapter.BannerAdapter;

import bannermodel.BannerItem;

import binding.BindingHolder;

import kotlin.collections.CollectionsKt;

import com.code.app.easybanner.view.BannerViewPager;
import com.code.domain.app.model.Promotion;

import androidx.core.content.ContextCompat;

import lookup.ViewLookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.viewcallbacks.DispatchLambda2;

import logging.ErrorReporter;


import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionDialogManager {
    public final AdConfig adSettings;
    /**
     * Assigned from outside the class; getPreferences throws while it is still null, and
     * showDialog reads it right after showing the dialog.
     */
    public SharedPreferences preferences;

    public PromotionDialogManager(AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adSettings");
        this.adSettings = adConfig;
    }

    /**
     * Fills a Checks object field by field from the promotion and hands it to StyledDialog.
     * Everything runs inside one try, so an error at any step, such as a missing banner view, ends
     * the method quietly; an error before show() means no dialog appears.
     */
    public final void showDialog(Activity activity, Promotion promotion, Drawable drawable, Drawable icon) {
        // A destroyed or finishing activity cannot host a dialog; the non-short-circuit |
        // evaluates both checks.
        if (activity.isDestroyed() | activity.isFinishing()) {
            return;
        }
        // The application context, not the activity, goes to the positive-button handler and to
        // BannerClickListener, which opens banner links with it.
        Context applicationContext = activity.getApplicationContext();
        try {
            Checks builder = new Checks(activity);
            Boolean TRUE = Boolean.TRUE;
            if (TRUE == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            builder.cancelable = TRUE.booleanValue();
            builder.autoDismiss = TRUE.booleanValue();
            Boolean FALSE = Boolean.FALSE;
            if (FALSE == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            builder.cancelOnTouchOutside = FALSE.booleanValue();
            String title = promotion.getTitle();
            // Each text is copied only when non-null and non-empty, so an empty title or message
            // leaves the builder's own value in place.
            if (title != null && title.length() != 0) {
                builder.title = String.valueOf(promotion.getTitle());
            }
            String message = promotion.getMessage();
            if (message != null && message.length() != 0) {
                builder.message = String.valueOf(promotion.getMessage());
            }
            String cta = promotion.getCta();
            if (cta != null && cta.length() != 0) {
                builder.positiveText = String.valueOf(promotion.getCta());
                // The call-to-action button is the only one wired to a DispatchLambda2, kind 3,
                // which receives this manager, the promotion and the application context.
                builder.positiveListener = new DispatchLambda2(3, this, promotion, applicationContext);
            }
            String btnNeu = promotion.getBtnNeu();
            if (btnNeu != null && btnNeu.length() != 0) {
                builder.neutralText = String.valueOf(promotion.getBtnNeu());
                // PromotionButtonListener kinds 0, 1 and 2 tell the neutral, negative and fallback
                // close buttons apart inside one listener class.
                builder.neutralListener = new PromotionButtonListener(this, 0);
            }
            String btnNeg = promotion.getBtnNeg();
            if (btnNeg != null && btnNeg.length() != 0) {
                builder.negativeText = String.valueOf(promotion.getBtnNeg());
                builder.negativeListener = new PromotionButtonListener(this, 1);
            }
            Context context = builder.context;
            // Without any configured button, a close button is added.
            if (promotion.getCta() == null && promotion.getBtnNeg() == null && promotion.getBtnNeu() == null) {
                String string = context.getString(R.string.btn_close);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(buttonTextRes)");
                builder.negativeText = string;
                builder.negativeListener = new PromotionButtonListener(this, 2);
            }
            if (icon != null) {
                builder.iconDrawable = icon;
                builder.iconMode = 1;
            } else {
                builder.iconMode = 2;
            }
            // Without a header image, the header is filled with the app's primary colour; a loaded
            // image takes its place.
            if (drawable == null) {
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                builder.headerColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                builder.headerDrawable = drawable;
            }
            List<String> banners = promotion.getBanners();
            // Banner pages are built only for a non-empty banner list, so a promotion without
            // banners shows just its texts, buttons and images.
            if (!(banners == null || banners.isEmpty())) {
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_promotion_content, null, false);
                int bannerViewId = R.id.bannerView;
                BannerViewPager bannerViewPager = (BannerViewPager) ViewLookup.findChildViewById(R.id.bannerView, inflate);
                // The content layout must contain bannerView; if it does not, the
                // NullPointerException below names the missing id, and the outer catch drops the
                // whole dialog.
                if (bannerViewPager != null) {
                    BindingHolder binding = new BindingHolder((FrameLayout) inflate, bannerViewPager, 11);
                    DisplayMetrics realDisplayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
                    int i = realDisplayMetrics.widthPixels;
                    DisplayMetrics realDisplayMetrics2 = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics2);
                    // In portrait (height above width), the pager gets full width (-1 is
                    // MATCH_PARENT) and 55% of the real screen height, e.g. 2400 px gives 1320 px;
                    // in landscape it keeps the layout's size.
                    if (realDisplayMetrics2.heightPixels > i) {
                        BannerViewPager bannerView = (BannerViewPager) binding.content;
                        DisplayMetrics realDisplayMetrics3 = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics3);
                        bannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, (realDisplayMetrics3.heightPixels * 55) / 100));
                    }
                    builder.customView = (FrameLayout) binding.root;
                    builder.contentPaddingLeft = DisplayUtils.dpToPx(context, 0);
                    builder.contentPaddingRight = DisplayUtils.dpToPx(context, 0);
                    builder.contentPaddingTop = DisplayUtils.dpToPx(context, 10);
                    builder.contentPaddingBottom = DisplayUtils.dpToPx(context, 0);
                    ViewFactoryRegistry viewFactoryRegistry = new ViewFactoryRegistry();
                    BannerViewPager bannerView2 = (BannerViewPager) binding.content;
                    Intrinsics.checkNotNullExpressionValue(bannerView2, "bannerView");
                    BannerAdapter bannerAdapter = new BannerAdapter(activity, viewFactoryRegistry);
                    // The controller drives the pager: a transition interval of 1000, a scroll
                    // interval of 5000 applied by applyInterval before auto-scroll starts, endless
                    // looping, and a 10 dp gap between pages.
                    BannerController controller = new BannerController(bannerView2, bannerAdapter);
                    BannerViewPager bannerViewPager2 = controller.viewPager;
                    if (bannerViewPager2 != null) {
                        bannerViewPager2.setTransitionInterval(1000);
                    }
                    controller.scrollInterval = 5000L;
                    controller.applyInterval();
                    controller.startAutoScroll();
                    controller.infiniteLoop = true;
                    int pageMargin = DisplayUtils.dpToPx(10);
                    BannerViewPager pager = controller.viewPager;
                    if (pager != null) {
                        pager.setPageMargin(pageMargin);
                    }
                    List<String> banners2 = promotion.getBanners();
                    Intrinsics.checkNotNull(banners2);
                    List<String> list = banners2;
                    // Each banner URL becomes one BannerItem with display mode 1 and a 12 dp
                    // corner radius, kept in list order; page i then opens
                    // getBannerLinks().get(i), so the two lists are matched by position.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator<String> it = list.iterator();
                    while (it.hasNext()) {
                        BannerItem bannerItem = new BannerItem(it.next());
                        bannerItem.displayMode = 1;
                        bannerItem.cornerRadius = DisplayUtils.dpToPx(12);
                        arrayList.add(bannerItem);
                    }
                    controller.setItems(arrayList);
                    BannerClickListener bannerClickListener = new BannerClickListener(promotion, this, applicationContext);
                    // Clicks on pages are routed to BannerClickListener, which ignores positions
                    // that have no link.
                    controller.adapter.onItemClickListener = bannerClickListener;
                } else {
                    String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(bannerViewId));
                    throw new NullPointerException(concat);
                }
            }
            new StyledDialog(builder).show();
            // The id is stored only after show() returns, so LAST_PROMOTION_PREF_KEY names the
            // most recently shown promotion; this is where an unassigned preferences field throws.
            getPreferences().edit().putString("LAST_PROMOTION_PREF_KEY", promotion.getId()).apply();
        } catch (Throwable unused) {
            ErrorReporter errorReporter = ErrorReporter.instance;
            errorReporter.getClass();
            n0_2.r();
        }
    }

    /**
     * Opens a link with an ACTION_VIEW intent and flag 268435456, which is FLAG_ACTIVITY_NEW_TASK;
     * that flag is needed when context is the application context rather than an activity. The
     * link must be non-null, since length() is called outside the try. An empty link is skipped,
     * and a start failure, such as no app handling the link, is caught.
     */
    public static final void openUrl(PromotionDialogManager promotionDialogManager, Context context, String str) {
        promotionDialogManager.getClass();
        if (str.length() > 0) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                intent.setFlags(268435456);
                context.startActivity(intent);
            } catch (Throwable unused) {
                ErrorReporter.instance.getClass();
                n0_2.r();
            }
        }
    }

    /**
     * Shows the promotion on the activity's UI thread: the header image is loaded first, then the
     * icon, then the dialog (app.emoji.DispatchRunnable kind 6 holds the first step).
     */
    public final void showPromotion(Activity activity, Promotion promotion) {
        activity.runOnUiThread(new DispatchRunnable(6, this, activity, promotion));
    }

    /**
     * Returns the assigned preferences, or throws Kotlin's uninitialized-property exception naming
     * preferences.
     */
    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    /**
     * Second step: with an icon URL, Glide loads it into PromotionIconLoadTarget, whose callbacks
     * call showDialog; without one, the dialog is shown at once with no icon. The header drawable,
     * possibly null, passes through unchanged.
     */
    public final void loadIconAndShow(Activity activity, Promotion promotion, Drawable drawable) {
        // Checked again because this runs after an asynchronous image load, by which time the
        // activity may have closed.
        if (activity.isDestroyed() | activity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(promotion.getIconUrl())) {
            com.bumptech.glide.Glide.with(activity).load(promotion.getIconUrl()).into(new PromotionIconLoadTarget(this, activity, promotion, drawable));
        } else {
            showDialog(activity, promotion, drawable, null);
        }
    }
}
