package bob.gray.calcolatrice;

public final class R {
    public static final class anim {
        public static final int accelerate_decelerate_interpolator=0x7f040000;
        public static final int alpha_animation=0x7f040001;
        public static final int alpha_controller=0x7f040002;
        public static final int anticipate_interpolator=0x7f040003;
        public static final int anticipate_overshoot_interpolator=0x7f040004;
        public static final int bounce_interpolator=0x7f040005;
        public static final int custom_anim=0x7f040006;
        public static final int cycle_interpolator=0x7f040007;
        public static final int decelerate_interpolator=0x7f040008;
        public static final int fade_in=0x7f040009;
        public static final int fade_in2=0x7f04000a;
        public static final int overshoot_interpolator=0x7f04000b;
        public static final int rotate_animation=0x7f04000c;
        public static final int rotate_controller=0x7f04000d;
        public static final int scale_animation=0x7f04000e;
        public static final int scale_controller=0x7f04000f;
        public static final int set_animation=0x7f040010;
        public static final int set_controller=0x7f040011;
        public static final int slide_in_left=0x7f040012;
        public static final int translate_animation=0x7f040013;
        public static final int translate_controller=0x7f040014;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int benvenuto_color=0x7f060000;
        public static final int bianco=0x7f06000f;
        public static final int color_link=0x7f060005;
        public static final int hint_color=0x7f060008;
        public static final int intestazione_splash=0x7f060001;
        public static final int menu_color=0x7f060006;
        public static final int menu_glow=0x7f060007;
        public static final int orange=0x7f06000c;
        public static final int red=0x7f06000b;
        public static final int title_color=0x7f060004;
        public static final int trasparente=0x7f06000a;
        public static final int verde=0x7f06000e;
        public static final int verdino=0x7f060009;
        public static final int version_bkgrd=0x7f060003;
        public static final int version_color=0x7f060002;
        public static final int yellow=0x7f06000d;
    }
    public static final class dimen {
        public static final int help_text_padding=0x7f070007;
        public static final int help_text_size=0x7f070006;
        public static final int intestazione_splash=0x7f070000;
        public static final int intestazione_splash2=0x7f070001;
        public static final int menu_item_size=0x7f070005;
        public static final int screen_title_size=0x7f070004;
        public static final int version_size=0x7f070002;
        public static final int version_spacing=0x7f070003;
    }
    public static final class drawable {
        public static final int back2=0x7f020000;
        public static final int background=0x7f020001;
        public static final int background2=0x7f020002;
        public static final int background22=0x7f020003;
        public static final int birra=0x7f020004;
        public static final int bkgrnd=0x7f020005;
        public static final int cinque=0x7f020006;
        public static final int cinque_bn=0x7f020007;
        public static final int diviso=0x7f020008;
        public static final int diviso_bn=0x7f020009;
        public static final int due=0x7f02000a;
        public static final int due_bn=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int itunes=0x7f02000d;
        public static final int meno=0x7f02000e;
        public static final int meno_bn=0x7f02000f;
        public static final int nove=0x7f020010;
        public static final int nove_bn=0x7f020011;
        public static final int one=0x7f020012;
        public static final int one_bn=0x7f020013;
        public static final int otto=0x7f020014;
        public static final int otto_bn=0x7f020015;
        public static final int per=0x7f020016;
        public static final int per_bn=0x7f020017;
        public static final int pills=0x7f020018;
        public static final int pills2=0x7f020019;
        public static final int piu=0x7f02001a;
        public static final int piu_bn=0x7f02001b;
        public static final int qr=0x7f02001c;
        public static final int quattro=0x7f02001d;
        public static final int quattro_bn=0x7f02001e;
        public static final int sei=0x7f02001f;
        public static final int sei_bn=0x7f020020;
        public static final int sette=0x7f020021;
        public static final int sette_bn=0x7f020022;
        public static final int tre=0x7f020023;
        public static final int tre_bn=0x7f020024;
        public static final int uguale=0x7f020025;
        public static final int uguale_bn=0x7f020026;
        public static final int uno=0x7f020027;
        public static final int uno_bn=0x7f020028;
        public static final int virgola=0x7f020029;
        public static final int virgola_bn=0x7f02002a;
        public static final int zero=0x7f02002b;
        public static final int zero_bn=0x7f02002c;
    }
    public static final class id {
        public static final int TextView01=0x7f0a0004;
        public static final int TextView_HelpText=0x7f0a0002;
        public static final int adView=0x7f0a0003;
        public static final int benvenuto=0x7f0a0007;
        public static final int bottone_0=0x7f0a0018;
        public static final int bottone_1=0x7f0a0013;
        public static final int bottone_2=0x7f0a0014;
        public static final int bottone_3=0x7f0a0015;
        public static final int bottone_4=0x7f0a000e;
        public static final int bottone_5=0x7f0a000f;
        public static final int bottone_6=0x7f0a0010;
        public static final int bottone_7=0x7f0a0009;
        public static final int bottone_8=0x7f0a000a;
        public static final int bottone_9=0x7f0a000b;
        public static final int bottone_div=0x7f0a000c;
        public static final int bottone_meno=0x7f0a0016;
        public static final int bottone_per=0x7f0a0011;
        public static final int bottone_piu=0x7f0a001a;
        public static final int bottone_uguale=0x7f0a001b;
        public static final int bottone_virgola=0x7f0a0019;
        public static final int foo=0x7f0a001e;
        public static final int intestazione=0x7f0a001c;
        public static final int item1=0x7f0a001f;
        public static final int item4=0x7f0a0020;
        public static final int logo=0x7f0a001d;
        public static final int main_layout=0x7f0a0005;
        public static final int risultato=0x7f0a0006;
        public static final int table=0x7f0a0008;
        public static final int tableRow1=0x7f0a0000;
        public static final int tableRow2=0x7f0a000d;
        public static final int tableRow3=0x7f0a0012;
        public static final int tableRow4=0x7f0a0017;
        public static final int textView1=0x7f0a0001;
    }
    public static final class layout {
        public static final int info=0x7f030000;
        public static final int main=0x7f030001;
        public static final int splash=0x7f030002;
    }
    public static final class menu {
        public static final int menu=0x7f090000;
    }
    public static final class raw {
        public static final int click=0x7f050000;
        public static final int info=0x7f050001;
    }
    public static final class string {
        public static final int app_logo_bottom=0x7f080003;
        public static final int app_logo_top=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int benvenuto=0x7f080001;
    }
}
