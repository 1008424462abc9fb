package de.elmenex.messeapp.core.fragments.matchprofile;

import io.realm.Realm;

/**
 * Must run only after the views are created and while profile is non-null. saveProfile checks the
 * profile before executing this.
 */
final class ProfileSaveTransaction implements Realm.Transaction {

	private final MatchProfileFragment fragment;
	
	private ProfileSaveTransaction(MatchProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	public static Realm.Transaction create(MatchProfileFragment fragment) {
		return new ProfileSaveTransaction(fragment);
	}

	@Override
	public void execute(Realm realm) {
		// Each value is copied as plain text. An empty field stores an empty string, not null.
		this.fragment.profile.setDisplayName(this.fragment.displayName.getText().toString());
		this.fragment.profile.setCompany(this.fragment.company.getText().toString());
		this.fragment.profile.setDepartment(this.fragment.department.getText().toString());
		this.fragment.profile.setPosition(this.fragment.position.getText().toString());
		this.fragment.profile.setPhone(this.fragment.phone.getText().toString());
	}

}
