/*
 * Loads a list of countries from the bundled "countries.json" asset, sorts it by name and shows
 * each country as a RecyclerView row with its name and phone code. Tapping a row passes that row's
 * Country to the listener given to the constructor. The list is parsed once in the constructor and
 * is not changed afterwards, so each position keeps pointing at the same country while the adapter
 * lives.
 */
package com.dorralio.livesafesdk.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.common.Country;
import com.dorralio.livesafesdk.utils.Assets;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {

    /**
     * Implemented by the host screen, which receives the Country object bound to the tapped row.
     */
    public interface CountryListener {
        void onCountryClicked(final Country country);
    }

    /**
     * Filled once by the constructor with the parsed and sorted countries.
     */
    private ArrayList<Country> countries;
    private CountryListener countryListener;

    public CountryCodeAdapter(final Context context, final CountryListener countryListener) {
        this.countryListener = countryListener;

        // The TypeToken keeps the full List<Country> type at runtime, so Gson builds Country
        // elements instead of generic maps.
        final Type listType = new TypeToken<List<Country>>(){}.getType();
        countries = new Gson().fromJson(Assets.readFile(context, "countries.json"), listType);

        // Sorting before any binding makes row positions follow alphabetical order by name.
        Collections.sort(countries, new AlphaCountrySort());
    }

    @Override
    public int getItemCount() {
        // When there is no list, the adapter reports zero rows instead of throwing.
        return countries != null ? countries.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, which is unique because the list never changes after
        // construction.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Country country = countries.get(position);
        holder.tvCountry.setText(country.getName());
        holder.tvCode.setText(country.getPhoneCode());
        // A new listener is set on every bind, so a recycled row reports the country it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The instrumentation hook runs first, then the click is forwarded with the
                // captured country.
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                countryListener.onCountryClicked(country);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ls_item_country, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sorts the countries in alphabetical order
     */
    public class AlphaCountrySort implements Comparator<Country> {
        @Override
        public int compare(final Country o1, final Country o2) {
            // String.compareTo compares UTF-16 code units, so it is case-sensitive: a name
            // starting with a lowercase letter sorts after every name that starts with an
            // uppercase letter.
            return o1.getName().compareTo(o2.getName());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCountry;
        private TextView tvCode;

        public ViewHolder(final View itemView) {
            super(itemView);

            // The two TextViews are looked up once per holder, so binding does not search the view
            // hierarchy again.
            tvCountry = (TextView) itemView.findViewById(R.id.tvCountry);
            tvCode = (TextView) itemView.findViewById(R.id.tvCode);
        }
    }
}
