/*
 * Sub-channel identifier strings. Many constant names also appear in SdkChannelID, but the values
 * differ, following prefixes such as "huoyu_cn_", "renren_", "rr_ylqd_a_" and "hede_cn_".
 */
package base.org.hygame.girls.sdk;

public class SubSdkChannelID {

    /**
     * Same text as SdkChannelID.CP.
     */
    public static final String DEV = "dev";// 开发调试

    public static final String AIBEI = "renren_cn_a";//爱贝
    /**
     * GOUN, QIYU_MHJX and QIYU_YPHF all hold "rr_ylqd_a_2", so a comparison by value cannot tell
     * these three apart.
     */
    public static final String GOUN = "rr_ylqd_a_2";
    public static final String GUGE = "rr_ylqd_a_3";
    public static final String MEIYOU = "rr_ylqd_a_9";
    public static final String ZH = "rr_ylqd_a_8";
    public static final String XS = "rr_ylqd_a_6";

    public static final String XLFY = "rr_ylqd_a_5";
    public static final String MI = "huoyu_cn_mi";//小米

    public static final String UC = "huoyu_cn_uc";// 九游
    public static final String QIHU = "huoyu_cn_360";// 360

    public static final String HARDTIME = "hede_cn_hd";// 硬币

    public static final String MEITU = "huoyu_cn_meitu";//Meitu美图

    public static final String OPPO = "huoyu_cn_oppo";//OPPO

    public static final String VIVO = "huoyu_cn_vivo";//VIVO

    public static final String HUAWEI = "huoyu_cn_hw";//华为

    public static final String MEIZU = "huoyu_cn_mz";//魅族

    public static final String BILIBILI = "huoyu_cn_bili";//BiliBili

    public static final String JP = "renren_jp_a";//日本

    public static final String LENOVO = "huoyu_cn_lx";//联想

    public static final String KUPAI ="huoyu_cn_kp";//酷派

    public static final String MYCARD = "renren_tw_m";//台湾

    public static final String TW = "renren_tw_a";//正式渠道a

    /**
     * OFFICIAL_1 to OFFICIAL_8 differ only in the final digit of "huoyu_cn_a_N".
     */
    public static final String OFFICIAL_1= "huoyu_cn_a_1";//官方_1

    public static final String OFFICIAL_2= "huoyu_cn_a_2";//官方_2

    public static final String OFFICIAL_3= "huoyu_cn_a_3";//官方_3

    public static final String OFFICIAL_4= "huoyu_cn_a_4";//官方_4

    public static final String OFFICIAL_5= "huoyu_cn_a_5";//官方_5

    public static final String OFFICIAL_6= "huoyu_cn_a_6";//官方_6

    public static final String OFFICIAL_7= "huoyu_cn_a_7";//官方_7

    public static final String OFFICIAL_8 = "huoyu_cn_a_8";//官方

    /**
     * Shares its name with SdkChannelID.XM but holds "renren_xm_a" rather than "XM", so same-named
     * constants in the two classes are not interchangeable.
     */
    public static final String XM = "renren_xm_a";
    public static final String FST = "rr_fst_a";
    public static final String BBS = "rr_ylqd_a_11";
    public static final String AIQIYI = "rr_ylqd_a_4";//爱奇艺
    public static final String KUAISHOU = "rr_ylqd_a_15";//快手
    public static final String JINLI = "huoyu_cn_jl";//金立
    public static final String JRTT = "rr_jrtt_a";//今日头条
    public static final String UCTT = "rr_uctt_a";
    public static final String QIYU_MHJX = "rr_ylqd_a_2";
    public static final String QIYU_YPHF = "rr_ylqd_a_2";
    public static final String TAPTAP = "huoyu_cn_a_tap";//taptap
    public static final String YOUKU = "rr_ylqd_a_12";
    public static final String YYB = "hede_cn_yyb";//应用宝

    public static final String BDXXL = "rr_bdxxl_a";

}
