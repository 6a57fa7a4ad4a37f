package net.i2p.android.lib.helper;

public final class R {
    private R() { }

    public static final class string {
        private string() { }

        public final static int install_i2p_android =
          2131886284;

        public final static int market_i2p_android =
          2131886300;

        public final static int no =
          2131886332;

        public final static int start_i2p_android =
          2131886408;

        public final static int would_you_like_to_start_i2p_android =
          2131886452;

        public final static int yes =
          2131886453;

        public final static int you_must_have_i2p_android =
          2131886454;

        public final static int app_name =
          2131886151;
    }
}
