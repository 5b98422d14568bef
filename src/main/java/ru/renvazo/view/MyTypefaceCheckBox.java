/*
 * CheckBox that swaps its label font for a bundled Roboto file from assets/font. Construction
 * chooses Regular, Bold or Italic from the current typeface's flags. Each setTypeface(Typeface,
 * int) call afterwards chooses from the style argument alone. Both paths do nothing in the layout
 * editor, so the preview keeps the default font.
 */
package ru.renvazo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MyTypefaceCheckBox extends CheckBox {

    public MyTypefaceCheckBox(Context context) {
        super(context);
        init();
    }

    public MyTypefaceCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTypefaceCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Bold is tested first, so a bold-italic label ends up in Roboto-Bold; a label that is
        // neither bold nor italic falls through to Roboto-Regular.
        if (isInEditMode())
            return;
        if (getTypeface().isBold()) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Bold.ttf"));
        } else if (getTypeface().isItalic()) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Italic.ttf"));
        } else {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Regular.ttf"));
        }
        // android:typeface="normal|bold|italic|bold_italic" по умолчанию используется normal
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (isInEditMode())
            return;

        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Bold.ttf"));
        } else if (style == Typeface.NORMAL) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Regular.ttf"));
        } else if (style == Typeface.ITALIC) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Italic.ttf"));
        } else {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Regular.ttf"));
        }
    }
}
