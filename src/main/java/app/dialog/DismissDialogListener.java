/*
 * Serves as a single dialog button listener whose constructor-chosen integer selects one of
 * twenty-eight branches in onClick. Variants 0 through 26 each dismiss the dialog they are given
 * and ignore which button was pressed. Every other value passes the dialog and the button on to
 * MediaPreviewActivity.dismissDialog. The only state is the final variant, so an instance gives
 * the same result on every click.
 */
package app.dialog;

import android.content.DialogInterface;

import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment;
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment;
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment;
import com.brilatix.modules.about.view.AboutThisAppFragment;
import com.brilatix.modules.addpayment.view.AddPaymentFragment;
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment;
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment;
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment;
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment;
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment;
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment;
import com.brilatix.modules.email.view.EmailFragment;
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment;
import com.brilatix.modules.home.view.HomeFragment;
import com.brilatix.modules.main.view.MainFragment;
import com.brilatix.modules.preferences.view.PreferencesFragment;
import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment;
import com.brilatix.modules.shuttle.routes.view.RoutesFragment;
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment;
import com.brilatix.modules.signup.policies.view.PoliciesFragment;
import com.brilatix.modules.sso.view.SsoSignInFragment;
import com.dorralio.livesafesdk.tip.MediaPreviewActivity;

import kotlin.text.Regex;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	/** Selects which screen's dialog this listener serves. */
	public final int variant;

    /**
     * Accepts any int without a range check. 0 through 26 pick a dismiss-only branch, while 27, -1
     * or any other value falls to the default branch, so a wrong index changes the click behavior
     * instead of failing here.
     */
    public DismissDialogListener(int index) {
        this.variant = index;
    }
	
	/**
	 * The branch depends on variant alone, and only the default branch reads which. Example: with
	 * variant 5 and a positive-button press (which is DialogInterface.BUTTON_POSITIVE, -1), case 5
	 * runs and the dialog is dismissed. With variant 30 and the same press, dismissDialog receives
	 * the dialog and -1.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each numbered case ends in return, so no case falls through into the next one or into
		// the default branch.
		switch (variant) {
            case 0: {
                EmergencyOptionsFragment.Companion companion = EmergencyOptionsFragment.Companion;
                // Cases 0 and 1, like every numbered case after them, end with this same single
                // dismiss call followed by return.
                dialog.dismiss();
				return;
            }
            case 1: {
                ReportIncidentFragment.Companion companion = ReportIncidentFragment.Companion;
                dialog.dismiss();
				return;
            }
            // Indexes 2, 3 and 4 have identical bodies, so any of the three gives the same result
            // on click.
            case 2: {
                MobileAccessParentFragment.Companion companion = MobileAccessParentFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 3: {
                MobileAccessParentFragment.Companion companion = MobileAccessParentFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 4: {
                MobileAccessParentFragment.Companion companion = MobileAccessParentFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 5: {
                AboutThisAppFragment.Companion companion = AboutThisAppFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 6: {
                // Unlike its neighbours, case 6 calls a getter on AddPaymentFragment.Companion
                // instead of taking the companion itself. Its result on click is still only the
                // dismiss below.
                Regex regex = AddPaymentFragment.Companion.getNON_DIGITS_REGEX();
                dialog.dismiss();
				return;
            }
            case 7: {
                AmenityDetailsFragment.Companion companion = AmenityDetailsFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 8: {
                UniversalArticleViewFragment.Companion companion = UniversalArticleViewFragment.Companion;
                dialog.dismiss();
				return;
            }
            // Indexes 9, 10 and 11 likewise have identical BuildingsV1Fragment bodies. Index 12
            // differs only in naming BuildingsV2Fragment, so all four end in the same dismiss.
            case 9: {
                BuildingsV1Fragment.Companion companion = BuildingsV1Fragment.Companion;
                dialog.dismiss();
				return;
            }
            case 10: {
                BuildingsV1Fragment.Companion companion = BuildingsV1Fragment.Companion;
                dialog.dismiss();
				return;
            }
            case 11: {
                BuildingsV1Fragment.Companion companion = BuildingsV1Fragment.Companion;
                dialog.dismiss();
				return;
            }
            case 12: {
                BuildingsV2Fragment.Companion companion = BuildingsV2Fragment.Companion;
                dialog.dismiss();
				return;
            }
            case 13: {
                WelteLinEmailFragment.Companion companion = WelteLinEmailFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 14: {
                WelteLinPostFragment.Companion companion = WelteLinPostFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 15: {
                EmailFragment.Companion companion = EmailFragment.Companion;
                dialog.dismiss();
				return;
            }
            // Index 16 repeats the EmailFragment body of index 15, giving the same dismiss-only
            // result.
            case 16: {
                EmailFragment.Companion companion = EmailFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 17: {
                ForgotPasswordEnterCodeFragment.Companion companion = ForgotPasswordEnterCodeFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 18: {
                HomeFragment.Companion companion = HomeFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 19: {
                MainFragment.Companion companion = MainFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 20: {
                PreferencesFragment.Companion companion = PreferencesFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 21: {
                // Case 21 reads BasePathFragment's static $stable int instead of a companion. Its
                // click result is the dismiss below, as in the other numbered cases.
                int value = BasePathFragment.$stable;
                dialog.dismiss();
				return;
            }
            case 22: {
                RoutesFragment.Companion companion = RoutesFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 23: {
                EnterCodeFragment.Companion companion = EnterCodeFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 24: {
                PoliciesFragment.Companion companion = PoliciesFragment.Companion;
                dialog.dismiss();
				return;
            }
            case 25: {
                SsoSignInFragment.Companion companion = SsoSignInFragment.Companion;
                dialog.dismiss();
				return;
            }
            // Index 26 repeats the SsoSignInFragment body of index 25 and is the last dismiss-only
            // index. From 27 upward, and for every negative value, the default branch runs.
            case 26: {
                SsoSignInFragment.Companion companion = SsoSignInFragment.Companion;
                dialog.dismiss();
				return;
            }
            // Only this branch passes which on, handing both the dialog and the button to
            // MediaPreviewActivity.dismissDialog; it does not dismiss the dialog itself.
            default:
                MediaPreviewActivity.dismissDialog(dialog, which);
				return;
        }
	}
}
