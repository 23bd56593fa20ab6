// Stands in for the SeparatedEditText library: an edit text for a short code (the layout sets type and length).
package com.kenny.separatededittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class SeparatedEditText extends AppCompatEditText {
    public SeparatedEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
