/*
 * A settings-style row that inflates view_my_item and reads its title and type from XML
 * attributes. It makes one of three trailing widgets visible. Type 0 shows the check image, 1
 * shows the more image, and any other value, including the default 2, shows the value text.
 * Callers then set the check image or the value text.
 */
package com.priletro.app_bly.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priletro.app_bly.R;


public class MyItemView extends LinearLayout {
    public Context context;
    public TextView titleText;
    public TextView valueText;
    public ImageView checkImage;
    public ImageView moreImage;

    public MyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attribute code because it assigns titleText and the trailing views
        // used below.
        initView(context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
        String title = ta.getString(R.styleable.MyItemView_title);
        int type = ta.getInt(R.styleable.MyItemView_type, 2);
        // Both values are already copied into locals, so the TypedArray can be released here.
        ta.recycle();
        titleText.setText(title);

        switch (type) {
            case 0:
                checkImage.setVisibility(VISIBLE);
                break;
            case 1:
                moreImage.setVisibility(VISIBLE);
                break;
            default:
                valueText.setVisibility(VISIBLE);
                break;
        }
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_my_item, this);
        titleText = findViewById(R.id.id_view_my_item_title);
        valueText = findViewById(R.id.id_view_my_item_value);
        checkImage = findViewById(R.id.id_view_my_item_check);
        moreImage = findViewById(R.id.id_view_my_item_more);
    }

    /**
     * Changes the check image, which this class makes visible only for type 0.
     */
    public void setImgResources(int resId) {
        checkImage.setImageResource(resId);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }

    /**
     * The int goes to TextView.setText(int), which treats it as a string resource id. Passing 5
     * looks up resource 5 instead of showing "5".
     */
    public void setValue(int value) {
        valueText.setText(value);
    }
}
