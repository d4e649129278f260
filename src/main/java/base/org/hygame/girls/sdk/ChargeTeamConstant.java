package base.org.hygame.girls.sdk;

/**
 * Charge channel names. Each one appends "_charge" to the login channel named in its comment,
 * except DEV_TEST.
 */
public class ChargeTeamConstant {

    public static final String DEV_TEST = "charge_team_test";

    //登录在线  渠道是a_cn_gysj
    public static final String CN = "a_cn_gysj_charge";

    //登录在线  渠道是a_tw
    public static final String TW = "a_tw_charge";

    //登录在线  渠道是a_jp_gyzl
    public static final String JP = "a_jp_gyzl_charge";

    //登录在线  渠道是a_xm
    public static final String XM = "a_xm_charge";

    //登录在线  渠道是a_tw_mol
    public static final String MYCARD = "a_tw_mol_charge";

    //登录在线  渠道是a_cn_coolpad
    public static final String COOLPAD = "a_cn_coolpad_charge";

    //登录在线  渠道是a_cn_lenovo
    public static final String LENOVO = "a_cn_lenovo_charge";
}
