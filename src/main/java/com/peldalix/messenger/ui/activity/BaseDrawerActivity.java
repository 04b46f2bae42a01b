/*
 * Gives activities that extend it a drawer layout and its navigation view as fields, which
 * ButterKnife fills from those two ids; it adds no behaviour of its own.
 */
package com.peldalix.messenger.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;

import butterknife.BindView;

import com.peldalix.messenger.R;

/**
 * A screen with the navigation drawer of activity_main; BaseDrawerActivity_ViewBinding binds both views.
 */
public class BaseDrawerActivity extends BaseActivity {

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.vNavigation)
    NavigationView vNavigation;
}
