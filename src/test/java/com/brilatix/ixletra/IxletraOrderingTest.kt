package com.brilatix.ixletra

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.brilatix.app.HqoApplication
import com.brilatix.app.assertReadable
import com.brilatix.backend.OrderingProxyHandler
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.ixletra.data.di.IxleTraApiServiceInfoProvider
import com.brilatix.ixletra.data.di.IxleTraModule
import com.brilatix.ixletra.data.entities.Tabs
import com.brilatix.ixletra.data.entities.company.CompanyType
import com.brilatix.ixletra.databinding.ItemIxleTraCompanyInPersonBinding
import com.brilatix.ixletra.data.repositories.IxleTraRepositoryImpl
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.order.AddItemBodyEntity
import com.brilatix.ixletra.entities.order.OrderItemsDataEntity
import com.brilatix.ixletra.entities.vendor.HoursOfOperationEntity
import com.brilatix.ixletra.entities.vendor.ProviderAuthUrlRequestEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.ixletra.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.ixletra.modules.common.companies.adapter.CompanyAdapter
import com.brilatix.ixletra.modules.common.companies.contract.BaseCompaniesListContract
import com.brilatix.ixletra.modules.common.inpersoncompanies.adapter.InPersonCompanyViewHolder
import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment
import com.brilatix.ixletra.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.ixletra.modules.deliverydetails.presenter.DeliveryDetailsPresenter
import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsActivity
import com.brilatix.ixletra.modules.inperson.view.InPersonFragment
import com.brilatix.ixletra.modules.mainmenu.contract.MainMenuContract
import com.brilatix.ixletra.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuActivity
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment
import com.brilatix.ixletra.modules.menu.contract.MenuContract
import com.brilatix.ixletra.modules.menu.presenter.MenuPresenter
import com.brilatix.ixletra.modules.menu.view.MenuFragment
import com.brilatix.ixletra.modules.menuitem.contract.MenuItemContract
import com.brilatix.ixletra.modules.menuitem.presenter.MenuItemPresenter
import com.brilatix.ixletra.modules.menuitem.view.MenuItemActivity
import com.brilatix.ixletra.modules.pickup.presenter.PickUpPresenter
import com.brilatix.ixletra.modules.pickup.view.PickUpFragment
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthComponent
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthComponentProvider
import com.brilatix.ixletra.modules.ssoauth.presenter.SsoAuthPresenter
import com.brilatix.ixletra.modules.ssoauth.router.SsoAuthRouter
import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthActivity
import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthFragment
import com.brilatix.ixletra.services.IxleTraRepository
import com.brilatix.liftoff.IxletraTestInjection
import com.brilatix.stub.backend.BackendStub
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The host application's part: it gives the provider sign-in screen its component. */
class OrderingTestApp : Application(), SsoAuthComponentProvider {
    override fun getComponent(fragment: SsoAuthFragment) = object : SsoAuthComponent {
        override fun inject(fragment: SsoAuthFragment) {
            val dispatchers = object : DispatchersProvider {
                override fun mainDispatcher() = Dispatchers.Main
                override fun ioDispatcher() = Dispatchers.IO
            }
            val prefs = getSharedPreferences("ixletra_test", 0)
            fragment.presenter = SsoAuthPresenter(this@OrderingTestApp, prefs, SsoAuthRouter(fragment), CoroutineScope(Dispatchers.Main), dispatchers)
            IxletraTestInjection.fill(fragment, this@OrderingTestApp)
        }
    }
}

