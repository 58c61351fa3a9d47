package com.brilatix.modules.community

import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.presenter.GarvaRelCreatePresenter
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Office attendance: a request created with the company's terms is listed for its day, counted against the capacity,
 * with the company's attendance policy.
 */
@RunWith(RobolectricTestRunner::class)
class OfficeAttendanceRequestsTest {
    private val t = CommunityTestSupport()

    @After fun tearDown() = t.close()

    /** Makes a Finance request for 15 January 2030 with the High priority and every term ticked. */
    @Suppress("UNCHECKED_CAST")
    private fun createRequest(): Pair<OfficePriorityEntity, List<OfficeAgreementEntity>> {
        val create = GarvaRelCreatePresenter(t.graph.buildings, t.graph.userInfo, t.graph.offices, t.localization,
            GarvaRelCreateRouter(GarvaRelCreateFragment()), t.graph.track, t.graph.scope, t.graph.dispatchers)
        create.bindView(t.recorder(GarvaRelCreateContract.View::class.java, mapOf("getLocalizationKeys" to listOf("Office_Requests_Submit"))))
        create.onViewCreated()
        val shown = t.awaitCall("showPrioritiesAndAgreements")
        val priority = (shown[0] as List<OfficePriorityEntity>).first { it.name == "High" }
        // the screen shows the policy apart from the terms to tick
        val terms = (shown[1] as List<OfficeAgreementEntity>).filter { it.type != "policy" }
        // the fragment sends the day as yyyy-MM-dd
        create.handleSubmitClick("Finance", "2030-01-15", "2030-01-15T09:00:00.000Z", priority.id, "Quarter close",
            ArrayList(terms.mapNotNull { it.uuid }))
        t.awaitCall("onCreateSuccess")
        return priority to terms
    }

    /** The office screen's arguments of showGarvaRel for 15 January 2030. */
    private fun listTheDay(): List<Any?> {
        val list = GarvaRelPresenter(t.graph.buildings, t.graph.userInfo, t.graph.offices, t.localization,
            GarvaRelRouter(GarvaRelFragment()), t.graph.track, t.graph.scope, t.graph.dispatchers)
        list.bindView(t.recorder(GarvaRelContract.View::class.java))
        list.loadData(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2030-01-15")!!)
        return t.awaitCall("showGarvaRel")
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun requestCreatedWithTheTermsIsListedForItsDay() {
        val (priority, terms) = createRequest()

        val args = listTheDay()
        assertEquals(1, (args[0] as OfficeMetadataEntity).approvedRequestsCount)
        val request = (args[1] as List<OfficeRequestEntity>).single()
        assertEquals(listOf("Finance", priority.id, terms.single().uuid, 2),
            listOf(request.department, request.priorityId, request.agreements?.single(), request.approvalStatusId))
        assertEquals("Up to three office days a week.", (args[5] as OfficeAgreementPolicyEntity).description)
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun theDayIsAskedForInWesternDigitsWhateverTheDeviceLanguage() {
        createRequest()

        // a colleague whose phone is set to Arabic opens that day: the request is listed
        val before = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            assertEquals("Finance", (listTheDay()[1] as List<OfficeRequestEntity>).single().department)
        } finally {
            Locale.setDefault(before)
        }
    }
}
