package com.soldavia.tripcity_aitripplanner;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int Yellow = 2130903040;
        public static int background = 2130903043;
        public static int black = 2130903044;
        public static int blue = 2130903045;
        public static int purple_200 = 2130903050;
        public static int purple_500 = 2130903051;
        public static int purple_700 = 2130903052;
        public static int teal_200 = 2130903053;
        public static int teal_700 = 2130903054;
        public static int white = 2130903057;
    }

    public static final class drawable {
        private drawable() {}

        public static int country = 2131034113;
        public static int ic_launcher_background = 2131034120;
        public static int ic_launcher_foreground = 2131034121;
        public static int trip_planner = 2131034135;
    }

    public static final class font {
        private font() {}

        public static int kanitbold = 2131099648;
        public static int kanitmedium = 2131099649;
        public static int kanitregular = 2131099650;
        public static int kanitsemibold = 2131099651;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131361792;
        public static int ic_launcher_foreground = 2131361793;
        public static int ic_launcher_round = 2131361794;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131427329;
    }

    public static final class style {
        private style() {}

        public static int Theme_TripCityAITripPlanner = 2131492873;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131623936;
        public static int data_extraction_rules = 2131623937;
    }
}
