/*
 * Presents a SlidingRootNavLayout as a DrawerLayout, so code written for drawers can drive the
 * sliding menu. Open, close, visibility and lock-mode calls go to the adaptee, and gravity is
 * ignored. setAdaptee must be called before these calls, because adaptee starts out null.
 */
package com.talvarex.dev.slidingrootnav.util;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import com.talvarex.dev.slidingrootnav.SlidingRootNavLayout;

public class ActionBarToggleAdapter extends DrawerLayout {

    private SlidingRootNavLayout adaptee;

    public ActionBarToggleAdapter(Context context) {
        super(context);
    }

    @Override

    public void closeDrawer(int gravity) {
        adaptee.closeMenu();
    }

    @Override
    public int getDrawerLockMode(int edgeGravity) {
        // Being locked maps to the locked mode that matches the current position, so a locked menu
        // that is not closed reports LOCKED_OPEN.
        if (adaptee.isMenuLocked() && adaptee.isMenuClosed()) {return LOCK_MODE_LOCKED_CLOSED;}
        else if (adaptee.isMenuLocked() && !adaptee.isMenuClosed()) {return LOCK_MODE_LOCKED_OPEN;}
        else {return LOCK_MODE_UNLOCKED;}
    }

    @Override
    public boolean isDrawerVisible(int gravity) {
        // The menu counts as visible whenever it is not closed.
        return (!adaptee.isMenuClosed());
    }

    @Override
    public void openDrawer(int gravity) {
        adaptee.openMenu();
    }

    public void setAdaptee(SlidingRootNavLayout adaptee) {this.adaptee = adaptee;}
}
