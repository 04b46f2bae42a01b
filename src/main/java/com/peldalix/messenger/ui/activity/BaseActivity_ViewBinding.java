package com.peldalix.messenger.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.peldalix.messenger.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.toolbar = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivLogo = b_2.a(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = b_2.a(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }
}
