/*
 * Binds ActivityLifofquotes by finding the required RvCatlist and tvtitle views in source and
 * storing them on the target, then attaching a CallbackClickHandler to Imgback. findRequiredView
 * fails with the given field or method description if an id is missing from the layout.
 */
package com.seltalio.backgrounderaser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.eraser.CallbackClickHandler;

public class ActivityLifofquotes_ViewBinding implements Unbinder {
    public ActivityLifofquotes_ViewBinding(ActivityLifofquotes target, View source) {
        target.RvCatlist = Utils.findRequiredViewAsType(source, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'").setOnClickListener(new CallbackClickHandler(this, target));
    }

    /**
     * An empty unbind leaves the bound fields set on the target.
     */
    public void unbind() {}
}
