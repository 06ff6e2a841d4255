package com.mm.michat.common.entity;

import unnamed.TabItem;

/** A tab's title and its icons when selected and not (0 for none). */
public class TabEntity implements TabItem {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
