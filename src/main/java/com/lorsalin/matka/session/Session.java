/*
 * Persists the logged-in user's identity, the current market and bet selection, and a few UI flags
 * in one private SharedPreferences file, so they survive restarts and any screen with a Context
 * can read them. Each setter writes one key through the shared editor and commits at once. Each
 * getter reads its key back and returns null when it was never set; isFirstTimeLaunch returns true
 * instead. resetData removes a fixed set of keys in one commit and leaves the rest.
 */
package com.lorsalin.matka.session;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    /**
     * Keeps the file readable only by this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * Read by every getter. getSharedPreferences returns the same object for the same name within
     * a process, so separate Session instances see each other's writes.
     */
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused by every setter; each setter commits right after
     * its put, so no pending write carries over into another call.
     */
    SharedPreferences.Editor editor;
    /**
     * Only used in the constructor to open the preferences file.
     */
    Context _context;

    // Shared preferences file name
    private static final String PREF_NAME = "NtwSoftwares";

    /**
     * Stored as a boolean, unlike every other key, which is a string; reading it with getString
     * would throw ClassCastException.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    /**
     * The key strings, not the constant names, are what sits in the file; changing a string
     * orphans the value saved under the old one.
     */
    private static final String UserId = "UserId";
    private static final String pin_manage = "pin";
    private static final String intro_slide_check = "intro";

    private static final String MOBILE = "mob";
    private static final String LOGIN = "login";
    private static final String PROFILE_IMG = "profile";
    private static final String DVID = "dev_id";

    private static final String BTID = "bet_id";
    private static final String MID = "market_id";
    private static final String NUM = "number";
    private static final String TOTL = "ttl";

    private static final String OPSESSION = "opensession";
    private static final String GTYPE = "game_type";

    private static final String STARLN_ID = "starlineid";

    private static final String ACTN = "action";
    private static final String PAY_MODE = "paymode";

    private static final String OPEN_CLOSE_HANDLE = "open_close";

    private static final String MARKET_DETAIL_TXT = "detailed_txt";

    private static final String JODI_CONTROLLER = "jodi_controll";

    private static final String MARKET_NM = "market_name";
    /**
     * Distinct from GTYPE's key "game_type", so the game type name and the game type are kept
     * separately.
     */
    private static final String GAME_TYPE_NM = "gametype";
    private static final String SUPPORT_CONT = "support_mob";
    private static final String FULL_NAME="full_name";
    private static final String KYC_TYPE="kyc_type";

    // Constructor
    public Session(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The editor must exist before any setter runs, which is why it is taken here rather than
        // lazily.
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit() writes to disk on the calling thread and returns whether it succeeded; that
        // result is ignored here and in every setter below.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reads true until setFirstTimeLaunch(false) is
        // stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /**
     * putString with null removes the key, so each listed getter returns null afterwards. The
     * first-launch flag and the OPSESSION, GTYPE, STARLN_ID, ACTN, PAY_MODE, FULL_NAME and
     * KYC_TYPE keys are not listed and keep their values.
     */
    public void resetData() {
        editor.putString(UserId, null);
        editor.putString(intro_slide_check, null);
        editor.putString(pin_manage, null);
        editor.putString(LOGIN, null);
        editor.putString(MOBILE, null);
        editor.putString(PROFILE_IMG, null);
        // The device id is cleared too, so getDvid returns null until setDeviceID runs again.
        editor.putString(DVID, null);

        editor.putString(BTID, null);
        editor.putString(MID, null);
        editor.putString(NUM, null);
        editor.putString(TOTL, null);
        editor.putString(SUPPORT_CONT,null);

        editor.putString(GAME_TYPE_NM,null);
        editor.putString(MARKET_NM, null);
        editor.putString(JODI_CONTROLLER,null);
        editor.putString(MARKET_DETAIL_TXT,null);

        editor.putString(OPEN_CLOSE_HANDLE, null);
        editor.commit();
    }

    /**
     * Null means no user is stored, either before the first setUserId or after resetData.
     */
    public String getUserId() {
        return pref.getString(UserId, null);
    }
    public String getPin_manage() {
        return pref.getString(pin_manage, null);
    }
    public String getIntro_slide_check() {
        return pref.getString(intro_slide_check, null);
    }
    public String getMobile() {
        return pref.getString(MOBILE, null);
    }
    public String getLogin() {
        return pref.getString(LOGIN, null);
    }
    public String getProfileImg() {
        return pref.getString(PROFILE_IMG, null);
    }

    public void setPin_manage(String name) {
        editor.putString(pin_manage, name);
        editor.commit();
    }

    public void setUserId(String name) {
        editor.putString(UserId, name);
        editor.commit();
    }
    public void setIntro_slide_check(String name) {
        editor.putString(intro_slide_check, name);
        editor.commit();
    }
    public void setMobile(String mob) {
        editor.putString(MOBILE, mob);
        editor.commit();
    }
    public void setLogin(String login) {
        editor.putString(LOGIN, login);
        editor.commit();
    }
    /**
     * Writes the same PROFILE_IMG key that getProfileImg reads.
     */
    public void setProfileImage(String profile) {
        editor.putString(PROFILE_IMG, profile);
        editor.commit();
    }

    /**
     * Paired with getDvid, which reads the same DVID key.
     */
    public void setDeviceID(String dev_id) {
        editor.putString(DVID, dev_id);
        editor.commit();
    }
    public String getDvid() {
        return pref.getString(DVID, null);
    }

    public void setBetTypeId(String bet_id) {
        editor.putString(BTID, bet_id);
        editor.commit();
    }
    public String getBetTypeId() {
        return pref.getString(BTID, null);
    }

    public void setMarketId(String mark_id) {
        editor.putString(MID, mark_id);
        editor.commit();
    }
    public String getMarketId() {
        return pref.getString(MID, null);
    }

    public void setBidNumber(String bid_num) {
        editor.putString(NUM, bid_num);
        editor.commit();
    }
    public String getBidNumber() {
        return pref.getString(NUM, null);
    }

    /**
     * The total is kept as text; callers parse it themselves, and a non-numeric value is stored as
     * given.
     */
    public void setBidTotal(String bid_total) {
        editor.putString(TOTL, bid_total);
        editor.commit();
    }
    public String getBidTotal() {
        return pref.getString(TOTL, null);
    }

    /**
     * OPSESSION is a separate key from OPEN_CLOSE_HANDLE and, unlike it, is not cleared by
     * resetData.
     */
    public String getOpenSession() {
        return pref.getString(OPSESSION, null);
    }
    public void setOpenSession(String session) {
        editor.putString(OPSESSION, session);
        editor.commit();
    }

    public void setGameType(String gametype){
        editor.putString(GTYPE,gametype);
        editor.commit();
    }

    public String getGameType(){
        return pref.getString(GTYPE,null);
    }

    /**
     * Paired with getStarlineId, which reads the same STARLN_ID key.
     */
    public void setStarlnId(String starlineid){
        editor.putString(STARLN_ID,starlineid);
        editor.commit();
    }

    public String getStarlineId(){
        return pref.getString(STARLN_ID,null);
    }

    public void setActionId(String action){
        editor.putString(ACTN,action);
        editor.commit();
    }
    public String getActionId(){
        return pref.getString(ACTN,null);
    }

    public void setPayMode(String payMode){
        editor.putString(PAY_MODE,payMode);
        editor.commit();
    }
    /**
     * Reads the PAY_MODE key written by setPayMode.
     */
    public String getPayModeType(){
        return pref.getString(PAY_MODE,null);
    }
    public String getOpenCloseHandle(){
        return pref.getString(OPEN_CLOSE_HANDLE,null);
    }
    public void setOpenCloseHandle(String handle){
        editor.putString(OPEN_CLOSE_HANDLE,handle);
        editor.commit();
    }
    public String getMarketDetailTxt(){
        return pref.getString(MARKET_DETAIL_TXT,null);
    }
    public void setMarketDetailsText(String text){
        editor.putString(MARKET_DETAIL_TXT,text);
        editor.commit();
    }
    public String getJodiController(){
        return pref.getString(JODI_CONTROLLER,null);
    }
    public void setJodiController(String jodiCon){
        editor.putString(JODI_CONTROLLER,jodiCon);
        editor.commit();
    }
    public  String getMarketName(){
        return pref.getString(MARKET_NM,null);
    }
    public void setMarketName(String mrktNm){
        editor.putString(MARKET_NM,mrktNm);
        editor.commit();
    }
    public void setGameTypeName(String gmTypeNm){
        editor.putString(GAME_TYPE_NM,gmTypeNm);
        editor.commit();
    }
    public String getGameTypeName(){
        return pref.getString(GAME_TYPE_NM,null);
    }

    /**
     * Reads SUPPORT_CONT, the key written by setAdminContact and cleared by resetData.
     */
    public  String getAdminContact(){
        return pref.getString(SUPPORT_CONT,null);
    }
    public void setAdminContact(String num){
        editor.putString(SUPPORT_CONT,num);
        editor.commit();
    }
    public void setFullName(String fullname){
        editor.putString(FULL_NAME,fullname);
        editor.commit();
    }
    public String getFullName(){
        return pref.getString(FULL_NAME,null);
    }


    /**
     * Like FULL_NAME, this key survives resetData.
     */
    public void setKycType(String kyc_type){
        editor.putString(KYC_TYPE,kyc_type);
        editor.commit();
    }

    public String getKycType(){
        return pref.getString(KYC_TYPE,null);
    }

}
