/*
 * Builds a settings-style row by inflating a fixed layout into itself, then applies XML attributes
 * to the title, the content field's hint, a divider line and a trailing arrow. The child views are
 * looked up right after inflation so that the attribute step and the public methods can use them.
 */
package com.obriza.jyk.ui.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obriza.jyk.R;

public class PersonalItemView extends FrameLayout {

    private TextView titleText;
    private TextView contentText;
    private View lineView;

    public PersonalItemView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_personal_item_layout, this);
        titleText = findViewById(R.id.titleText);
        contentText = findViewById(R.id.contentEdit);
        lineView = findViewById(R.id.line);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalItemView);
        // Attributes are read by their position in the styleable array. A missing string attribute
        // gives null, and both boolean attributes default to true when unset.
        String title = typedArray.getString(3);
        String contentHint = typedArray.getString(1);
        boolean showLine = typedArray.getBoolean(0, true);
        boolean showArrow = typedArray.getBoolean(2, true);
        typedArray.recycle();

        titleText.setText(title);
        contentText.setHint(contentHint);
        // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the same
        // either way.
        lineView.setVisibility(showLine ? VISIBLE : INVISIBLE);
        if (!showArrow) {
            // Clears every compound drawable, not only the right one; showArrow(true) restores
            // just the right arrow.
            contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void showArrow(boolean show) {
        if (show) {
            contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_arrow_right, 0);
        } else {
            contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public String getContent() {
        // Trims surrounding whitespace, so input made only of spaces reads as an empty string.
        return contentText.getText().toString().trim();
    }


}
