/*
 * Supplies the title and the selected and unselected icon resource ids that the FlycoTabLayout
 * CustomTabEntity interface asks each tab for.
 */
package com.quanoto.szlr.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int tabIcon;
    private int tabUnIcon;

    /**
     * Title-only tabs leave both icon ids at 0, and the tab layout receives that 0 unchanged from
     * the two icon getters.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, int tabIcon, int tabUnIcon) {
        this.title = title;
        this.tabIcon = tabIcon;
        this.tabUnIcon = tabUnIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnIcon;
    }
}
