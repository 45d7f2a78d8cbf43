/*
 * openMenu and closeMenu both go through changeMenuState, which records the new state at once and
 * then animates the root view. The menu is made visible before an opening animation starts. It is
 * hidden only when a closing animation ends with the menu still closed.
 */
package com.talvarex.dev.slidingrootnav;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a menu behind the screen's root view. Opening the menu slides the root view aside and
 * shrinks it, uncovering the menu; closing brings it back. A locked menu stays as it is.
 */
public class SlidingRootNavLayout extends FrameLayout {

    private static final float ROOT_SCALE = 0.8f;
    /**
     * The root view moves right by this fraction of the layout's width, for example 650 px on a
     * layout 1000 px wide.
     */
    private static final float DRAG_DISTANCE = 0.65f;

    private final View menuView;
    private final View rootView;
    private boolean menuLocked;
    /**
     * Starts closed, which matches the menu hidden in the constructor.
     */
    private boolean menuClosed = true;

    public SlidingRootNavLayout(Context context, View menuView, View rootView) {
        super(context);
        this.rootView = rootView;
        // The menu goes first so the root view is drawn over it.
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuView.setVisibility(INVISIBLE);
        this.menuView = menuView;
    }

    public void openMenu() {
        changeMenuState(false);
    }

    public void closeMenu() {
        changeMenuState(true);
    }

    private void changeMenuState(boolean closed) {
        // When the menu is locked or already in the wanted state, nothing animates.
        if (menuLocked || menuClosed == closed) return;
        menuClosed = closed;
        if (!closed) menuView.setVisibility(VISIBLE);
        // getWidth() is read at this moment, so before the first layout it is 0 and opening moves
        // nothing sideways.
        rootView.animate()
                .translationX(closed ? 0f : getWidth() * DRAG_DISTANCE)
                .scaleX(closed ? 1f : ROOT_SCALE)
                .scaleY(closed ? 1f : ROOT_SCALE)
                .withEndAction(() -> {
                    // Reads the field, not the closed argument: if the menu is reopened during a
                    // closing animation, this end action leaves it visible.
                    if (menuClosed) menuView.setVisibility(INVISIBLE);
                })
                .start();
    }

    public boolean isMenuLocked() {
        return menuLocked;
    }

    /** While locked, openMenu and closeMenu leave the menu as it is. */
    public void setMenuLocked(boolean locked) {
        menuLocked = locked;
    }

    public boolean isMenuClosed() {
        return menuClosed;
    }
}
