/*
 * A grid cell with an icon followed by a vertical stack of title and subtitle, all inside a
 * weighted row that has 7 dp margins above and below. Both texts are 12 sp, on one line, and cut
 * at the end with an ellipsis. The adapter fills the package-visible fields. ImageSetTask later
 * finds the cell by its view tag and sets the icon.
 */
package com.galtano.f.floatweb;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtano.f.core.DensityUtil;

public final class GridItemView extends LinearLayout {
    /**
     * May stay empty until ImageSetTask sets a downloaded drawable on it.
     */
    ImageView icon;
    TextView titleView;
    TextView subtitleView;
    final GridAdapter adapter;

    public GridItemView(GridAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mainLayout, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout iconLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        // Weight 1 lets the icon group take the row's spare width.
        iconLayoutParams.weight = 1.0F;
        // dpToPx converts density-independent units to pixels, so the 7 dp margins keep their size
        // across screens.
        iconLayoutParams.topMargin = iconLayoutParams.bottomMargin = DensityUtil.dpToPx(context, 7);
        mainLayout.addView(iconLayout, iconLayoutParams);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
        iconParams.leftMargin = iconParams.rightMargin = DensityUtil.dpToPx(context, 5);
        icon = new ImageView(context);
        iconLayout.addView(icon, iconParams);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textLayParams = new LinearLayout.LayoutParams(-2, -2);
        textLayParams.leftMargin = DensityUtil.dpToPx(context, 2);
        // Centres the title and subtitle vertically beside the icon.
        textLayParams.gravity = Gravity.CENTER_VERTICAL;
        iconLayout.addView(textLayout, textLayParams);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(12.0F);
        titleView.setTextColor(-10066330);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        textLayout.addView(titleView, titleParams);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextSize(12.0F);
        subtitleView.setTextColor(-10066330);
        subtitleView.setSingleLine();
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(subtitleView, subtitleParams);

    }
}
