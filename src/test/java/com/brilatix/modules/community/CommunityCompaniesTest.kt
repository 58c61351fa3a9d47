package com.brilatix.modules.community

import android.os.Looper
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.modules.companies.presenter.CompaniesPresenter
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company directory of the user's building, and a company's details. */
@RunWith(RobolectricTestRunner::class)
class CommunityCompaniesTest {

    private val support = CommunityTestSupport()

    @After
    fun tearDown() = support.close()

    /** The details presenter is internal to the app module: reached by name, bound to [view], loading [uuid]. */
    private fun loadCompanyDetails(view: CompanyDetailsContract.View, uuid: String?) = with(support) {
        val details = Class.forName("com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter").constructors.single()
            .newInstance(graph.companies, recorder(CompanyDetailsContract.Router::class.java), localization, graph.track,
                graph.scope, graph.dispatchers)
        details.javaClass.getMethod("bindView", com.brilatix.core.modules.view.BaseView::class.java).invoke(details, view)
        details.javaClass.getMethod("loadCompanyInfo", String::class.java).invoke(details, uuid)
    }

    @Test
    fun directoryThenOneCompanysDetails() = with(support) {
        val directory = CompaniesPresenter(recorder(CompaniesContract.Router::class.java), graph.companies, graph.buildings,
            graph.preferences, localization, graph.track, graph.scope, graph.dispatchers)
        directory.bindView(recorder(CompaniesContract.View::class.java))
        directory.onViewCreated()
        directory.loadData(0, "")
        @Suppress("UNCHECKED_CAST")
        val companies = awaitCall("showCompanies")[0] as List<CompanyEntity>
        assertEquals(listOf("Acme Ltd", "Ground Cafe"), companies.map { it.name })

        loadCompanyDetails(recorder(CompanyDetailsContract.View::class.java), companies[1].uuid)
        assertEquals("Ground Cafe", (awaitCall("showCompany")[0] as CompanyEntity).name)
    }

    @Test
    fun aCompanyNoLongerListedStopsTheLoaderOnTheMainThread() = with(support) {
        // the loader is the screen's view: stopped on the main thread, the only one that may touch views
        val recorded = recorder(CompanyDetailsContract.View::class.java)
        var loaderThread: Thread? = null
        val detailsView = Proxy.newProxyInstance(CompanyDetailsContract.View::class.java.classLoader,
            arrayOf(CompanyDetailsContract.View::class.java)) { _, method, args ->
            if (method.name == "hideLoading") loaderThread = Thread.currentThread()
            method.invoke(recorded, *(args ?: emptyArray<Any?>()))
        } as CompanyDetailsContract.View
        loadCompanyDetails(detailsView, "cmp-gone-0009")
        awaitCall("hideLoading")
        assertEquals(Looper.getMainLooper().thread, loaderThread)
    }
}
