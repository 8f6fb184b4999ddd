/*
 * Generated-style binder that finds the required RecyclerView and Imgback views in source, stores
 * the list in ActivityLifofCategory.RvCatlist, and gives Imgback a ViewBindingClickListener built
 * from this binder and the target.
 */
package com.seltalio.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.eraser.ViewBindingClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityLifofCategory_ViewBinding implements Unbinder {
    public ActivityLifofCategory_ViewBinding(ActivityLifofCategory target, View source) {
        target.RvCatlist = Utils.findRequiredViewAsType(source, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'").setOnClickListener(new ViewBindingClickListener(this, target));
    }

    /**
     * Clears nothing, so the target keeps its view references after unbind.
     */
    public void unbind() {}
}
