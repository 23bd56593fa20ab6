// Stands in for the list adapter library's view holder under its readable name; members are in OooO0o_2.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) { super(view); }
}
