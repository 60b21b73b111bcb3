// Stand-in for Android-PickerView's R (com.contrarywind:Android-PickerView, not served here): its one
// style the app names, defined in the app's own resources (res/values/login.xml).
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = com.telveria.ykt.R.style.picker_view_slide_anim;
    }
}
