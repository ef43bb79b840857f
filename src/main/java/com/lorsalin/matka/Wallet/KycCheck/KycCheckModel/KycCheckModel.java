package com.lorsalin.matka.Wallet.KycCheck.KycCheckModel;

import com.lorsalin.matka.Support.SupportModel;

/**
 * Body of kyc_checker.php: status "1" when the player has a payout account of
 * the pay mode asked for.
 */
public class KycCheckModel extends SupportModel {
}
