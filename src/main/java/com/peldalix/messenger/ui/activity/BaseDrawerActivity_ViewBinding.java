/*
 * Extends the base binding for BaseDrawerActivity: the toolbar, logo and title fields are bound
 * first, then the drawer layout and the navigation view.
 */
package com.peldalix.messenger.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.peldalix.messenger.R;

public class BaseDrawerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseDrawerActivity target;

    public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the layout lacks these ids, unlike the optional base lookups.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.vNavigation = Utils.findRequiredViewAsType(source, R.id.vNavigation, "field 'vNavigation'", NavigationView.class);
    }
}