/** The order-ahead flow against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OrderingTestApp::class)
class IxletraOrderingTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        OrderingProxyHandler.register(this)
        start()
    }
    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val dispatchers = object : DispatchersProvider {
        override fun mainDispatcher() = Dispatchers.Main
        override fun ioDispatcher() = Dispatchers.IO
    }
    private val repository: IxleTraRepository = IxleTraRepositoryImpl(IxleTraModule.provideApiService(object : IxleTraApiServiceInfoProvider {
        override val isDebug = false
        override val baseUrl = "http://127.0.0.1:${server.address.port}/"
        override val interceptors = emptyList<Interceptor>()
        override val moshiAdapters = emptyList<Any>()
    }))
    private val prefs = app.getSharedPreferences("ixletra_test", 0)
    private val building = object : DefaultBuildingProvider {
        override suspend fun getDefaultBuilding() = BuildingEntity(address = "1 North Street", uuid = "bld-north-0001")
    }
    private val user = object : UserUuidProvider {
        override suspend fun getUserUuid() = "user-demo-0001"
    }

    @After
    fun stopBackend() = server.stop(0)

    /** A screen as the presenters see it: every call is recorded. */
    private class Screen<T>(type: Class<T>) {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        @Suppress("UNCHECKED_CAST")
        val view: T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            synchronized(calls) { calls.add(method.name to (args?.toList() ?: emptyList())) }
            when {
                method.name == "getLocalizationKeys" -> emptyList<String>()
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

        /** Waits (running the main looper) for the n-th call of a name and returns its arguments. */
        fun await(name: String, n: Int = 1): List<Any?> {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                synchronized(calls) { calls.filter { it.first == name }.getOrNull(n - 1) }?.let { return it.second }
                Thread.sleep(10)
            }
            throw AssertionError("no call $n of $name; calls: ${calls.map { it.first }}")
        }
    }

    private inline fun <reified T> plain(): T = IxletraTestInjection.plain(T::class.java)

    private val launched = mutableListOf<Intent>()
    private val launcher = object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) { launched.add(input) }
        override fun unregister() {}
        override fun getContract(): ActivityResultContract<Intent, *> = throw UnsupportedOperationException()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun orderAheadFlow() {
        // Pick-up vendors, then the next page.
        val vendors = Screen(BaseCompaniesListContract.View::class.java)
        val pickUp = PickUpPresenter(plain(), plain(), repository, IxletraTestInjection.localizedStrings, scope, dispatchers)
        pickUp.bindView(vendors.view)
        pickUp.onViewCreated()
        assertEquals(listOf("North Cafe", "Corner Deli"), (vendors.await("showCompanies")[0] as List<CompanyEntity>).map { it.name })
        pickUp.loadNextPageCompanies()
        assertEquals(listOf("Bakery Bar"), (vendors.await("showCompanies", 2)[0] as List<CompanyEntity>).map { it.name })
        // the loading overlay shown for the next page goes again
        vendors.await("hideLoading", 2)

        // A delivery address is added, then offered after the building's.
        val form = Screen(AddAddressDeliveryContract.View::class.java)
        AddAddressDeliveryPresenter(plain(), repository, IxletraTestInjection.localizedStrings, user, plain(), scope, dispatchers).apply {
            bindView(form.view)
            handleAddAddressClick(
                street1 = "2 South Street", street2 = "3", street3 = "Flat 4", city = "London", state = null,
                zipCode = "E1 6AN", country = "US", deliveryInstructions = "Reception desk"
            )
        }
        form.await("finish")
        val details = Screen(DeliveryDetailsContract.View::class.java)
        DeliveryDetailsPresenter(plain(), repository, building, user, IxletraTestInjection.localizedStrings, plain(), prefs, scope, dispatchers).apply {
            bindView(details.view)
            loadAddresses()
        }
        val addresses = details.await("showAddresses")[1] as List<AddressEntity>
        assertEquals(listOf("1 North Street", "2 South Street"), addresses.map { it.address1 ?: it.formattedAddress })
        assertEquals("USER", addresses[1].type)

        // The vendor's menu, a category, an item, and the item added to the order.
        val mainMenu = Screen(MainMenuContract.View::class.java)
        val menuPresenter = MainMenuPresenter(plain(), repository, plain(), IxletraTestInjection.localizedStrings, building, prefs, plain(), scope, dispatchers)
        menuPresenter.bindView(mainMenu.view)
        menuPresenter.loadVendor("vnd-cafe-0001", launcher)
        val shown = mainMenu.await("showVendorMenu")
        val vendor = shown[0] as VendorEntity
        val categories = shown[1] as List<CategoryEntity>
        assertEquals(listOf("Breakfast", "Drinks"), categories.map { it.displayInfo?.title })

        val category = Screen(MenuContract.View::class.java)
        MenuPresenter(plain(), repository, plain(), IxletraTestInjection.localizedStrings, plain(), scope, dispatchers).apply {
            bindView(category.view)
            loadMenu(vendor.companyUuid, vendor.displayInfo?.title, vendor.menuIds?.first(), categories[0].id, "Breakfast")
        }
        val items = category.await("showMenuItems")[0] as List<MenuItemEntity>
        assertEquals(listOf("Porridge", "Croissant"), items.map { it.displayInfo?.title })

        val itemScreen = Screen(MenuItemContract.View::class.java)
        MenuItemPresenter(plain(), repository, plain(), IxletraTestInjection.localizedStrings, scope, dispatchers).apply {
            bindView(itemScreen.view)
            loadDetails(vendor.companyUuid, vendor.menuIds?.first(), categories[0].id, items[1].id)
        }
        val item = itemScreen.await("showItem")[0] as MenuItemEntity
        assertEquals("Croissant", item.displayInfo?.title)

        menuPresenter.addItemToOrder(
            vendor.companyUuid,
            AddItemBodyEntity(item.id, vendor.companyUuid, null, item.parentIds, item.price, item.displayInfo, 2),
            vendor.menuIds?.first(), categories[0].id, "Breakfast"
        )
        val order = mainMenu.await("showOrderItems")[0] as OrderItemsDataEntity
        assertEquals(1, order.items?.size)
        assertEquals(item.price!! * 2, order.totalSummary?.subtotal)
    }

    @Test
    fun theCartStopsSayingItIsUpdatingWhenTheOpenOrderCannotBeLoaded() {
        val mainMenu = Screen(MainMenuContract.View::class.java)
        MainMenuPresenter(plain(), repository, plain(), IxletraTestInjection.localizedStrings, building, prefs, plain(), scope, dispatchers).apply {
            bindView(mainMenu.view)
            // a screen opened without its vendor's id: the open order cannot be fetched
            loadOrder(null)
        }
        mainMenu.await("showCartUpdating")
        mainMenu.await("hideCartUpdating")
    }

    @Test
    fun aRecycledInPersonRowOfAVendorWithoutALogoShowsNoLogo() {
        // a vendor's logo, as the image host hands it out
        server.createContext("/logo.png") { exchange ->
            val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        val vendor = runBlocking { repository.getCompanies(CompanyType.IN_PERSON) }.companies!!.first()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = android.widget.FrameLayout(activity).also { activity.setContentView(it) }
        val row = InPersonCompanyViewHolder(ItemIxleTraCompanyInPersonBinding.inflate(activity.layoutInflater, list, false), plain(), plain())
        list.addView(row.itemView)
        row.bind(vendor.copy(logoUrl = "http://127.0.0.1:${server.address.port}/logo.png"))
        idleUntil { row.binding.image.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(row.binding.image.drawable is android.graphics.drawable.BitmapDrawable)

        // the row scrolls away and comes back for a vendor with no logo
        list.removeView(row.itemView)
        row.bind(vendor.copy(logoUrl = null))
        list.addView(row.itemView)
        idleUntil { row.binding.image.drawable != null }
        assertEquals(null, row.binding.image.drawable)
    }

    /** The app's own graph, its base URL setting pointing at the backend stand-in; installed from the store. */
    private fun withAppAndBackend(block: (HqoApplication, BackendStub) -> Unit) {
        val backend = BackendStub.start()
        try {
            (app as HqoApplication).appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
            // a device has an ANDROID_ID, the universal headers send it
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
            block(app, backend)
        } finally {
            backend.stop()
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The order-ahead screen as the home screen's Order Ahead button opens it, with all three tabs. */
    private fun openOrderAhead(): IxleTraActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IxleTraActivity.start(host, "Order ahead", listOf(Tabs.IN_PERSON_TAB.tabName, Tabs.PICK_UP_TAB.tabName, Tabs.DELIVERY_TAB.tabName))
        return Robolectric.buildActivity(IxleTraActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The tab page of a type, once the order-ahead screen has made it. */
    private inline fun <reified T : Fragment> IxleTraActivity.page(): T? =
        supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** Lays a list out and taps its row at a position. */
    private fun RecyclerView.tapRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The screen the vendor list's row at a position opens: the vendor's menu. */
    private fun IxleTraActivity.openVendor(list: RecyclerView, position: Int): MainMenuActivity {
        list.tapRow(position)
        return Robolectric.buildActivity(MainMenuActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    @Test
    @Config(application = HqoApplication::class)
    fun screenOpensWithItsTabsAndListsThePickUpVendors() = withAppAndBackend { _, _ ->
        val activity = openOrderAhead()
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        idleUntil { (list()?.adapter?.itemCount ?: 0) >= 2 }
        // the tabs in the fixed order pick-up, delivery, in person; the first page is pick-up
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tabs).tabCount)
        assertEquals("Order ahead", activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() is PickUpFragment)
        assertEquals(listOf("vnd-cafe-0001", "vnd-deli-0002"), (list().adapter as CompanyAdapter).currentList.map { it.uuid })
        assertReadable(activity.window.decorView)
    }

    @Test
    @Config(application = HqoApplication::class)
    fun aVendorsMenuShowsTheVendorAndTheItemScreenAddsItsItemToTheCart() = withAppAndBackend { _, _ ->
        val orderAhead = openOrderAhead()
        val vendors = { orderAhead.findViewById<RecyclerView>(R.id.recycler_view) }
        idleUntil { (vendors()?.adapter?.itemCount ?: 0) >= 2 }
        val menu = orderAhead.openVendor(vendors(), 0)
        val text = { id: Int -> menu.findViewById<TextView>(id).text.toString() }
        val menuScreen = { menu.supportFragmentManager.fragments.filterIsInstance<MainMenuFragment>().single() }
        val breakfast = { menuScreen().childFragmentManager.fragments.filterIsInstance<MenuFragment>().find { it.arguments?.getString("category_id") == "cat-1" } }
        val items = { breakfast()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        idleUntil { (items()?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("North Cafe", text(R.id.title))
        assertEquals("Fresh every day", text(R.id.tagline))
        assertReadable(menu.window.decorView)

        // the Croissant's screen; its toolbar action hands the item back to the menu
        items()!!.tapRow(1)
        val opened = shadowOf(menu).nextStartedActivityForResult
        val item = Robolectric.buildActivity(MenuItemActivity::class.java, opened.intent).setup().get()
        idleUntil { item.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("Croissant", item.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(item.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add_to_cart, 0))
        assertTrue(item.isFinishing)
        shadowOf(menu).receiveResult(opened.intent, shadowOf(item).resultCode, shadowOf(item).resultIntent)
        idleUntil { text(R.id.total_price).isNotEmpty() }
        // one Croissant at 4.50, in the vendor's pounds
        assertEquals("£4.50", text(R.id.total_price))
        assertTrue(text(R.id.total_quantity).startsWith("1 "))
        // the cart bar wholly in sight, pinned at the screen's foot
        val cart = menu.findViewById<View>(R.id.view_card_button)
        assertTrue(android.graphics.Rect().let { cart.getGlobalVisibleRect(it) && it.height() == cart.height })
        assertReadable(cart.parent as View)
    }

    @Test
    @Config(application = HqoApplication::class)
    fun aVendorOpenPastMidnightShowsOpenTodayInItsOwnTimeZone() = withAppAndBackend { _, _ ->
        val orderAhead = openOrderAhead()
        val vendors = { orderAhead.findViewById<RecyclerView>(R.id.recycler_view) }
        idleUntil { (vendors()?.adapter?.itemCount ?: 0) >= 2 }
        val menu = orderAhead.openVendor(vendors(), 0)
        val screen = menu.supportFragmentManager.fragments.filterIsInstance<MainMenuFragment>().single()
        val field = { name: String -> MainMenuFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(screen) }
        idleUntil { field("vendor") != null && field("localization") != null }
        // today, in the vendor's zone: open since a minute ago until two minutes ago tomorrow
        val now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
        val time = DateTimeFormatter.ofPattern("HH:mm:ss")
        screen.showVendor((field("vendor") as VendorEntity).copy(timezone = "Asia/Tokyo", hoursOfOperationEntities =
            listOf(HoursOfOperationEntity(now.dayOfWeek, now.minusMinutes(1).format(time), now.minusMinutes(2).format(time)))))
        val hours = menu.findViewById<TextView>(R.id.open_hours).text.toString()
        assertTrue(hours, hours.startsWith("Open today"))
    }

    @Test
    @Config(application = HqoApplication::class)
    fun aVendorBehindTheProvidersSignInOpensTheSignIn() = withAppAndBackend { _, _ ->
        val orderAhead = openOrderAhead()
        orderAhead.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        val vendors = { orderAhead.page<InPersonFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        idleUntil { (vendors()?.adapter?.itemCount ?: 0) >= 2 }
        assertReadable(orderAhead.window.decorView)
        // Bakery Bar, then Sushi Go, which answers 403 until the user signs in at its provider
        val menu = orderAhead.openVendor(vendors()!!, 1)
        idleUntil { shadowOf(menu).peekNextStartedActivityForResult()?.intent?.component?.className == SsoAuthActivity::class.java.name }
        val signIn = shadowOf(menu).nextStartedActivityForResult.intent
        assertEquals(SsoAuthActivity::class.java.name, signIn.component?.className)
        assertTrue(signIn.getStringExtra("auth_url")!!.contains("/order-ahead/provider-sign-in?vendor=vnd-sush-0005"))
    }

    @Test
    @Config(application = HqoApplication::class)
    fun aSecondAddressIsAddedWithItsCountryFloorAndSuiteAndTheChosenOneIsChecked() = withAppAndBackend { hqo, backend ->
        runBlocking {
            hqo.appComponent.getAuthRepository().authenticateWithCode("demo@example.com", "Demo-pass-1")
            // the splash's loads: the user (with the building chosen) and the user's buildings
            hqo.appComponent.getUserInfoRepository().observeUserInfo().first { it.status == Status.SUCCESS && it.data != null }
            hqo.appComponent.getBuildingsPublicRepository().observeBuildings().first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }
        }
        // the delivery tab's address opens the delivery details screen
        val orderAhead = openOrderAhead()
        orderAhead.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idleUntil { orderAhead.page<DeliveryFragment>()?.view != null }
        assertReadable(orderAhead.window.decorView)
        val openDetails = {
            orderAhead.page<DeliveryFragment>()!!.requireView().findViewById<View>(R.id.address).performClick()
            Robolectric.buildActivity(DeliveryDetailsActivity::class.java, shadowOf(orderAhead).nextStartedActivityForResult.intent).setup().get()
        }
        var activity = openDetails()
        val shown = { activity.supportFragmentManager.findFragmentById(com.brilatix.core.R.id.fragments_container) }
        val rows = { shown()?.view?.findViewById<RecyclerView>(R.id.recycler_list) }
        val checked = {
            rows()!!.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            (0 until rows()!!.adapter!!.itemCount).map { rows()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.check_icon).isVisible }
        }
        idleUntil { (rows()?.adapter?.itemCount ?: 0) == 1 }
        // nothing chosen yet: the building's address
        assertEquals(listOf(true), checked())

        // "tap to enter new address" opens the form
        shown()!!.requireView().findViewById<View>(R.id.tap_to_enter_new_address).performClick()
        idleUntil { shown() is AddAddressDeliveryFragment }
        val form = shown() as AddAddressDeliveryFragment
        // no warning before any field is checked
        assertFalse(form.requireView().findViewById<View>(R.id.street_address_input_warn).isVisible)
        assertReadable(form.requireView())
        val field = { id: Int -> form.requireView().findViewById<EditText>(id) }
        field(R.id.country_input_field).performClick()
        val wheel = { form.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<WheelPicker>(R.id.country_picker) }
        idleUntil { !wheel()?.data.isNullOrEmpty() }
        // the picker reports its first country at once, then the one the wheel stops at
        assertEquals("United States", field(R.id.country_input_field).text.toString())
        wheel()!!.onItemSelectedListener.onItemSelected(wheel(), wheel()!!.data[1], 1)
        assertEquals("Canada", field(R.id.country_input_field).text.toString())
        field(R.id.floor_input_field).setText("3")
        field(R.id.apartment_input_field).setText("Flat 4")
        field(R.id.city_input_field).setText("Toronto")
        field(R.id.zip_code_input_field).setText("M5H 2N2")
        val saved = {
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "api/users/user-demo-0001/addresses").build()).execute()
                .use { JsonParser.parseString(it.body!!.string()).asJsonArray }
        }
        // an empty street is refused
        form.requireView().findViewById<View>(R.id.apply).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.requireView().findViewById<View>(R.id.street_address_input_warn).isVisible)
        assertReadable(form.requireView())
        assertEquals(0, saved().size())

        field(R.id.street_address_input_field).setText("2 South Street")
        form.requireView().findViewById<View>(R.id.apply).performClick()
        idleUntil { saved().size() > 0 }
        val address = saved().single().asJsonObject
        assertEquals(listOf("CA", "3", "Flat 4"), listOf("country", "floor", "suite").map { address[it].asString })
        // saved, the form goes back to the details screen, which lists it second
        idleUntil { (rows()?.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf(true, false), checked())

        // the new address chosen, the screen opened again checks it
        rows()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shown()!!.requireView().findViewById<View>(R.id.apply).performClick()
        activity = openDetails()
        idleUntil { (rows()?.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf(false, true), checked())
    }

    @Test
    fun providerSignInReturnsAtItsSuccessUrl() = runBlocking {
        // A vendor behind the provider's sign-in answers 403 until the user signs in there.
        val vendorId = "vnd-sush-0005"
        assertEquals(403, runCatching { repository.getVendor(vendorId) }.exceptionOrNull().let { (it as HttpException).code() })
        val metadata = repository.getUiMetadata(vendorId)
        val successUrl = metadata.uiMetadata?.successAuthUrl!!
        val authUrl = repository.getProviderAuthUrl(
            metadata.uiMetadata?.helixAuthLink,
            ProviderAuthUrlRequestEntity("ORDER_AHEAD", "COMPANY", vendorId, successUrl)
        ).url!!
        val signIn = Intent().putExtra("auth_url", authUrl).putExtra("success_url", successUrl)

        // The sign-in web view opens the provider's page; reaching the success URL closes it
        // with RESULT_OK.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        val fragment = SsoAuthFragment.newInstance(signIn.extras)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // its title stands out from the toolbar behind it
        val title = fragment.requireView().findViewById<TextView>(R.id.web_view_toolbar_title)
        assertNotEquals(title.currentTextColor, ((title.parent as View).background as? ColorDrawable)?.color)
        val webView = fragment.getWebView()
        assertEquals(signIn.getStringExtra("auth_url"), shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("$successUrl?state=ok")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The provider's page (loaded here without the web view) signs in and goes on to the
        // success URL, where the web view hands back.
        OkHttpClient().newCall(Request.Builder().url(authUrl).build()).execute().use { assertEquals(successUrl, it.request.url.toString()) }
        client.shouldOverrideUrlLoading(webView, request)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals("Sushi Go", repository.getVendor(vendorId)?.displayInfo?.title)
    }
}
