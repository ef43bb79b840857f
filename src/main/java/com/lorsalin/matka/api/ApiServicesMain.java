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
import com.lorsalin.matka.Wallet.KycCheck.KycCheckModel.KycCheckModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServicesMain {
    /**
     * Each method only builds a Call. Nothing is sent until execute or enqueue, and one Call runs
     * only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/login.php")
    Call<LoginModel> login_go(
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("device_id") String devcie_id,
            @Field("device_brand") String devcie_brand,
            @Field("device_model") String devcie_model
    );

    /**
     * Registration answers with the same LoginModel as login, so both callers read one response
     * shape.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/register.php")
    Call<LoginModel> reg(
            @Field("full_name") String full_name,
            @Field("user_name") String user_name,
            @Field("mobile_number") String mobile_number,
            @Field("email") String email,
            @Field("password") String password,
            @Field("ref_code") String ref_code,
            @Field("device_id") String devcie_id
    );

    /**
     * The value passed here goes out under the key user_id.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/forgot_username.php")
    Call<LoginModel> forgot_user_name(
            @Field("user_id") String mobile_number
    );


    /**
     * otp_verify sends the same mobile and action keys as this call, plus the otp.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/otp_send.php")
    Call<LoginModel> SEND_OTP(
            @Field("mobile") String mobile_number,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/otp_verify.php")
    Call<LoginModel> otp_verify(
            @Field("mobile") String mobile_number,
            @Field("otp") String otp,
            @Field("action") String action
    );

    /**
     * Carries both the new and the old password together with an action string, all as plain form
     * fields.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/update_password.php")
    Call<LoginModel> update_pass(
            @Field("user_id") String user_id,
            @Field("password") String password,
            @Field("old_password") String old_password,
            @Field("action") String action
    );
    /**
     * The MPIN check sends only pin and device_id, with no user_id.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/verify_pin.php")
    Call<LoginModel> Verify_MPIN(
            @Field("pin") String pin,
            @Field("device_id") String dev_id
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/set_user_pin.php")
    Call<LoginModel> set_mpin(
            @Field("user_id") String user_id,
            @Field("pin") String pin,
            @Field("device_id") String dev_id,
            @Field("device_brand") String dev_brand,
            @Field("device_model") String dev_model
    );


    /**
     * Carries both market_id and starlineid, so callers fill the one that applies; a null one is
     * dropped from the body.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/getmarketclosetime.php")
    Call<ServerTimeDateModel> server_time(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("market_id") String market_id,
            @Field("action") String action,
            @Field("starlineid") String starlineid
    );

    /**
     * Same path as starLine_market_data; this variant sends no action field.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/home_manager.php")
    Call<MarketModel> market_data(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id
    );


    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/profile_details.php")
    Call<UserProfileModel> profile_details(
            @Field("user_id") String user_id,
            @Field("action") String action
    );

    /**
     * Shares home_manager.php with market_data; the starline id goes out under the key action.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/home_manager.php")
    Call<MarketModel> starLine_market_data(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("action") String starlineid
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/getBetTypes.php")
    Call<GameTypeModel> game_type(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("action") String action
    );


    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/getBetNumbers.php")
    Call<BetNumbersModel> bet_numbers(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("bet_type_id") String bet_type_id
    );


    /**
     * Every value, amounts included, travels as a string, so number format is whatever the caller
     * passes in.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/addBetCartData.php")
    Call<SupportModel> BET_add_to_CART_DATA(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("bid_open_close_session") String session,
            @Field("bid_amt") String bid_amt,
            @Field("bid_num") String bid_num,
            @Field("market_id") String market_id,
            @Field("bet_type") String bet_type,
            @Field("time_id") String time_id,
            @Field("date") String date,
            @Field("game_type") String game_type
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/getBetCartData.php")
    Call<getCartModel> get_cart_data(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("action") String action
    );


    /**
     * ttl_bet is sent exactly as given; nothing here derives it from the cart rows.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/cartDataTransfer.php")
    Call<SupportModel> place_final_bid(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("ttl_bet") String ttl_bet
    );

    /**
     * Removes one cart row, picked by cart_id.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/deleteCartRow.php")
    Call<SupportModel> delete_data(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("cart_id") String cart_id
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/wallet_trans_manager.php")
    Call<TransactionModel> wallet_trans_manager(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("action") String action
    );

    /**
     * The value passed as action is sent under the key market_id.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/starlinemanager.php")
    Call<getStarlineMarketModel> starline_gm(
            @Field("user_id") String user_id,
            @Field("device_id") String dev_id,
            @Field("market_id") String action
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/get_pay_mode_type.php")
    Call<PayModemodel> payMode(
            @Field("user_id") String user_id,
            @Field("device_id") String action
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/supportData.php")
    Call<SupportModel> support(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id,
            @Field("msg") String msg,
            @Field("time") String time
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/bidHistoryData.php")
    Call<BidHistoryModel> bid_history(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/kyc_manager.php")
    Call<KycManagerModel> kyc_manager(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id,
            @Field("action") String action,
            @Field("ac_hold_name") String ac_hold_name,
            @Field("ac_num") String ac_num,
            @Field("bnk_ifsc") String bnk_ifsc,
            @Field("g_p_ptm_upi") String g_p_ptm_upi
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/kyc_checker.php")
    Call<KycCheckModel> kyc_check(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/get_trans_type.php")
    Call<TransTypeModel> get_trans_type(
            @Field("device_id") String device_id
    );


    /**
     * amt is sent as text, so any format or range check has to happen before this call or on the
     * server.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/redeem_request.php")
    Call<SupportModel> redim_manager(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id,
            @Field("amt") String amt,
            @Field("pay_mode") String pay_mode
    );
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/SpDpTpGame.php")
    Call<SDTModel> SdtpGame(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id,
            @Field("game_type") String game_type,
            @Field("bet_type") String bet_type
    );
    /**
     * Takes the same fields as SdtpGame plus open_ank.
     */
    @FormUrlEncoded
    @POST("bhm_matka/tiger_api/SpDpTpByAnk.php")
    Call<SDTbyAnkModel> SdtpByAnkdata(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id,
            @Field("game_type") String game_type,
            @Field("open_ank") String open_ank,
            @Field("bet_type") String bet_type
    );

}
