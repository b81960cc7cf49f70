package com.bytedance.volc.vod.settingskit;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int vevod_settings_item_arrow = 0x7f08026c;

        private drawable() {
        }
    }

    public static final class id {

        public static final int arrow = 0x7f090079;
        public static final int copy = 0x7f090100;
        public static final int itemTitle = 0x7f0901cd;
        public static final int switchView = 0x7f09038c;
        public static final int text = 0x7f0903a7;
        public static final int title = 0x7f0903c4;
        public static final int valueView = 0x7f090491;

        private id() {
        }
    }

    public static final class layout {

        public static final int vevod_settings_fragment = 0x7f0c012a;
        public static final int vevod_settings_item_category_title = 0x7f0c012b;
        public static final int vevod_settings_item_clickable_item = 0x7f0c012c;
        public static final int vevod_settings_item_copyable_text = 0x7f0c012d;
        public static final int vevod_settings_item_editable_dialog = 0x7f0c012e;
        public static final int vevod_settings_item_editable_text = 0x7f0c012f;
        public static final int vevod_settings_item_ratio_button = 0x7f0c0130;
        public static final int vevod_settings_item_selectable_items = 0x7f0c0131;

        private layout() {
        }
    }

}
