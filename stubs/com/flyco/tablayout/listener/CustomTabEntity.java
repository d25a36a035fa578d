package com.flyco.tablayout.listener;

/*
 * Stand-in for the tab-layout library's tab entry type (no registry serves that library): the
 * three getters the app's TabEntity implements.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
