package com.quabevik.homepack.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quabevik.homepack.lib.R;

/**
 * The homepack preview: the pages of panel screenshots above the apply button.
 */
public class PreviewView extends LinearLayout {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this layout, so the children of preview_view become its own.
        LayoutInflater.from(context).inflate(R.layout.preview_view, this);
    }

    public PagedView getPagedView() {
        // Null when the layout has no view with id pages.
        return findViewById(R.id.pages);
    }
}
