// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.widget;

import android.content.Context;
import android.widget.GridView;

/**
 * Stand-in for the ad SDK's grid: a plain GridView.
 */
public class AdGridView extends GridView {
    public AdGridView(Context context) {
        super(context);
    }
}
