/*
 * String keys for distribution channels, one constant each. Most values are the constant's own
 * name in capitals; QIHU holds "360" and CP holds lowercase "dev".
 */
package base.org.hygame.girls.sdk;

public class SdkChannelID {
    public static final String XM = "XM"; //小包 小米
    public static final String UC = "UC"; // uc
    public static final String QIHU = "360"; //奇虎
    public static final String LENOVO = "LENOVO"; //联想
    public static final String FB = "FB";// fb
    public static final String AIBEI = "AIBEI";// 爱贝
    public static final String OFFICIAL = "OFFICIAL";// 官方
    /**
     * Equals SubSdkChannelID.DEV, so the same text appears as both a channel and a sub-channel
     * value.
     */
    public static final String CP = "dev";// CP
    /**
     * MI and XM are separate keys with different values.
     */
    public static final String MI = "MI";
    public static final String JINLI = "JINLI";// 金立
    public static final String TAPTAP = "TAPTAP";// TapTap
    public static final String KUPAI = "KUPAI";// 酷派
    public static final String HUAWEI = "HUAWEI";//华为
    public static final String HARDTIME = "HARDTIME";// 硬币
    public static final String QIYU = "QIYU"; //奇遇
    public static final String YIJIE = "YIJIE"; //亿界
    public static final String OPPO ="OPPO"; //OPPO

    public static final String VIVO ="VIVO"; //VIVO

    public static final String MEIZU ="MEIZU";//魅族

    public static final String BILIBILI ="BILIBILI";

    public static final String MEITU ="MEITU";//美图

    public static final String YYB ="YYB";//应用宝
}
