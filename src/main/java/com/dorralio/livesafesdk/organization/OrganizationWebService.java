/*
 * Fetches an organization record by id over REST. The constructor builds a Gson with custom
 * deserializers for Organization and TipType and hands it to ZensaRixRestAdapter as the converter.
 * It then creates the Retrofit interface below, whose GET call getOrganizationCustomization wraps.
 */
package com.dorralio.livesafesdk.organization;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorralio.livesafesdk.base.Organization;
import com.dorralio.livesafesdk.base.OrganizationDeSerializer;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;
import com.dorralio.livesafesdk.rest.converters.TipTypeDeserializer;
import com.dorralio.livesafesdk.tip.TipType;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class OrganizationWebService {
    private final OrganizationService organizationService;

	public OrganizationWebService(final Context context) {
		final Gson gson = new GsonBuilder()
				.registerTypeAdapter(Organization.class, new OrganizationDeSerializer())
                .registerTypeAdapter(TipType.class, new TipTypeDeserializer())
                .create();

        this.organizationService = new ZensaRixRestAdapter(GsonConverterFactory.create(gson))
                .build(context)
                .create(OrganizationService.class);
	}

	/**
	 * subscribeOn moves the request onto the IO scheduler and leaves the observing thread to the
	 * caller. For orgId 42 the request path is organizations/42, resolved against the adapter's
	 * base URL.
	 */
	public Observable<Organization> getOrganizationCustomization(final long orgId) {
        return organizationService.getOrganizationCustomization(orgId)
                .subscribeOn(Schedulers.io());
	}

    public interface OrganizationService {
        @GET("organizations/{orgId}")
        Observable<Organization> getOrganizationCustomization(@Path("orgId") final long orgId);
    }
}
