/*
 * Fetches the user's reports from the last two weeks and converts each into a Place, with the tip
 * type table giving the type's display name and map icon. The response is unwrapped, flattened
 * into single reports, mapped and collected back into one list. The request runs on the IO
 * scheduler and the list is delivered on the main thread.
 */
package com.dorralio.safetymap.layers.report;

import android.content.Context;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;
import com.dorralio.safetymap.Place;

import java.util.Date;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

final class ReportWebService {

    /**
     * Seconds in a week: 7 × 24 × 3600.
     */
    private Long secondsInWeek = 604800L;
    private final WebService webService;
    private Context context;

    public ReportWebService(Context ctx) {
        this.webService = new ZensaRixRestAdapter().build(ctx).create(WebService.class);
        this.context = ctx;
    }

    public Observable<List<Place>> getReports() {
        // The table is initialized on each getReports call and captured by the mapping step below.
        final TipTypeTable typeTable = TipTypeTable.init(context);
        // Only reports from the last two weeks
        Long fromDateInSeconds = (new Date().getTime()/ 1000) - (secondsInWeek * 2);
        // fromDate is the current epoch time in seconds minus 1,209,600 (twice secondsInWeek),
        // sent as the fromDate query parameter.
        return this.webService.getReports(ZensaRixSDK.getInstance().getUser().getId(),  fromDateInSeconds)
                        .map(new Func1<ReportsResponse, List<Report>>() {
                            @Override
                            public List<Report> call(ReportsResponse reportsResponse) {
                                // The reports field is filled by deserialization of the response's
                                // reports key.
                                return reportsResponse.reports;
                            }
                        })
            .flatMapIterable(new Func1<List<Report>, Iterable<Report>>() {
                @Override
                public Iterable<Report> call(List<Report> reports) {
                    return reports;
                }
            })
            .map(new Func1<Report, Place>() {
                @Override
                public Place call(Report report) {
                    // Each report's event type id is looked up in the table twice, once for the
                    // name and once for the map icon.
                    return report.toPlace(typeTable.get(report.getTypeId()).getName() , typeTable.get(report.getTypeId()).getMapIcon());
                }
            })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public interface WebService {
        @GET("users/{userId}/reports")
        Observable<ReportsResponse> getReports(@Path("userId") long userId, @Query("fromDate") Long fromDate);
    }

    public class ReportsResponse {
        List<Report> reports;

        private ReportsResponse() {
        }
    }
}
