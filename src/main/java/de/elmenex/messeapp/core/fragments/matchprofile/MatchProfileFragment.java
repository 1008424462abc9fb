/*
 * Lets the user view and edit their match profile. onCreate injects ConfigSource and loads the
 * person of the first stored UserProfile into profile; onCreateView inflates the form and wires
 * listeners; each resume refills the fields and mirrors the profile's active state in the switch
 * and in whether the form is enabled. Toggling the switch goes through ConfigSource with this
 * fragment as listener, and onResult refreshes the screen. saveProfile writes the edited fields
 * back through ProfileSaveTransaction, which reads this fragment's package-private fields
 * directly.
 */
package de.elmenex.messeapp.core.fragments.matchprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.categories.injection.MatchInterestBuilder;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class MatchProfileFragment extends BaseFragment implements View.OnClickListener, ConfigSource.MatchUpdateListener {

	/**
	 * Package-private so MatchProfileFragmentMembersInjector can assign it; it is set by
	 * component.inject in onCreate.
	 */
	@Inject
	ConfigSource profileManager;
	
	/**
	 * Stays null when no UserProfile row exists; fillFields and saveProfile then do nothing.
	 */
	Company profile;
	
    /**
     * These fields are package-private so ProfileSaveTransaction can read their text; they are
     * null until onCreateView runs.
     */
    EditText displayName;
    EditText company;
    EditText department;
    EditText position;
    /**
     * mail is filled from the profile but ProfileSaveTransaction writes only the other five
     * fields.
     */
    private EditText mail;
    EditText phone;
    
    private View categoriesView;
    private View profileLayout;
    
    private TextView statusText;
    private Switch statusSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onResume and the click handlers use profileManager.
        component.inject(this);
        
        // Uses the first UserProfile row the query returns; its person becomes the edited profile.
        UserProfile rp = activity.getRealm().where(UserProfile.class).findFirst(); 
        if (rp != null) {
        	profile = rp.getPerson();
        }
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.match_profile, container, false);
        displayName = (EditText) view.findViewById(R.id.match_displayname);
        // Only the display name field validates on losing focus.
        displayName.setOnFocusChangeListener(ProfileFocusListener.create(this));
        company = (EditText) view.findViewById(R.id.match_company);
        department = (EditText) view.findViewById(R.id.match_department);
        position = (EditText) view.findViewById(R.id.match_position);
        mail = (EditText) view.findViewById(R.id.match_mail);
        phone = (EditText) view.findViewById(R.id.match_phone);
        categoriesView = view.findViewById(R.id.match_categories);
        categoriesView.setOnClickListener(this);
        profileLayout = view.findViewById(R.id.profile_layout);
        statusText = (TextView) view.findViewById(R.id.match_profile_status);
        statusSwitch = (Switch) view.findViewById(R.id.match_profile_status_switch);
        // The switch is handled by onClick, so toggling goes through toggleStatus rather than a
        // checked-change listener.
        statusSwitch.setOnClickListener(this);
        view.findViewById(R.id.btn_match_data_privacy_statement).setOnClickListener(this);
        
        return view;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Fields are refilled from the stored profile on every resume, which replaces any text not
    	// yet saved through saveProfile.
    	fillFields();
    	injectMembers();
    }

	/**
	 * Mirrors ConfigSource's active state: the switch, the on/off label and, recursively, every
	 * view in profileLayout are enabled only while the profile is active.
	 */
	private void injectMembers() {
		if (profileManager.isProfileActive()) {
    		statusText.setText(R.string.on);
    		statusSwitch.setChecked(true);
    		AppUtils.setEnabledRecursive(profileLayout, true);
    	}
    	else {
    		statusText.setText(R.string.off);
    		statusSwitch.setChecked(false);
    		AppUtils.setEnabledRecursive(profileLayout, false);
    	}
		
	}
	
	private void fillFields() {
		if (profile != null) {
			
			// If the display name is empty, a placeholder name is shown
			if(AppUtils.isEmpty(profile.getDisplayName())) {
				// An empty stored name is shown as the fixed text "newUser", which a later save
				// stores as the name.
				displayName.setText("newUser");
			}
			else {
				displayName.setText(profile.getDisplayName());
			}
			company.setText(profile.getCompany());
			department.setText(profile.getDepartment());
			position.setText(profile.getPosition());
			mail.setText(profile.getMail());
			phone.setText(profile.getPhone());
		}
	}
	

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.match_categories) {
			AnalyticsTracker.getInstance().trackPage(AnalyticsTracker.TrackedPath.PROFILE_MATCH_INTERESTS, AppUtils.getString(R.string.match_interests));
			// Tracks the interests page before showing the dialog built by the presenter's
			// MatchInterestBuilder.
			presenter.getMatchInterestBuilder().build().show();
		}
		else if (view.getId() == R.id.btn_match_data_privacy_statement) {
			PageItem pi = presenter.getPage(AppConfig.getCurrent().privacyPage);
			// A null page for the configured privacy id is ignored, so the tap does nothing.
			if (pi != null) {
				pi.hide();
			}
		}
		else if (view.getId() == R.id.match_profile_status_switch) {
			toggleStatus();
		}
	}

	
	/**
	 * Passing this as listener makes onResult refresh the screen once the new state is
	 * applied.
	 */
	private void toggleStatus() {
		// Requests the opposite of the current state; the screen updates when onResult is called.
		profileManager.activate(!profileManager.isProfileActive(), this);
	}
	
	@Override
	protected int getTitleResId() {
		return R.string.match_profileTitle;
	}
	
	public void saveProfile(){
		if(profile != null) {	
			
			// executeTransaction runs the transaction synchronously on this thread's realm before
			// returning.
			activity.getRealm().executeTransaction(ProfileSaveTransaction.create(this));
		}
	}

    /**
     * Returns false and sets an error on the field when the name is empty; the focus listener
     * ignores the return value, so only the error shows.
     */
    final boolean validateName() {
    	boolean returnValue = true;
    	
        if (AppUtils.isEmpty(displayName.getText().toString())) {
        	displayName.setError(AppUtils.getString(R.string.mail_name_required));
        	returnValue = false;
        }

        return returnValue;
    }

	@Override
	public void onResult(boolean result) {
		// The result flag is not checked; the screen is refilled from the stored profile and state
		// whether or not activation succeeded.
		fillFields();
		injectMembers();
	}
}
