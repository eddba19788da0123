package cm.solo.go.locker.master;

public final class R {
    public static final class anim {
        public static final int fade_out=0x7f040000;
        public static final int hold=0x7f040001;
        public static final int push_bottom_in=0x7f040002;
        public static final int push_bottom_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int aply_color=0x7f050002;
        public static final int black=0x7f050006;
        public static final int blue=0x7f050005;
        public static final int comm_bar_bg=0x7f050001;
        public static final int line_color=0x7f050004;
        public static final int transparent=0x7f050000;
        public static final int white=0x7f050003;
    }
    public static final class dimen {
        public static final int activity_back_button_height=0x7f060003;
        public static final int activity_back_button_width=0x7f060002;
        public static final int activity_top_bar_height=0x7f060001;
        public static final int enter_password_title=0x7f060006;
        public static final int main_bottom_bar_height=0x7f060005;
        public static final int main_top_bar_height=0x7f060004;
        public static final int spacing_medium=0x7f060000;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon_locker=0x7f020001;
        public static final int locker_button_normal=0x7f020002;
        public static final int locker_button_pressed=0x7f020003;
        public static final int locker_common_button=0x7f020004;
        public static final int spacer_medium=0x7f020005;
        public static final int theme_122_icon=0x7f020006;
        public static final int theme_122_password=0x7f020007;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f090005;
        public static final int btn_apply=0x7f090004;
        public static final int lin_install=0x7f090007;
        public static final int linearLayout=0x7f090003;
        public static final int ly_root=0x7f090000;
        public static final int scrollview=0x7f090002;
        public static final int title_bar=0x7f090001;
        public static final int web_brower=0x7f090006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_web_browse=0x7f030001;
        public static final int dialog_item=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int apply=0x7f070001;
        public static final int click_to_install=0x7f070003;
        public static final int install=0x7f070004;
        public static final int pip_lock=0x7f070002;
    }
    public static final class style {
        public static final int DiglogStyle=0x7f080001;
        public static final int dialog_animation=0x7f080002;
        public static final int text=0x7f080000;
    }
}
