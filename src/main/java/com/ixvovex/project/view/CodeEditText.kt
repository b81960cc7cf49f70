package com.ixvovex.project.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input box for numeric codes: the 6-digit SMS code and the 4-digit teen-mode password. The
 * screens watch its text and act once the length is reached; the layout sets android:maxLength.
 * Digits are the input type unless the layout names another one (e.g. numberPassword).
 */
class CodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "inputType") == null) {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }
}
