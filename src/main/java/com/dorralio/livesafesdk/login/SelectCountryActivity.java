/*
 * Shows the sorted country list through CountryCodeAdapter and acts as the adapter's click
 * listener. One tap puts the chosen Country into the result intent with RESULT_OK and closes the
 * screen. Callers read the choice back with getCountry, which uses the same private extra key.
 */
package com.dorralio.livesafesdk.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.common.Country;
import com.dorralio.livesafesdk.common.ThemedActivity;

/**
 * Displays a choice of countries for the user to choose and returns the chosen country
 * as the activity result.
 */
public class SelectCountryActivity extends ThemedActivity implements CountryCodeAdapter.CountryListener {


    private static final String COUNTRY_EXTRA = "countryExtra";

    /**
     * Reads the Parcelable that onCountryClicked stored; the key is private, so this method is how
     * callers get the country.
     */
    public static Country getCountry(final Intent data) {
        return (Country) data.getParcelableExtra(COUNTRY_EXTRA);
    }

    /**
     * This screen needs no customization beyond the theme.
     */
    @Override
    public void customize() {

    }

    @Override
    public void onCountryClicked(final Country country) {

        final Intent result = new Intent();
        result.putExtra(COUNTRY_EXTRA, country);
        setResult(RESULT_OK, result);

        // Finishing right away means a single tap both picks the country and returns it.
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_activity_select_country);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.countriesRecyclerView);
        recyclerView.setAdapter(new CountryCodeAdapter(this, this));
        // LinearLayoutManager lays the rows out as a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
