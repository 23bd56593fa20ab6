/*
 * Inflates every XML file in the module's layout folder with the app theme and checks that views
 * with selected ids are instances of the classes listed for them. It also checks a few
 * layout-specific facts and some drawable types. Each CLASSES entry must match in at least one
 * layout, so an id that is renamed or removed everywhere fails the final count.
 */
package com.fensazo.jizhangquannengwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm.jz.cy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs under Robolectric with a plain Application so that layouts inflate without the app's own
 * start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {
    /** id name -> view class that the code binds or casts to (checked wherever the id is inflated). */
    private static final String[][] CLASSES = {
            {"bi_income", "com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView"},
            {"asset_steward_total_assets", "com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView"},
            {"s_head_portrait", "com.fensazo.jizhangquannengwang.widget.CircleImageView"},
            {"asb_civ", "com.fensazo.jizhangquannengwang.widget.CircleImageView"},
            {"mc_vertical", "com.fensazo.jizhangquannengwang.widget.VerticalTextview"},
            {"vp_images", "com.fensazo.jizhangquannengwang.widget.MutipleTouchViewPager"},
            {"gesture_password_pwd", "com.fensazo.jizhangquannengwang.widget.GesturePassword.LockPatternViewGroup"},
            {"bi_chart", "com.github.mikephil.charting.charts.BarChart"},
            {"income_pie_chart", "com.github.mikephil.charting.charts.PieChart"},
            {"expenditure_line_chart", "com.github.mikephil.charting.charts.LineChart"},
            {"as_smartrefreshlayout", "com.scwang.smartrefresh.layout.SmartRefreshLayout"},
            {"bm_smartTabLayout", "com.ogaclejapan.smarttablayout.SmartTabLayout"},
            {"edit_underline", "com.kenny.separatededittext.SeparatedEditText"},
            {"etp_chuo", "android.support.v7.widget.CardView"},
            {"sn_sw_sound_switch", "android.widget.Switch"},
            {"login_but", "android.widget.Button"},
            {"share_bsl", "android.widget.ScrollView"},
    };

    @Test
    public void everyLayoutInflatesWithTheViewClassesItsCodeExpects() throws Exception {
        // Wrapping the context in AppTheme lets layouts resolve attributes from that theme.
        Context ctx = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The path is relative to the working directory, so the test must run from the module
        // folder; otherwise list returns null and the next assert fails.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        Set<String> checked = new HashSet<>();
        for (String f : files) {
            // Each file name maps to its resource name with .xml dropped, so
            // activity_calculator.xml becomes activity_calculator.
            String name = f.replace(".xml", "");
            int layout = ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
            assertTrue(name, layout != 0);
            // A throwaway parent with attachToRoot false gives the root proper layout params
            // without adding it anywhere.
            View root = LayoutInflater.from(ctx).inflate(layout, new FrameLayout(ctx), false);
            for (String[] c : CLASSES) {
                View v = root.findViewById(ctx.getResources().getIdentifier(c[0], "id", ctx.getPackageName()));
                // Ids absent from this layout are skipped, and an id that appears in several
                // layouts is checked in each one.
                if (v == null) continue;
                assertTrue(name + ":" + c[0] + " is " + v.getClass(), Class.forName(c[1]).isInstance(v));
                checked.add(c[0]);
            }
            if (name.equals("activity_billing_information")) {
                assertTrue(root.findViewById(R.id.bi_write_note).getParent()
                        instanceof android.support.constraint.ConstraintLayout);
            }
            if (name.equals("activity_calculator")) {
                // CalculatorActivity uses the key's own text as the token it types.
                int[] keys = {R.id.tv_kl, R.id.tv_kr, R.id.tv_x, R.id.tv_c, R.id.tv_reduce, R.id.tv_add, R.id.tv_point, R.id.tv_7};
                StringBuilder text = new StringBuilder();
                for (int k : keys) text.append(((TextView) root.findViewById(k)).getText());
                // The keys, read in this order, must spell ()×÷-+.7, so a key showing * instead of
                // × fails here.
                assertEquals("()×÷-+.7", text.toString());
            }
        }
        // checked is a set, so each of the 17 ids must have matched somewhere; duplicate matches
        // count once.
        assertEquals(CLASSES.length, checked.size());
        // These backgrounds must inflate as shape drawables, and the head portrait as a bitmap.
        for (int d : new int[]{R.drawable.theme_color_left_bg, R.drawable.theme_color_right_bg,
                R.drawable.white_left_bg, R.drawable.white_right_bg, R.drawable.invoice_assistant_dot}) {
            assertTrue(ctx.getResources().getDrawable(d) instanceof GradientDrawable);
        }
        assertTrue(ctx.getResources().getDrawable(R.mipmap.zx_head_portrait) instanceof BitmapDrawable);
    }
}
