/*
 * Routes taps from the panel's toolbar buttons by the Integer tag each button received in
 * WebBrowserPanel: 1 back, 2 forward, 3 reload, 4 exit.
 */
package com.galtano.f.floatweb;

import android.view.View;

/**
 * 工具栏点击监听
 */
final class ToolbarClickListener implements View.OnClickListener {
    final WebBrowserPanel owner;

    ToolbarClickListener(WebBrowserPanel webBrowserPanel) {
        this.owner = webBrowserPanel;
    }

    @Override
    public final void onClick(View view) {
        // Every view using this listener must carry an Integer tag; values outside 1-4 do nothing.
        switch ((Integer) view.getTag()) {
            case 1:
                this.owner.goBack();
                break;
            case 2:
                this.owner.goForward();
                break;
            case 3:
                this.owner.reload();
                break;
            case 4:
                this.owner.exit();
                break;
        }
    }
}
