/*
 * Shows the activity_coach_mark layout and finishes on any tap on the window's content root.
 * usesHomeAsUp returns true, so BaseActivity enables the up arrow on a found toolbar instead of
 * building a drawer.
 */
package de.elmenex.messeapp.core.activities;

import android.os.Bundle;
import android.view.View;

import de.elmenex.messeapp.core.R;

public class CoachMarkActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coach_mark);

        View contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setOnClickListener(this);
    }

    @Override
    protected boolean usesHomeAsUp() {
        return true;
    }

    @Override
    public void onClick(View v) {
        this.finish();
    }
}
