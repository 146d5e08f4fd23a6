package com.sg.telraFen;

public final class R {
    private R() {}

    public static final class color {
        public static final int azure = 0x7f04001a;
        public static final int dimgrey = 0x7f04002e;

        private color() {}
    }
    public static final class drawable {
        public static final int bg = 0x7f060054;
        public static final int yhxy_close = 0x7f060099;
        public static final int yhxy_jujue = 0x7f06009a;
        public static final int yhxy_kuang = 0x7f06009b;
        public static final int yhxy_kuang_portrait = 0x7f06009c;
        public static final int yhxy_tongyi = 0x7f06009d;

        private drawable() {}
    }
    public static final class id {
        public static final int btnClose = 0x7f07002a;
        public static final int btnJj = 0x7f07002b;
        public static final int btnTy = 0x7f07002c;
        public static final int imageView1 = 0x7f070061;
        public static final int xyTxt = 0x7f0700fa;
        public static final int xyfl = 0x7f0700fb;
        public static final int xytitle = 0x7f0700fc;
        public static final int yhxyTxt = 0x7f0700fd;

        private id() {}
    }
    public static final class layout {
        public static final int yhxy = 0x7f090048;
        public static final int yhxyportrait = 0x7f090049;

        private layout() {}
    }
    public static final class string {
        public static final int yhxy = 0x7f0b00ad;

        private string() {}
    }
}
