/*
 * Holds the server base URL, the endpoint paths and the request field keys as compile-time string
 * constants. Each endpoint is a relative path formed by joining PROJECT_, API_ and a script name,
 * for example Login_ is "bhm_matka/tiger_api/login.php". The second group names the form fields
 * sent with those requests. Since these are constant expressions, Java inlines them into the
 * classes that use them, and those classes must be recompiled after any change here.
 */
package com.lorsalin.matka.Utils;

public class Constant {


//    MAIN FOLDER--------------------------------------

    public static final String ROOT_URL = "https://backend.example/";
    /**
     * PROJECT_ and API_ each end in a slash, so the joined paths keep the folder and script names
     * separate; removing either slash would merge two path segments into one.
     */
    public static final String PROJECT_= "bhm_matka/";
    public static final String API_= "tiger_api/";
    /**
     * Resolves to "bhm_matka/tiger_api/home_manager.php"; every endpoint below is built the same
     * way.
     */
    public static final String market_data= PROJECT_+ API_ + "home_manager.php";
    public static final String BID_HISTORY= PROJECT_+ API_ + "bidHistoryData.php";
    public static final String PLACE_FINAL_BID= PROJECT_+ API_ + "cartDataTransfer.php";


    public static final String GAME_TYPE= PROJECT_+ API_ + "getBetTypes.php";
    public static final String BET_NUMBERS= PROJECT_+ API_ + "getBetNumbers.php";
    public static final String DELETE_CART= PROJECT_+ API_ + "deleteCartRow.php";
    public static final String STARLN_GM= PROJECT_+ API_ + "starlinemanager.php";
    public static final String Set_pn_= PROJECT_+ API_ + "set_user_pin.php";
    public static final String ver_pn_= PROJECT_+ API_ + "verify_pin.php";
    public static final String Login_= PROJECT_+ API_ + "login.php";
    public static final String REG= PROJECT_+ API_ + "register.php";
    public static final String SDTGAME_data= PROJECT_+ API_ + "SpDpTpGame.php";
    public static final String SDTGAME_ANK= PROJECT_+ API_ + "SpDpTpByAnk.php";
    public static final String SERVER_TIME= PROJECT_+ API_ + "getmarketclosetime.php";
    public static final String REDIM_MANAGER= PROJECT_+ API_ + "redeem_request.php";
    public static final String KYC_CHEKER= PROJECT_+ API_ + "kyc_checker.php";
    public static final String KYC_MANAGER= PROJECT_+ API_ + "kyc_manager.php";
    public static final String BET_add_to_CART_DATA= PROJECT_+ API_ + "addBetCartData.php";
    public static final String BET_CART_DATA= PROJECT_+ API_ + "getBetCartData.php";
    /**
     * Resolves to "bhm_matka/tiger_api/supportData.php".
     */
    public static final String Support= PROJECT_+ API_ + "supportData.php";
    public static final String profile_details= PROJECT_+ API_ + "profile_details.php";
    public static final String up_pass= PROJECT_+ API_ + "update_password.php";
    public static final String UPLOAD_PROFILE_PIC= PROJECT_+ API_ + "update_profile_picture.php";
    public static final String get_trans_type= PROJECT_+ API_ + "get_trans_type.php";
    public static final String wallet_trans_manager= PROJECT_+ API_ + "wallet_trans_manager.php";


    public static final String forgot_username= PROJECT_+ API_ + "forgot_username.php";
    public static final String otp_send= PROJECT_+ API_ + "otp_send.php";
    public static final String otp_verify= PROJECT_+ API_ + "otp_verify.php";
    public static final String PAY_TYPE= PROJECT_+ API_ + "get_pay_mode_type.php";


    /**
     * From here on the values are request field names rather than paths, and they must match the
     * server's expected keys exactly, including case.
     */
    public static final String AC_NUMB= "ac_num";
    public static final String AC_HOLD_NM= "ac_hold_name";
    public static final String BNK_IFSC= "bnk_ifsc";

    public static final String MSG= "msg";
    public static final String PAY_MODE= "pay_mode";
    /**
     * The key is "action", shared by every request that passes an action value.
     */
    public static final String act= "action";
    public static final String UD= "user_id";
    public static final String STRLINE_ID= "starlineid";
    public static final String GAME_TY= "game_type";
    public static final String DATE= "date";
    public static final String MARKET_ID= "market_id";
    public static final String BT_TYP= "bet_type";
    public static final String BT_ID= "bet_type_id";
    public static final String BID_Num= "bid_num";
    public static final String TIME= "time";
    public static final String BID_COIN= "bid_amt";
    public static final String TTL= "ttl_bet";
    public static final String CRT_ID= "cart_id";
    public static final String Mpin= "pin";
    public static final String REG_REF= "ref_code";
    public static final String REG_FN= "full_name";
    public static final String REG_MN= "mobile_number";
    public static final String REG_EML= "email";
    /**
     * "user_name" here and "userName" in UNAME are distinct keys; they are not interchangeable.
     */
    public static final String REG_UN= "user_name";
    public static final String PSWD= "password";
    public static final String UNAME= "userName";
    public static final String OTP= "otp";
    public static final String MOB= "mobile";
    public static final String old_PWD= "old_password";
    public static final String AMT= "amt";
    public static final String Dv_BRAND= "device_brand";
    public static final String Dv_MODEL= "device_model";
    public static final String Dv_ID= "device_id";
    public static final String TME_ID= "time_id";
    /**
     * The key spells out "bid_open_close_session" in full even though the constant name is short.
     */
    public static final String OPEN_CLOSE= "bid_open_close_session";
    public static final String OPE_ANK= "open_ank";
    public static final String WALLET_DETAIL= "g_p_ptm_upi";

}
