/*
 * Declares the backend's form-encoded POST endpoints for Retrofit: login, registration, OTP and
 * PIN handling, market and game data, the bet cart, wallet, KYC, support and history. Retrofit
 * turns each method into a request whose path comes from a Constant and whose body has one form
 * field per @Field argument, named by another Constant. The JSON reply is parsed into the model
 * type inside the returned Call, and nothing is sent until the caller runs execute() or enqueue()
 * on it. Most methods carry the user id and device id, which Session stores.
 */
package com.lorsalin.matka.api;

import com.lorsalin.matka.GameArea.SpdptpGame.SDTByAnkModel.SDTbyAnkModel;
import com.lorsalin.matka.GameArea.SpdptpGame.SDTModel.SDTModel;
import com.lorsalin.matka.GameArea.StarlineGame.StarLinemodel.getStarlineMarketModel;
import com.lorsalin.matka.KycManager.KycModel.KycManagerModel;
import com.lorsalin.matka.Model.BetNumbers.BetNumbersModel;
import com.lorsalin.matka.Model.BidHistory.BidHistoryModel;
import com.lorsalin.matka.Model.GameType.GameTypeModel;
import com.lorsalin.matka.Model.GetCartData.getCartModel;
import com.lorsalin.matka.Model.LoginModel.LoginModel;
import com.lorsalin.matka.Model.MarketModel.MarketModel;
import com.lorsalin.matka.Model.PayMode.PayModemodel;
import com.lorsalin.matka.Model.ServerTimeDate.ServerTimeDateModel;
import com.lorsalin.matka.Model.TransactionTypeModel.TransTypeModel;
import com.lorsalin.matka.Model.Transaction_Data.TransactionModel;
import com.lorsalin.matka.Model.UserProfileModel.UserProfileModel;
import com.lorsalin.matka.Support.SupportModel;
import com.lorsalin.matka.Utils.Constant;
import com.lorsalin.matka.Wallet.KycCheck.KycCheckModel.KycCheckModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServicesMain {
    /**
     * The password travels as a plain form field next to the device's id, brand and model.
     * Retrofit leaves out any field whose argument is null, so a missing brand or model drops that
     * field rather than sending an empty one.
     */
    @FormUrlEncoded
    @POST(Constant.Login_)
    Call<LoginModel> login_go(
            @Field(Constant.UNAME) String userName,
            @Field(Constant.PSWD) String password,
            @Field(Constant.Dv_ID) String devcie_id,
            @Field(Constant.Dv_BRAND) String devcie_brand,
            @Field(Constant.Dv_MODEL) String devcie_model
    );

    /**
     * Uses the same PSWD and Dv_ID field names as login_go and replies with the same LoginModel
     * type; a null ref_code is simply absent from the body.
     */
    @FormUrlEncoded
    @POST(Constant.REG)
    Call<LoginModel> reg(
            @Field(Constant.REG_FN) String full_name,
            @Field(Constant.REG_UN) String user_name,
            @Field(Constant.REG_MN) String mobile_number,
            @Field(Constant.REG_EML) String email,
            @Field(Constant.PSWD) String password,
            @Field(Constant.REG_REF) String ref_code,
            @Field(Constant.Dv_ID) String devcie_id
    );

    /**
     * The mobile number goes in the UD field, the field the other calls use for the user id.
     */
    @FormUrlEncoded
    @POST(Constant.forgot_username)
    Call<LoginModel> forgot_user_name(
            @Field(Constant.UD) String mobile_number
    );


    /**
     * otp_verify sends the same MOB and act fields as this call, plus the code under OTP.
     */
    @FormUrlEncoded
    @POST(Constant.otp_send)
    Call<LoginModel> SEND_OTP(
            @Field(Constant.MOB) String mobile_number,
            @Field(Constant.act) String action
    );

    @FormUrlEncoded
    @POST(Constant.otp_verify)
    Call<LoginModel> otp_verify(
            @Field(Constant.MOB) String mobile_number,
            @Field(Constant.OTP) String otp,
            @Field(Constant.act) String action
    );

    /**
     * Sends both the new password under PSWD and the old one under old_PWD, together with an act
     * value.
     */
    @FormUrlEncoded
    @POST(Constant.up_pass)
    Call<LoginModel> update_pass(
            @Field(Constant.UD) String user_id,
            @Field(Constant.PSWD) String password,
            @Field(Constant.old_PWD) String old_password,
            @Field(Constant.act) String action
    );
    /**
     * Only the PIN and the device id are sent, with no user id; the device id uses the same Dv_ID
     * field that set_mpin sends.
     */
    @FormUrlEncoded
    @POST(Constant.ver_pn_)
    Call<LoginModel> Verify_MPIN(
            @Field(Constant.Mpin) String pin,
            @Field(Constant.Dv_ID) String dev_id
    );

    @FormUrlEncoded
    @POST(Constant.Set_pn_)
    Call<LoginModel> set_mpin(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Mpin) String pin,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.Dv_BRAND) String dev_brand,
            @Field(Constant.Dv_MODEL) String dev_model
    );


    /**
     * One endpoint takes both a market id and a starline id together with act; passing null for
     * either drops it from the body.
     */
    @FormUrlEncoded
    @POST(Constant.SERVER_TIME)
    Call<ServerTimeDateModel> server_time(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.MARKET_ID) String market_id,
            @Field(Constant.act) String action,
            @Field(Constant.STRLINE_ID) String starlineid
    );

    /**
     * starLine_market_data posts to this same path and adds an act field, so only the missing act
     * field tells the two requests apart.
     */
    @FormUrlEncoded
    @POST(Constant.market_data)
    Call<MarketModel> market_data(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id
    );


    @FormUrlEncoded
    @POST(Constant.profile_details)
    Call<UserProfileModel> profile_details(
            @Field(Constant.UD) String user_id,
            @Field(Constant.act) String action
    );

    /**
     * The argument named starlineid is sent under the act field name, on the same path as
     * market_data.
     */
    @FormUrlEncoded
    @POST(Constant.market_data)
    Call<MarketModel> starLine_market_data(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.act) String starlineid
    );

    @FormUrlEncoded
    @POST(Constant.GAME_TYPE)
    Call<GameTypeModel> game_type(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.act) String action
    );


    /**
     * The bet type id goes under BT_ID, a different field name from the BT_TYP used by the cart
     * and SDT calls.
     */
    @FormUrlEncoded
    @POST(Constant.BET_NUMBERS)
    Call<BetNumbersModel> bet_numbers(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.BT_ID) String bet_type_id
    );


    /**
     * Every value, including amount, number, date and ids, is a String sent as text with no number
     * or date formatting here, so callers format each one before calling.
     */
    @FormUrlEncoded
    @POST(Constant.BET_add_to_CART_DATA)
    Call<SupportModel> BET_add_to_CART_DATA(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.OPEN_CLOSE) String session,
            @Field(Constant.BID_COIN) String bid_amt,
            @Field(Constant.BID_Num) String bid_num,
            @Field(Constant.MARKET_ID) String market_id,
            @Field(Constant.BT_TYP) String bet_type,
            @Field(Constant.TME_ID) String time_id,
            @Field(Constant.DATE) String date,
            @Field(Constant.GAME_TY) String game_type
    );

    @FormUrlEncoded
    @POST(Constant.BET_CART_DATA)
    Call<getCartModel> get_cart_data(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.act) String action
    );


    /**
     * The body has no bid entries, only the user, the device and the total under TTL.
     */
    @FormUrlEncoded
    @POST(Constant.PLACE_FINAL_BID)
    Call<SupportModel> place_final_bid(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.TTL) String ttl_bet
    );

    /**
     * Deletes by the cart id sent under CRT_ID, one entry per call.
     */
    @FormUrlEncoded
    @POST(Constant.DELETE_CART)
    Call<SupportModel> delete_data(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.CRT_ID) String cart_id
    );

    @FormUrlEncoded
    @POST(Constant.wallet_trans_manager)
    Call<TransactionModel> wallet_trans_manager(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.act) String action
    );

    /**
     * The argument named action is sent under the MARKET_ID field.
     */
    @FormUrlEncoded
    @POST(Constant.STARLN_GM)
    Call<getStarlineMarketModel> starline_gm(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String dev_id,
            @Field(Constant.MARKET_ID) String action
    );

    /**
     * The argument named action is sent under the Dv_ID field, and no act field is sent.
     */
    @FormUrlEncoded
    @POST(Constant.PAY_TYPE)
    Call<PayModemodel> payMode(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String action
    );

    /**
     * The time is a String built by the caller; no format is imposed here.
     */
    @FormUrlEncoded
    @POST(Constant.Support)
    Call<SupportModel> support(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String device_id,
            @Field(Constant.MSG) String msg,
            @Field(Constant.TIME) String time
    );

    @FormUrlEncoded
    @POST(Constant.BID_HISTORY)
    Call<BidHistoryModel> bid_history(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String device_id
    );

    /**
     * Account holder, account number, IFSC and wallet detail go in one call with act. Null
     * arguments are dropped, so a caller can send only the bank fields or only the wallet field.
     */
    @FormUrlEncoded
    @POST(Constant.KYC_MANAGER)
    Call<KycManagerModel> kyc_manager(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String device_id,
            @Field(Constant.act) String action,
            @Field(Constant.AC_HOLD_NM) String ac_hold_name,
            @Field(Constant.AC_NUMB) String ac_num,
            @Field(Constant.BNK_IFSC) String bnk_ifsc,
            @Field(Constant.WALLET_DETAIL) String g_p_ptm_upi
    );

    @FormUrlEncoded
    @POST(Constant.KYC_CHEKER)
    Call<KycCheckModel> kyc_check(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String device_id,
            @Field(Constant.act) String action
    );

    /**
     * Only the device id is sent, with no user id.
     */
    @FormUrlEncoded
    @POST(Constant.get_trans_type)
    Call<TransTypeModel> get_trans_type(
            @Field(Constant.Dv_ID) String device_id
    );


    /**
     * The amount is sent as text exactly as passed, with the pay mode beside it.
     */
    @FormUrlEncoded
    @POST(Constant.REDIM_MANAGER)
    Call<SupportModel> redim_manager(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String device_id,
            @Field(Constant.AMT) String amt,
            @Field(Constant.PAY_MODE) String pay_mode
    );
    /**
     * SdtpByAnkdata below posts to its own path, adds the OPE_ANK value and parses into a
     * different model.
     */
    @FormUrlEncoded
    @POST(Constant.SDTGAME_data)
    Call<SDTModel> SdtpGame(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String device_id,
            @Field(Constant.GAME_TY) String game_type,
            @Field(Constant.BT_TYP) String bet_type
    );
    @FormUrlEncoded
    @POST(Constant.SDTGAME_ANK)
    Call<SDTbyAnkModel> SdtpByAnkdata(
            @Field(Constant.UD) String user_id,
            @Field(Constant.Dv_ID) String device_id,
            @Field(Constant.GAME_TY) String game_type,
            @Field(Constant.OPE_ANK) String open_ank,
            @Field(Constant.BT_TYP) String bet_type
    );

}
